/*
 * Binds R.layout.frag_country to a CountryFrag and a CountryCodeViewModel. The bind factories wrap
 * an existing view and the inflate factories create the layout, each resolving the layout id to
 * this type through ViewDataBinding. Unless the caller passes a component, they use
 * DataBindingUtil.getDefaultComponent(). Values enter through setFragment and setPresenter, which
 * are left abstract for a subclass, and the getters return the protected @Bindable fields.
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
import com.pellerix.voice.design.ui.frag.me.CountryFrag;
import com.pellerix.voice.design.viewModel.me.CountryCodeViewModel;

public abstract class FragCountryBinding extends ViewDataBinding {
  @Bindable
  protected CountryFrag fragment;

  @Bindable
  protected CountryCodeViewModel presenter;

  protected FragCountryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The three constructor arguments go straight to ViewDataBinding; this class declares no view
    // fields, so nothing else is stored here.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from frag_country.
    return (FragCountryBinding)ViewDataBinding.bind(component, view, R.layout.frag_country);
  }

  @NonNull
  public static FragCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragCountryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_country, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragCountryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_country, null, false, component);
  }

  /**
   * Abstract, so each concrete binding decides how the fragment reaches the layout; the annotation
   * allows null.
   */
  public abstract void setFragment(@Nullable CountryFrag fragment);

  @Nullable
  public CountryFrag getFragment() {
    return fragment;
  }

  /**
   * Same nullable contract as setFragment, applied to the presenter variable.
   */
  public abstract void setPresenter(@Nullable CountryCodeViewModel presenter);

  @Nullable
  public CountryCodeViewModel getPresenter() {
    return presenter;
  }
}
