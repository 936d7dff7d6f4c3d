/*
 * Gives typed access to the frag_my_feedback layout and to two bindable variables that the layout
 * can read: a MyFeedbackFragment and a FeedbackListViewModel. Callers get an instance in one of
 * two ways: inflate the layout through an inflate overload, or wrap a view that is already
 * inflated with bind. Every overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.frag_my_feedback. The setters are abstract, so a
 * concrete subclass decides how a new value is stored and applied, while the getters here only
 * read the protected fields back.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.me.MyFeedbackFragment;
import com.pellerix.voice.design.viewModel.me.FeedbackListViewModel;

public abstract class FragMyFeedbackBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected MyFeedbackFragment meHandler;

  @androidx.databinding.Bindable
  protected FeedbackListViewModel feedbackViewModel;

  /**
   * The local field count is handed unchanged to ViewDataBinding; this class keeps no view
   * references of its own.
   */
  protected FragMyFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMeHandler(@androidx.annotation.Nullable MyFeedbackFragment meHandler);

  @androidx.annotation.Nullable
  public MyFeedbackFragment getMeHandler() {
    // Null until the subclass's setter has stored a handler.
    return meHandler;
  }

  public abstract void setFeedbackViewModel(
      @androidx.annotation.Nullable FeedbackListViewModel feedbackViewModel);

  @androidx.annotation.Nullable
  public FeedbackListViewModel getFeedbackViewModel() {
    return feedbackViewModel;
  }

  public static FragMyFeedbackBinding bind(@androidx.annotation.NonNull View view) {
    // Falls back to whatever default component DataBindingUtil currently holds, then takes the
    // same path as the explicit-component overload.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragMyFeedbackBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object _bindingComponent) {
    return (FragMyFeedbackBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.frag_my_feedback);
  }

  @androidx.annotation.NonNull
  public static FragMyFeedbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragMyFeedbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragMyFeedbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return (FragMyFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_my_feedback, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragMyFeedbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object _bindingComponent) {
    return (FragMyFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_my_feedback, null, false, _bindingComponent);
  }
}
