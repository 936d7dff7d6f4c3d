/*
 * Declares the binding API for the dialog_custom layout: it keeps a CustomDialog variable and
 * offers static factories to inflate or bind that layout. The overloads without a component supply
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call into
 * ViewDataBinding. The concrete subclass provides setDialog.
 */
package lib.pellerix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;

import lib.ahleen.ui.dialog.CustomDialog;

public abstract class CustomDialogBinding extends ViewDataBinding {

    /**
     * Bindable variable for the layout's expressions; it remains null until a subclass's setDialog
     * stores a dialog.
     */
    @Bindable
    protected CustomDialog dialog;

    protected CustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDialog(@Nullable CustomDialog dialog);

    @Nullable
    public CustomDialog getDialog() {
        return dialog;
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches this overload or the next one with R.layout.dialog_custom.
        // The cast succeeds only if the binding the mapper builds for that layout is a
        // CustomDialogBinding.
        return (CustomDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_custom, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CustomDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_custom, null, false, component);
    }

    public static CustomDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static CustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. Its tag must be the dialog_custom tag, or the mapper
        // throws.
        return (CustomDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_custom);

    }
}
