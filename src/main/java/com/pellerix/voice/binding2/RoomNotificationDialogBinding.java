/*
 * Declares the typed binding for the dialog_room_notification layout, keeping the bound
 * RoomNotificationDialog in a protected field that getDialog returns. setDialog is abstract, so a
 * subclass decides how a new dialog is stored and applied to the views. The overloads without a
 * component fall back to DataBindingUtil's default one. Each overload hands
 * R.layout.dialog_room_notification to ViewDataBinding and casts the result to this type.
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
import com.pellerix.voice.design.ui.dialog.live.RoomNotificationDialog;

public abstract class RoomNotificationDialogBinding extends ViewDataBinding {

    @Bindable
    protected RoomNotificationDialog mDialog;

    protected RoomNotificationDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDialog(@Nullable RoomNotificationDialog dialog);

    @Nullable
    public RoomNotificationDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static RoomNotificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoomNotificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RoomNotificationDialogBinding)inflateInternal(inflater, R.layout.dialog_room_notification, root, attachToRoot, component);
    }

    @NonNull
    public static RoomNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoomNotificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching means the root view comes back detached, so the caller must
        // add it to a hierarchy.
        return (RoomNotificationDialogBinding)inflateInternal(inflater, R.layout.dialog_room_notification, (ViewGroup)null, false, component);
    }

    public static RoomNotificationDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoomNotificationDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from dialog_room_notification; if the returned binding is of another
        // type, the cast throws ClassCastException.
        return (RoomNotificationDialogBinding)bind(component, view, R.layout.dialog_room_notification);
    }

}
