/*
 * Binds R.layout.layout_item_home_all_banner to two variables: a HomeBannerAdapter as presenter
 * and an AdBanner as banner. Every factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that layout id. When no component is passed, the factories
 * fill in DataBindingUtil.getDefaultComponent(). Once created, the binding receives both values
 * through abstract setters and returns them through getters over the protected @Bindable fields.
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
import com.pellerix.voice.model.home.AdBanner;
import com.pellerix.voice.home.adapter.HomeBannerAdapter;

public abstract class LayoutItemHomeAllBannerBinding extends ViewDataBinding {
  /**
   * getPresenter returns this field as it is, which may be null.
   */
  @Bindable
  protected HomeBannerAdapter presenter;

  /**
   * Nullable like the presenter; the two fields are independent, so either can be set without the
   * other.
   */
  @Bindable
  protected AdBanner banner;

  protected LayoutItemHomeAllBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutItemHomeAllBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutItemHomeAllBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemHomeAllBannerBinding)ViewDataBinding.bind(component, view, R.layout.layout_item_home_all_banner);
  }

  @NonNull
  public static LayoutItemHomeAllBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemHomeAllBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, leaving root and attachToRoot
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutItemHomeAllBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on layout_item_home_all_banner mapping to this class in the data binding
    // lookup.
    return (LayoutItemHomeAllBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_home_all_banner, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutItemHomeAllBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutItemHomeAllBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_home_all_banner, null, false, component);
  }

  public abstract void setPresenter(@Nullable HomeBannerAdapter presenter);

  @Nullable
  public HomeBannerAdapter getPresenter() {
    return presenter;
  }

  /**
   * Abstract setter; outside subclasses and this package, the banner can be replaced only through
   * it, because the field is protected.
   */
  public abstract void setBanner(@Nullable AdBanner banner);

  @Nullable
  public AdBanner getBanner() {
    return banner;
  }
}
