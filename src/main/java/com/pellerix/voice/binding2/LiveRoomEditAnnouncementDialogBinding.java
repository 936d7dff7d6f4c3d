/*
 * Abstract binding for the dialog_live_room_edit_announcement layout. It exposes the layout's
 * EditText and its title TextView as final fields, and holds one bindable variable typed as
 * LiveRoomEditAnnouncementDialog. The view fields are set once in the constructor, so callers can
 * use them right after inflation or bind. The inflate overloads create a fresh view tree and the
 * bind overloads wrap one that already exists. The overloads without a component fall back to
 * DataBindingUtil's default component and delegate to the deprecated variants.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.LiveRoomEditAnnouncementDialog;

public abstract class LiveRoomEditAnnouncementDialogBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected LiveRoomEditAnnouncementDialog activity;

  @androidx.annotation.NonNull
  public final EditText announcementEdit;

  @androidx.annotation.NonNull
  public final TextView announcementTitle;

  /**
   * The subclass passes in the views it found in the inflated layout. They are stored once and
   * stay fixed for the life of the binding.
   */
  protected LiveRoomEditAnnouncementDialogBinding(Object component, View view, int localFieldCount,
      EditText announcementEdit, TextView announcementTitle) {
    super(component, view, localFieldCount);
    this.announcementEdit = announcementEdit;
    this.announcementTitle = announcementTitle;
  }

  @androidx.annotation.Nullable
  public LiveRoomEditAnnouncementDialog getActivity() {
    return this.activity;
  }

  /**
   * Left to a concrete subclass. getActivity returns whatever that subclass stored in the
   * protected field.
   */
  public abstract void setActivity(@androidx.annotation.Nullable LiveRoomEditAnnouncementDialog activity);

  @androidx.annotation.NonNull
  public static LiveRoomEditAnnouncementDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LiveRoomEditAnnouncementDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_edit_announcement, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static LiveRoomEditAnnouncementDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LiveRoomEditAnnouncementDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_edit_announcement, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_live_room_edit_announcement. The result is cast to
   * this type, so a view from another layout does not fit.
   */
  public static LiveRoomEditAnnouncementDialogBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomEditAnnouncementDialogBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (LiveRoomEditAnnouncementDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_live_room_edit_announcement);
  }
}
