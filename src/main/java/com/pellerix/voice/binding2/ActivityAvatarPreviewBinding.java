/*
 * Binds the avatar preview screen's layout to two bindable variables: a ClipPhotoBase image and
 * the AvatarPreviewActivity that hosts it. Callers get an instance either by binding an already
 * inflated view or by inflating the layout. Every factory ends in a ViewDataBinding call with the
 * fixed activity_avatar_preview layout id, using the default component when none is given. The
 * variables live in the protected fields here, while storing them and refreshing the views is left
 * to the concrete class that implements the abstract setters.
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
import com.pellerix.voice.design.ui.activity.profile.AvatarPreviewActivity;
import com.pellerix.voice.clipphoto.ClipPhotoBase;

public abstract class ActivityAvatarPreviewBinding extends ViewDataBinding {

  /**
   * Read back unchanged by getAvatarImage; this class only reads it, and it may be null.
   */
  @Bindable
  protected ClipPhotoBase mAvatarImage;
  @Bindable
  protected AvatarPreviewActivity mAvatarPreviewActivity;


  // Inflated binding constructor
  protected ActivityAvatarPreviewBinding(Object component, View view, int layoutId) {
    super(component, view, layoutId);
  }

  /**
   * Expects the root view of activity_avatar_preview, because the lookup is made with that layout
   * id and the result is cast to this type.
   */
  public static ActivityAvatarPreviewBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityAvatarPreviewBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    return (ActivityAvatarPreviewBinding)ViewDataBinding.bind(component, view, R.layout.activity_avatar_preview);
  }

  @NonNull
  public static ActivityAvatarPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * With attachToParent true the inflated root is added to parent; parent may be null, and then no
   * layout params come from it.
   */
  @NonNull
  public static ActivityAvatarPreviewBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithGroupAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityAvatarPreviewBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
      return (ActivityAvatarPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_avatar_preview, parent, attachToParent, component);
  }
  @Deprecated
  @NonNull
  public static ActivityAvatarPreviewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityAvatarPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_avatar_preview, null, false, component);
  }

  /**
   * Implemented by the concrete binding for this layout; getAvatarImage only returns what that
   * implementation keeps in mAvatarImage.
   */
  public abstract void setAvatarImage( @Nullable  ClipPhotoBase avatarImage);
  @Nullable
  public ClipPhotoBase getAvatarImage() {
      return mAvatarImage;
  }

  public abstract void setAvatarPreviewActivity( @Nullable  AvatarPreviewActivity avatarPreviewActivity);
  @Nullable
  public AvatarPreviewActivity getAvatarPreviewActivity() {
      return mAvatarPreviewActivity;
  }
}
