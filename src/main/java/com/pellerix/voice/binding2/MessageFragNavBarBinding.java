/*
 * Declares the binding for the message fragment's navigation bar layout. It has no view fields,
 * only a bindable MessageFragment variable with an abstract setter and a getter returning the
 * field. Each inflate and bind overload hands the layout_message_frag_nav_bar id to
 * ViewDataBinding. The shorter overloads first supply the default component.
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
import com.pellerix.voice.design.ui.frag.MessageFragment;

public abstract class MessageFragNavBarBinding extends ViewDataBinding {
  /**
   * Null until setFragment runs; getFragment returns this field as last stored.
   */
  @Bindable
  protected MessageFragment fragment;

  protected MessageFragNavBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Records only the root and local field count; there are no view references to keep.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable MessageFragment fragment);

  @Nullable
  public MessageFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static MessageFragNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageFragNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageFragNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root returns the bar detached; with a non-null root and attachToRoot true it is also
    // added to that root.
    return (MessageFragNavBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_message_frag_nav_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessageFragNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MessageFragNavBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_message_frag_nav_bar, null, false, component);
  }

  public static MessageFragNavBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageFragNavBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_message_frag_nav_bar hierarchy for the cast to
    // succeed.
    return (MessageFragNavBarBinding) ViewDataBinding.bind(component, view, R.layout.layout_message_frag_nav_bar);
  }
}
