/*
 * Binds the layout R.layout.dialog_live_room_unlock to one variable, a LiveRoomUnlockDialog. Each
 * factory funnels into ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout
 * id, and the short overloads supply DataBindingUtil.getDefaultComponent() as the component. After
 * creation the caller passes the dialog in through setDialog, which a concrete subclass
 * implements, and getDialog returns the protected field.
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
import com.pellerix.voice.design.ui.dialog.live.LiveRoomUnlockDialog;

public abstract class DialogLiveRoomUnlockBinding extends ViewDataBinding {
  @Bindable
  protected LiveRoomUnlockDialog dialog;

  protected DialogLiveRoomUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DialogLiveRoomUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogLiveRoomUnlockBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogLiveRoomUnlockBinding)ViewDataBinding.bind(component, view, R.layout.dialog_live_room_unlock);
  }

  @NonNull
  public static DialogLiveRoomUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the Object-component overload, so the view is inflated without a parent and
    // is not attached; the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveRoomUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and a null root provides neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogLiveRoomUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogLiveRoomUnlockBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_unlock, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogLiveRoomUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here gives the same result as inflate(inflater) above; a different
    // component changes which binding adapters the layout expressions use.
    return (DialogLiveRoomUnlockBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_unlock, null, false, component);
  }

  public abstract void setDialog(@Nullable LiveRoomUnlockDialog dialog);

  @Nullable
  public LiveRoomUnlockDialog getDialog() {
    return dialog;
  }
}
