/*
 * Declares the binding for a tag item in layout_item_profile_edit_tag: a ProfileEditTagAdapter
 * presenter and a TagContent are its bindable inputs, assigned through abstract setters, and no
 * views are exposed. Each bind or inflate overload reaches bind or inflateInternal with that
 * layout id, and the shorter forms add DataBindingUtil's default component.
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
import com.pellerix.voice.model.me.TagContent;
import com.pellerix.voice.feedback.ProfileEditTagAdapter;

public abstract class ItemProfileEditTagBinding extends ViewDataBinding {
  @Bindable
  protected ProfileEditTagAdapter presenter;

  /**
   * Null until a subclass setter assigns it; getTagContent returns the stored reference as is.
   */
  @Bindable
  protected TagContent tagContent;

  protected ItemProfileEditTagBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemProfileEditTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileEditTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id mapping to this binding type; component may be null.
    return (ItemProfileEditTagBinding)bind(component, view, R.layout.layout_item_profile_edit_tag);
  }

  @NonNull
  public static ItemProfileEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProfileEditTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Root and attachToRoot pass through untouched; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileEditTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemProfileEditTagBinding)inflateInternal(inflater, R.layout.layout_item_profile_edit_tag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemProfileEditTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attachment, the caller decides where the returned view goes.
    return (ItemProfileEditTagBinding)inflateInternal(inflater, R.layout.layout_item_profile_edit_tag, null, false, component);
  }

  public abstract void setPresenter(@Nullable ProfileEditTagAdapter presenter);

  @Nullable
  public ProfileEditTagAdapter getPresenter() {
    return presenter;
  }

  public abstract void setTagContent(@Nullable TagContent tagContent);

  @Nullable
  public TagContent getTagContent() {
    return tagContent;
  }
}
