/*
 * Binds the layout_item_no_more_data layout, which has no view fields and no bindable variables,
 * so a binding offers only the ViewDataBinding base behaviour such as getRoot(). The static
 * factories either wrap an existing view through bind or inflate the layout through
 * inflateInternal, supplying DataBindingUtil.getDefaultComponent() when no component is passed.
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

public abstract class LayoutItemNoMoreDataBinding extends ViewDataBinding {
  /**
   * Passes its arguments straight to ViewDataBinding, since there is nothing else to store.
   */
  protected LayoutItemNoMoreDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutItemNoMoreDataBinding bindView(@NonNull View view) {
    return bindView(view,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemNoMoreDataBinding bindView(@NonNull View view, @Nullable Object component) {
    return (LayoutItemNoMoreDataBinding)bind(component, view, R.layout.layout_item_no_more_data);
  }

  @NonNull
  public static LayoutItemNoMoreDataBinding inflateView(@NonNull LayoutInflater inflater) {
    // Leads to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the caller attaches getRoot() where needed.
    return inflateView(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemNoMoreDataBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemNoMoreDataBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutItemNoMoreDataBinding)inflateInternal(inflater, R.layout.layout_item_no_more_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemNoMoreDataBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutItemNoMoreDataBinding)inflateInternal(inflater, R.layout.layout_item_no_more_data, null, false, component);
  }
}
