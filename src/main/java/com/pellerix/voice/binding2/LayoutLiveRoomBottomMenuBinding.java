/*
 * Exposes the live room bottom menu layout, layout_live_room_bottom_menu, as ten final view fields
 * plus two bindable variables: a LiveRoomActivity and a LiveRoomViewModel stored as
 * bottomMenuHandler. A subclass constructor passes the views in a fixed order, and they stay the
 * same for the life of the binding. The two variables are set only through abstract setters and
 * read through getters that return null until set. Instances are made with bind on an already
 * inflated view or with inflate, and every overload lands on a ViewDataBinding call with this
 * layout's id.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity;
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel;
import com.pellerix.voice.view.AtEditText;

public abstract class LayoutLiveRoomBottomMenuBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView micButton;

  @androidx.annotation.NonNull
  public final ImageView cameraButton;

  @androidx.annotation.NonNull
  public final ImageView giftButton;

  /**
   * Typed as AtEditText rather than a platform EditText, so callers get that class's own methods
   * without a cast.
   */
  @androidx.annotation.NonNull
  public final AtEditText chatInput;

  @androidx.annotation.NonNull
  public final FrameLayout emojiContainer;

  @androidx.annotation.NonNull
  public final TextView unreadBadge;

  @androidx.annotation.NonNull
  public final LinearLayout shareContainer;

  @androidx.annotation.NonNull
  public final ImageView moreButton;

  @androidx.annotation.NonNull
  public final View menuDivider;

  @androidx.annotation.NonNull
  public final LinearLayout menuContainer;

  /**
   * The constructor touches only the views, so both bindable variables start null.
   */
  @androidx.databinding.Bindable
  protected LiveRoomActivity activity;

  @androidx.databinding.Bindable
  protected LiveRoomViewModel bottomMenuHandler;

  /**
   * Argument order must match the assignments below. The four ImageView parameters can be swapped
   * with each other without a compile error, and so can the two LinearLayout parameters.
   */
  protected LayoutLiveRoomBottomMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView micButton, ImageView cameraButton, ImageView giftButton,
      AtEditText chatInput, FrameLayout emojiContainer, TextView unreadBadge,
      LinearLayout shareContainer, ImageView moreButton, View menuDivider,
      LinearLayout menuContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.micButton = micButton;
    this.cameraButton = cameraButton;
    this.giftButton = giftButton;
    this.chatInput = chatInput;
    this.emojiContainer = emojiContainer;
    this.unreadBadge = unreadBadge;
    this.shareContainer = shareContainer;
    this.moreButton = moreButton;
    this.menuDivider = menuDivider;
    this.menuContainer = menuContainer;
  }

  public abstract void setActivity(
      @androidx.annotation.Nullable LiveRoomActivity activity);

  @androidx.annotation.Nullable
  public LiveRoomActivity getActivity() {
    return activity;
  }

  public abstract void setBottomMenuHandler(
      @androidx.annotation.Nullable LiveRoomViewModel bottomMenuHandler);

  @androidx.annotation.Nullable
  public LiveRoomViewModel getBottomMenuHandler() {
    // Returns the view model as last stored by the subclass's setBottomMenuHandler.
    return bottomMenuHandler;
  }

  public static LayoutLiveRoomBottomMenuBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveRoomBottomMenuBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // The view is expected to come from layout_live_room_bottom_menu, since that id is what the
    // library binds against.
    return (LayoutLiveRoomBottomMenuBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_live_room_bottom_menu);
  }

  @androidx.annotation.NonNull
  public static LayoutLiveRoomBottomMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutLiveRoomBottomMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutLiveRoomBottomMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // This call and the two-argument one below use the same layout id and cast, so a mismatched
    // binding class surfaces as ClassCastException.
    return (LayoutLiveRoomBottomMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_live_room_bottom_menu, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutLiveRoomBottomMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object _bindingComponent) {
    return (LayoutLiveRoomBottomMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_live_room_bottom_menu, null, false, _bindingComponent);
  }
}
