/*
 * Binds one entry of a RoomThemeAdapter list to layout_item_live_room_theme, exposing an overlay
 * view and a background image. The adapter and the LiveRoomBg the cell shows are bindable
 * variables, set through abstract setters that a concrete subclass implements. The cell is created
 * with an inflate overload or wrapped with bind, and then receives its theme and adapter, which
 * the getters read back as stored.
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
import com.pellerix.voice.live.adapter.RoomThemeAdapter;
import com.pellerix.voice.model.live.LiveRoomBg;

import vector.network.image.NImageView;

public abstract class ItemLiveRoomThemeBinding extends ViewDataBinding {
  @NonNull
  public final View overlay;

  @NonNull
  public final NImageView background;

  @Bindable
  protected RoomThemeAdapter presenter;

  /**
   * Null until assigned; the layout's expressions read the theme through this field.
   */
  @Bindable
  protected LiveRoomBg theme;

  protected ItemLiveRoomThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, NImageView background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    // Each view is assigned once here and stays fixed, since the fields are final.
    this.background = background;
  }

  public abstract void setPresenter(@Nullable RoomThemeAdapter presenter);

  public abstract void setTheme(@Nullable LiveRoomBg theme);

  @Nullable
  public RoomThemeAdapter getPresenter() {
    return presenter;
  }

  @Nullable
  public LiveRoomBg getTheme() {
    return theme;
  }

  @NonNull
  public static ItemLiveRoomThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here, passing layout_item_live_room_theme and the chosen
    // component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_live_room_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveRoomThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params on the root element are ignored and the view is returned
    // detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_live_room_theme, null, false, component);
  }

  public static ItemLiveRoomThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomThemeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveRoomThemeBinding)bind(component, view, R.layout.layout_item_live_room_theme);
  }
}
