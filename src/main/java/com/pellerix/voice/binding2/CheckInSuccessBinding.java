/*
 * Abstract binding for the check-in success layout, holding a single CheckInDialog variable. bind
 * wraps a view already inflated from layout_check_in_success, and the inflate overloads create
 * that layout. Each overload without a component argument delegates with
 * DataBindingUtil.getDefaultComponent(), and the others cast the result of ViewDataBinding.bind or
 * inflateInternal. No child views are exposed, so the dialog variable is the only state it keeps.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.CheckInDialog;

public abstract class CheckInSuccessBinding extends ViewDataBinding {
    @Bindable
    protected CheckInDialog dialog;
    /**
     * No child views are passed in; only the root and the observed field count reach
     * ViewDataBinding.
     */
    protected CheckInSuccessBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static CheckInSuccessBinding bind( @NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckInSuccessBinding bindWithComponent( @NonNull View root,  @Nullable Object bindingComponent) {
        return (CheckInSuccessBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.layout_check_in_success);
    }

    @NonNull
    public static CheckInSuccessBinding inflate( @NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckInSuccessBinding inflateWithRoot( @NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot) {
        // root supplies layout parameters, and when attachToRoot is true the inflated view is also
        // added to it.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckInSuccessBinding inflateWithRootAndComponent( @NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CheckInSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_check_in_success,
                root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CheckInSuccessBinding inflateWithComponent( @NonNull LayoutInflater inflater,  @Nullable
            Object bindingComponent) {
        return (CheckInSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_check_in_success,
                null, false, bindingComponent);
    }

    /**
     * getDialog returns whatever the concrete setter stored in dialog, or null before any call.
     */
    public abstract void setDialog( @Nullable CheckInDialog dialog);

    @Nullable
    public CheckInDialog getDialog() {
        return dialog;
    }

}
