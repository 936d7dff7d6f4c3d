/*
 * Holds typed references to the views of the dialog_live_room_rename layout plus a bindable
 * LiveRoomRenameDialog variable, and creates instances by binding an already inflated root or by
 * inflating the layout. Every factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal. The overloads without a component first fill in
 * DataBindingUtil.getDefaultComponent(). The constructor is protected and setDialog is abstract,
 * so working instances come from these factories, which return the concrete binding.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.LiveRoomRenameDialog;

public abstract class DialogLiveRoomRenameBinding extends ViewDataBinding {

    /**
     * Null until a value is stored through setDialog; getDialog hands back exactly this reference.
     */
    @androidx.databinding.Bindable
    protected LiveRoomRenameDialog dialog;

    /**
     * Both widget fields are final and filled once by the constructor, so they point at the same
     * views for the binding's whole life.
     */
    @androidx.annotation.NonNull
    public final EditText nameInput;

    @androidx.annotation.NonNull
    public final TextView confirmView;

    /**
     * The superclass keeps the component, the root view and the count of observed local fields;
     * the two widgets arrive already looked up.
     */
    protected DialogLiveRoomRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText nameInput, TextView confirmView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.confirmView = confirmView;
    }

    /**
     * Abstract, so the concrete binding decides how storing a dialog updates the views.
     */
    public abstract void setDialog(@androidx.annotation.Nullable LiveRoomRenameDialog dialog);

    @androidx.annotation.Nullable
    public LiveRoomRenameDialog getDialog() {
        return dialog;
    }

    /**
     * bind(view) is the same as bind(view, DataBindingUtil.getDefaultComponent()); the view must
     * be the root of an inflated dialog_live_room_rename layout.
     */
    public static DialogLiveRoomRenameBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLiveRoomRenameBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable
        Object _bindingComponent) {
        // The cast relies on the view belonging to this layout id; a root from another layout does
        // not resolve to this type.
        return (DialogLiveRoomRenameBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.dialog_live_room_rename);
    }

    @androidx.annotation.NonNull
    public static DialogLiveRoomRenameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated root is added to root; with false, root only supplies
     * the layout params.
     */
    @androidx.annotation.NonNull
    public static DialogLiveRoomRenameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogLiveRoomRenameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object _bindingComponent) {
        return (DialogLiveRoomRenameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_rename, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogLiveRoomRenameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object _bindingComponent) {
        // A null parent with false leaves the root detached, and its XML layout params are not
        // resolved against any parent.
        return (DialogLiveRoomRenameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_rename, null, false, _bindingComponent);
    }
}
