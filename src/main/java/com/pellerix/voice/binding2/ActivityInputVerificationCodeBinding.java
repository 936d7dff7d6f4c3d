/*
 * Wraps the view tree of R.layout.activity_input_verification_code so that an
 * InputVerificationCodeActivity and a CodeInputViewModel can be handed to the layout as bindable
 * variables, and exposes the container and captchaView children directly. Callers get an instance
 * through bind or one of the inflate overloads. The overloads without a binding component fill in
 * DataBindingUtil's default component and defer to the full forms, which cast the ViewDataBinding
 * result to this type. The two variables change only through the abstract setters, which a
 * concrete subclass implements.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.login.InputVerificationCodeActivity;
import com.pellerix.voice.login.country.CodeInputViewModel;

import vector.view.CaptchaView;

public abstract class ActivityInputVerificationCodeBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected InputVerificationCodeActivity activity;

  @androidx.databinding.Bindable
  protected CodeInputViewModel model;

  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final CaptchaView captchaView;

  /**
   * Stores the two child views once, and they are final, so a binding points at the same views for
   * its whole life. _localFieldCount goes to ViewDataBinding, which sizes its table of observed
   * local fields from it.
   */
  protected ActivityInputVerificationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, CaptchaView captchaView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.captchaView = captchaView;
  }

  public static ActivityInputVerificationCodeBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputVerificationCodeBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The layout id lets DataBindingUtil match the view against this layout; the cast then narrows
    // the result.
    return (ActivityInputVerificationCodeBinding)bind(bindingComponent, view, R.layout.activity_input_verification_code);
  }

  @androidx.annotation.NonNull
  public static ActivityInputVerificationCodeBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ActivityInputVerificationCodeBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityInputVerificationCodeBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
    return (ActivityInputVerificationCodeBinding)inflateInternal(inflater, R.layout.activity_input_verification_code, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityInputVerificationCodeBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // A null root with attachToRoot false returns a detached view, so layout parameters on the
    // XML's root element are not applied until the caller adds the view to a parent.
    return (ActivityInputVerificationCodeBinding)inflateInternal(inflater, R.layout.activity_input_verification_code, null, false, bindingComponent);
  }

  @androidx.annotation.Nullable
  public InputVerificationCodeActivity getActivity() {
    // Returns the field as it is, so it reads null until something assigns it.
    return activity;
  }

  @androidx.annotation.Nullable
  public CodeInputViewModel getModel() {
    return model;
  }

  public abstract void setActivity(@androidx.annotation.Nullable InputVerificationCodeActivity activity);

  public abstract void setModel(@androidx.annotation.Nullable CodeInputViewModel model);
}
