/*
 * Abstract binding for the activity_common_dialog layout that holds two bindable variables, a
 * CommonDialogActivity and a LoadingViewModel. It exposes getters for both here, and a concrete
 * subclass supplies the setters that store them and schedule a rebind. Every static factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent() as the component before delegating.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.CommonDialogActivity;
import com.pellerix.voice.viewmodel.LoadingViewModel;

public abstract class CommonDialogBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected CommonDialogActivity mActivity;

  @androidx.databinding.Bindable
  protected LoadingViewModel mPresenter;

  protected CommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActivity(@androidx.annotation.Nullable CommonDialogActivity activity);

  @androidx.annotation.Nullable
  public CommonDialogActivity getActivity() {
    return mActivity;
  }

  public abstract void setPresenter(@androidx.annotation.Nullable LoadingViewModel presenter);

  @androidx.annotation.Nullable
  public LoadingViewModel getPresenter() {
    return mPresenter;
  }

  @androidx.annotation.NonNull
  public static CommonDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload. When attachToRoot is true the inflated view is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static CommonDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CommonDialogBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static CommonDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes the library maps R.layout.activity_common_dialog to a subclass of this
    // type; otherwise it throws ClassCastException.
    return (CommonDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_dialog, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static CommonDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is inflated detached and without
    // parent layout parameters.
    return (CommonDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_dialog, null, false, component);
  }

  @Deprecated
  public static CommonDialogBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds an already inflated view instead of inflating one; that view must come from
    // activity_common_dialog for the cast to hold.
    return (CommonDialogBinding)ViewDataBinding.bind(component, view, R.layout.activity_common_dialog);
  }
}
