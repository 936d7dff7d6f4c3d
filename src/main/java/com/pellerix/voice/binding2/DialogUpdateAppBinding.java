/*
 * Binds the dialog_update_app layout to an UpdateAppDialog. It keeps no view references of its
 * own, only the bindable dialog. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * DataBindingUtil's default component when none is passed.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.update.UpdateAppDialog;

public abstract class DialogUpdateAppBinding extends ViewDataBinding {

    /**
     * Layout expressions read this field. It is null until a subclass's setDialog assigns it.
     */
    @androidx.databinding.Bindable
    protected UpdateAppDialog dialog;

    protected DialogUpdateAppBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @androidx.annotation.Nullable
    public UpdateAppDialog getDialog() {
        return dialog;
    }

    /**
     * Abstract, so the concrete subclass decides how a new dialog reaches the views.
     */
    public abstract void setDialog(@androidx.annotation.Nullable UpdateAppDialog dialog);
    /**
     * Inflates detached from any parent: the two-argument overload passes a null root and
     * attachToRoot false.
     */
    @androidx.annotation.NonNull
    public static DialogUpdateAppBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static DialogUpdateAppBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The core inflate path. It hands the caller's root and attachToRoot to inflateInternal
     * unchanged.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static DialogUpdateAppBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update_app, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static DialogUpdateAppBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (DialogUpdateAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update_app, null, false, bindingComponent);
    }
    public static DialogUpdateAppBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the binding found for view. The view must be the root of a dialog_update_app layout.
     */
    @Deprecated
    public static DialogUpdateAppBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (DialogUpdateAppBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_update_app);
    }
}
