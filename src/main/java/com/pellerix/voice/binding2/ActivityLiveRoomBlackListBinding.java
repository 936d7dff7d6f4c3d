/*
 * Declares the black-list screen's binding: it exposes the emptyText view and holds two bindable
 * inputs, a LiveRoomMemberViewModel presenter and the BlackListActivity, whose setters a subclass
 * supplies. Every bind and inflate overload ends in a call that uses
 * R.layout.activity_live_room_black_list, and the shorter ones fill in DataBindingUtil's default
 * component.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.live.BlackListActivity;
import com.pellerix.voice.live.gift.LiveRoomMemberViewModel;

public abstract class ActivityLiveRoomBlackListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  /**
   * Stays null until a subclass setter stores a value; the getters return these fields as they
   * are.
   */
  @Bindable
  protected LiveRoomMemberViewModel presenter;

  @Bindable
  protected BlackListActivity activity;

  /**
   * The text view arrives already looked up, so the field is fixed for the binding's lifetime.
   */
  protected ActivityLiveRoomBlackListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  public static ActivityLiveRoomBlackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveRoomBlackListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes this layout id yields a binding of this type; component may be null.
    return ((ActivityLiveRoomBlackListBinding)(bind(component, view, R.layout.activity_live_room_black_list)));
  }

  @NonNull
  public static ActivityLiveRoomBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveRoomBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveRoomBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ActivityLiveRoomBlackListBinding)(inflateInternal(inflater, R.layout.activity_live_room_black_list, root, attachToRoot, component)));
  }

  @Deprecated
  @NonNull
  public static ActivityLiveRoomBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root view is not attached to any ViewGroup.
    return ((ActivityLiveRoomBlackListBinding)(inflateInternal(inflater, R.layout.activity_live_room_black_list, null, false, component)));
  }

  public abstract void setPresenter(@Nullable LiveRoomMemberViewModel presenter);

  @Nullable
  public LiveRoomMemberViewModel getPresenter() {
    return presenter;
  }

  public abstract void setActivity(@Nullable BlackListActivity activity);

  @Nullable
  public BlackListActivity getActivity() {
    return activity;
  }
}
