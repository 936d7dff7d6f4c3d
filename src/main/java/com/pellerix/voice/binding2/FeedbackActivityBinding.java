/*
 * Declares the data-binding contract for the feedback screen's activity_feedback layout. It
 * exposes that layout's ViewPager2 and a bindable FeedbackActivity variable whose setter concrete
 * subclasses supply. The static inflate and bind factories create or attach the binding, and the
 * simpler overloads forward to the component-taking ones using DataBindingUtil's default
 * component.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.me.FeedbackActivity;

import vector.view.pager.ViewPager2;

public abstract class FeedbackActivityBinding extends ViewDataBinding {
  /**
   * Handed in by the concrete subclass's constructor and final, so it refers to the same pager for
   * the binding's whole life.
   */
  @androidx.annotation.NonNull
  public final ViewPager2 pager;

  @Bindable
  protected FeedbackActivity mActivity;

  protected FeedbackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  /**
   * Subclasses store the value in mActivity, which getActivity returns unchanged and may be null.
   */
  public abstract void setActivity(@androidx.annotation.Nullable FeedbackActivity activity);

  @androidx.annotation.Nullable
  public FeedbackActivity getActivity() {
    return mActivity;
  }

  @androidx.annotation.NonNull
  public static FeedbackActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FeedbackActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FeedbackActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // inflateInternal is generic, so its result is returned as this type without a cast; root and
    // attachToRoot are passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FeedbackActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Passing a null root with attachToRoot false returns a detached view hierarchy for the caller
    // to place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static FeedbackActivityBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackActivityBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id lets the library check that the view was inflated from activity_feedback
    // before the result is cast here.
    return (FeedbackActivityBinding)bind(component, view, R.layout.activity_feedback);
  }
}
