/*
 * Abstract binding for the activity_live_room_info layout. It keeps a fixed reference to the
 * layout's ViewPager2 and two bindable values, a RoomJoinViewModel and a LiveRoomInfoActivity. The
 * static bind and inflate overloads without a component supply DataBindingUtil's default one and
 * forward to the overloads that call ViewDataBinding with the layout id. The two setters are
 * abstract, and each getter only returns its protected field.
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
import com.pellerix.voice.design.ui.activity.live.LiveRoomInfoActivity;
import com.pellerix.voice.live.gift.RoomJoinViewModel;

import vector.view.pager.ViewPager2;

public abstract class LiveRoomInfoBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected RoomJoinViewModel viewModel;

  @Bindable
  protected LiveRoomInfoActivity activity;

  /**
   * The subclass constructor passes the pager it found in the layout, alongside the root and the
   * count of observed-field slots.
   */
  protected LiveRoomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the same pager instance stays on the binding for its whole life.
    this.viewPager = viewPager;
  }

  public static LiveRoomInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomInfoBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Looks up or creates the binding for a view from activity_live_room_info and casts it to this
    // type.
    return (LiveRoomInfoBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_live_room_info);
  }

  @NonNull
  public static LiveRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveRoomInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Delegates to the four-argument overload with the default component; attachment follows
    // attachToParent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveRoomInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object _bindingComponent) {
    return (LiveRoomInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_room_info, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LiveRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent, so the caller must add the root view to a hierarchy itself.
    return (LiveRoomInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_room_info, null, false, _bindingComponent);
  }

  public abstract void setActivity(@Nullable LiveRoomInfoActivity activity);

  @Nullable
  public LiveRoomInfoActivity getActivity() {
    // Null until the activity has been set through the subclass's setActivity.
    return activity;
  }

  public abstract void setViewModel(@Nullable RoomJoinViewModel vm);

  @Nullable
  public RoomJoinViewModel getViewModel() {
    // Null until setViewModel has stored a value.
    return viewModel;
  }
}
