/*
 * Holds the views of the dialog_popular_value layout and one bindable PopularValueDialog variable.
 * Instances come from the static factories, which either attach to an already inflated view
 * through bind or inflate the layout through inflateInternal, and both paths cast the returned
 * binding to this class. Every overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 * The dialog variable is read through getDialog and written through the abstract setDialog, which
 * a concrete subclass must supply.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.PopularValueDialog;

public abstract class DialogPopularValueBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView actionView;

  @Bindable
  protected PopularValueDialog dialog;

  /**
   * Stores the four view references and the divider exactly as passed; they are final, so the same
   * views stay bound for the life of the binding.
   */
  protected DialogPopularValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleView, TextView valueView, View divider, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.valueView = valueView;
    this.divider = divider;
    this.actionView = actionView;
  }

  public static DialogPopularValueBinding bindView(@NonNull View view) {
    return bindView(view,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPopularValueBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding produced for this view is of another
    // class.
    return (DialogPopularValueBinding)bind(component, view, R.layout.dialog_popular_value);
  }

  @NonNull
  public static DialogPopularValueBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPopularValueBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPopularValueBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogPopularValueBinding)inflateInternal(inflater, R.layout.dialog_popular_value, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPopularValueBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: root is null and attachToRoot false, so the view is not added to
    // any hierarchy and the caller places getRoot() itself.
    return (DialogPopularValueBinding)inflateInternal(inflater, R.layout.dialog_popular_value, null, false, component);
  }

  @Nullable
  public PopularValueDialog getDialog() {
    // Returns null until a dialog has been assigned to the field.
    return dialog;
  }

  public abstract void setDialog(@Nullable PopularValueDialog dialog);
}
