/*
 * Wraps R.layout.layout_item_live_room_numbers with three variables, a LiveNumbersAdapter named
 * item, a LiveRoomMember and a boxed number, plus the spacer and avatar children. The creation
 * paths match the other bindings: bind wraps an existing view, and inflate builds one. The
 * overloads without a binding component supply DataBindingUtil's default component to the full
 * forms. Each variable has a getter that returns the stored field and an abstract setter.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.live.LiveRoomMember;
import com.pellerix.voice.live.adapter.LiveNumbersAdapter;

import vector.network.image.NImageView;

public abstract class ItemLiveRoomNumbersBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected LiveNumbersAdapter item;

  @androidx.databinding.Bindable
  protected LiveRoomMember member;

  /**
   * Declared as Integer rather than int, so it can hold null. A caller that unboxes getNumber()
   * gets a NullPointerException on null unless it checks first.
   */
  @androidx.databinding.Bindable
  protected Integer number;

  @androidx.annotation.NonNull
  public final Space spacer;

  @androidx.annotation.NonNull
  public final NImageView avatar;

  protected ItemLiveRoomNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space spacer, NImageView avatar) {
    // spacer and avatar are stored once and stay final for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.avatar = avatar;
  }

  public static ItemLiveRoomNumbersBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomNumbersBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The layout id selects which binding DataBindingUtil builds for the view, and the cast then
    // narrows the ViewDataBinding result.
    return (ItemLiveRoomNumbersBinding)bind(bindingComponent, view, R.layout.layout_item_live_room_numbers);
  }

  @androidx.annotation.NonNull
  public static ItemLiveRoomNumbersBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemLiveRoomNumbersBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemLiveRoomNumbersBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ItemLiveRoomNumbersBinding)inflateInternal(inflater, R.layout.layout_item_live_room_numbers, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemLiveRoomNumbersBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the returned view stands alone until it is added to
    // a parent.
    return (ItemLiveRoomNumbersBinding)inflateInternal(inflater, R.layout.layout_item_live_room_numbers, null, false, bindingComponent);
  }

  @androidx.annotation.Nullable
  public LiveNumbersAdapter getItem() {
    return item;
  }

  @androidx.annotation.Nullable
  public LiveRoomMember getMember() {
    return member;
  }

  @androidx.annotation.Nullable
  public Integer getNumber() {
    // Null until a number is assigned, which the Integer type allows.
    return number;
  }

  public abstract void setItem(@androidx.annotation.Nullable LiveNumbersAdapter item);

  public abstract void setMember(@androidx.annotation.Nullable LiveRoomMember member);

  public abstract void setNumber(@androidx.annotation.Nullable Integer number);
}
