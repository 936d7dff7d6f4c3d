/*
 * Gives callers typed access to the verification-code layout's two LinearLayouts and its code
 * TextView, plus two bindable variables that the layout's expressions can read: an activity and a
 * country-code view model. An instance comes either from binding a view that is already inflated
 * or from inflating the layout. Every public entry point ends in ViewDataBinding's bind or
 * inflateInternal with the activity_get_verification_code resource, using DataBindingUtil's
 * default component unless a component is passed in. The setters are abstract, so a concrete
 * subclass decides how new values reach the views, and the getters read back the protected fields.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.login.GetVerificationCodeActivity;
import com.pellerix.voice.login.country.CountryCodeViewModel;

public abstract class ActivityGetVerificationCodeBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final LinearLayout firstLayout;

  @androidx.annotation.NonNull
  public final LinearLayout secondLayout;

  @androidx.annotation.NonNull
  public final TextView codeText;

  /**
   * Null until something assigns it, which is Java's default, so expressions in the layout that
   * read it must allow for null.
   */
  @Bindable
  protected GetVerificationCodeActivity activity;

  @Bindable
  protected CountryCodeViewModel presenter;

  /**
   * Protected, so instances come from a subclass or this package; the three views are stored in
   * final fields and stay fixed for the binding's lifetime.
   */
  protected ActivityGetVerificationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout firstLayout, LinearLayout secondLayout,
      TextView codeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.codeText = codeText;
  }

  public static ActivityGetVerificationCodeBinding bind(@androidx.annotation.NonNull View view) {
    // getDefaultComponent returns whatever was registered with DataBindingUtil and may be null.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetVerificationCodeBinding bindWithComponent(
      @androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The base bind works against this layout id and returns a plain ViewDataBinding, so the cast
    // is needed.
    return (ActivityGetVerificationCodeBinding)bind(component, view, R.layout.activity_get_verification_code);
  }

  @androidx.annotation.NonNull
  public static ActivityGetVerificationCodeBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ActivityGetVerificationCodeBinding inflateWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityGetVerificationCodeBinding inflateWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    // When attachToParent is true the root is added to parent; when it is false, parent only lends
    // layout parameters to the root.
    return (ActivityGetVerificationCodeBinding)inflateInternal(inflater, R.layout.activity_get_verification_code, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityGetVerificationCodeBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // With a null parent and no attach, the root's XML layout parameters have nothing to resolve
    // against, so the code that adds the view must supply them.
    return (ActivityGetVerificationCodeBinding)inflateInternal(inflater, R.layout.activity_get_verification_code, null, false, component);
  }

  public abstract void setActivity(@androidx.annotation.Nullable GetVerificationCodeActivity activity);

  @androidx.annotation.Nullable
  public GetVerificationCodeActivity getActivity() {
    return activity;
  }

  public abstract void setPresenter(@androidx.annotation.Nullable CountryCodeViewModel presenter);

  @androidx.annotation.Nullable
  public CountryCodeViewModel getPresenter() {
    return presenter;
  }
}
