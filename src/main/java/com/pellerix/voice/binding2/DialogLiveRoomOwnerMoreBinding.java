/*
 * Declares the binding for the room-owner "more" popup layout. It has no view fields, only a
 * bindable RoomOwnerMorePopup variable with an abstract setter and a getter that returns the
 * field. All factory overloads pass the dialog_live_room_owner_more layout id to ViewDataBinding.
 * The shorter ones delegate after inserting the default component.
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
import com.pellerix.voice.design.ui.dialog.live.RoomOwnerMorePopup;

public abstract class DialogLiveRoomOwnerMoreBinding extends ViewDataBinding {
  /**
   * Null until setDialog is called; a subclass decides how the popup feeds the layout's
   * expressions.
   */
  @Bindable
  protected RoomOwnerMorePopup dialog;

  protected DialogLiveRoomOwnerMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the base state is set up; with no tagged views, the root and the local field count are
    // all this binding records.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDialog(@Nullable RoomOwnerMorePopup dialog);

  @Nullable
  public RoomOwnerMorePopup getDialog() {
    return dialog;
  }

  @NonNull
  public static DialogLiveRoomOwnerMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveRoomOwnerMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveRoomOwnerMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root leaves the popup's content detached; attachToRoot matters only when root is
    // given.
    return (DialogLiveRoomOwnerMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_owner_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLiveRoomOwnerMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogLiveRoomOwnerMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_owner_more, null, false, component);
  }

  public static DialogLiveRoomOwnerMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveRoomOwnerMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast assumes the view belongs to a dialog_live_room_owner_more hierarchy, so the binding
    // found for it is this type.
    return (DialogLiveRoomOwnerMoreBinding) ViewDataBinding.bind(component, view, R.layout.dialog_live_room_owner_more);
  }
}
