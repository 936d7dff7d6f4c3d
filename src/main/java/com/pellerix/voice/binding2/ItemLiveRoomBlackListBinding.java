/*
 * Wraps R.layout.layout_item_live_room_black_list, pairing a LiveBlackListAdapter stored as item
 * with the LiveRoomMember the row shows, and exposes the avatar, nameText, levelText and idText
 * children. Instances come from bind on an existing view or from the inflate overloads. The
 * shorter overloads add DataBindingUtil.getDefaultComponent() and forward to the forms that call
 * ViewDataBinding and cast. The adapter and the member change only through the abstract setters.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.live.LiveRoomMember;
import com.pellerix.voice.live.adapter.LiveBlackListAdapter;

import vector.network.image.NImageView;

public abstract class ItemLiveRoomBlackListBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected LiveBlackListAdapter item;

  @androidx.databinding.Bindable
  protected LiveRoomMember member;

  @androidx.annotation.NonNull
  public final NImageView avatar;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final TextView levelText;

  @androidx.annotation.NonNull
  public final TextView idText;

  protected ItemLiveRoomBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NImageView avatar, TextView nameText, TextView levelText, TextView idText) {
    // The four view references are fixed at construction and declared @NonNull, so code can read
    // them without null checks once the binding exists.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.levelText = levelText;
    this.idText = idText;
  }

  public static ItemLiveRoomBlackListBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomBlackListBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The cast is needed because the base bind returns ViewDataBinding, and the layout id ties the
    // lookup to this row layout.
    return (ItemLiveRoomBlackListBinding)bind(bindingComponent, view, R.layout.layout_item_live_room_black_list);
  }

  @androidx.annotation.NonNull
  public static ItemLiveRoomBlackListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemLiveRoomBlackListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemLiveRoomBlackListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ItemLiveRoomBlackListBinding)inflateInternal(inflater, R.layout.layout_item_live_room_black_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemLiveRoomBlackListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Works like the three-argument form with root null and attachToRoot false, so the row is
    // neither attached nor given parent layout parameters.
    return (ItemLiveRoomBlackListBinding)inflateInternal(inflater, R.layout.layout_item_live_room_black_list, null, false, bindingComponent);
  }

  @androidx.annotation.Nullable
  public LiveBlackListAdapter getItem() {
    return item;
  }

  @androidx.annotation.Nullable
  public LiveRoomMember getMember() {
    // Returns the field as stored, which is null before a member is assigned.
    return member;
  }

  public abstract void setItem(@androidx.annotation.Nullable LiveBlackListAdapter item);

  public abstract void setMember(@androidx.annotation.Nullable LiveRoomMember member);
}
