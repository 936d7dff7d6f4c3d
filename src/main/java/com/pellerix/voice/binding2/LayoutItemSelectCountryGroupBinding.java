/*
 * Links the layout_item_select_country_group layout with two bindable variables: a
 * CountryCodeAdapter named countryGroupHandler and a CountryCode. The class holds no view
 * references, so callers reach the layout through the variables or the binding's root view. Each
 * bind and inflate overload either forwards with DataBindingUtil's default component or calls
 * ViewDataBinding directly with R.layout.layout_item_select_country_group, then casts the returned
 * binding to this type. Setting either variable is left to a subclass, while the getters return
 * the fields.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.country.CountryCodeAdapter;
import com.pellerix.voice.model.login.CountryCode;

public abstract class LayoutItemSelectCountryGroupBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected CountryCodeAdapter countryGroupHandler;

  @androidx.databinding.Bindable
  protected CountryCode countryCode;

  /**
   * Only the component, root view and local field count are needed, since no views are kept as
   * fields.
   */
  protected LayoutItemSelectCountryGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCountryGroupHandler(
      @androidx.annotation.Nullable CountryCodeAdapter countryGroupHandler);

  @androidx.annotation.Nullable
  public CountryCodeAdapter getCountryGroupHandler() {
    return countryGroupHandler;
  }

  public abstract void setCountryCode(
      @androidx.annotation.Nullable CountryCode countryCode);

  @androidx.annotation.Nullable
  public CountryCode getCountryCode() {
    // Returns null before setCountryCode has given the subclass a value to store.
    return countryCode;
  }

  public static LayoutItemSelectCountryGroupBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSelectCountryGroupBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // The component argument is marked Nullable, so null may be passed here.
    return (LayoutItemSelectCountryGroupBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_item_select_country_group);
  }

  @androidx.annotation.NonNull
  public static LayoutItemSelectCountryGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutItemSelectCountryGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form after looking up the default component, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemSelectCountryGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object _bindingComponent) {
    return (LayoutItemSelectCountryGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_select_country_group, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemSelectCountryGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object _bindingComponent) {
    return (LayoutItemSelectCountryGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_select_country_group, null, false, _bindingComponent);
  }
}
