/*
 * Gives the friend search screen typed access to the activity_search_friend layout, exposing its
 * list view and holding a FriendSearchViewModel and a SearchFriendActivity as bindable variables.
 * A caller obtains an instance through an inflate overload or through bind, and then calls both
 * setters, which a concrete subclass implements, so the layout can read them. The getters hand
 * back whatever was last stored, or null before that.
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
import com.pellerix.voice.conversation.viewmodel.FriendSearchViewModel;
import com.pellerix.voice.design.ui.activity.message.SearchFriendActivity;

import vector.view.scrollable.ListView;

public abstract class ActivitySearchFriendBinding extends ViewDataBinding {
  @NonNull
  public final ListView list;

  @Bindable
  protected FriendSearchViewModel presenter;

  @Bindable
  protected SearchFriendActivity activity;

  protected ActivitySearchFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView list) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list reference is stored once and is final, so it names the same view for the binding's
    // whole life.
    this.list = list;
  }

  public abstract void setPresenter(@Nullable FriendSearchViewModel presenter);

  public abstract void setActivity(@Nullable SearchFriendActivity activity);

  @Nullable
  public FriendSearchViewModel getPresenter() {
    return presenter;
  }

  @Nullable
  public SearchFriendActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call, which is the only place that names the layout id for
    // inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view that the caller must add to a
    // parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_friend, null, false, component);
  }

  public static ActivitySearchFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchFriendBinding)bind(component, view, R.layout.activity_search_friend);
  }
}
