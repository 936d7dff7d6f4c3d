/*
 * Abstract binding for the activity_setting layout. It holds one final TextView and two bindable
 * values, a SwitchViewModel and a SettingActivity. The static factories resolve or inflate the
 * layout through ViewDataBinding, using DataBindingUtil's default component when the caller passes
 * none, and cast the result to this type. Both setters are left to a concrete subclass, while each
 * getter just returns its protected field.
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
import com.pellerix.voice.design.ui.activity.me.SettingActivity;
import com.pellerix.voice.design.viewModel.me.SwitchViewModel;

public abstract class SettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected SwitchViewModel viewModel;

  @Bindable
  protected SettingActivity activity;

  /**
   * The TextView is supplied by the subclass along with the root and the count of observed-field
   * slots.
   */
  protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public static SettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The activity_setting id ties this lookup to views inflated from that layout.
    return (SettingBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_setting);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Fills in the default component; attaching to parent still depends on attachToParent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (SettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The inflated root is returned detached from any parent.
    return (SettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, _bindingComponent);
  }

  public abstract void setActivity(@Nullable SettingActivity activity);

  @Nullable
  public SettingActivity getActivity() {
    // Null until setActivity runs on the concrete binding.
    return activity;
  }

  public abstract void setViewModel(@Nullable SwitchViewModel vm);

  @Nullable
  public SwitchViewModel getViewModel() {
    // Null until a SwitchViewModel has been stored.
    return viewModel;
  }
}
