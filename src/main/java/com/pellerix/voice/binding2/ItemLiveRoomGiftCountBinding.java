/*
 * Declares the binding for a gift-count item in layout_item_live_room_gift_count: it exposes the
 * container RelativeLayout and the countText TextView. It holds a GiftCountAdapter presenter, a
 * GiftCount, a boxed count and a boxed selected flag as bindable inputs set through abstract
 * setters. Each bind and inflate overload ends in bind or inflateInternal with that layout id,
 * filling in DataBindingUtil's default component where none is given.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.live.GiftCount;
import com.pellerix.voice.live.adapter.GiftCountAdapter;

public abstract class ItemLiveRoomGiftCountBinding extends ViewDataBinding {
  @Bindable
  protected GiftCountAdapter presenter;

  @Bindable
  protected GiftCount giftCount;

  /**
   * Boxed so it can be null; a caller that unboxes getCount or getSelected without a null check
   * gets a NullPointerException.
   */
  @Bindable
  protected Integer count;

  @Bindable
  protected Boolean selected;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView countText;

  /**
   * The two views arrive already looked up, container first and countText second, and are stored
   * once in the final fields.
   */
  protected ItemLiveRoomGiftCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.countText = countText;
  }

  public static ItemLiveRoomGiftCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomGiftCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes this layout id produces this binding class.
    return ((ItemLiveRoomGiftCountBinding)(bind(component, view, R.layout.layout_item_live_room_gift_count)));
  }

  @NonNull
  public static ItemLiveRoomGiftCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveRoomGiftCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveRoomGiftCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ItemLiveRoomGiftCountBinding)(inflateInternal(inflater, R.layout.layout_item_live_room_gift_count, root, attachToRoot, component)));
  }

  @Deprecated
  @NonNull
  public static ItemLiveRoomGiftCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached item view.
    return ((ItemLiveRoomGiftCountBinding)(inflateInternal(inflater, R.layout.layout_item_live_room_gift_count, null, false, component)));
  }

  public abstract void setPresenter(@Nullable GiftCountAdapter presenter);

  @Nullable
  public GiftCountAdapter getPresenter() {
    return presenter;
  }

  /**
   * Setters are left to a subclass; each getter returns its field, which is null until set.
   */
  public abstract void setGiftCount(@Nullable GiftCount giftCount);

  @Nullable
  public GiftCount getGiftCount() {
    return giftCount;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return count;
  }
}
