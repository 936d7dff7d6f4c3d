/*
 * Binds dialog_live_room_tag to a single LiveRoomTagDialog variable and exposes the tagText view.
 * The dialog sits in a protected @Bindable field with a getter and an abstract setter that a
 * subclass supplies. The inflate overloads build the view tree from the layout and the bind
 * overloads wrap an existing one. The shorter forms pass DataBindingUtil's default component.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.LiveRoomTagDialog;

public abstract class LiveRoomTagDialogBinding extends ViewDataBinding {
    @Bindable
    protected LiveRoomTagDialog dialog;
    @NonNull
    public final TextView tagText;

    /**
     * The tagText view arrives already found in the inflated tree and is kept final, while the
     * other arguments go to ViewDataBinding.
     */
    protected LiveRoomTagDialogBinding(Object _bindingComponent, View _root, int localFieldCount, TextView tagText) {
        super(_bindingComponent, _root, localFieldCount);
        this.tagText = tagText;
    }
    public abstract void setDialog(@Nullable LiveRoomTagDialog Dialog);
    /**
     * Returns null until the dialog field is assigned, since null is its default.
     */
    @Nullable
    public LiveRoomTagDialog getDialog() {
        return dialog;
    }
    @NonNull
    public static LiveRoomTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveRoomTagDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LiveRoomTagDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LiveRoomTagDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_tag, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LiveRoomTagDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root comes back with no parent and unattached, so the caller adds it where needed.
        return (LiveRoomTagDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_tag, null, false, bindingComponent);
    }
    public static LiveRoomTagDialogBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveRoomTagDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Works only for a view inflated from dialog_live_room_tag, and a binding of another type
        // fails the cast with ClassCastException.
        return (LiveRoomTagDialogBinding)bind(bindingComponent, view, R.layout.dialog_live_room_tag);
    }
}
