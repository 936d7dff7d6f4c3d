/*
 * Binds a feedback-detail row for customer-service text, exposing a title TextView and an
 * ImageView. It carries two bindable variables: the FeedbackDetailAdapter used as presenter and
 * the CustomerServiceText it displays. Construction happens through the static factories, which
 * bind an existing view or inflate layout_item_my_feedback_detail_customer_text and then cast the
 * generic result to this type. When the caller passes no component, they use DataBindingUtil's
 * default. Values reach the layout through the abstract setters, while the getters return the
 * protected fields.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.me.CustomerServiceText;
import com.pellerix.voice.feedback.FeedbackDetailAdapter;

public abstract class LayoutItemMyFeedbackDetailCustomerTextBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final ImageView icon;

  /**
   * The adapter reference that row expressions can call; it is null until assigned.
   */
  @Bindable
  protected FeedbackDetailAdapter presenter;

  /**
   * The text model for this row; it starts as null and must be handled as such by any expression
   * that reads it.
   */
  @Bindable
  protected CustomerServiceText customerServiceText;

  /**
   * The title and icon views are fixed here in final fields, and the first three arguments are
   * handed to the base constructor unchanged.
   */
  protected LayoutItemMyFeedbackDetailCustomerTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon = icon;
  }

  public static LayoutItemMyFeedbackDetailCustomerTextBinding bind(
      @androidx.annotation.NonNull View view) {
    // Convenience form that supplies DataBindingUtil's default component, which may be null.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemMyFeedbackDetailCustomerTextBinding bindWithComponent(
      @androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The base bind is tied to this layout id; the cast turns its ViewDataBinding result into this
    // row type.
    return (LayoutItemMyFeedbackDetailCustomerTextBinding)bind(component, view, R.layout.layout_item_my_feedback_detail_customer_text);
  }

  @androidx.annotation.NonNull
  public static LayoutItemMyFeedbackDetailCustomerTextBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutItemMyFeedbackDetailCustomerTextBinding inflateWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Delegates to the deprecated four-argument form after filling in the default component.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemMyFeedbackDetailCustomerTextBinding inflateWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    // parent and attachToParent control where the root goes: it is added to parent only when the
    // flag is true.
    return (LayoutItemMyFeedbackDetailCustomerTextBinding)inflateInternal(inflater, R.layout.layout_item_my_feedback_detail_customer_text, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemMyFeedbackDetailCustomerTextBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Inflating without a parent leaves the root detached, with no parent to resolve its XML
    // layout attributes.
    return (LayoutItemMyFeedbackDetailCustomerTextBinding)inflateInternal(inflater, R.layout.layout_item_my_feedback_detail_customer_text, null, false, component);
  }

  public abstract void setPresenter(@androidx.annotation.Nullable FeedbackDetailAdapter presenter);

  @androidx.annotation.Nullable
  public FeedbackDetailAdapter getPresenter() {
    return presenter;
  }

  public abstract void setCustomerServiceText(
      @androidx.annotation.Nullable CustomerServiceText customerServiceText);

  @androidx.annotation.Nullable
  public CustomerServiceText getCustomerServiceText() {
    return customerServiceText;
  }
}
