/*
 * Ties the layout R.layout.activity_friend_request to two bindable variables, a
 * FriendRequestActivity and a FriendRequestViewModel. Every static bind and inflate factory ends
 * in ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id. The overloads
 * without a component argument fill it in from DataBindingUtil.getDefaultComponent(). Callers get
 * an instance only through these factories, then pass values in through the abstract setters,
 * whose implementations a concrete subclass supplies.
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
import com.pellerix.voice.design.ui.activity.message.FriendRequestActivity;
import com.pellerix.voice.conversation.viewmodel.FriendRequestViewModel;

public abstract class ActivityFriendRequestBinding extends ViewDataBinding {
  @Bindable
  protected FriendRequestActivity activity;

  @Bindable
  protected FriendRequestViewModel presenter;

  protected ActivityFriendRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The count is handed unchanged to ViewDataBinding, which uses it to size its tracking of
    // observable fields referenced by layout expressions.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityFriendRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFriendRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that is already inflated; the cast holds only when the view
    // came from activity_friend_request.
    return (ActivityFriendRequestBinding)ViewDataBinding.bind(component, view, R.layout.activity_friend_request);
  }

  @NonNull
  public static ActivityFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityFriendRequestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend_request, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityFriendRequestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend_request, null, false, component);
  }

  public abstract void setActivity(@Nullable FriendRequestActivity activity);

  @Nullable
  public FriendRequestActivity getActivity() {
    return activity;
  }

  public abstract void setPresenter(@Nullable FriendRequestViewModel presenter);

  @Nullable
  public FriendRequestViewModel getPresenter() {
    return presenter;
  }
}
