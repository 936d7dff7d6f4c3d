/*
 * Abstract binding for the layout_item_my_feedback row. It holds two bindable variables, a
 * MyFeedbackAdapter and the MyFeedback entry to show, and exposes no view fields. The getters
 * return the stored fields, and the setters are left to a concrete subclass. The static inflate
 * overloads build a new row and the bind overloads wrap an existing one. The overloads without a
 * component pass DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.me.MyFeedback;
import com.pellerix.voice.feedback.MyFeedbackAdapter;

public abstract class MyFeedbackItemBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected MyFeedbackAdapter viewModel;

  @androidx.databinding.Bindable
  protected MyFeedback feedback;

  /**
   * The constructor takes no child views, so any views in the row are reached only through the
   * bound expressions or the root view.
   */
  protected MyFeedbackItemBinding(Object component, View view, int localFieldCount) {
    super(component, view, localFieldCount);
  }

  @androidx.annotation.Nullable
  public MyFeedbackAdapter getViewModel() {
    return this.viewModel;
  }

  @androidx.annotation.Nullable
  public MyFeedback getFeedback() {
    return this.feedback;
  }

  /**
   * Left to a concrete subclass, together with setFeedback. getViewModel and getFeedback return
   * null until they are called.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable MyFeedbackAdapter viewModel);

  public abstract void setFeedback(@androidx.annotation.Nullable MyFeedback feedback);

  @androidx.annotation.NonNull
  public static MyFeedbackItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static MyFeedbackItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_my_feedback, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static MyFeedbackItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static MyFeedbackItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_my_feedback, null, false, component);
  }

  /**
   * The view must come from layout_item_my_feedback, because the result is cast to this binding
   * type.
   */
  public static MyFeedbackItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyFeedbackItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (MyFeedbackItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_item_my_feedback);
  }
}
