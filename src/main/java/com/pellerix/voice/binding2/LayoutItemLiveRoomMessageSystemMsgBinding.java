/*
 * Binds R.layout.layout_item_live_room_message_system_msg to a MessageAdapter presenter and a
 * PsmMessageDetail message, and exposes one TextView from that layout as textView. The static bind
 * and inflate overloads route through ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * this layout id. When no component is given, they use DataBindingUtil.getDefaultComponent(). The
 * constructor stores the TextView once, and the getters read back the two variables, which are set
 * through abstract setters.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.live.PsmMessageDetail;
import com.pellerix.voice.live.adapter.MessageAdapter;

public abstract class LayoutItemLiveRoomMessageSystemMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected MessageAdapter presenter;

  @Bindable
  protected PsmMessageDetail message;

  protected LayoutItemLiveRoomMessageSystemMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored after the base constructor runs; the caller is responsible for passing the TextView
    // from this layout, since nothing here checks it.
    this.textView = textView;
  }

  public static LayoutItemLiveRoomMessageSystemMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutItemLiveRoomMessageSystemMsgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses the binding for an existing view; the cast requires the view to come from this
    // layout.
    return (LayoutItemLiveRoomMessageSystemMsgBinding)ViewDataBinding.bind(component, view, R.layout.layout_item_live_room_message_system_msg);
  }

  @NonNull
  public static LayoutItemLiveRoomMessageSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemLiveRoomMessageSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutItemLiveRoomMessageSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutItemLiveRoomMessageSystemMsgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_live_room_message_system_msg, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutItemLiveRoomMessageSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, the same result the one-argument inflate gives.
    return (LayoutItemLiveRoomMessageSystemMsgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_live_room_message_system_msg, null, false, component);
  }

  public abstract void setPresenter(@Nullable MessageAdapter presenter);

  @Nullable
  public MessageAdapter getPresenter() {
    return presenter;
  }

  /**
   * Takes a nullable message; the setter is abstract, and getMessage only reads the field.
   */
  public abstract void setMessage(@Nullable PsmMessageDetail message);

  @Nullable
  public PsmMessageDetail getMessage() {
    return message;
  }
}
