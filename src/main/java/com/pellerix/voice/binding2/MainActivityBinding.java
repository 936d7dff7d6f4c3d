/*
 * Abstract binding for the activity_main layout. It exposes a RelativeLayout root container, a
 * title TextView and a ViewPager as final fields, and holds two bindable variables: the
 * MainActivity and the MainViewModel. The view references are fixed in the constructor, while the
 * variables are written only by a concrete subclass's setters and read back through plain getters.
 * Static inflate overloads create the layout and bind overloads attach to an existing view.
 * Overloads without a component pass DataBindingUtil's default component, so all paths end in
 * ViewDataBinding with R.layout.activity_main.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.MainActivity;
import com.pellerix.voice.viewmodel.MainViewModel;

import vector.view.pager.ViewPager;

public abstract class MainActivityBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected MainActivity activity;

  @androidx.databinding.Bindable
  protected MainViewModel viewModel;

  @androidx.annotation.NonNull
  public final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  /**
   * The three views come from the subclass's mapping of the layout and stay the same for the life
   * of the binding.
   */
  protected MainActivityBinding(Object component, View view, int localFieldCount,
      RelativeLayout rootLayout, TextView titleText, ViewPager viewPager) {
    super(component, view, localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @androidx.annotation.Nullable
  public MainActivity getActivity() {
    return this.activity;
  }

  @androidx.annotation.Nullable
  public MainViewModel getViewModel() {
    return this.viewModel;
  }

  /**
   * Left to a concrete subclass, together with setViewModel. Until one is called, the matching
   * getter returns null.
   */
  public abstract void setActivity(@androidx.annotation.Nullable MainActivity activity);

  public abstract void setViewModel(@androidx.annotation.Nullable MainViewModel viewModel);

  @androidx.annotation.NonNull
  public static MainActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static MainActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static MainActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static MainActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_main. The cast to this type means a view from
   * another layout does not fit.
   */
  public static MainActivityBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (MainActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_main);
  }
}
