/*
 * Abstract binding for the layout_item_friend_request layout. It holds three bindable variables: a
 * FriendRequestAdapter, the Friend to show and its Integer position. The getters return the stored
 * fields, and the setters are left to a concrete subclass. The static inflate overloads build a
 * new view from the layout and the bind overloads wrap an existing view. Each overload without a
 * component argument passes DataBindingUtil's default component, so every path reaches
 * ViewDataBinding with the same layout id.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.message.Friend;
import com.pellerix.voice.ui.message.adapter.FriendRequestAdapter;

public abstract class FriendRequestItemBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected FriendRequestAdapter viewModel;

  @androidx.databinding.Bindable
  protected Friend friend;

  /**
   * Boxed Integer, so it stays null until a position is set.
   */
  @androidx.databinding.Bindable
  protected Integer position;

  /**
   * No child views are passed in, so this layout exposes no view fields. localFieldCount is the
   * number of observable fields the subclass watches.
   */
  protected FriendRequestItemBinding(Object component, View view, int localFieldCount) {
    super(component, view, localFieldCount);
  }

  @androidx.annotation.Nullable
  public FriendRequestAdapter getViewModel() {
    return this.viewModel;
  }

  @androidx.annotation.Nullable
  public Friend getFriend() {
    return this.friend;
  }

  @androidx.annotation.Nullable
  public Integer getPosition() {
    return this.position;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable FriendRequestAdapter viewModel);

  public abstract void setFriend(@androidx.annotation.Nullable Friend friend);

  public abstract void setPosition(@androidx.annotation.Nullable Integer position);

  @androidx.annotation.NonNull
  public static FriendRequestItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FriendRequestItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_friend_request, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static FriendRequestItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FriendRequestItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_friend_request, null, false, component);
  }

  /**
   * The view must come from layout_item_friend_request, because the result is cast to this binding
   * type.
   */
  public static FriendRequestItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FriendRequestItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (FriendRequestItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_item_friend_request);
  }
}
