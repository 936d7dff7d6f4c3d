/*
 * Wraps the photo-preview layout, exposing its pager (the ViewPager2 type from the
 * vector.view.pager package) as a final field, plus one bindable activity variable. Instances come
 * from bind on an existing view or from one of the inflate overloads, and each path reaches
 * ViewDataBinding with the activity_preview_photos resource. Only the getter is concrete;
 * setActivity is left to a subclass.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.PreviewPhotosActivity;

import vector.view.pager.ViewPager2;

public abstract class ActivityPreviewPhotosBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ViewPager2 pager;

  /**
   * Starts as null, so any layout expression that reads it must tolerate null.
   */
  @Bindable
  protected PreviewPhotosActivity activity;

  protected ActivityPreviewPhotosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here; the pager reference is final and never changes afterward.
    this.pager = pager;
  }

  public static ActivityPreviewPhotosBinding bind(@androidx.annotation.NonNull View view) {
    // Fills in DataBindingUtil's default component, which can be null if none was registered, and
    // defers to the deprecated two-argument form.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewPhotosBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast narrows the generic ViewDataBinding that the base bind returns to this layout's
    // binding type.
    return (ActivityPreviewPhotosBinding)bind(component, view, R.layout.activity_preview_photos);
  }

  @androidx.annotation.NonNull
  public static ActivityPreviewPhotosBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ActivityPreviewPhotosBinding inflateWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The non-deprecated route: it only adds the default component before delegating.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityPreviewPhotosBinding inflateWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    return (ActivityPreviewPhotosBinding)inflateInternal(inflater, R.layout.activity_preview_photos, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityPreviewPhotosBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // The root is inflated without a parent and left detached, so its XML layout parameters are
    // dropped until a container gives it new ones.
    return (ActivityPreviewPhotosBinding)inflateInternal(inflater, R.layout.activity_preview_photos, null, false, component);
  }

  public abstract void setActivity(@androidx.annotation.Nullable PreviewPhotosActivity activity);

  @androidx.annotation.Nullable
  public PreviewPhotosActivity getActivity() {
    return activity;
  }
}
