/*
 * Supplies the typed binding for dialog_live_room_gift_number. It exposes the layout's ListView
 * and a bindable LiveRoomGiftNumberDialog variable. Every inflate and bind overload ends in a
 * ViewDataBinding call with that layout id. The overloads that lack a component first fetch
 * DataBindingUtil's default one. The dialog is read through getDialog and written through the
 * abstract setDialog, which a concrete subclass must implement.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.LiveRoomGiftNumberDialog;

import vector.view.scrollable.ListView;

public abstract class LiveRoomGiftNumberDialogBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ListView list;

    @Bindable
    protected LiveRoomGiftNumberDialog dialog;

    protected LiveRoomGiftNumberDialogBinding(Object _dbBindingComponent, View _root, int _localFieldCount,
                                              ListView list) {
        super(_dbBindingComponent, _root, _localFieldCount);
        // The subclass constructor passes the list in after view mapping, so it is never looked up
        // by id afterwards.
        this.list = list;
    }

    public abstract void setDialog(@androidx.annotation.Nullable LiveRoomGiftNumberDialog dialog);

    @androidx.annotation.Nullable
    public LiveRoomGiftNumberDialog getDialog() {
        return dialog;
    }

    @androidx.annotation.NonNull
    public static LiveRoomGiftNumberDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, the usual form when the view becomes a
        // dialog's content.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static LiveRoomGiftNumberDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_gift_number, null, false, component);
    }

    @androidx.annotation.NonNull
    public static LiveRoomGiftNumberDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflated view is added to parent at once. With false,
        // parent only supplies the layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static LiveRoomGiftNumberDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_gift_number, parent, attachToParent, component);
    }

    public static LiveRoomGiftNumberDialogBinding bind(@androidx.annotation.NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveRoomGiftNumberDialogBinding bind(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object component) {
        // The cast is valid only for a root inflated from dialog_live_room_gift_number.
        return (LiveRoomGiftNumberDialogBinding) ViewDataBinding.bind(component, root, R.layout.dialog_live_room_gift_number);
    }
}
