package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity;
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel;

/**
 * Binding for the layout_live_room_mike layout.
 */
public abstract class LiveRoomBaseBinding extends ViewDataBinding {

  protected LiveRoomBaseBinding(Object bindingComponents, View root,
      int localFieldCount) {
    super(bindingComponents, root, localFieldCount);
  }

  public abstract void setActivity(@androidx.annotation.Nullable LiveRoomActivity activity);

  @androidx.annotation.Nullable
  public LiveRoomActivity getActivity() {
    return this.activity;
  }

  public static LiveRoomBaseBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomBaseBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (LiveRoomBaseBinding) ViewDataBinding.bind(component, view, R.layout.layout_live_room_mike);
  }

  @androidx.annotation.NonNull
  public static LiveRoomBaseBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LiveRoomBaseBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LiveRoomBaseBinding inflateWithGroupAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (LiveRoomBaseBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.layout_live_room_mike, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LiveRoomBaseBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (LiveRoomBaseBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.layout_live_room_mike, null, false, component);
  }

  public abstract void setViewModel(@androidx.annotation.Nullable LiveRoomViewModel viewModel);

  @androidx.annotation.Nullable
  public LiveRoomViewModel getViewModel() {
    return this.viewModel;
  }

  @androidx.databinding.Bindable
  protected LiveRoomViewModel viewModel;

  @androidx.databinding.Bindable
  protected LiveRoomActivity activity;
}
