/*
 * Abstract data-binding class for the delete-friend dialog layout. It keeps the bound
 * DeleteFriendDialog in a @Bindable field that subclasses fill through setDialog, and its static
 * factories either inflate the layout or bind an existing view. The overloads that take no
 * component pass DataBindingUtil's default component to the deprecated overloads, which hand
 * R.layout.dialog_delete_friend to ViewDataBinding.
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
import com.pellerix.voice.design.ui.dialog.DeleteFriendDialog;

public abstract class DialogDeleteFriendBinding extends ViewDataBinding {
  
  @Bindable
  protected DeleteFriendDialog dialog;

  protected DialogDeleteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getDialog only reads the protected field, so it returns whatever a subclass last stored there,
   * or null before any value was set.
   */
  public abstract void setDialog(@Nullable DeleteFriendDialog dialog);

  @Nullable
  public DeleteFriendDialog getDialog() {
    return dialog;
  }

  @NonNull
  public static DialogDeleteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeleteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDeleteFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_friend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDeleteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is attached nowhere and the caller must
    // add it to a view hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_friend, null, false, component);
  }

  @Deprecated
  public static DialogDeleteFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is dialog_delete_friend, since
    // ViewDataBinding.bind chooses the concrete binding from that layout id.
    return (DialogDeleteFriendBinding) ViewDataBinding.bind(component, view, R.layout.dialog_delete_friend);
  }
}
