/*
 * Abstract binding for the avatar preview nav bar layout. It has no bindable variables and no view
 * fields, so it offers only the static ways to bind an existing view or inflate a new one from
 * R.layout.layout_avatar_preview_navbar.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;

public abstract class LayoutAvatarPreviewNavbarBinding extends ViewDataBinding {

  protected LayoutAvatarPreviewNavbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutAvatarPreviewNavbarBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component; the two-argument overload lets a caller pass its
    // own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAvatarPreviewNavbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAvatarPreviewNavbarBinding)bind(component, view, R.layout.layout_avatar_preview_navbar);
  }

  @NonNull
  public static LayoutAvatarPreviewNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAvatarPreviewNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; with attachToRoot true the inflated view is added
    // to root as well as returned through the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAvatarPreviewNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.layout_avatar_preview_navbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAvatarPreviewNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent against which to resolve the root's layout params.
    return inflateInternal(inflater, R.layout.layout_avatar_preview_navbar, null, false, component);
  }
}
