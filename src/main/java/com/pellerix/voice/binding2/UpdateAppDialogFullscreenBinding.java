/*
 * Declares the typed binding for the full-screen update dialog layout,
 * layout_item_dialog_update_app_fullscreen, and holds the bound UpdateAppDialog in a protected
 * field read by getDialog. Storing and applying a new dialog is left to a subclass through the
 * abstract setDialog. Static inflate and bind overloads without a component supply
 * DataBindingUtil's default one. Every overload passes the layout id to ViewDataBinding and casts
 * the result to this type.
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
import com.pellerix.voice.design.ui.dialog.update.UpdateAppDialog;

public abstract class UpdateAppDialogFullscreenBinding extends ViewDataBinding {

    @Bindable
    protected UpdateAppDialog mDialog;

    protected UpdateAppDialogFullscreenBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDialog(@Nullable UpdateAppDialog dialog);

    @Nullable
    public UpdateAppDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static UpdateAppDialogFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UpdateAppDialogFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if this layout is mapped to a subclass of this type; otherwise it
        // throws ClassCastException.
        return (UpdateAppDialogFullscreenBinding)inflateInternal(inflater, R.layout.layout_item_dialog_update_app_fullscreen, root, attachToRoot, component);
    }

    @NonNull
    public static UpdateAppDialogFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UpdateAppDialogFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach flag false, the inflated root is returned detached, and
        // the caller attaches it.
        return (UpdateAppDialogFullscreenBinding)inflateInternal(inflater, R.layout.layout_item_dialog_update_app_fullscreen, (ViewGroup)null, false, component);
    }

    public static UpdateAppDialogFullscreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpdateAppDialogFullscreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be inflated from the same update layout, since the result is
        // cast to this type.
        return (UpdateAppDialogFullscreenBinding)bind(component, view, R.layout.layout_item_dialog_update_app_fullscreen);
    }

}
