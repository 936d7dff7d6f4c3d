/*
 * Binds one row of an OnlineMemberAdapter list to layout_item_online_member. The binding exposes
 * five views: the avatar, the nickname, the level text, a gender icon and a VIP icon. It also
 * holds the adapter and the LiveRoomMember for the row as bindable variables. After an inflate
 * overload or bind returns an instance, the adapter sets both variables so the row's expressions
 * can read the member. Between uses of the same row for different members, setMember must be
 * called again, or the row keeps reading the earlier member.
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
import com.pellerix.voice.live.adapter.OnlineMemberAdapter;
import com.pellerix.voice.model.live.LiveRoomMember;

import vector.network.image.NImageView;

public abstract class ItemOnlineMemberBinding extends ViewDataBinding {
  @NonNull
  public final NImageView avatar;

  @NonNull
  public final TextView nickname;

  /**
   * Level is a TextView, so the level is shown as text.
   */
  @NonNull
  public final TextView level;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView vipIcon;

  @Bindable
  protected OnlineMemberAdapter presenter;

  /**
   * Null until assigned; getMember returns whatever was last stored here.
   */
  @Bindable
  protected LiveRoomMember member;

  protected ItemOnlineMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NImageView avatar, TextView nickname, TextView level, ImageView genderIcon,
      ImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nickname = nickname;
    this.level = level;
    this.genderIcon = genderIcon;
    // The five views are stored in the order the constructor receives them, so the subclass must
    // pass them in that order.
    this.vipIcon = vipIcon;
  }

  public abstract void setPresenter(@Nullable OnlineMemberAdapter presenter);

  public abstract void setMember(@Nullable LiveRoomMember member);

  @Nullable
  public OnlineMemberAdapter getPresenter() {
    return presenter;
  }

  @Nullable
  public LiveRoomMember getMember() {
    return member;
  }

  @NonNull
  public static ItemOnlineMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnlineMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate route leads here, giving the online member layout id and the component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_online_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnlineMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnlineMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_online_member, null, false, component);
  }

  public static ItemOnlineMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnlineMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from layout_item_online_member gives a result this cast accepts.
    return (ItemOnlineMemberBinding)bind(component, view, R.layout.layout_item_online_member);
  }
}
