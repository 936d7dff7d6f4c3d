/*
 * Holds the views and bindable variables of one layout_item_live_room_mike item. There are fifteen
 * view references fixed at construction and three variables: a MikeMemberAdapter, a LiveRoomMember
 * and a String status. A subclass's constructor supplies the views, which are stored once in final
 * fields so callers can reach them directly after bind or inflate. The variables change only
 * through the abstract setters and are read back by the getters, each null until set. The short
 * factory overloads add DataBindingUtil's default component, and the long forms call
 * ViewDataBinding.bind or inflateInternal with R.layout.layout_item_live_room_mike and cast the
 * result.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.live.adapter.MikeMemberAdapter;
import com.pellerix.voice.model.live.LiveRoomMember;

import vector.network.image.NImageView;

public abstract class LayoutItemLiveRoomMikeBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected MikeMemberAdapter mikeModel;

  @androidx.databinding.Bindable
  protected LiveRoomMember mikeUser;

  /**
   * Kept as a plain String; this class places no limit on its value, so whatever setMikeStatus is
   * given is what the layout sees.
   */
  @androidx.databinding.Bindable
  protected String mikeStatus;

  /**
   * Every view field below is final and annotated NonNull, so the subclass must pass a real view
   * for each constructor argument.
   */
  @androidx.annotation.NonNull
  public final Space topSpace;

  @androidx.annotation.NonNull
  public final ImageView micIcon;

  @androidx.annotation.NonNull
  public final ImageView speakIcon;

  @androidx.annotation.NonNull
  public final ImageView muteIcon;

  @androidx.annotation.NonNull
  public final ImageView lockIcon;

  @androidx.annotation.NonNull
  public final Space bottomSpace;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final ImageView hostBadge;

  @androidx.annotation.NonNull
  public final Space leftSpace;

  @androidx.annotation.NonNull
  public final Space rightSpace;

  @androidx.annotation.NonNull
  public final TextView levelText;

  @androidx.annotation.NonNull
  public final TextView scoreText;

  @androidx.annotation.NonNull
  public final NImageView avatarImage;

  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final Guideline guideline;

  /**
   * Parameters are positional and the subclass must pass views in exactly this order. Several
   * share a type (five ImageView, four Space and three TextView parameters), so two swapped
   * arguments still compile and silently attach, say, muteIcon's view to lockIcon.
   */
  protected LayoutItemLiveRoomMikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space topSpace, ImageView micIcon, ImageView speakIcon, ImageView muteIcon,
      ImageView lockIcon, Space bottomSpace, TextView nameText, ImageView hostBadge,
      Space leftSpace, Space rightSpace, TextView levelText, TextView scoreText,
      NImageView avatarImage, View divider, Guideline guideline) {
    // Java requires the super call first; the final view fields are assigned right after it and
    // never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.topSpace = topSpace;
    this.micIcon = micIcon;
    this.speakIcon = speakIcon;
    this.muteIcon = muteIcon;
    this.lockIcon = lockIcon;
    this.bottomSpace = bottomSpace;
    this.nameText = nameText;
    this.hostBadge = hostBadge;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
    this.levelText = levelText;
    this.scoreText = scoreText;
    this.avatarImage = avatarImage;
    this.divider = divider;
    this.guideline = guideline;
  }

  public abstract void setMikeModel(@androidx.annotation.Nullable MikeMemberAdapter mikeModel);

  @androidx.annotation.Nullable
  public MikeMemberAdapter getMikeModel() {
    return mikeModel;
  }

  public abstract void setMikeUser(@androidx.annotation.Nullable LiveRoomMember mikeUser);

  @androidx.annotation.Nullable
  public LiveRoomMember getMikeUser() {
    return mikeUser;
  }

  public abstract void setMikeStatus(@androidx.annotation.Nullable String mikeStatus);

  @androidx.annotation.Nullable
  public String getMikeStatus() {
    // Returns the status as the subclass last stored it, or null before any call.
    return mikeStatus;
  }

  public static LayoutItemLiveRoomMikeBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemLiveRoomMikeBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object _bindingComponent) {
    return (LayoutItemLiveRoomMikeBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_item_live_room_mike);
  }

  @androidx.annotation.NonNull
  public static LayoutItemLiveRoomMikeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutItemLiveRoomMikeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemLiveRoomMikeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // The returned binding's root is attached to root only when attachToRoot is true; otherwise
    // the caller adds it.
    return (LayoutItemLiveRoomMikeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_live_room_mike, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemLiveRoomMikeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object _bindingComponent) {
    return (LayoutItemLiveRoomMikeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_live_room_mike, null, false, _bindingComponent);
  }
}
