/*
 * Binds the layout_live_room_numbers panel, exposing its list and back button. It takes the same
 * LiveRoomActivity and LiveRoomViewModel types as ActivityLiveRoomBinding, so the live room
 * activity's activity and view model can be handed to this panel as well. A caller inflates or
 * binds the view and then calls setActivity and setPresenter, which a concrete subclass
 * implements. The getters return those references, which are null until they are assigned.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel;
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity;

import vector.view.scrollable.ListView;

public abstract class LayoutLiveRoomNumbersBinding extends ViewDataBinding {
  @NonNull
  public final ListView list;

  @NonNull
  public final ImageView backButton;

  /**
   * The activity is kept so that expressions in the panel can call back into it.
   */
  @Bindable
  protected LiveRoomActivity mActivity;

  @Bindable
  protected LiveRoomViewModel mPresenter;

  protected LayoutLiveRoomNumbersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView list, ImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    // The list and back button are stored once and stay final, so the same views persist for the
    // binding's life.
    this.backButton = backButton;
  }

  public abstract void setActivity(@Nullable LiveRoomActivity activity);

  public abstract void setPresenter(@Nullable LiveRoomViewModel presenter);

  @Nullable
  public LiveRoomActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public LiveRoomViewModel getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static LayoutLiveRoomNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveRoomNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout_live_room_numbers id passed here decides which view tree inflateInternal builds.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_live_room_numbers, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveRoomNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveRoomNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached panel, and its root layout params are
    // ignored.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_live_room_numbers, null, false, component);
  }

  public static LayoutLiveRoomNumbersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveRoomNumbersBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from layout_live_room_numbers; the component comes first in
    // the base call.
    return (LayoutLiveRoomNumbersBinding)bind(component, view, R.layout.layout_live_room_numbers);
  }
}
