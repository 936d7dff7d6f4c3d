/*
 * Binds the layout_item_live_room_message_gift_msg layout to a MessageAdapter held as user and a
 * PsmMessageDetail held as message, and exposes its avatar and content views. Factories either
 * wrap an already inflated root or inflate the layout, and all of them end in ViewDataBinding with
 * an explicit or default component. The concrete binding implements both setters. The getters here
 * only read the protected fields, so each returns null until its setter has stored a value.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.live.PsmMessageDetail;
import com.pellerix.voice.live.adapter.MessageAdapter;

import vector.network.image.NImageView;

public abstract class LayoutItemLiveRoomMessageGiftMsgBinding extends ViewDataBinding {
  /**
   * Holds a MessageAdapter; stays null until setUser is called.
   */
  @androidx.databinding.Bindable
  protected MessageAdapter user;

  /**
   * Holds the PsmMessageDetail last passed to setMessage, or null before any call.
   */
  @androidx.databinding.Bindable
  protected PsmMessageDetail message;

  /**
   * Both widget fields are final and filled from constructor arguments in the order avatar,
   * content.
   */
  @androidx.annotation.NonNull
  public final NImageView avatar;

  @androidx.annotation.NonNull
  public final TextView content;

  /**
   * The superclass receives the component, root and local field count first; the two widgets are
   * then stored unchanged.
   */
  protected LayoutItemLiveRoomMessageGiftMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NImageView avatar, TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
  }

  /**
   * Abstract; the concrete binding decides how a new value reaches the views.
   */
  public abstract void setUser(@androidx.annotation.Nullable MessageAdapter user);

  @androidx.annotation.Nullable
  public MessageAdapter getUser() {
    return user;
  }

  /**
   * Independent of setUser: it is a separate abstract setter backed by its own field.
   */
  public abstract void setMessage(@androidx.annotation.Nullable PsmMessageDetail message);

  @androidx.annotation.Nullable
  public PsmMessageDetail getMessage() {
    return message;
  }

  /**
   * Equivalent to bind(view, DataBindingUtil.getDefaultComponent()).
   */
  public static LayoutItemLiveRoomMessageGiftMsgBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemLiveRoomMessageGiftMsgBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // The view must be the root of this layout, or the cast to this binding type throws.
    return (LayoutItemLiveRoomMessageGiftMsgBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_item_live_room_message_gift_msg);
  }

  @androidx.annotation.NonNull
  public static LayoutItemLiveRoomMessageGiftMsgBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutItemLiveRoomMessageGiftMsgBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the parent only contributes layout params; with true the root is
    // also added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemLiveRoomMessageGiftMsgBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object _bindingComponent) {
    return (LayoutItemLiveRoomMessageGiftMsgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_live_room_message_gift_msg, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemLiveRoomMessageGiftMsgBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // No parent and no attaching, so the returned root is detached.
    return (LayoutItemLiveRoomMessageGiftMsgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_live_room_message_gift_msg, null, false, _bindingComponent);
  }
}
