/*
 * Binds one row of the layout_item_live_room_follower layout: an NImageView avatar, name and info
 * TextViews and a badge ImageView. Three bindable variables feed it: a LiveFollowerAdapter as
 * handler, the LiveRoomMember shown and a Boolean isFollowing flag. The static factories bind an
 * existing view or inflate the layout, with DataBindingUtil.getDefaultComponent() as the default
 * component, and cast the result to this class. Each variable has a getter over its protected
 * field and an abstract setter supplied by a concrete subclass.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.live.LiveRoomMember;
import com.pellerix.voice.live.adapter.LiveFollowerAdapter;

import vector.network.image.NImageView;

public abstract class LayoutItemLiveRoomFollowerBinding extends ViewDataBinding {
  @NonNull
  public final NImageView avatar;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final ImageView badgeView;

  @Bindable
  protected LiveFollowerAdapter followerHandler;

  @Bindable
  protected LiveRoomMember member;

  /**
   * Boxed Boolean, so it holds null until assigned; a caller that unboxes getIsFollowing()
   * directly then gets a NullPointerException.
   */
  @Bindable
  protected Boolean isFollowing;

  /**
   * Parameters after the local field count map to avatar, nameView, infoView and badgeView in that
   * order; nameView and infoView are both TextView, so exchanging them still compiles.
   */
  protected LayoutItemLiveRoomFollowerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NImageView avatar, TextView nameView, TextView infoView,
      ImageView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameView = nameView;
    this.infoView = infoView;
    this.badgeView = badgeView;
  }

  public static LayoutItemLiveRoomFollowerBinding bindView(@NonNull View view) {
    return bindView(view,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemLiveRoomFollowerBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (LayoutItemLiveRoomFollowerBinding)bind(component, view, R.layout.layout_item_live_room_follower);
  }

  @NonNull
  public static LayoutItemLiveRoomFollowerBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemLiveRoomFollowerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemLiveRoomFollowerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result of inflateInternal is cast to this class, and a binding of another class would
    // raise ClassCastException.
    return (LayoutItemLiveRoomFollowerBinding)inflateInternal(inflater, R.layout.layout_item_live_room_follower, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemLiveRoomFollowerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutItemLiveRoomFollowerBinding)inflateInternal(inflater, R.layout.layout_item_live_room_follower, null, false, component);
  }

  @Nullable
  public LiveFollowerAdapter getFollowerHandler() {
    return followerHandler;
  }

  @Nullable
  public LiveRoomMember getMember() {
    return member;
  }

  @Nullable
  public Boolean getIsFollowing() {
    // May return null; compare with Boolean.TRUE.equals(...) instead of unboxing.
    return isFollowing;
  }

  public abstract void setFollowerHandler(@Nullable LiveFollowerAdapter followerHandler);

  public abstract void setMember(@Nullable LiveRoomMember member);

  public abstract void setIsFollowing(@Nullable Boolean isFollowing);
}
