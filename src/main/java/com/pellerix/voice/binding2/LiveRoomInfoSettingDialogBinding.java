/*
 * Gives typed access to the dialog_live_room_info_setting layout. The static bind and inflate
 * methods go through the data binding library with R.layout.dialog_live_room_info_setting, and the
 * overloads that omit a component supply DataBindingUtil.getDefaultComponent(). The constructor
 * keeps the layout's TextView in the final textView field for direct access. The
 * LiveRoomInfoSettingDialog variable lives in a protected bindable field, with an abstract setter
 * for a concrete subclass and a getter that reads the field.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.LiveRoomInfoSettingDialog;

/**
 * Binding for the dialog_live_room_info_setting layout.
 */
public abstract class LiveRoomInfoSettingDialogBinding extends ViewDataBinding {

  /**
   * Stores the passed TextView once; the field is final and annotated non-null, so it cannot be
   * replaced after construction.
   */
  protected LiveRoomInfoSettingDialogBinding(Object bindingComponents,
      View root,
      int localFieldCount, TextView textView) {
    super(bindingComponents, root, localFieldCount);
    this.textView = textView;
  }

  public abstract void setDialog(@androidx.annotation.Nullable LiveRoomInfoSettingDialog dialog);

  @androidx.annotation.Nullable
  public LiveRoomInfoSettingDialog getDialog() {
    // Gives back the field as stored, or null when no dialog has been set.
    return this.dialog;
  }

  public static LiveRoomInfoSettingDialogBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomInfoSettingDialogBinding bindWithComponent(
      @androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // Resolves the binding of an already inflated view by the dialog_live_room_info_setting layout
    // id and casts it to this type.
    return (LiveRoomInfoSettingDialogBinding)
        ViewDataBinding.bind(component, view, R.layout.dialog_live_room_info_setting);
  }

  @androidx.annotation.NonNull
  public static LiveRoomInfoSettingDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LiveRoomInfoSettingDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds the default component; with a null root,
    // nothing is attached whatever attachToRoot says.
    return inflateWithGroupAndComponent(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LiveRoomInfoSettingDialogBinding inflateWithGroupAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (LiveRoomInfoSettingDialogBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_info_setting, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LiveRoomInfoSettingDialogBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Null parent and no attaching, so the inflated root is returned free of any parent.
    return (LiveRoomInfoSettingDialogBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_info_setting, null, false, component);
  }

  @androidx.databinding.Bindable
  protected LiveRoomInfoSettingDialog dialog;

  @androidx.annotation.NonNull
  public final TextView textView;
}
