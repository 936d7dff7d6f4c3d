/*
 * Binds the layout for a live-room message whose kind is handled as undefined, exposing an avatar
 * (NImageView) and a content TextView. It also declares two bindable variables: the MessageAdapter
 * used as presenter and the MessageDetail being shown. Every static factory reaches
 * ViewDataBinding with layout_item_live_room_message_undefined, adding DataBindingUtil's default
 * component when none is passed. Both setters are abstract and both getters return their fields,
 * so the values the layout sees depend on the subclass's setters.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.live.MessageDetail;
import com.pellerix.voice.live.adapter.MessageAdapter;

import vector.network.image.NImageView;

public abstract class LayoutItemLiveRoomMessageUndefinedBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final NImageView avatar;

  @androidx.annotation.NonNull
  public final TextView content;

  /**
   * Gives layout expressions a reference to the adapter; it stays null until a value is assigned.
   */
  @Bindable
  protected MessageAdapter presenter;

  /**
   * The message data for this row; it starts as null, so bound expressions must allow for null.
   */
  @Bindable
  protected MessageDetail messageDetail;

  protected LayoutItemLiveRoomMessageUndefinedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NImageView avatar, TextView content) {
    // The two views are stored once in final fields; the other three arguments go to the base
    // constructor as they are.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
  }

  public static LayoutItemLiveRoomMessageUndefinedBinding bind(
      @androidx.annotation.NonNull View view) {
    // Adds the default component and forwards the call; the view must belong to this message
    // layout.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemLiveRoomMessageUndefinedBinding bindWithComponent(
      @androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // Narrows the base bind's generic ViewDataBinding to this message binding.
    return (LayoutItemLiveRoomMessageUndefinedBinding)bind(component, view, R.layout.layout_item_live_room_message_undefined);
  }

  @androidx.annotation.NonNull
  public static LayoutItemLiveRoomMessageUndefinedBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutItemLiveRoomMessageUndefinedBinding inflateWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The non-deprecated route; only the component argument is filled in here.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemLiveRoomMessageUndefinedBinding inflateWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    // The parent and attach flag pass straight through: true attaches the root to parent, while
    // false only borrows its layout parameters.
    return (LayoutItemLiveRoomMessageUndefinedBinding)inflateInternal(inflater, R.layout.layout_item_live_room_message_undefined, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemLiveRoomMessageUndefinedBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // The root is inflated with no parent, so the caller sets its layout parameters on insertion.
    return (LayoutItemLiveRoomMessageUndefinedBinding)inflateInternal(inflater, R.layout.layout_item_live_room_message_undefined, null, false, component);
  }

  public abstract void setPresenter(@androidx.annotation.Nullable MessageAdapter presenter);

  @androidx.annotation.Nullable
  public MessageAdapter getPresenter() {
    return presenter;
  }

  public abstract void setMessageDetail(@androidx.annotation.Nullable MessageDetail messageDetail);

  @androidx.annotation.Nullable
  public MessageDetail getMessageDetail() {
    return messageDetail;
  }
}
