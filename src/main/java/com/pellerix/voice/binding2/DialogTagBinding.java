/*
 * Abstract binding for the dialog_tag layout, which holds the bound TagDialog in a protected field
 * written through the abstract setter. Every static bind and inflate overload resolves to
 * R.layout.dialog_tag, and the overloads without a component pass DataBindingUtil's default
 * component.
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
import com.pellerix.voice.design.ui.dialog.me.TagDialog;

public abstract class DialogTagBinding extends ViewDataBinding {

  @Bindable
  protected TagDialog tag;

  protected DialogTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DialogTagBinding bind(@NonNull View view) {
    // Delegates to the component overload with the default component, so both paths bind the same
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTagBinding)bind(component, view, R.layout.dialog_tag);
  }

  @NonNull
  public static DialogTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.dialog_tag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is returned detached and its
    // root's XML layout params are not applied until the caller attaches it.
    return inflateInternal(inflater, R.layout.dialog_tag, null, false, component);
  }

  public abstract void setTag(@Nullable TagDialog tag);

  /**
   * Returns the dialog last stored in the protected field, not a view tag; null is allowed, so
   * callers must check before use.
   */
  @Nullable
  public TagDialog getTag() {
    return tag;
  }
}
