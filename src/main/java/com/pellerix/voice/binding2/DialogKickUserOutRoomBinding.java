/*
 * Declares the typed binding for dialog_kick_user_out_room, which holds no view fields. Its only
 * state is the bindable KickUserOutRoomDialog: a concrete subclass sets it and getDialog reads it
 * back. The static factories pass this layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, filling in DataBindingUtil's default component when none is given.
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
import com.pellerix.voice.design.ui.dialog.live.KickUserOutRoomDialog;

public abstract class DialogKickUserOutRoomBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected KickUserOutRoomDialog mDialog;

    /**
     * No view references are taken, so callers cannot reach individual views of this layout
     * through this class, only the bound dialog.
     */
    protected DialogKickUserOutRoomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDialog(@Nullable KickUserOutRoomDialog Dialog);

    /**
     * Null until a subclass stores a dialog in mDialog.
     */
    public @Nullable KickUserOutRoomDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogKickUserOutRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This deprecated variant lets the caller choose the binding component. The overload above
     * passes DataBindingUtil.getDefaultComponent(), which is null unless one was registered.
     */
    @Deprecated
    @NonNull
    public static DialogKickUserOutRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogKickUserOutRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_kick_user_out_room,
                    root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogKickUserOutRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogKickUserOutRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root view.
        return (DialogKickUserOutRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_kick_user_out_room, null, false, bindingComponent);
    }
    public static DialogKickUserOutRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogKickUserOutRoomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogKickUserOutRoomBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_kick_user_out_room);
    }
}
