/*
 * Binds the frag_feedback layout, exposing its FlexLayout container, RelativeLayout root and title
 * and content TextViews, along with two bindable variables: a FeedbackFragment as handler and a
 * FeedbackViewModel as item. The static factories follow one pattern: overloads that lack a
 * component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads.
 * Those call bind for an existing view or inflateInternal to create one from
 * R.layout.frag_feedback, then cast the result. The two variables are independent, and each is
 * read through its getter and written by an abstract setter left to a concrete subclass.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.me.FeedbackFragment;
import com.pellerix.voice.design.viewModel.me.FeedbackViewModel;
import com.pellerix.voice.view.FlexLayout;

public abstract class FragFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final FlexLayout container;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  @Bindable
  protected FeedbackFragment feedbackHandler;

  @Bindable
  protected FeedbackViewModel feedbackItem;

  /**
   * Order matters: container comes before layoutRoot, and titleView before contentView; the two
   * TextView parameters share a type, so swapping them compiles but binds the wrong view.
   */
  protected FragFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexLayout container, RelativeLayout layoutRoot, TextView titleView, TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layoutRoot = layoutRoot;
    this.titleView = titleView;
    this.contentView = contentView;
  }

  public static FragFeedbackBinding bindView(@NonNull View view) {
    return bindView(view,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragFeedbackBinding bindView(@NonNull View view, @Nullable Object component) {
    return (FragFeedbackBinding)bind(component, view, R.layout.frag_feedback);
  }

  @NonNull
  public static FragFeedbackBinding inflateView(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with a null root and attachToRoot
    // false.
    return inflateView(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragFeedbackBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragFeedbackBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragFeedbackBinding)inflateInternal(inflater, R.layout.frag_feedback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragFeedbackBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragFeedbackBinding)inflateInternal(inflater, R.layout.frag_feedback, null, false, component);
  }

  @Nullable
  public FeedbackFragment getFeedbackHandler() {
    // Returns the handler held in the field, or null if none has been assigned.
    return feedbackHandler;
  }

  @Nullable
  public FeedbackViewModel getFeedbackItem() {
    // Returns the item held in the field, or null if none has been assigned.
    return feedbackItem;
  }

  public abstract void setFeedbackHandler(@Nullable FeedbackFragment feedbackHandler);

  public abstract void setFeedbackItem(@Nullable FeedbackViewModel feedbackItem);
}
