/*
 * Binds the layout_item_dialog_update_app layout, which exposes no named views and only one
 * bindable variable, an UpdateAppDialog. The factories either bind an existing view or inflate the
 * layout, substituting DataBindingUtil.getDefaultComponent() when no component is passed, and cast
 * the returned ViewDataBinding to this class. getDialog reads the variable, while setDialog is
 * abstract and left to a concrete subclass.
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
import com.pellerix.voice.design.ui.dialog.update.UpdateAppDialog;

public abstract class LayoutItemDialogUpdateAppBinding extends ViewDataBinding {
  @Bindable
  protected UpdateAppDialog dialog;

  /**
   * Only forwards to ViewDataBinding; with no view fields, getRoot() is the sole handle on the
   * layout's views.
   */
  protected LayoutItemDialogUpdateAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutItemDialogUpdateAppBinding bindView(@NonNull View view) {
    return bindView(view,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemDialogUpdateAppBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (LayoutItemDialogUpdateAppBinding)bind(component, view, R.layout.layout_item_dialog_update_app);
  }

  @NonNull
  public static LayoutItemDialogUpdateAppBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, which inflates with no parent and
    // attachToRoot false.
    return inflateView(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemDialogUpdateAppBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemDialogUpdateAppBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutItemDialogUpdateAppBinding)inflateInternal(inflater, R.layout.layout_item_dialog_update_app, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemDialogUpdateAppBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutItemDialogUpdateAppBinding)inflateInternal(inflater, R.layout.layout_item_dialog_update_app, null, false, component);
  }

  @Nullable
  public UpdateAppDialog getDialog() {
    // Returns null until a dialog has been assigned.
    return dialog;
  }

  public abstract void setDialog(@Nullable UpdateAppDialog dialog);
}
