/*
 * Abstract binding for the layout_item_feedback_category item, carrying a FeedbackCategory and a
 * FeedbackCategoryAdapter as bindable fields that are written through abstract setters. Every
 * static bind and inflate overload targets R.layout.layout_item_feedback_category, and the
 * overloads without a component use DataBindingUtil's default one.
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
import com.pellerix.voice.model.me.FeedbackCategory;
import com.pellerix.voice.feedback.FeedbackCategoryAdapter;

public abstract class LayoutItemFeedbackCategoryBinding extends ViewDataBinding {

  /**
   * The bindable fields are protected and set through the abstract setters below; the getters read
   * them directly.
   */
  @Bindable
  protected FeedbackCategory category;

  @Bindable
  protected FeedbackCategoryAdapter feedback;

  protected LayoutItemFeedbackCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutItemFeedbackCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemFeedbackCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the library builds for this layout id to this type.
    return (LayoutItemFeedbackCategoryBinding)bind(component, view, R.layout.layout_item_feedback_category);
  }

  @NonNull
  public static LayoutItemFeedbackCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemFeedbackCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root through so the item root's XML layout params are resolved against it;
    // attachToRoot decides whether the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemFeedbackCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.layout_item_feedback_category, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemFeedbackCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.layout_item_feedback_category, null, false, component);
  }

  public abstract void setFeedback(@Nullable FeedbackCategoryAdapter feedback);

  public abstract void setCategory(@Nullable FeedbackCategory category);

  /**
   * Returns whatever was last stored in the field; null is allowed, so callers must check before
   * use.
   */
  @Nullable
  public FeedbackCategoryAdapter getFeedback() {
    return feedback;
  }

  @Nullable
  public FeedbackCategory getCategory() {
    return category;
  }
}
