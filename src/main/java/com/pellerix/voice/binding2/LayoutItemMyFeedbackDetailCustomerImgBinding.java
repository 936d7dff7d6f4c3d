/*
 * Binds R.layout.layout_item_my_feedback_detail_customer_img to a FeedbackDetailAdapter presenter
 * and a CustomerServiceImg value, and exposes that layout's ImageView as imageView. Every bind and
 * inflate overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with this
 * layout id. When no component is passed, they fall back to DataBindingUtil.getDefaultComponent().
 * The ImageView is fixed in the constructor, while the presenter and customerImg fields are set
 * through abstract setters and read back by the getters.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.me.CustomerServiceImg;
import com.pellerix.voice.feedback.FeedbackDetailAdapter;

public abstract class LayoutItemMyFeedbackDetailCustomerImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected FeedbackDetailAdapter presenter;

  @Bindable
  protected CustomerServiceImg customerImg;

  protected LayoutItemMyFeedbackDetailCustomerImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    // The component, root and field count go to ViewDataBinding unchanged; only the ImageView is
    // kept here.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public static LayoutItemMyFeedbackDetailCustomerImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutItemMyFeedbackDetailCustomerImgBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutItemMyFeedbackDetailCustomerImgBinding)ViewDataBinding.bind(component, view, R.layout.layout_item_my_feedback_detail_customer_img);
  }

  @NonNull
  public static LayoutItemMyFeedbackDetailCustomerImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is detached and has no parent layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemMyFeedbackDetailCustomerImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutItemMyFeedbackDetailCustomerImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id decides what is inflated; the cast holds only because that id maps to this
    // binding type.
    return (LayoutItemMyFeedbackDetailCustomerImgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_my_feedback_detail_customer_img, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutItemMyFeedbackDetailCustomerImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LayoutItemMyFeedbackDetailCustomerImgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_my_feedback_detail_customer_img, null, false, component);
  }

  public abstract void setPresenter(@Nullable FeedbackDetailAdapter presenter);

  @Nullable
  public FeedbackDetailAdapter getPresenter() {
    return presenter;
  }

  /**
   * Abstract setter for the image value; getCustomerImg returns the field without calling into the
   * subclass.
   */
  public abstract void setCustomerImg(@Nullable CustomerServiceImg customerImg);

  @Nullable
  public CustomerServiceImg getCustomerImg() {
    return customerImg;
  }
}
