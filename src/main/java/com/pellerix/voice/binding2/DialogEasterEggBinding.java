/*
 * Declares the binding for the easter-egg dialog layout. It exposes one non-null text view and a
 * bindable EasterEggDialog variable, whose setter is left abstract and whose getter returns the
 * stored field. The inflate and bind factories all resolve to ViewDataBinding with the
 * dialog_easter_egg layout id. The shorter overloads supply the default component.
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
import com.pellerix.voice.debug.EasterEggDialog;

public abstract class DialogEasterEggBinding extends ViewDataBinding {
  @NonNull
  public final TextView eggText;

  /**
   * Null until setDialog runs; getDialog hands back this field unchanged.
   */
  @Bindable
  protected EasterEggDialog dialog;

  protected DialogEasterEggBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eggText) {
    // The super call comes first so the root and local field count are recorded before eggText is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.eggText = eggText;
  }

  public abstract void setDialog(@Nullable EasterEggDialog dialog);

  @Nullable
  public EasterEggDialog getDialog() {
    return dialog;
  }

  @NonNull
  public static DialogEasterEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEasterEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEasterEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root as well
    // as returned.
    return (DialogEasterEggBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_easter_egg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogEasterEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogEasterEggBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_easter_egg, null, false, component);
  }

  public static DialogEasterEggBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from a dialog_easter_egg inflation for the
    // cast in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEasterEggBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEasterEggBinding) ViewDataBinding.bind(component, view, R.layout.dialog_easter_egg);
  }
}
