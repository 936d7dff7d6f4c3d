/*
 * Declares the abstract data binding for the activity_common_web_view layout. It holds the
 * inflated close button, container, divider and web view, plus two bindable variables: a
 * NavBarViewModel and the CommonWebViewActivity. The setters for those variables are abstract and
 * must be supplied by a concrete subclass. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding, using the default binding component when none is passed, so a
 * caller obtains the binding first and sets its variables afterwards.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.CommonWebViewActivity;
import com.pellerix.voice.viewmodel.NavBarViewModel;

import vector.view.WebViewEx;

public abstract class ActivityCommonWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final WebViewEx webView;

  /**
   * Both bindable variables are protected so a concrete subclass's setters can store them. The
   * getters only return the last stored value, which is null until a setter runs.
   */
  @Bindable
  protected NavBarViewModel viewModel;

  @Bindable
  protected CommonWebViewActivity activity;

  /**
   * The view references are final and fixed here. _localFieldCount tells the base class how many
   * observable fields the subclass may register.
   */
  protected ActivityCommonWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, LinearLayout container, View divider, WebViewEx webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
    this.divider = divider;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable NavBarViewModel viewModel);

  @Nullable
  public NavBarViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setActivity(@Nullable CommonWebViewActivity activity);

  @Nullable
  public CommonWebViewActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component, so both forms inflate
    // the same layout.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal returns the base binding type, so this cast holds only while
    // activity_common_web_view is bound to this class.
    return (ActivityCommonWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_web_view, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a root view that is not attached anywhere;
    // the caller must add it.
    return (ActivityCommonWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_web_view, null, false, component);
  }

  public static ActivityCommonWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Unlike inflate, this attaches to a view that already exists rather than creating a new one.
    return (ActivityCommonWebViewBinding) ViewDataBinding.bind(component, view, R.layout.activity_common_web_view);
  }
}
