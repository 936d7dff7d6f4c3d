/*
 * Gives typed access to the activity_about layout's data binding. The static bind and inflate
 * methods create or look up an instance through the data binding library using
 * R.layout.activity_about. Each overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() on to a variant that does. The layout's two bindable
 * variables, an AboutActivity and an AboutViewModel, live in protected fields. Their setters are
 * abstract and left to a concrete subclass, while the getters read the fields directly.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.me.AboutActivity;
import com.pellerix.voice.design.viewModel.me.AboutViewModel;

/**
 * Binding for the activity_about layout.
 */
public abstract class AboutActivityBinding extends ViewDataBinding {

  /**
   * Hands the binding components, the root view and the count of locally observed fields straight
   * to ViewDataBinding, because this layout exposes no view fields of its own.
   */
  protected AboutActivityBinding(Object bindingComponents, View root,
      int localFieldCount) {
    super(bindingComponents, root, localFieldCount);
  }

  public abstract void setActivity(@androidx.annotation.Nullable AboutActivity activity);

  @androidx.annotation.Nullable
  public AboutActivity getActivity() {
    // Returns the protected field as it stands, so the result is null if no activity has been
    // assigned.
    return this.activity;
  }

  public static AboutActivityBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutActivityBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Resolves the binding for an already inflated view by the activity_about layout id and casts
    // the result to this type.
    return (AboutActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_about);
  }

  @androidx.annotation.NonNull
  public static AboutActivityBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached and no parent
    // layout params are applied.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static AboutActivityBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static AboutActivityBinding inflateWithGroupAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The only path here that honours root and attachToRoot; the three-argument inflate reaches it
    // with the default component.
    return (AboutActivityBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static AboutActivityBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (AboutActivityBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public abstract void setViewModel(@androidx.annotation.Nullable AboutViewModel viewModel);

  @androidx.annotation.Nullable
  public AboutViewModel getViewModel() {
    // Like getActivity, reads the bindable field with no fallback, so it is null until something
    // assigns a view model.
    return this.viewModel;
  }

  @androidx.databinding.Bindable
  protected AboutViewModel viewModel;

  @androidx.databinding.Bindable
  protected AboutActivity activity;
}
