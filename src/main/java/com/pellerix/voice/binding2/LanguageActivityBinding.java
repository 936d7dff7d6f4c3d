/*
 * Gives typed access to the activity_language layout's binding. The static bind and inflate
 * methods look it up or inflate it through the data binding library with
 * R.layout.activity_language. Each overload without a component delegates with
 * DataBindingUtil.getDefaultComponent(). The only bindable variable is a LanguageActivity held in
 * a protected field. setActivity is abstract and left to a concrete subclass, and getActivity
 * reads the field back.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.me.LanguageActivity;

/**
 * Binding for the activity_language layout.
 */
public abstract class LanguageActivityBinding extends ViewDataBinding {

  /**
   * Passes everything to ViewDataBinding unchanged; no child views are captured as fields.
   */
  protected LanguageActivityBinding(Object bindingComponents, View root,
      int localFieldCount) {
    super(bindingComponents, root, localFieldCount);
  }

  public abstract void setActivity(@androidx.annotation.Nullable LanguageActivity activity);

  @androidx.annotation.Nullable
  public LanguageActivity getActivity() {
    // Null until an activity has been assigned to the field.
    return this.activity;
  }

  public static LanguageActivityBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageActivityBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Resolves the binding for an already inflated view by layout id and casts it to this type.
    return (LanguageActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_language);
  }

  @androidx.annotation.NonNull
  public static LanguageActivityBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is returned detached.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LanguageActivityBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LanguageActivityBinding inflateWithGroupAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The three-argument inflate reaches here with the default component; this is the only variant
    // that honours a parent and attachToRoot.
    return (LanguageActivityBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LanguageActivityBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (LanguageActivityBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.activity_language, null, false, component);
  }

  @androidx.databinding.Bindable
  protected LanguageActivity activity;
}
