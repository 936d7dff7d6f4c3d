/*
 * Declares the binding API for the dialog_common layout: it holds the CommonDialog variable and
 * offers static factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which call into
 * ViewDataBinding. The concrete subclass supplies setDialog.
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

import lib.ahleen.ui.dialog.CommonDialog;

public abstract class CommonDialogBinding extends ViewDataBinding {

    /**
     * The generated subclass reads this bindable variable when it binds; it stays null until
     * setDialog is called.
     */
    @Bindable
    protected CommonDialog dialog;

    protected CommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDialog(@Nullable CommonDialog dialog);

    @Nullable
    public CommonDialog getDialog() {
        return dialog;
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here or in the next overload, always with R.layout.dialog_common.
        // The cast therefore relies on the mapper building a CommonDialogBindingImpl for that
        // layout's tag.
        return (CommonDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CommonDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common, null, false, component);
    }

    public static CommonDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static CommonDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The view's tag must be the dialog_common tag, or
        // the mapper throws.
        return (CommonDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_common);

    }
}
