/*
 * Declares the binding for a live room's public-screen panel in layout_live_room_public_screen. It
 * exposes six views, from the gift streamer and message list to the input bar, icon and notice
 * switcher. It holds a LiveRoomActivity and a LiveRoomViewModel as bindable inputs set through
 * abstract setters. Each bind and inflate overload ends in bind or inflateInternal with that
 * layout id, adding DataBindingUtil's default component when none is supplied.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity;
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel;
import com.pellerix.voice.view.LiveRoomGiftStreamerLayout;
import com.pellerix.voice.view.TextSwitcher;

import vector.view.scrollable.ListView;

public abstract class LayoutLiveRoomPublicScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LiveRoomGiftStreamerLayout giftStreamer;

  @NonNull
  public final ListView messageList;

  @NonNull
  public final LinearLayout inputBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextSwitcher notice;

  /**
   * Null until a subclass setter assigns it; getActivity and getPresenter return these fields
   * unchanged.
   */
  @Bindable
  protected LiveRoomActivity activity;

  @Bindable
  protected LiveRoomViewModel presenter;

  /**
   * The six views arrive positionally and are stored once, so each field is fixed for the
   * binding's lifetime.
   */
  protected LayoutLiveRoomPublicScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, LiveRoomGiftStreamerLayout giftStreamer,
      ListView messageList, LinearLayout inputBar, ImageView icon, TextSwitcher notice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.giftStreamer = giftStreamer;
    this.messageList = messageList;
    this.inputBar = inputBar;
    this.icon = icon;
    this.notice = notice;
  }

  public static LayoutLiveRoomPublicScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveRoomPublicScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes this layout id yields this binding class; component may be null.
    return ((LayoutLiveRoomPublicScreenBinding)(bind(component, view, R.layout.layout_live_room_public_screen)));
  }

  @NonNull
  public static LayoutLiveRoomPublicScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLiveRoomPublicScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLiveRoomPublicScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((LayoutLiveRoomPublicScreenBinding)(inflateInternal(inflater, R.layout.layout_live_room_public_screen, root, attachToRoot, component)));
  }

  @Deprecated
  @NonNull
  public static LayoutLiveRoomPublicScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return the panel unattached to any ViewGroup.
    return ((LayoutLiveRoomPublicScreenBinding)(inflateInternal(inflater, R.layout.layout_live_room_public_screen, null, false, component)));
  }

  public abstract void setActivity(@Nullable LiveRoomActivity activity);

  @Nullable
  public LiveRoomActivity getActivity() {
    return activity;
  }

  public abstract void setPresenter(@Nullable LiveRoomViewModel presenter);

  @Nullable
  public LiveRoomViewModel getPresenter() {
    return presenter;
  }
}
