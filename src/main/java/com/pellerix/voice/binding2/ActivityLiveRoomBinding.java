/*
 * Gives the live room screen typed access to the activity_live_room layout. The background image
 * view is fixed when the binding is built, and the view model and activity are bindable variables
 * whose setters a concrete subclass implements. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, while bind wraps a view that already
 * exists; either way, callers then set the presenter and activity so the layout's expressions have
 * objects to read.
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
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel;
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity;

import vector.network.image.NImageView;

public abstract class ActivityLiveRoomBinding extends ViewDataBinding {
  @NonNull
  public final NImageView background;

  /**
   * The Bindable field is a data binding variable and stays null until it is assigned, so
   * getPresenter can return null.
   */
  @Bindable
  protected LiveRoomViewModel mPresenter;

  @Bindable
  protected LiveRoomActivity mActivity;

  protected ActivityLiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NImageView background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
  }

  public abstract void setPresenter(@Nullable LiveRoomViewModel presenter);

  public abstract void setActivity(@Nullable LiveRoomActivity activity);

  @Nullable
  public LiveRoomViewModel getPresenter() {
    return mPresenter;
  }

  @Nullable
  public LiveRoomActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; the four-argument overload below does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_room, null, false, component);
  }

  public static ActivityLiveRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_live_room; the base bind takes the
    // component first.
    return (ActivityLiveRoomBinding)bind(component, view, R.layout.activity_live_room);
  }
}
