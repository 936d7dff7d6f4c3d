/*
 * Declares the data binding for the dialog_live_room_function layout and holds the
 * RoomFunctionDialog that the layout's expressions read. The inflate overloads create the views
 * from that layout, and the bind overloads wrap an already inflated root. The overloads without a
 * component fall back to DataBindingUtil's default component. The dialog is null until the
 * subclass implements and a caller invokes setDialog.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.RoomFunctionDialog;

public abstract class DialogLiveRoomFunctionBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected RoomFunctionDialog dialog;

    protected DialogLiveRoomFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @androidx.annotation.NonNull
    public static DialogLiveRoomFunctionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogLiveRoomFunctionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent and attachToRoot false give a detached root that the caller must attach
        // itself.
        return (DialogLiveRoomFunctionBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_function, null, false, component);
    }

    @androidx.annotation.NonNull
    public static DialogLiveRoomFunctionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogLiveRoomFunctionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // root is used for layout params, and when attachToRoot is true the inflated tree is also
        // added to it.
        return (DialogLiveRoomFunctionBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_function, root, attachToRoot, component);
    }

    public static DialogLiveRoomFunctionBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLiveRoomFunctionBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The view must be the root of a dialog_live_room_function layout, and the result is cast
        // to this binding type.
        return (DialogLiveRoomFunctionBinding) ViewDataBinding.bind(component, view, R.layout.dialog_live_room_function);
    }

    @androidx.annotation.Nullable
    public RoomFunctionDialog getDialog() {
        // Returns null until setDialog has been called.
        return dialog;
    }

    /**
     * The subclass implements this to store the dialog that the layout's expressions read.
     */
    public abstract void setDialog(@androidx.annotation.Nullable RoomFunctionDialog dialog);
}
