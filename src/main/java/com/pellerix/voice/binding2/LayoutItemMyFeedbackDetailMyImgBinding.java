/*
 * Connects the layout_item_my_feedback_detail_my_img layout to one view and two bindable
 * variables. The view is imageView, of type NImageView, and the variables are a
 * FeedbackDetailAdapter held as imgHandler and a MyFeedbackImg held as feedbackImg. The view is
 * fixed when a subclass constructs the binding, while the variables are set through abstract
 * setters and read back by getters. Creation goes through bind for an existing view or inflate for
 * a new one, with the short overloads adding DataBindingUtil's default component before calling
 * ViewDataBinding.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.feedback.FeedbackDetailAdapter;
import com.pellerix.voice.model.me.MyFeedbackImg;

import vector.network.image.NImageView;

public abstract class LayoutItemMyFeedbackDetailMyImgBinding extends ViewDataBinding {
  /**
   * Final and NonNull: the subclass constructor must provide the image view, and it cannot be
   * replaced afterwards.
   */
  @androidx.annotation.NonNull
  public final NImageView imageView;

  @androidx.databinding.Bindable
  protected FeedbackDetailAdapter imgHandler;

  @androidx.databinding.Bindable
  protected MyFeedbackImg feedbackImg;

  /**
   * The extra imageView argument is stored after the super call; the other three arguments go to
   * ViewDataBinding unchanged.
   */
  protected LayoutItemMyFeedbackDetailMyImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setImgHandler(
      @androidx.annotation.Nullable FeedbackDetailAdapter imgHandler);

  @androidx.annotation.Nullable
  public FeedbackDetailAdapter getImgHandler() {
    return imgHandler;
  }

  public abstract void setFeedbackImg(@androidx.annotation.Nullable MyFeedbackImg feedbackImg);

  @androidx.annotation.Nullable
  public MyFeedbackImg getFeedbackImg() {
    // Null until a subclass setter stores an image.
    return feedbackImg;
  }

  public static LayoutItemMyFeedbackDetailMyImgBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemMyFeedbackDetailMyImgBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object _bindingComponent) {
    return (LayoutItemMyFeedbackDetailMyImgBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_item_my_feedback_detail_my_img);
  }

  @androidx.annotation.NonNull
  public static LayoutItemMyFeedbackDetailMyImgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutItemMyFeedbackDetailMyImgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemMyFeedbackDetailMyImgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object _bindingComponent) {
    return (LayoutItemMyFeedbackDetailMyImgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_my_feedback_detail_my_img, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemMyFeedbackDetailMyImgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // Inflates with no parent and attachToRoot false, so no parent layout parameters are applied
    // to the root view.
    return (LayoutItemMyFeedbackDetailMyImgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_my_feedback_detail_my_img, null, false, _bindingComponent);
  }
}
