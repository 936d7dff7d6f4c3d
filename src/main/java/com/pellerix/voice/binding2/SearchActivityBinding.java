/*
 * Gives typed access to the activity_search layout. The static bind and inflate methods work
 * through the data binding library with R.layout.activity_search, and each overload lacking a
 * component passes DataBindingUtil.getDefaultComponent(). The constructor captures the layout's
 * ViewPager as the final pager field. Two bindable variables, a SearchActivity and a
 * SearchViewModel, sit in protected fields. Their setters are abstract for a concrete subclass to
 * implement, and the getters return the fields directly.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.SearchActivity;
import com.pellerix.voice.viewmodel.SearchViewModel;

import vector.view.pager.ViewPager;

/**
 * Binding for the activity_search layout.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {

  /**
   * Stores the given pager in a final non-null field, so the same ViewPager is kept for the life
   * of the binding.
   */
  protected SearchActivityBinding(Object bindingComponents, View root,
      int localFieldCount, ViewPager pager) {
    super(bindingComponents, root, localFieldCount);
    this.pager = pager;
  }

  public abstract void setActivity(@androidx.annotation.Nullable SearchActivity activity);

  @androidx.annotation.Nullable
  public SearchActivity getActivity() {
    // Null unless an activity has been assigned.
    return this.activity;
  }

  public static SearchActivityBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds an existing view by the activity_search layout id and casts the returned binding to
    // this type.
    return (SearchActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_search);
  }

  @androidx.annotation.NonNull
  public static SearchActivityBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root is returned on its own.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static SearchActivityBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SearchActivityBinding inflateWithGroupAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Where the three-argument inflate lands; root and attachToRoot pass through untouched to
    // inflateInternal.
    return (SearchActivityBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SearchActivityBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (SearchActivityBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public abstract void setViewModel(@androidx.annotation.Nullable SearchViewModel viewModel);

  @androidx.annotation.Nullable
  public SearchViewModel getViewModel() {
    // Reads the bindable field directly, returning null when no view model has been set.
    return this.viewModel;
  }

  @androidx.databinding.Bindable
  protected SearchViewModel viewModel;

  @androidx.databinding.Bindable
  protected SearchActivity activity;

  @androidx.annotation.NonNull
  public final ViewPager pager;
}
