/*
 * Declares the binding for one emoji item in layout_item_emoji: it holds an EmojiAdapter presenter
 * and an Emotion as bindable inputs, and it exposes no view fields. Each bind and inflate overload
 * ends in bind or inflateInternal with that layout id, and the shorter ones add DataBindingUtil's
 * default component.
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
import com.pellerix.voice.model.emotion.Emotion;
import com.pellerix.voice.emotion.adapter.EmojiAdapter;

public abstract class ItemEmojiBinding extends ViewDataBinding {
  /**
   * Both fields are null until a subclass setter stores a value; getPresenter and getEmotion
   * return them unchanged.
   */
  @Bindable
  protected EmojiAdapter presenter;

  @Bindable
  protected Emotion emotion;

  /**
   * With no views to keep, the constructor only forwards its arguments to the base class.
   */
  protected ItemEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    return ((ItemEmojiBinding)(bind(component, view, R.layout.layout_item_emoji)));
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards root and attachToRoot unchanged, adding only the default component.
   */
  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ItemEmojiBinding)(inflateInternal(inflater, R.layout.layout_item_emoji, root, attachToRoot, component)));
  }

  @Deprecated
  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the item view detached for the caller to
    // place.
    return ((ItemEmojiBinding)(inflateInternal(inflater, R.layout.layout_item_emoji, null, false, component)));
  }

  public abstract void setPresenter(@Nullable EmojiAdapter presenter);

  @Nullable
  public EmojiAdapter getPresenter() {
    return presenter;
  }

  public abstract void setEmotion(@Nullable Emotion emotion);

  @Nullable
  public Emotion getEmotion() {
    return emotion;
  }
}
