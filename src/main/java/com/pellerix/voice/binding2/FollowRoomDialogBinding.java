/*
 * Abstract binding for the dialog_follow_room layout; it holds one bindable FollowRoomDialog and
 * offers static factories. Each short bind or inflate overload passes DataBindingUtil's default
 * component to a longer overload. That overload hands the layout id to ViewDataBinding, which
 * builds the concrete binding, and the result is cast to this type. setDialog is abstract, and
 * getDialog only reads the protected field.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.me.FollowRoomDialog;

public abstract class FollowRoomDialogBinding extends ViewDataBinding {
  @Bindable
  protected FollowRoomDialog dialog;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which reserves that many observed-field
   * slots.
   */
  protected FollowRoomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FollowRoomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowRoomDialogBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The layout id passed here ties the lookup to dialog_follow_room; the view should come from
    // that layout.
    return (FollowRoomDialogBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.dialog_follow_room);
  }

  @NonNull
  public static FollowRoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowRoomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowRoomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the layout with parent and attaches the result to it only when
    // attachToParent is true.
    return (FollowRoomDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_follow_room, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FollowRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and attachToParent false, the returned root is attached to no view group.
    return (FollowRoomDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_follow_room, null, false, _bindingComponent);
  }

  public abstract void setDialog(@Nullable FollowRoomDialog dialog);

  @Nullable
  public FollowRoomDialog getDialog() {
    // Returns null until a concrete setDialog assigns the field.
    return dialog;
  }
}
