/*
 * Abstract binding for one chat-message row, built from the layout_item_live_room_message_message
 * layout. It exposes the avatar NImageView and the content TextView as final fields, and holds two
 * bindable variables: the MessageAdapter and the PsmMessageDetail to display. The getters read the
 * protected fields, which only a concrete subclass's setters fill. The inflate overloads build a
 * new row and the bind overloads wrap an existing one. The forms without a component use
 * DataBindingUtil's default component before delegating to the deprecated ones.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.live.PsmMessageDetail;
import com.pellerix.voice.live.adapter.MessageAdapter;

import vector.network.image.NImageView;

public abstract class LiveRoomMessageItemBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected MessageAdapter viewModel;

  @androidx.databinding.Bindable
  protected PsmMessageDetail message;

  @androidx.annotation.NonNull
  public final NImageView avatarImage;

  @androidx.annotation.NonNull
  public final TextView contentText;

  /**
   * The avatar and content views arrive from the subclass after the layout has been mapped, and
   * they are never reassigned.
   */
  protected LiveRoomMessageItemBinding(Object component, View view, int localFieldCount,
      NImageView avatarImage, TextView contentText) {
    super(component, view, localFieldCount);
    this.avatarImage = avatarImage;
    this.contentText = contentText;
  }

  @androidx.annotation.Nullable
  public MessageAdapter getViewModel() {
    return this.viewModel;
  }

  @androidx.annotation.Nullable
  public PsmMessageDetail getMessage() {
    return this.message;
  }

  /**
   * Left to a concrete subclass, together with setMessage. The getters above reflect only what
   * those setters store.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable MessageAdapter viewModel);

  public abstract void setMessage(@androidx.annotation.Nullable PsmMessageDetail message);

  @androidx.annotation.NonNull
  public static LiveRoomMessageItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LiveRoomMessageItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_live_room_message_message, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static LiveRoomMessageItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LiveRoomMessageItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_live_room_message_message, null, false, component);
  }

  /**
   * The view must have been inflated from layout_item_live_room_message_message, because the
   * result is cast to this binding type.
   */
  public static LiveRoomMessageItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomMessageItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (LiveRoomMessageItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_item_live_room_message_message);
  }
}
