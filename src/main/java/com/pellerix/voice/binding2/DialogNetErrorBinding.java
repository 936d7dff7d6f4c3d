/*
 * Declares the binding type for the dialog_net_error layout, which holds a bindable NetErrorDialog
 * and offers static factories that inflate the layout or wrap an existing view. The shorter
 * factories fetch the default DataBindingComponent and delegate to the deprecated overloads. Those
 * overloads ask ViewDataBinding for the binding generated for this layout and cast it.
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
import com.pellerix.voice.design.ui.dialog.live.NetErrorDialog;

public abstract class DialogNetErrorBinding extends ViewDataBinding {
    @Bindable
    protected NetErrorDialog dialog;

    protected DialogNetErrorBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }
    /**
     * Implemented by the concrete subclass that inflate and bind return.
     */
    public abstract void setDialog(@Nullable NetErrorDialog Dialog);
    @Nullable
    public NetErrorDialog getDialog() { return dialog; }

    @NonNull
    public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot takes effect only when root is non-null; the cast relies on the layout's
        // generated binding extending this class.
        return (DialogNetErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_net_error, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogNetErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_net_error, null, false, bindingComponent);
    }
    public static DialogNetErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNetErrorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from dialog_net_error; the view must come from that layout
        // for the cast to hold.
        return (DialogNetErrorBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_net_error);
    }

}
