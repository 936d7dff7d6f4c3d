/*
 * Binds R.layout.layout_item_wallet to a WalletAdapter presenter and a WalletGoods goods value,
 * and exposes a TextView from that layout as textView. The static bind and inflate overloads
 * resolve the layout id through ViewDataBinding.bind or ViewDataBinding.inflateInternal. When the
 * caller gives no component, they supply DataBindingUtil.getDefaultComponent(). The constructor
 * captures the TextView once, and the getters read back the presenter and goods fields, which are
 * set through abstract setters.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.me.WalletGoods;
import com.pellerix.voice.feedback.WalletAdapter;

public abstract class LayoutItemWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected WalletAdapter presenter;

  @Bindable
  protected WalletGoods goods;

  protected LayoutItemWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    // No null check is made here; the field's @NonNull annotation leaves that to whoever
    // constructs the binding.
    this.textView = textView;
  }

  public static LayoutItemWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutItemWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemWalletBinding)ViewDataBinding.bind(component, view, R.layout.layout_item_wallet);
  }

  @NonNull
  public static LayoutItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller must add the root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot follow LayoutInflater's rules: true adds the view to root, and false
    // only borrows root's layout parameters.
    return (LayoutItemWalletBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_wallet, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutItemWalletBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_wallet, null, false, component);
  }

  public abstract void setPresenter(@Nullable WalletAdapter presenter);

  @Nullable
  public WalletAdapter getPresenter() {
    return presenter;
  }

  /**
   * Takes a nullable goods value; getGoods reads the protected field rather than calling this
   * setter.
   */
  public abstract void setGoods(@Nullable WalletGoods goods);

  @Nullable
  public WalletGoods getGoods() {
    return goods;
  }
}
