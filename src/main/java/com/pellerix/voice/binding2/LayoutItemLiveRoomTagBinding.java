/*
 * Binds the layout_item_live_room_tag layout, which exposes no view fields, and carries three
 * bindable variables: a LiveRoomTag, a RoomTagAdapter handler and an Integer count. The static
 * factories reach either bind for an existing view or inflateInternal to create the layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given. They cast the outcome to this
 * class. Each variable is read through a getter and written through an abstract setter left to a
 * concrete subclass.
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
import com.pellerix.voice.model.live.LiveRoomTag;
import com.pellerix.voice.live.adapter.RoomTagAdapter;

public abstract class LayoutItemLiveRoomTagBinding extends ViewDataBinding {
  @Bindable
  protected LiveRoomTag roomTag;

  @Bindable
  protected RoomTagAdapter roomTagHandler;

  /**
   * Boxed so it can be null, as it is until set; unboxing getCount() to int before a value is
   * assigned throws NullPointerException.
   */
  @Bindable
  protected Integer count;

  /**
   * Only forwards to ViewDataBinding; the layout's views are reached through getRoot().
   */
  protected LayoutItemLiveRoomTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutItemLiveRoomTagBinding bindView(@NonNull View view) {
    return bindView(view,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemLiveRoomTagBinding bindView(@NonNull View view, @Nullable Object component) {
    return (LayoutItemLiveRoomTagBinding)bind(component, view, R.layout.layout_item_live_room_tag);
  }

  @NonNull
  public static LayoutItemLiveRoomTagBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemLiveRoomTagBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemLiveRoomTagBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutItemLiveRoomTagBinding)inflateInternal(inflater, R.layout.layout_item_live_room_tag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemLiveRoomTagBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false, so the inflated view
    // is not added to any parent.
    return (LayoutItemLiveRoomTagBinding)inflateInternal(inflater, R.layout.layout_item_live_room_tag, null, false, component);
  }

  @Nullable
  public RoomTagAdapter getRoomTagHandler() {
    return roomTagHandler;
  }

  @Nullable
  public LiveRoomTag getRoomTag() {
    // Returns null until a tag has been assigned.
    return roomTag;
  }

  @Nullable
  public Integer getCount() {
    return count;
  }

  public abstract void setRoomTagHandler(@Nullable RoomTagAdapter roomTagHandler);

  public abstract void setRoomTag(@Nullable LiveRoomTag roomTag);

  public abstract void setCount(@Nullable Integer count);
}
