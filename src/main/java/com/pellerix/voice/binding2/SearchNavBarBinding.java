/*
 * Abstract binding for the layout_search_nav_bar layout. It keeps a final reference to the search
 * EditText plus two bindable values, a SearchViewModel and a SearchActivity. Each factory without
 * a component argument fills in DataBindingUtil's default and forwards to the overload that calls
 * ViewDataBinding with the layout id. The setters are abstract, and the getters return the
 * protected fields as they stand.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.SearchActivity;
import com.pellerix.voice.viewmodel.SearchViewModel;

public abstract class SearchNavBarBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @Bindable
  protected SearchViewModel viewModel;

  @Bindable
  protected SearchActivity activity;

  /**
   * searchInput arrives from the subclass constructor and cannot be reassigned afterwards.
   */
  protected SearchNavBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
  }

  public static SearchNavBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchNavBarBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Resolves the binding for a view built from layout_search_nav_bar and casts it to this type.
    return (SearchNavBarBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_search_nav_bar);
  }

  @NonNull
  public static SearchNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchNavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchNavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object _bindingComponent) {
    return (SearchNavBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_search_nav_bar, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SearchNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflated without a parent and not attached; the caller places the root view.
    return (SearchNavBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_search_nav_bar, null, false, _bindingComponent);
  }

  public abstract void setActivity(@Nullable SearchActivity activity);

  @Nullable
  public SearchActivity getActivity() {
    // Returns null before setActivity has stored an activity.
    return activity;
  }

  public abstract void setViewModel(@Nullable SearchViewModel vm);

  @Nullable
  public SearchViewModel getViewModel() {
    // Returns the stored view model, or null if none was set.
    return viewModel;
  }
}
