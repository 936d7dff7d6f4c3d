/*
 * Binds the layout_check_in_task layout to a CheckInDialog held in one bindable field, and exposes
 * no views directly. Every inflate and bind overload funnels into ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id. DataBindingUtil's default component is used unless
 * one is given, and a concrete subclass implements setDialog.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.CheckInDialog;

public abstract class LayoutCheckInTaskBinding extends ViewDataBinding {

    /**
     * Null until setDialog assigns it, so getDialog may return null.
     */
    @androidx.databinding.Bindable
    protected CheckInDialog dialog;

    protected LayoutCheckInTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @androidx.annotation.Nullable
    public CheckInDialog getDialog() {
        return dialog;
    }

    public abstract void setDialog(@androidx.annotation.Nullable CheckInDialog dialog);
    /**
     * Delegates to the component overload, which inflates with a null root and attachToRoot false.
     */
    @androidx.annotation.NonNull
    public static LayoutCheckInTaskBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static LayoutCheckInTaskBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The three-argument inflate uses this deprecated overload to pass the caller's root and
     * attach flag through unchanged.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static LayoutCheckInTaskBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_check_in_task, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static LayoutCheckInTaskBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (LayoutCheckInTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_check_in_task, null, false, bindingComponent);
    }
    public static LayoutCheckInTaskBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the binding found on view. The view must be the root of a layout_check_in_task layout.
     */
    @Deprecated
    public static LayoutCheckInTaskBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (LayoutCheckInTaskBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_check_in_task);
    }
}
