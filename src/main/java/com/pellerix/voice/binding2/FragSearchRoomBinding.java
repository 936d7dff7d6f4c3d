/*
 * Binds the frag_search_room layout, whose only exposed view is a ListView from
 * vector.view.scrollable, and carries two bindable variables: a SearchRoomFragment handler and a
 * SearchRoomViewModel item. The static factories obtain an instance either by binding an existing
 * view or by inflating the layout, passing DataBindingUtil.getDefaultComponent() when no component
 * is given. They cast the result to this class. Getters expose the variables, and the abstract
 * setters must be implemented by a concrete subclass.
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
import com.pellerix.voice.design.ui.frag.search.SearchRoomFragment;
import com.pellerix.voice.search2.SearchRoomViewModel;

import vector.view.scrollable.ListView;

public abstract class FragSearchRoomBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  @Bindable
  protected SearchRoomFragment searchHandler;

  @Bindable
  protected SearchRoomViewModel roomItem;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then keeps the ListView
   * reference in a final field.
   */
  protected FragSearchRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public static FragSearchRoomBinding bindView(@NonNull View view) {
    return bindView(view,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragSearchRoomBinding bindView(@NonNull View view, @Nullable Object component) {
    return (FragSearchRoomBinding)bind(component, view, R.layout.frag_search_room);
  }

  @NonNull
  public static FragSearchRoomBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragSearchRoomBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragSearchRoomBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragSearchRoomBinding)inflateInternal(inflater, R.layout.frag_search_room, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragSearchRoomBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false, so the
    // inflated view has no parent.
    return (FragSearchRoomBinding)inflateInternal(inflater, R.layout.frag_search_room, null, false, component);
  }

  @Nullable
  public SearchRoomFragment getSearchHandler() {
    // Returns null until a handler has been assigned.
    return searchHandler;
  }

  @Nullable
  public SearchRoomViewModel getRoomItem() {
    // Returns null until a room item has been assigned.
    return roomItem;
  }

  public abstract void setSearchHandler(@Nullable SearchRoomFragment searchHandler);

  public abstract void setRoomItem(@Nullable SearchRoomViewModel roomItem);
}
