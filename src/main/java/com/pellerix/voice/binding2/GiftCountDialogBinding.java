/*
 * Declares the binding for the live-room gift count dialog layout: a mask view, a scrollable gift
 * list and a bindable dialog variable, which a subclass applies through setDialog. Each inflate
 * and bind overload resolves to ViewDataBinding's inflateInternal or bind with
 * dialog_live_room_gift_count, and substitutes the default binding component when the caller gives
 * none.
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
import com.pellerix.voice.design.ui.dialog.live.LiveRoomGiftCountDialog;

import vector.view.scrollable.ListView;

public abstract class GiftCountDialogBinding extends ViewDataBinding {
  @NonNull
  public final View maskView;

  @NonNull
  public final ListView giftListView;

  /**
   * getDialog returns this field as is, so it is null until a subclass sets it.
   */
  @Bindable
  protected LiveRoomGiftCountDialog dialog;

  protected GiftCountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View maskView, ListView giftListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskView = maskView;
    this.giftListView = giftListView;
  }

  public abstract void setDialog(@Nullable LiveRoomGiftCountDialog dialog);

  @Nullable
  public LiveRoomGiftCountDialog getDialog() {
    return dialog;
  }

  @NonNull
  public static GiftCountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters. Root may be null.
   */
  @NonNull
  public static GiftCountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftCountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiftCountDialogBinding>inflateInternal(inflater, R.layout.dialog_live_room_gift_count, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GiftCountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GiftCountDialogBinding>inflateInternal(inflater, R.layout.dialog_live_room_gift_count, null, false, component);
  }

  public static GiftCountDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from dialog_live_room_gift_count.
   */
  @Deprecated
  public static GiftCountDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (GiftCountDialogBinding)bind(component, view, R.layout.dialog_live_room_gift_count);
  }
}
