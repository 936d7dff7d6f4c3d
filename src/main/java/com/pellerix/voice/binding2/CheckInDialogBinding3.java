/*
 * Declares the binding for the check-in dialog layout: non-null references to its views, filled
 * once by the constructor, plus one bindable dialog variable. Static factories either inflate the
 * layout or wrap a view that is already inflated. Every overload ends in ViewDataBinding's
 * inflateInternal or bind with the same dialog_check_in resource, and uses the default binding
 * component when the caller passes none. A concrete subclass supplies setDialog and decides how
 * the dialog value reaches the views.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.CheckInDialog;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class CheckInDialogBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final SVGAImageView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  /**
   * getDialog returns this field as stored, so it reads null until a subclass assigns it.
   */
  @Bindable
  protected CheckInDialog dialog;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * tracks. The view arguments are stored unchanged, and several share a type, so a swapped
   * argument would compile but point a field at the wrong view.
   */
  protected CheckInDialogBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton, ImageView iconImage, RelativeLayout contentLayout,
      RelativeLayout footerLayout, SVGAImageView animationView, TextView titleText,
      TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.animationView = animationView;
    this.titleText = titleText;
    this.descText = descText;
  }

  public abstract void setDialog(@Nullable CheckInDialog dialog);

  @Nullable
  public CheckInDialog getDialog() {
    return dialog;
  }

  /**
   * Chains through the component overload, which passes no parent, so the inflated root comes back
   * detached.
   */
  @NonNull
  public static CheckInDialogBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckInDialogBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckInDialogBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckInDialogBinding3>inflateInternal(inflater, R.layout.dialog_check_in, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CheckInDialogBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckInDialogBinding3>inflateInternal(inflater, R.layout.dialog_check_in, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_check_in instead of inflating a new one; the cast in
   * the component overload relies on the view coming from that layout.
   */
  public static CheckInDialogBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckInDialogBinding3 bind(@NonNull View view, @Nullable Object component) {
    return (CheckInDialogBinding3)bind(component, view, R.layout.dialog_check_in);
  }
}
