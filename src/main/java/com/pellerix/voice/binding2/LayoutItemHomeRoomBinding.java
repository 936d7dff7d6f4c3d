/*
 * Provides a typed view onto a home-room list item: three NImageView fields and two bindable
 * variables, a HomeRoomAdapter presenter and the HomeRoomInfo shown. The static bind and inflate
 * overloads all reach ViewDataBinding with the layout_item_home_room resource, and those without a
 * component argument use DataBindingUtil's default. Variable values reach the views only through
 * the abstract setters a subclass implements; the getters return the stored fields.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.home.HomeRoomInfo;
import com.pellerix.voice.home.adapter.HomeRoomAdapter;

import vector.network.image.NImageView;

public abstract class LayoutItemHomeRoomBinding extends ViewDataBinding {
  /**
   * The three image views are public and final, so callers can reach them directly without looking
   * them up.
   */
  @androidx.annotation.NonNull
  public final NImageView firstImage;

  @androidx.annotation.NonNull
  public final NImageView secondImage;

  @androidx.annotation.NonNull
  public final NImageView thirdImage;

  /**
   * The adapter that owns this item, kept as a variable so layout expressions can call it; it is
   * null until set.
   */
  @Bindable
  protected HomeRoomAdapter presenter;

  /**
   * The row's data object; it starts as null.
   */
  @Bindable
  protected HomeRoomInfo roomInfo;

  protected LayoutItemHomeRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NImageView firstImage, NImageView secondImage, NImageView thirdImage) {
    // Passes the binding component, root and _localFieldCount up unchanged before keeping the
    // three image views.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  public static LayoutItemHomeRoomBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemHomeRoomBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, and the cast narrows it to the
    // room item type.
    return (LayoutItemHomeRoomBinding)bind(component, view, R.layout.layout_item_home_room);
  }

  @androidx.annotation.NonNull
  public static LayoutItemHomeRoomBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutItemHomeRoomBinding inflateWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Typical for list items: supply the container as parent with attachToParent false, and the
    // library adds only the default component.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemHomeRoomBinding inflateWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    return (LayoutItemHomeRoomBinding)inflateInternal(inflater, R.layout.layout_item_home_room, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemHomeRoomBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // A null parent means the root is not attached and its XML layout parameters are not applied.
    return (LayoutItemHomeRoomBinding)inflateInternal(inflater, R.layout.layout_item_home_room, null, false, component);
  }

  public abstract void setPresenter(@androidx.annotation.Nullable HomeRoomAdapter presenter);

  @androidx.annotation.Nullable
  public HomeRoomAdapter getPresenter() {
    return presenter;
  }

  public abstract void setRoomInfo(@androidx.annotation.Nullable HomeRoomInfo roomInfo);

  @androidx.annotation.Nullable
  public HomeRoomInfo getRoomInfo() {
    return roomInfo;
  }
}
