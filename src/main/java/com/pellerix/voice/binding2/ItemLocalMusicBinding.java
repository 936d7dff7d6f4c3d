/*
 * Declares the binding for a local-music item in layout_item_local_music, holding a
 * LocalMusicAdapter presenter and a Music as bindable inputs with no view fields. The overloads
 * funnel into two calls, bind for an existing view and inflateInternal for a new one. Each uses
 * that layout id, with DataBindingUtil's default component when none is given.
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
import com.pellerix.voice.model.live.Music;
import com.pellerix.voice.live.adapter.music.LocalMusicAdapter;

public abstract class ItemLocalMusicBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setPresenter or setMusic stores a value; the getters read these
   * fields directly.
   */
  @Bindable
  protected LocalMusicAdapter presenter;

  @Bindable
  protected Music music;

  /**
   * No view references are kept, so construction only hands its arguments to the base class.
   */
  protected ItemLocalMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemLocalMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocalMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id mapping to this binding type; component may be null.
    return (ItemLocalMusicBinding)bind(component, view, R.layout.layout_item_local_music);
  }

  @NonNull
  public static ItemLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLocalMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLocalMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemLocalMusicBinding)inflateInternal(inflater, R.layout.layout_item_local_music, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLocalMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned view.
    return (ItemLocalMusicBinding)inflateInternal(inflater, R.layout.layout_item_local_music, null, false, component);
  }

  public abstract void setPresenter(@Nullable LocalMusicAdapter presenter);

  @Nullable
  public LocalMusicAdapter getPresenter() {
    return presenter;
  }

  public abstract void setMusic(@Nullable Music music);

  @Nullable
  public Music getMusic() {
    return music;
  }
}
