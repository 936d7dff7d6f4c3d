/*
 * Abstract binding for the live room member info dialog layout. It holds final references to the
 * layout's views and a bindable dialog field, and offers static inflate and bind factories.
 * setDialog is abstract, so a concrete subclass supplies it and the rebinding, and the factories
 * return an instance of that subclass typed as this class.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.LiveRoomMemberInfoDialog;

import vector.network.image.NImageView;

public abstract class LiveRoomMemberInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ImageView close;

  @NonNull
  public final NImageView avatar;

  @NonNull
  public final NImageView banner;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView level;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Protected so the subclass's setDialog can store into it; getDialog reads it directly.
   */
  @Bindable
  protected LiveRoomMemberInfoDialog dialog;

  /**
   * The views arrive already cast from the layout mapping, so the constructor only assigns them;
   * _localFieldCount tells the base how many observable fields to track.
   */
  protected LiveRoomMemberInfoDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actions, ImageView close, NImageView avatar,
      NImageView banner, TextView confirm, TextView level, CardView card, TextView nickname,
      LinearLayout buttons, LinearLayout root, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actions = actions;
    this.close = close;
    this.avatar = avatar;
    this.banner = banner;
    this.confirm = confirm;
    this.level = level;
    this.card = card;
    this.nickname = nickname;
    this.buttons = buttons;
    this.root = root;
    this.icon = icon;
    this.title = title;
  }

  @Nullable
  public LiveRoomMemberInfoDialog getDialog() {
    return dialog;
  }

  public abstract void setDialog(@Nullable LiveRoomMemberInfoDialog dialog);

  @NonNull
  public static LiveRoomMemberInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and leaves the work to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomMemberInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the usual LayoutInflater rule: when true, the inflated view is added to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_member_info, root, attachToRoot, component);
  }

  @NonNull
  public static LiveRoomMemberInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomMemberInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached hierarchy, so no parent's layout params are
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_member_info, null, false, component);
  }

  public static LiveRoomMemberInfoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomMemberInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view using this layout id, then casts the result.
    return (LiveRoomMemberInfoDialogBinding)bind(component, view, R.layout.dialog_live_room_member_info);
  }
}
