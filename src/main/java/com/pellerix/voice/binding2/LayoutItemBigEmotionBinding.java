/*
 * Backs one big-emotion list item. It exposes no view fields, only two bindable variables: a
 * BigEmotionAdapter used as presenter, and the Emotion to display. A caller either inflates
 * layout_item_big_emotion through one of the inflate overloads or binds an existing view, and each
 * path reaches ViewDataBinding with that resource id. Both setters are abstract, and each getter
 * returns its protected field.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.emotion.Emotion;
import com.pellerix.voice.emotion.adapter.BigEmotionAdapter;

public abstract class LayoutItemBigEmotionBinding extends ViewDataBinding {
  /**
   * Holding the adapter as a variable lets layout expressions call back into it; the field is null
   * until it is set.
   */
  @Bindable
  protected BigEmotionAdapter presenter;

  /**
   * The item's data; it is null before a value is assigned, so expressions that read it must
   * handle null.
   */
  @Bindable
  protected Emotion emotion;

  /**
   * No view arguments, so the item's views are reachable only through getRoot or the bound
   * variables.
   */
  protected LayoutItemBigEmotionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutItemBigEmotionBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemBigEmotionBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Narrowing cast from the generic result of the base bind, keyed to this item's layout id.
    return (LayoutItemBigEmotionBinding)bind(component, view, R.layout.layout_item_big_emotion);
  }

  @androidx.annotation.NonNull
  public static LayoutItemBigEmotionBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutItemBigEmotionBinding inflateWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the list container as parent with attachToParent false lets the root take its layout
    // parameters from that parent without being added to it.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemBigEmotionBinding inflateWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    return (LayoutItemBigEmotionBinding)inflateInternal(inflater, R.layout.layout_item_big_emotion, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemBigEmotionBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Without a parent, the root's layout parameters from XML are not applied.
    return (LayoutItemBigEmotionBinding)inflateInternal(inflater, R.layout.layout_item_big_emotion, null, false, component);
  }

  public abstract void setPresenter(@androidx.annotation.Nullable BigEmotionAdapter presenter);

  @androidx.annotation.Nullable
  public BigEmotionAdapter getPresenter() {
    return presenter;
  }

  public abstract void setEmotion(@androidx.annotation.Nullable Emotion emotion);

  @androidx.annotation.Nullable
  public Emotion getEmotion() {
    return emotion;
  }
}
