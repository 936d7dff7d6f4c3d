/*
 * Abstract binding for the frag_home layout, holding the layout's ViewPager and two bindable
 * values, a HomeFragment and a CheckInViewModel. Every static bind and inflate overload ends in
 * ViewDataBinding's bind or inflateInternal with R.layout.frag_home, filling in the default
 * component when none is passed. The abstract setters are where a subclass stores each value.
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
import com.pellerix.voice.design.ui.frag.HomeFragment;
import com.pellerix.voice.design.viewModel.home.CheckInViewModel;

import vector.view.pager.ViewPager;

public abstract class FragHomeBinding extends ViewDataBinding {

  @Bindable
  protected HomeFragment fragment;

  /**
   * A non-null view reference handed in by the subclass constructor; because it is final, it stays
   * fixed for the binding's life.
   */
  @NonNull
  public final ViewPager pager;

  @Bindable
  protected CheckInViewModel presenter;

  protected FragHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  public static FragHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding that the library returns for frag_home to this type.
    return (FragHomeBinding)bind(component, view, R.layout.frag_home);
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.frag_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root view is detached and its
    // XML layout params are not applied.
    return inflateInternal(inflater, R.layout.frag_home, null, false, component);
  }

  public abstract void setFragment(@Nullable HomeFragment fragment);

  public abstract void setPresenter(@Nullable CheckInViewModel presenter);

  @Nullable
  public HomeFragment getFragment() {
    return fragment;
  }

  /**
   * May return null, since the field accepts null through setPresenter.
   */
  @Nullable
  public CheckInViewModel getPresenter() {
    return presenter;
  }
}
