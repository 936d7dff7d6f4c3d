/*
 * Declares the binding for the country-selection screen: it exposes the countryList ListView and
 * holds a SelectCountryActivity and a CountryCodeListViewModel as bindable inputs whose setters a
 * subclass implements. The two short bind and inflate forms add DataBindingUtil's default
 * component, and every path reaches either bind or inflateInternal with
 * R.layout.activity_select_country.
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
import com.pellerix.voice.design.ui.activity.login.SelectCountryActivity;
import com.pellerix.voice.login.country.CountryCodeListViewModel;

import vector.view.scrollable.ListView;

public abstract class ActivitySelectCountryBinding extends ViewDataBinding {
  @NonNull
  public final ListView countryList;

  @Bindable
  protected CountryCodeListViewModel presenter;

  /**
   * Both bindable fields are null until a subclass setter assigns them, and each getter hands back
   * the field unchanged.
   */
  @Bindable
  protected SelectCountryActivity activity;

  /**
   * The list view is supplied by the caller rather than found here, and the local field count goes
   * straight to the base class.
   */
  protected ActivitySelectCountryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView countryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryList = countryList;
  }

  public static ActivitySelectCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // Rebinds an existing view; the result is cast on the assumption that this layout id maps to
    // this binding class.
    return ((ActivitySelectCountryBinding)(bind(component, view, R.layout.activity_select_country)));
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ActivitySelectCountryBinding)(inflateInternal(inflater, R.layout.activity_select_country, root, attachToRoot, component)));
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and a false attach flag, the returned root has no parent until the caller
    // adds it.
    return ((ActivitySelectCountryBinding)(inflateInternal(inflater, R.layout.activity_select_country, null, false, component)));
  }

  public abstract void setActivity(@Nullable SelectCountryActivity activity);

  @Nullable
  public SelectCountryActivity getActivity() {
    return activity;
  }

  public abstract void setPresenter(@Nullable CountryCodeListViewModel presenter);

  @Nullable
  public CountryCodeListViewModel getPresenter() {
    return presenter;
  }
}
