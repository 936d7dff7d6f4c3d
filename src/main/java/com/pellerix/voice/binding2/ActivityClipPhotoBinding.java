/*
 * Binds the activity_clip_photo layout to a ClipPhotoActivity and a ClipPhotoViewModel, and
 * exposes the layout's ClipImageView as a final field. Every static inflate and bind helper ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() instead. The
 * two variables are only read here; storing them and scheduling a rebind is left to the subclass
 * that implements the abstract setters.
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
import com.pellerix.voice.design.ui.activity.profile.ClipPhotoActivity;
import com.pellerix.voice.clipphoto.ClipPhotoViewModel;
import com.pellerix.voice.view.ClipImageView;

public abstract class ActivityClipPhotoBinding extends ViewDataBinding{
  @Bindable
  protected ClipPhotoActivity activity;
  @Bindable
  protected ClipPhotoViewModel presenter;
  @NonNull
  public final ClipImageView clipImage;

  /**
   * Only a subclass can construct this type; it passes in the ClipImageView it located in the
   * inflated root.
   */
  protected ActivityClipPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClipImageView clipImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clipImage = clipImage;
  }

  public abstract void setActivity(@Nullable ClipPhotoActivity activity);

  @Nullable
  public ClipPhotoActivity getActivity() {
    return activity;
  }

  public abstract void setPresenter(@Nullable ClipPhotoViewModel presenter);

  @Nullable
  public ClipPhotoViewModel getPresenter() {
    return presenter;
  }

  @NonNull
  public static ActivityClipPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClipPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root view, so the caller must add
    // it to a view hierarchy itself.
    return (ActivityClipPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_clip_photo, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityClipPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClipPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityClipPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_clip_photo, root, attachToRoot, bindingComponent);
  }

  public static ActivityClipPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClipPhotoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an activity_clip_photo layout, because that is the layout id
    // this binding is looked up by.
    return (ActivityClipPhotoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_clip_photo);
  }
}
