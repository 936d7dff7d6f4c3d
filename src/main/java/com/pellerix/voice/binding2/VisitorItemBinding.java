/*
 * Abstract binding for the layout_item_visitor row. It holds a VisitorAdapter and the UserInfo of
 * one visitor as bindable variables, and exposes no view fields. The getters return the protected
 * fields, and the setters belong to a concrete subclass. The static inflate overloads build a new
 * row and the bind overloads wrap an existing view. Each overload without a component passes
 * DataBindingUtil's default component before delegating to the deprecated variant.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.me.UserInfo;
import com.pellerix.voice.feedback.VisitorAdapter;

public abstract class VisitorItemBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected VisitorAdapter viewModel;

  @androidx.databinding.Bindable
  protected UserInfo user;

  /**
   * No views are passed in, so the row exposes only its root view and whatever its bound
   * expressions set.
   */
  protected VisitorItemBinding(Object component, View view, int localFieldCount) {
    super(component, view, localFieldCount);
  }

  @androidx.annotation.Nullable
  public VisitorAdapter getViewModel() {
    return this.viewModel;
  }

  @androidx.annotation.Nullable
  public UserInfo getUser() {
    return this.user;
  }

  /**
   * Left to a concrete subclass, together with setUser. The getters reflect only what these
   * setters store.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable VisitorAdapter viewModel);

  public abstract void setUser(@androidx.annotation.Nullable UserInfo user);

  @androidx.annotation.NonNull
  public static VisitorItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static VisitorItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_visitor, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static VisitorItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static VisitorItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_visitor, null, false, component);
  }

  /**
   * The view must come from layout_item_visitor, because the result is cast to this binding type.
   */
  public static VisitorItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VisitorItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (VisitorItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_item_visitor);
  }
}
