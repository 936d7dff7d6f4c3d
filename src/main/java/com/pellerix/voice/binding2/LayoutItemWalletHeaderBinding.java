/*
 * Binds the wallet header layout, exposing one ImageView field and two bindable variables: a
 * WalletViewModel presenter and the WalletActivity. Callers get an instance by binding an inflated
 * view or by inflating layout_item_wallet_header; each overload reaches ViewDataBinding and casts
 * the result. Where no component is given, DataBindingUtil's default component is used. The
 * setters are abstract and implemented by a subclass, and the getters only read back the protected
 * fields.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.me.WalletActivity;
import com.pellerix.voice.design.viewModel.me.WalletViewModel;

public abstract class LayoutItemWalletHeaderBinding extends ViewDataBinding {
  /**
   * Final and public, so callers use this field directly instead of looking the view up.
   */
  @androidx.annotation.NonNull
  public final ImageView image;

  /**
   * The view model that expressions read from; it starts as null.
   */
  @Bindable
  protected WalletViewModel presenter;

  /**
   * The hosting activity, exposed to layout expressions; it is null until assigned.
   */
  @Bindable
  protected WalletActivity activity;

  /**
   * Keeps the image view once; the remaining arguments go to the base constructor unchanged.
   */
  protected LayoutItemWalletHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public static LayoutItemWalletHeaderBinding bind(@androidx.annotation.NonNull View view) {
    // Adds the default component and delegates, so the view passed in must come from the wallet
    // header layout.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemWalletHeaderBinding bindWithComponent(
      @androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The base bind returns a generic ViewDataBinding for this layout id; the cast narrows it.
    return (LayoutItemWalletHeaderBinding)bind(component, view, R.layout.layout_item_wallet_header);
  }

  @androidx.annotation.NonNull
  public static LayoutItemWalletHeaderBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutItemWalletHeaderBinding inflateWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The non-deprecated path, identical to the four-argument form except for the default
    // component.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemWalletHeaderBinding inflateWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    return (LayoutItemWalletHeaderBinding)inflateInternal(inflater, R.layout.layout_item_wallet_header, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemWalletHeaderBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // With no parent the root is returned unattached, and its XML layout parameters are not
    // resolved.
    return (LayoutItemWalletHeaderBinding)inflateInternal(inflater, R.layout.layout_item_wallet_header, null, false, component);
  }

  public abstract void setActivity(@androidx.annotation.Nullable WalletActivity activity);

  @androidx.annotation.Nullable
  public WalletActivity getActivity() {
    return activity;
  }

  public abstract void setPresenter(@androidx.annotation.Nullable WalletViewModel presenter);

  @androidx.annotation.Nullable
  public WalletViewModel getPresenter() {
    return presenter;
  }
}
