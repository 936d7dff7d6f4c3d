/*
 * Binds the dialog_live_room_pwd layout to a LiveRoomPwdDialog and keeps direct references to six
 * of its views. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout. When the caller passes no binding component,
 * DataBindingUtil's default component is used. A concrete subclass supplies setDialog and the
 * wiring from the dialog to the views.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.LiveRoomPwdDialog;

public abstract class DialogLiveRoomPwdBinding extends ViewDataBinding {

    /**
     * Layout expressions read this bindable dialog. It stays null until a subclass assigns it, so
     * getDialog can return null.
     */
    @androidx.databinding.Bindable
    protected LiveRoomPwdDialog dialog;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layoutRoot;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout contentLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvConfirm;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvContent;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout buttonLayout;

    /**
     * Each view argument is stored by position: pwdLayout goes into layoutRoot, titleText into
     * tvConfirm, confirmText into tvContent and cancelText into tvTitle. A subclass must pass
     * views in exactly this slot order.
     */
    protected DialogLiveRoomPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout pwdLayout
        , android.widget.RelativeLayout contentLayout
        , android.widget.TextView titleText
        , android.widget.TextView confirmText
        , android.widget.TextView cancelText
        , android.widget.LinearLayout buttonLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = pwdLayout;
        this.contentLayout = contentLayout;
        this.tvConfirm = titleText;
        this.tvContent = confirmText;
        this.tvTitle = cancelText;
        this.buttonLayout = buttonLayout;
    }

    @androidx.annotation.Nullable
    public LiveRoomPwdDialog getDialog() {
        return dialog;
    }

    /**
     * Abstract, so the concrete binding decides how a new dialog reaches the views.
     */
    public abstract void setDialog(@androidx.annotation.Nullable LiveRoomPwdDialog dialog);
    /**
     * Inflates with no parent. It goes through the two-argument overload, which passes a null root
     * and attachToRoot false.
     */
    @androidx.annotation.NonNull
    public static DialogLiveRoomPwdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static DialogLiveRoomPwdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes root and attachToRoot straight to inflateInternal. Its generic return type makes a
     * cast unnecessary here.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static DialogLiveRoomPwdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_pwd, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static DialogLiveRoomPwdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (DialogLiveRoomPwdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_pwd, null, false, bindingComponent);
    }
    /**
     * Binds to a view that is already inflated, using the default component. The cast holds only
     * when view is the root of a dialog_live_room_pwd layout.
     */
    public static DialogLiveRoomPwdBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLiveRoomPwdBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (DialogLiveRoomPwdBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_live_room_pwd);
    }
}
