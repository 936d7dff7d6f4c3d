/*
 * Declares the binding for the privacy settings activity layout: one title text view plus two
 * bindable variables, a privacy setting view model and the hosting activity. Each variable has a
 * getter and an abstract setter for a subclass to implement. All inflate and bind overloads end in
 * ViewDataBinding's inflateInternal or bind with activity_privacy, and use the default binding
 * component when none is given.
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
import com.pellerix.voice.design.ui.activity.me.PrivacyActivity;
import com.pellerix.voice.design.viewModel.me.PrivacySettingViewModel;

public abstract class PrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Both variables start null, and the getters return them as stored.
   */
  @Bindable
  protected PrivacySettingViewModel viewModel;

  @Bindable
  protected PrivacyActivity privacyActivity;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * tracks. The title view is stored unchanged.
   */
  protected PrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable PrivacySettingViewModel viewModel);

  @Nullable
  public PrivacySettingViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setPrivacyActivity(@Nullable PrivacyActivity privacyActivity);

  @Nullable
  public PrivacyActivity getPrivacyActivity() {
    return privacyActivity;
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned binding's root
   * stays detached.
   */
  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the view is inflated without layout parameters from a
   * parent.
   */
  @Deprecated
  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_privacy; the cast in the component overload
   * depends on that.
   */
  public static PrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrivacyBinding)bind(component, view, R.layout.activity_privacy);
  }
}
