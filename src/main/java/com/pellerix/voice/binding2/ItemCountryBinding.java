/*
 * Binds R.layout.layout_item_country to two variables, a CountryItemAdapter named item and a
 * CountryCode, and has no child view fields, so callers reach its views only through getRoot().
 * bind wraps a row that is already inflated, and the inflate overloads create one. The shorter
 * inflate forms reach the full forms by adding DataBindingUtil's default component. Because the
 * setters are abstract, the concrete subclass decides how a new value reaches the views.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.login.CountryCode;
import com.pellerix.voice.feedback.CountryItemAdapter;

public abstract class ItemCountryBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected CountryItemAdapter item;

  @androidx.databinding.Bindable
  protected CountryCode countryCode;

  protected ItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the base state is set here, since there are no child views to store.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemCountryBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountryBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ItemCountryBinding)bind(bindingComponent, view, R.layout.layout_item_country);
  }

  @androidx.annotation.NonNull
  public static ItemCountryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemCountryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Suits list rows: passing the parent with attachToRoot false gives the row the parent's
    // layout parameters and leaves insertion to the caller.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemCountryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ItemCountryBinding)inflateInternal(inflater, R.layout.layout_item_country, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemCountryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ItemCountryBinding)inflateInternal(inflater, R.layout.layout_item_country, null, false, bindingComponent);
  }

  @androidx.annotation.Nullable
  public CountryItemAdapter getItem() {
    return item;
  }

  @androidx.annotation.Nullable
  public CountryCode getCountryCode() {
    // Reads null until a CountryCode has been assigned.
    return countryCode;
  }

  public abstract void setItem(@androidx.annotation.Nullable CountryItemAdapter item);

  public abstract void setCountryCode(@androidx.annotation.Nullable CountryCode countryCode);
}
