/*
 * Abstract binding for the activity_wallet layout. It exposes a scrollable ListView and a balance
 * TextView as final fields, and holds two bindable variables: the WalletActivity and the
 * WalletViewModel. The view references are fixed in the constructor, while the variables are
 * written only by a concrete subclass's setters and read back through plain getters. The inflate
 * overloads create the layout and the bind overloads wrap an existing view. Those without a
 * component fall back to DataBindingUtil's default component, so every path reaches
 * ViewDataBinding with R.layout.activity_wallet.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.me.WalletActivity;
import com.pellerix.voice.design.viewModel.me.WalletViewModel;

import vector.view.scrollable.ListView;

public abstract class WalletActivityBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected WalletActivity activity;

  @androidx.databinding.Bindable
  protected WalletViewModel viewModel;

  @androidx.annotation.NonNull
  public final ListView listView;

  @androidx.annotation.NonNull
  public final TextView balanceText;

  /**
   * The list and balance views come from the subclass's layout mapping and stay fixed for the life
   * of the binding.
   */
  protected WalletActivityBinding(Object component, View view, int localFieldCount,
      ListView listView, TextView balanceText) {
    super(component, view, localFieldCount);
    this.listView = listView;
    this.balanceText = balanceText;
  }

  @androidx.annotation.Nullable
  public WalletActivity getActivity() {
    return this.activity;
  }

  @androidx.annotation.Nullable
  public WalletViewModel getViewModel() {
    return this.viewModel;
  }

  /**
   * Left to a concrete subclass, together with setViewModel. Until one is called, the matching
   * getter returns null.
   */
  public abstract void setActivity(@androidx.annotation.Nullable WalletActivity activity);

  public abstract void setViewModel(@androidx.annotation.Nullable WalletViewModel viewModel);

  @androidx.annotation.NonNull
  public static WalletActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static WalletActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static WalletActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static WalletActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_wallet. The cast to this type means a view from
   * another layout does not fit.
   */
  public static WalletActivityBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletActivityBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (WalletActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_wallet);
  }
}
