/*
 * Backs one child row of the country selection list. It has no view fields, only two bindable
 * variables: a CountryCodeAdapter presenter and the CountryCode shown. Rows are bound from
 * existing views or inflated from layout_item_select_country_child through the static overloads,
 * which all end in ViewDataBinding. The setters are abstract, so a subclass pushes values to the
 * views, and the getters return whatever is stored.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.login.CountryCode;
import com.pellerix.voice.country.CountryCodeAdapter;

public abstract class LayoutItemSelectCountryChildBinding extends ViewDataBinding {
  /**
   * Exposes the adapter to layout expressions; it is null before any assignment.
   */
  @Bindable
  protected CountryCodeAdapter presenter;

  /**
   * The country entry for this row; it starts as null.
   */
  @Bindable
  protected CountryCode countryCode;

  /**
   * Receives no view arguments because this binding keeps no view fields; use getRoot to reach the
   * inflated tree.
   */
  protected LayoutItemSelectCountryChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutItemSelectCountryChildBinding bind(@androidx.annotation.NonNull View view) {
    // Adds the default component, which may be null, and forwards to the deprecated form.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSelectCountryChildBinding bindWithComponent(
      @androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast narrows the base result for this layout id to the country row type.
    return (LayoutItemSelectCountryChildBinding)bind(component, view, R.layout.layout_item_select_country_child);
  }

  @androidx.annotation.NonNull
  public static LayoutItemSelectCountryChildBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutItemSelectCountryChildBinding inflateWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // For list rows, pass the container as parent with attachToParent false so that layout
    // parameters resolve without the row being added.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemSelectCountryChildBinding inflateWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    return (LayoutItemSelectCountryChildBinding)inflateInternal(inflater, R.layout.layout_item_select_country_child, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemSelectCountryChildBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // A null parent means the root's XML layout parameters are not applied until a container sets
    // them.
    return (LayoutItemSelectCountryChildBinding)inflateInternal(inflater, R.layout.layout_item_select_country_child, null, false, component);
  }

  public abstract void setPresenter(@androidx.annotation.Nullable CountryCodeAdapter presenter);

  @androidx.annotation.Nullable
  public CountryCodeAdapter getPresenter() {
    return presenter;
  }

  public abstract void setCountryCode(@androidx.annotation.Nullable CountryCode countryCode);

  @androidx.annotation.Nullable
  public CountryCode getCountryCode() {
    return countryCode;
  }
}
