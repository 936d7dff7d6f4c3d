/*
 * Wraps the layout_clip_photo_navbar_done layout with nothing but factory methods. It declares no
 * view fields and no bindable variables, so the only typed access a caller gets is getRoot().
 * Binding an existing view and inflating the layout both reach ViewDataBinding, and the short
 * overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;

public abstract class LayoutClipPhotoNavbarDoneBinding extends ViewDataBinding {
  /**
   * Only forwards its arguments to the superclass; no fields of its own need setting.
   */
  protected LayoutClipPhotoNavbarDoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutClipPhotoNavbarDoneBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClipPhotoNavbarDoneBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // The view must be the root of this layout; otherwise the lookup does not yield this type and
    // the cast throws.
    return (LayoutClipPhotoNavbarDoneBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_clip_photo_navbar_done);
  }

  @androidx.annotation.NonNull
  public static LayoutClipPhotoNavbarDoneBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * For example, inflate(inflater, container, true) inflates the layout, adds its root to
   * container and returns the binding.
   */
  @androidx.annotation.NonNull
  public static LayoutClipPhotoNavbarDoneBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutClipPhotoNavbarDoneBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object _bindingComponent) {
    return (LayoutClipPhotoNavbarDoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_clip_photo_navbar_done, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutClipPhotoNavbarDoneBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // Same result as the four-argument form called with a null parent and false.
    return (LayoutClipPhotoNavbarDoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_clip_photo_navbar_done, null, false, _bindingComponent);
  }
}
