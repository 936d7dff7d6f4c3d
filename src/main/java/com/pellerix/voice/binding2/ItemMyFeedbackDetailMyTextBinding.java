/*
 * Wraps R.layout.layout_item_my_feedback_detail_my_text, holding a FeedbackDetailAdapter as item
 * and a MyFeedbackText as feedbackText, and exposes contentText and avatar. bind attaches the
 * binding to a view already inflated from that layout, while the inflate overloads create the
 * view. The overloads without a binding component look up DataBindingUtil.getDefaultComponent() at
 * call time and pass it on. Each variable is set through an abstract setter.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.me.MyFeedbackText;
import com.pellerix.voice.feedback.FeedbackDetailAdapter;

import vector.network.image.NImageView;

public abstract class ItemMyFeedbackDetailMyTextBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected FeedbackDetailAdapter item;

  @androidx.databinding.Bindable
  protected MyFeedbackText feedbackText;

  @androidx.annotation.NonNull
  public final TextView contentText;

  @androidx.annotation.NonNull
  public final NImageView avatar;

  protected ItemMyFeedbackDetailMyTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentText, NImageView avatar) {
    // Both child references are final and @NonNull, so they name the same views for as long as
    // this binding lives.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.avatar = avatar;
  }

  public static ItemMyFeedbackDetailMyTextBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyFeedbackDetailMyTextBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ItemMyFeedbackDetailMyTextBinding)bind(bindingComponent, view, R.layout.layout_item_my_feedback_detail_my_text);
  }

  @androidx.annotation.NonNull
  public static ItemMyFeedbackDetailMyTextBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // The default component is read at each call, so one set later through
    // DataBindingUtil.setDefaultComponent applies to bindings inflated after that point.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemMyFeedbackDetailMyTextBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemMyFeedbackDetailMyTextBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
    // Passes root and attachToRoot on unchanged; with attachToRoot true, the returned binding's
    // root is already a child of root.
    return (ItemMyFeedbackDetailMyTextBinding)inflateInternal(inflater, R.layout.layout_item_my_feedback_detail_my_text, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemMyFeedbackDetailMyTextBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ItemMyFeedbackDetailMyTextBinding)inflateInternal(inflater, R.layout.layout_item_my_feedback_detail_my_text, null, false, bindingComponent);
  }

  @androidx.annotation.Nullable
  public FeedbackDetailAdapter getItem() {
    return item;
  }

  @androidx.annotation.Nullable
  public MyFeedbackText getFeedbackText() {
    // Null until a MyFeedbackText has been assigned.
    return feedbackText;
  }

  public abstract void setItem(@androidx.annotation.Nullable FeedbackDetailAdapter item);

  public abstract void setFeedbackText(@androidx.annotation.Nullable MyFeedbackText feedbackText);
}
