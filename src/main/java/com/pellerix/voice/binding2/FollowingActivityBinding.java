/*
 * Declares the binding for the activity_following layout: it holds the list view from that layout
 * plus the bindable activity and presenter, whose setters concrete subclasses implement. The
 * inflate overloads without a component pass the default binding component on to the deprecated
 * overloads. Those inflate the layout by resource id and cast the result. bind does the same for a
 * view that is already inflated.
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
import com.pellerix.voice.design.ui.activity.me.FollowingActivity;
import com.pellerix.voice.design.viewModel.me.FollowingViewModel;

import vector.view.scrollable.ListView;

public abstract class FollowingActivityBinding extends ViewDataBinding {
  @NonNull
  public final ListView followingList;

  @Bindable
  protected FollowingActivity activity;

  @Bindable
  protected FollowingViewModel presenter;

  /**
   * Keeps the list view resolved from the layout; the other arguments go straight to
   * ViewDataBinding.
   */
  protected FollowingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView followingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followingList = followingList;
  }

  @Nullable
  public FollowingActivity getActivity() {
    return activity;
  }

  @Nullable
  public FollowingViewModel getPresenter() {
    return presenter;
  }

  public abstract void setActivity(@Nullable FollowingActivity activity);

  public abstract void setPresenter(@Nullable FollowingViewModel presenter);

  @NonNull
  public static FollowingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflation path ends here or in the two-argument overload, both naming
    // R.layout.activity_following, so the layout and this class must stay in step.
    return ((FollowingActivityBinding)inflateInternal(inflater, R.layout.activity_following, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static FollowingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((FollowingActivityBinding)inflateInternal(inflater, R.layout.activity_following, null, false, component));
  }

  public static FollowingActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return ((FollowingActivityBinding)bind(component, view, R.layout.activity_following));
  }
}
