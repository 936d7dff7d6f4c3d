/*
 * Gives a dialog typed handles on the charm layout's icon ImageView and its two TextViews, plus a
 * bindable reference back to the dialog so that layout expressions can reach it. Binding and
 * inflating both pass through ViewDataBinding with the dialog_charm layout id. The overloads that
 * take no component argument fill in DataBindingUtil's default component. setDialog is abstract,
 * and getDialog returns the stored field.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.me.CharmDialog;

public abstract class DialogCharmBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView charmIcon;

  @androidx.annotation.NonNull
  public final TextView charmCount;

  @androidx.annotation.NonNull
  public final TextView charmLabel;

  /**
   * Readable here only through getDialog; writing it is left to the abstract setter, and the
   * Bindable annotation makes it a property that change notifications can name.
   */
  @Bindable
  protected CharmDialog dialog;

  /**
   * The three views are final and fixed at construction; _localFieldCount is passed unchanged to
   * the base constructor.
   */
  protected DialogCharmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView charmIcon, TextView charmCount, TextView charmLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charmIcon = charmIcon;
    this.charmCount = charmCount;
    this.charmLabel = charmLabel;
  }

  public static DialogCharmBinding bind(@androidx.annotation.NonNull View view) {
    // Entry point for a view that is already inflated, such as one from a dialog's own inflation;
    // it adds the default component before delegating.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCharmBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view must come from the dialog_charm layout for the base bind to produce this type; the
    // cast only narrows the return type.
    return (DialogCharmBinding)bind(component, view, R.layout.dialog_charm);
  }

  @androidx.annotation.NonNull
  public static DialogCharmBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static DialogCharmBinding inflateWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Delegates with the default component, so a caller needs no component of its own.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogCharmBinding inflateWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    // The parent and attach flag pass straight to the library's inflation.
    return (DialogCharmBinding)inflateInternal(inflater, R.layout.dialog_charm, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogCharmBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // No parent is given, so the returned root stands alone and is not attached anywhere.
    return (DialogCharmBinding)inflateInternal(inflater, R.layout.dialog_charm, null, false, component);
  }

  public abstract void setDialog(@androidx.annotation.Nullable CharmDialog dialog);

  @androidx.annotation.Nullable
  public CharmDialog getDialog() {
    return dialog;
  }
}
