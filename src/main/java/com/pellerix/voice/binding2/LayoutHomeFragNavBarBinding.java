/*
 * Binds R.layout.layout_home_frag_nav_bar to a single HomeFragment variable. The factories turn a
 * view or an inflater into this binding type through ViewDataBinding, always with that layout id.
 * Unless a component is given, they use the one from DataBindingUtil.getDefaultComponent(). The
 * fragment is passed in through the abstract setFragment and read back from the protected field by
 * getFragment.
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
import com.pellerix.voice.design.ui.frag.HomeFragment;

public abstract class LayoutHomeFragNavBarBinding extends ViewDataBinding {
  @Bindable
  protected HomeFragment fragment;

  protected LayoutHomeFragNavBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutHomeFragNavBarBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind so that both entry points share one lookup path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutHomeFragNavBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHomeFragNavBarBinding)ViewDataBinding.bind(component, view, R.layout.layout_home_frag_nav_bar);
  }

  @NonNull
  public static LayoutHomeFragNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view tree with no parent; use the root/attachToRoot overload when a parent's
    // layout parameters are needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeFragNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutHomeFragNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutHomeFragNavBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_frag_nav_bar, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutHomeFragNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (LayoutHomeFragNavBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_frag_nav_bar, null, false, component);
  }

  /**
   * Takes a nullable fragment. A concrete subclass provides the implementation, and getFragment
   * does not call it.
   */
  public abstract void setFragment(@Nullable HomeFragment fragment);

  @Nullable
  public HomeFragment getFragment() {
    return fragment;
  }
}
