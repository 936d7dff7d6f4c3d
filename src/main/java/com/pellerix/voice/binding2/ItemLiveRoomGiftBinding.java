/*
 * Binds one gift cell of a LiveGiftAdapter list to the layout_item_live_room_gift layout. The icon
 * and name views are fixed at construction, while the adapter and the Gift shown are bindable
 * variables. For each cell, the adapter would inflate or bind a view and then call setPresenter
 * and setGift; the layout can then read the gift and reach the adapter. Until those are set, both
 * getters return null.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.live.adapter.LiveGiftAdapter;
import com.pellerix.voice.model.live.Gift;

public abstract class ItemLiveRoomGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  /**
   * Holds the adapter so that expressions in the cell layout can call back into it.
   */
  @Bindable
  protected LiveGiftAdapter presenter;

  @Bindable
  protected Gift gift;

  protected ItemLiveRoomGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView giftIcon, TextView giftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftIcon = giftIcon;
    // Both views are final and supplied by the subclass constructor, so they cannot be replaced
    // later.
    this.giftName = giftName;
  }

  public abstract void setPresenter(@Nullable LiveGiftAdapter presenter);

  public abstract void setGift(@Nullable Gift gift);

  @Nullable
  public LiveGiftAdapter getPresenter() {
    return presenter;
  }

  @Nullable
  public Gift getGift() {
    return gift;
  }

  @NonNull
  public static ItemLiveRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new cell is added to root; with false, root only shapes its
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_live_room_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveRoomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_live_room_gift, null, false, component);
  }

  public static ItemLiveRoomGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of the base bind, which is looked up by the gift item layout id.
    return (ItemLiveRoomGiftBinding)bind(component, view, R.layout.layout_item_live_room_gift);
  }
}
