/*
 * Binds R.layout.layout_item_search_user to a SearchUserItem presenter and a SearchUser user. The
 * bind overloads wrap an existing view and the inflate overloads create a new view tree, each
 * resolving through ViewDataBinding with this layout id. Unless a component is passed, they use
 * DataBindingUtil.getDefaultComponent(). The binding holds no view fields of its own; the getters
 * return the presenter and user fields, and the variables are set through abstract setters.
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
import com.pellerix.voice.model.search.SearchUser;
import com.pellerix.voice.ui.search.adapter.SearchUserItem;

public abstract class LayoutItemSearchUserBinding extends ViewDataBinding {
  @Bindable
  protected SearchUserItem presenter;

  @Bindable
  protected SearchUser user;

  protected LayoutItemSearchUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Forwards all three arguments to ViewDataBinding and keeps none of them here.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutItemSearchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutItemSearchUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_item_search_user.
    return (LayoutItemSearchUserBinding)ViewDataBinding.bind(component, view, R.layout.layout_item_search_user);
  }

  @NonNull
  public static LayoutItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot and adds only the default component; when attachToRoot is false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutItemSearchUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_search_user, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflate(inflater), except that the caller chooses the component.
    return (LayoutItemSearchUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_search_user, null, false, component);
  }

  public abstract void setPresenter(@Nullable SearchUserItem presenter);

  @Nullable
  public SearchUserItem getPresenter() {
    return presenter;
  }

  /**
   * getUser reads the protected field directly rather than going through this setter.
   */
  public abstract void setUser(@Nullable SearchUser user);

  @Nullable
  public SearchUser getUser() {
    return user;
  }
}
