/*
 * Abstract binding for the layout_item_search_room row. It exposes one avatar NImageView and holds
 * two bindable variables: the SearchRoom to show and a SearchRoomItem. The avatar reference is
 * fixed in the constructor, while the variables are filled only by a concrete subclass's setters
 * and read back through plain getters. The static inflate overloads create a new row and the bind
 * overloads wrap an existing one. The forms without a component use DataBindingUtil's default
 * component.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.search.SearchRoom;
import com.pellerix.voice.ui.search.adapter.SearchRoomItem;

import vector.network.image.NImageView;

public abstract class SearchRoomItemBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected SearchRoom room;

  @androidx.databinding.Bindable
  protected SearchRoomItem viewModel;

  @androidx.annotation.NonNull
  public final NImageView avatarImage;

  /**
   * The avatar view comes from the subclass's layout mapping and is never reassigned.
   */
  protected SearchRoomItemBinding(Object component, View view, int localFieldCount,
      NImageView avatarImage) {
    super(component, view, localFieldCount);
    this.avatarImage = avatarImage;
  }

  @androidx.annotation.Nullable
  public SearchRoom getRoom() {
    return this.room;
  }

  @androidx.annotation.Nullable
  public SearchRoomItem getViewModel() {
    return this.viewModel;
  }

  /**
   * Left to a concrete subclass, together with setViewModel. Until they are called, both getters
   * return null.
   */
  public abstract void setRoom(@androidx.annotation.Nullable SearchRoom room);

  public abstract void setViewModel(@androidx.annotation.Nullable SearchRoomItem viewModel);

  @androidx.annotation.NonNull
  public static SearchRoomItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SearchRoomItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_search_room, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static SearchRoomItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SearchRoomItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_search_room, null, false, component);
  }

  /**
   * The view must have been inflated from layout_item_search_room, because the result is cast to
   * this type.
   */
  public static SearchRoomItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchRoomItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (SearchRoomItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_item_search_room);
  }
}
