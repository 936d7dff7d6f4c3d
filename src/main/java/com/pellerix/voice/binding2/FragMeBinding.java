/*
 * Binds R.layout.frag_me to a MeFragment and a ProfileViewModel2, and exposes a LinearLayout from
 * the layout as rootLayout. The static bind and inflate overloads all resolve to
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with the frag_me id. When no component
 * is given, they use DataBindingUtil.getDefaultComponent(). The constructor captures rootLayout
 * once, so callers can reach it directly without a findViewById lookup.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.MeFragment;
import com.pellerix.voice.design.viewModel.me.ProfileViewModel2;

public abstract class FragMeBinding extends ViewDataBinding {
  @Bindable
  protected MeFragment fragment;

  @Bindable
  protected ProfileViewModel2 presenter;

  @NonNull
  public final LinearLayout rootLayout;

  protected FragMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The caller must pass a non-null view here, because the field is declared @NonNull and
    // nothing in this constructor checks it.
    this.rootLayout = rootLayout;
  }

  public static FragMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragMeBinding)ViewDataBinding.bind(component, view, R.layout.frag_me);
  }

  @NonNull
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // In this three-argument form the inflated layout receives root's layout parameters, and it is
    // added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FragMeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_me, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragMeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_me, null, false, component);
  }

  /**
   * Abstract setter; getFragment below reads the protected field directly rather than asking the
   * subclass.
   */
  public abstract void setFragment(@Nullable MeFragment fragment);

  @Nullable
  public MeFragment getFragment() {
    return fragment;
  }

  public abstract void setPresenter(@Nullable ProfileViewModel2 presenter);

  @Nullable
  public ProfileViewModel2 getPresenter() {
    return presenter;
  }
}
