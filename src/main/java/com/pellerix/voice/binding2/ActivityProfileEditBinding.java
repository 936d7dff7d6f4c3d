/*
 * Wraps R.layout.activity_profile_edit, carrying a ProfileEditViewModel under the variable name
 * item and a ProfileEditActivity under activity, and exposes titleText as its only directly
 * reachable child view. Entry points are bind and the inflate overloads. Those without a binding
 * component pass DataBindingUtil.getDefaultComponent() on to the full forms, which call
 * ViewDataBinding's bind or inflateInternal with this layout's id and cast the result. The two
 * variables are assigned only through the abstract setters.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.me.ProfileEditActivity;
import com.pellerix.voice.design.viewModel.me.ProfileEditViewModel;

public abstract class ActivityProfileEditBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected ProfileEditViewModel item;

  @androidx.databinding.Bindable
  protected ProfileEditActivity activity;

  @androidx.annotation.NonNull
  public final TextView titleText;

  protected ActivityProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    // Java requires super to run first, so ViewDataBinding records the root view and sets up
    // tracking for _localFieldCount observable fields before titleText is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public static ActivityProfileEditBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileEditBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ActivityProfileEditBinding)bind(bindingComponent, view, R.layout.activity_profile_edit);
  }

  @androidx.annotation.NonNull
  public static ActivityProfileEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ActivityProfileEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the tree's top view.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityProfileEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ActivityProfileEditBinding)inflateInternal(inflater, R.layout.activity_profile_edit, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityProfileEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ActivityProfileEditBinding)inflateInternal(inflater, R.layout.activity_profile_edit, null, false, bindingComponent);
  }

  @androidx.annotation.Nullable
  public ProfileEditActivity getActivity() {
    return activity;
  }

  @androidx.annotation.Nullable
  public ProfileEditViewModel getItem() {
    // item holds the view model, not a list entry, and it reads null until assigned.
    return item;
  }

  public abstract void setActivity(@androidx.annotation.Nullable ProfileEditActivity activity);

  public abstract void setItem(@androidx.annotation.Nullable ProfileEditViewModel item);
}
