/*
 * Abstract data-binding class for the live-room online dialog layout. It exposes the layout's
 * ListView as a final field and keeps a @Bindable MicOperatePopup that subclasses set through
 * setDialog. Static inflate and bind overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated overloads, which pass
 * R.layout.dialog_live_room_online to ViewDataBinding to inflate or bind.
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

import vector.view.scrollable.ListView;

public abstract class DialogLiveRoomOnlineBinding extends ViewDataBinding {
  
  @NonNull
  public final ListView listView;
  @Bindable
  protected com.pellerix.voice.design.ui.dialog.live.MicOperatePopup dialog;

  /**
   * The subclass passes in the ListView it located in the inflated view tree, and it is stored
   * here so callers can reach it without looking it up.
   */
  protected DialogLiveRoomOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public abstract void setDialog(@Nullable com.pellerix.voice.design.ui.dialog.live.MicOperatePopup dialog);

  /**
   * Returns only what a subclass stored through setDialog, and null until then.
   */
  @Nullable
  public com.pellerix.voice.design.ui.dialog.live.MicOperatePopup getDialog() {
    return dialog;
  }

  @NonNull
  public static DialogLiveRoomOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveRoomOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLiveRoomOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLiveRoomOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_online, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLiveRoomOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the inflated root is not attached anywhere, so the caller must
    // add it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_online, null, false, component);
  }

  @Deprecated
  public static DialogLiveRoomOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from dialog_live_room_online, because
    // ViewDataBinding.bind selects the concrete binding by that layout id.
    return (DialogLiveRoomOnlineBinding) ViewDataBinding.bind(component, view, R.layout.dialog_live_room_online);
  }
}
