/*
 * Wraps R.layout.layout_live_room_info for a LiveRoomActivity and a LiveRoomViewModel named item,
 * and exposes the icon, barrier, titleText, marqueeText and avatar children. The class name
 * differs from the layout name, but the layout id used in bind and inflate ties the two together.
 * Callers come in through bind or the inflate overloads. The overloads without a binding component
 * add DataBindingUtil.getDefaultComponent() and defer to the full forms, which cast the
 * ViewDataBinding result.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity;
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel;
import com.pellerix.voice.view.MarqueeTextView;

import vector.network.image.NImageView;

public abstract class LiveRoomInfoBinding3 extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected LiveRoomActivity activity;

  @androidx.databinding.Bindable
  protected LiveRoomViewModel item;

  @androidx.annotation.NonNull
  public final ImageView icon;

  /**
   * A ConstraintLayout Barrier lines up with the furthest edge of the views it references and is
   * not drawn itself.
   */
  @androidx.annotation.NonNull
  public final Barrier barrier;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final MarqueeTextView marqueeText;

  @androidx.annotation.NonNull
  public final NImageView avatar;

  protected LiveRoomInfoBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Barrier barrier, TextView titleText, MarqueeTextView marqueeText,
      NImageView avatar) {
    // All five view references are final and @NonNull once they are set here.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.barrier = barrier;
    this.titleText = titleText;
    this.marqueeText = marqueeText;
    this.avatar = avatar;
  }

  public static LiveRoomInfoBinding3 bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomInfoBinding3 bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The cast narrows ViewDataBinding to this type, and the lookup by layout id applies to views
    // from layout_live_room_info.
    return (LiveRoomInfoBinding3)bind(bindingComponent, view, R.layout.layout_live_room_info);
  }

  @androidx.annotation.NonNull
  public static LiveRoomInfoBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LiveRoomInfoBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LiveRoomInfoBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (LiveRoomInfoBinding3)inflateInternal(inflater, R.layout.layout_live_room_info, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LiveRoomInfoBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the view comes back unattached and without parent
    // layout parameters.
    return (LiveRoomInfoBinding3)inflateInternal(inflater, R.layout.layout_live_room_info, null, false, bindingComponent);
  }

  @androidx.annotation.Nullable
  public LiveRoomActivity getActivity() {
    return activity;
  }

  @androidx.annotation.Nullable
  public LiveRoomViewModel getItem() {
    // Returns the stored view model, or null before one is assigned.
    return item;
  }

  public abstract void setActivity(@androidx.annotation.Nullable LiveRoomActivity activity);

  /**
   * The setter is abstract, so the concrete subclass decides how a new view model is applied to
   * the views.
   */
  public abstract void setItem(@androidx.annotation.Nullable LiveRoomViewModel item);
}
