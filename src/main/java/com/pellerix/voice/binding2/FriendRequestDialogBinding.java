/*
 * Declares the typed binding for the friend request dialog layout. It exposes the tip text, input
 * field and submit text views, plus a bindable dialog reference that a concrete subclass sets
 * through setDialog. All the static inflate and bind helpers resolve to
 * R.layout.dialog_friend_request. The shorter overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones, which do the actual inflation or binding.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.FriendRequestDialog;

public abstract class FriendRequestDialogBinding extends ViewDataBinding {
  @Bindable
  protected FriendRequestDialog dialog;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView submitText;

  /**
   * The three views arrive already looked up from the inflated layout, so they are fixed for the
   * binding's lifetime.
   */
  protected FriendRequestDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipText, EditText inputEdit, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipText = tipText;
    this.inputEdit = inputEdit;
    this.submitText = submitText;
  }

  @Nullable
  public FriendRequestDialog getDialog() {
    return this.dialog;
  }

  public abstract void setDialog(@Nullable FriendRequestDialog dialog);

  @NonNull
  public static FriendRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendRequestDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the optional root, and attachToRoot decides whether the new view is added to
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_friend_request, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FriendRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root view is created without a container and is not attached
    // anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_friend_request, null, false, component);
  }

  public static FriendRequestDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FriendRequestDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates a binding for a view that was already inflated from this layout.
    return (FriendRequestDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_friend_request);
  }
}
