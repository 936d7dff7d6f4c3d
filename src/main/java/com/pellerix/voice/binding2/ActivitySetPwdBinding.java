/*
 * Declares the binding for the set-password layout: one non-null password field, a bindable login
 * form view model, a SetPwdActivity variable, and factories that inflate or bind activity_set_pwd.
 * The setters are abstract for a subclass, and the getters return the protected fields, which are
 * null until set. The shorter overloads fill in the default component and then delegate to the
 * component-taking ones, which call ViewDataBinding with the layout id.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.login.SetPwdActivity;
import com.pellerix.voice.login.country.LoginFormViewModel;

public abstract class ActivitySetPwdBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the inflated hierarchy, so callers read the entered text
   * through this field without looking views up.
   */
  @NonNull
  public final EditText passwordInput;

  @Bindable
  protected LoginFormViewModel viewModel;

  @Bindable
  protected SetPwdActivity activity;

  protected ActivitySetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText passwordInput) {
    // Runs before the field assignment, so the base binding already knows its root when
    // passwordInput is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = passwordInput;
  }

  public abstract void setViewModel(@Nullable LoginFormViewModel viewModel);

  @Nullable
  public LoginFormViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setActivity(@Nullable SetPwdActivity activity);

  @Nullable
  public SetPwdActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because inflateInternal builds the binding registered for
    // activity_set_pwd; passing a null root returns the layout detached.
    return (ActivitySetPwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with no parent and no attach; the caller must place the returned
    // root view itself.
    return (ActivitySetPwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_pwd, null, false, component);
  }

  public static ActivitySetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_set_pwd hierarchy for the cast to succeed.
    return (ActivitySetPwdBinding) ViewDataBinding.bind(component, view, R.layout.activity_set_pwd);
  }
}
