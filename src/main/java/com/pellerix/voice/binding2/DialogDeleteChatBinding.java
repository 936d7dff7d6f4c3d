/*
 * Binds the delete-chat dialog's dialog_delete_chat layout to a single DeleteChatDialog variable.
 * The binding exposes no child views, so the layout reaches the dialog only through that variable,
 * which must be set after inflation and before the layout's expressions need it. The static
 * inflate and bind overloads either create the view tree or wrap one built earlier.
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
import com.pellerix.voice.design.ui.dialog.DeleteChatDialog;

public abstract class DialogDeleteChatBinding extends ViewDataBinding {
  @Bindable
  protected DeleteChatDialog dialog;

  /**
   * There are no view references to store, so only the base class state is prepared.
   */
  protected DialogDeleteChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; a concrete subclass stores the dialog and refreshes the bound expressions.
   */
  public abstract void setDialog(@Nullable DeleteChatDialog dialog);

  @Nullable
  public DeleteChatDialog getDialog() {
    return dialog;
  }

  @NonNull
  public static DialogDeleteChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload forwards here with the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_chat, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_chat, null, false, component);
  }

  public static DialogDeleteChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from dialog_delete_chat, or the cast cannot hold.
    return (DialogDeleteChatBinding)bind(component, view, R.layout.dialog_delete_chat);
  }
}
