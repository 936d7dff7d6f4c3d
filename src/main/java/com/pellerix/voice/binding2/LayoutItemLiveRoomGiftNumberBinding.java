/*
 * Abstract binding for the layout_item_live_room_gift_number item, holding the layout's
 * LinearLayout and four bindable values: a LiveGiftNumberAdapter, a LiveRoomMember, a selected
 * flag and a number. Every static bind and inflate overload targets
 * R.layout.layout_item_live_room_gift_number, using the default component when none is given. The
 * abstract setters leave the storing of each value to a subclass.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.live.LiveRoomMember;
import com.pellerix.voice.live.adapter.LiveGiftNumberAdapter;

public abstract class LayoutItemLiveRoomGiftNumberBinding extends ViewDataBinding {

  @Bindable
  protected LiveGiftNumberAdapter gift;

  @Bindable
  protected LiveRoomMember member;

  /**
   * A boxed Boolean, so null is a third state distinct from false; a caller that unboxes a null
   * getSelected() result gets a NullPointerException.
   */
  @Bindable
  protected Boolean selected;

  /**
   * Named root, but it is the LinearLayout passed to the constructor, not the ViewGroup root
   * parameter of the inflate overloads.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * A boxed Integer with the same null rule as selected; no range is checked here.
   */
  @Bindable
  protected Integer number;

  protected LayoutItemLiveRoomGiftNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public static LayoutItemLiveRoomGiftNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemLiveRoomGiftNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutItemLiveRoomGiftNumberBinding)bind(component, view, R.layout.layout_item_live_room_gift_number);
  }

  @NonNull
  public static LayoutItemLiveRoomGiftNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemLiveRoomGiftNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root through unchanged; attachToRoot decides whether the inflated item is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemLiveRoomGiftNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.layout_item_live_room_gift_number, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemLiveRoomGiftNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and attachToRoot false.
    return inflateInternal(inflater, R.layout.layout_item_live_room_gift_number, null, false, component);
  }

  public abstract void setGift(@Nullable LiveGiftNumberAdapter gift);

  public abstract void setMember(@Nullable LiveRoomMember member);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setNumber(@Nullable Integer number);

  @Nullable
  public LiveGiftNumberAdapter getGift() {
    return gift;
  }

  @Nullable
  public LiveRoomMember getMember() {
    return member;
  }

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  @Nullable
  public Integer getNumber() {
    return number;
  }
}
