/*
 * Binds the layout_item_interests layout to a single LiveRoomTag variable, roomTag. A caller
 * obtains the binding by inflating the layout or by binding a view already inflated from it. The
 * overloads without a component argument look up DataBindingUtil's default component and forward
 * to the overloads that take one. Storing a new tag is left to the subclass's setRoomTag, and
 * getRoomTag returns the field as last stored, or null before that.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.live.LiveRoomTag;

public abstract class LayoutItemInterestsBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected LiveRoomTag roomTag;

  protected LayoutItemInterestsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRoomTag(@androidx.annotation.Nullable LiveRoomTag roomTag);

  @androidx.annotation.Nullable
  public LiveRoomTag getRoomTag() {
    return roomTag;
  }

  public static LayoutItemInterestsBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemInterestsBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // The view must be the root of a layout_item_interests inflation, because the layout id passed
    // here tells the library which binding to build.
    return (LayoutItemInterestsBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_item_interests);
  }

  @androidx.annotation.NonNull
  public static LayoutItemInterestsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutItemInterestsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflater apply that parent's layout parameters to the item's root
    // even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemInterestsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object _bindingComponent) {
    return (LayoutItemInterestsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_interests, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemInterestsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object _bindingComponent) {
    return (LayoutItemInterestsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_interests, null, false, _bindingComponent);
  }
}
