/*
 * Declares the typed binding for the music play-list dialog layout. It holds a root view, a
 * content text view and a bindable dialog variable whose setter subclasses implement. The inflate
 * and bind overloads without a component supply DataBindingUtil's default component and delegate
 * to the component versions. Those versions inflate or map R.layout.dialog_music_play_list and
 * cast the result to this type.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.music.MusicPlayListDialog;

public abstract class MusicPlayListDialogBinding extends ViewDataBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView contentText;

  @Bindable
  protected MusicPlayListDialog dialog;

  /**
   * Keeps both mapped views; _localFieldCount goes to ViewDataBinding as the number of observable
   * slots.
   */
  protected MusicPlayListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View root, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.contentText = contentText;
  }

  @Nullable
  public MusicPlayListDialog getDialog() {
    return dialog;
  }

  /**
   * Abstract, so the subclass decides how a new dialog is stored and rebound; getDialog only
   * returns the field.
   */
  public abstract void setDialog(@Nullable MusicPlayListDialog dialog);

  @NonNull
  public static MusicPlayListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component plus the component overload, so every inflate path ends in inflateInternal
    // with the same layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MusicPlayListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MusicPlayListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MusicPlayListDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_music_play_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MusicPlayListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated view unattached.
    return (MusicPlayListDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_music_play_list, null, false, component);
  }

  public static MusicPlayListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MusicPlayListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view against the play-list layout using the given component.
    return (MusicPlayListDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_music_play_list);
  }
}
