/*
 * Inflates or wraps the layout dialog_live_room_get_cappuccino_gift and exposes its close icon,
 * title and confirm views along with a bindable dialog reference. Each inflate overload that takes
 * no component supplies DataBindingUtil's default component and ends in
 * ViewDataBinding.inflateInternal, while bind attaches to a view tree that already exists; a
 * concrete subclass provides setDialog.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.LiveRoomGetCappuccinoGiftDialog;

public abstract class DialogLiveRoomGetCappuccinoGiftBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView confirmView;
    @Bindable
    protected LiveRoomGetCappuccinoGiftDialog dialog;

    /**
     * The three view references are final, so callers can keep them for as long as the binding
     * lives.
     */
    protected DialogLiveRoomGetCappuccinoGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView closeIcon, TextView titleView, TextView confirmView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.titleView = titleView;
        this.confirmView = confirmView;
    }

    @NonNull
    public static DialogLiveRoomGetCappuccinoGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveRoomGetCappuccinoGiftBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLiveRoomGetCappuccinoGiftBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_get_cappuccino_gift, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogLiveRoomGetCappuccinoGiftBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated tree comes back detached, and the
        // caller must add the root view to a parent or window itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_get_cappuccino_gift, null
                , false, component);
    }

    public static DialogLiveRoomGetCappuccinoGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLiveRoomGetCappuccinoGiftBinding bind(@NonNull View view
            , @Nullable Object component) {
        // The cast holds only when the view was inflated from this same layout, which is why the
        // layout ID is passed along.
        return (DialogLiveRoomGetCappuccinoGiftBinding) ViewDataBinding.bind(component, view,
                R.layout.dialog_live_room_get_cappuccino_gift);
    }

    @Nullable
    public LiveRoomGetCappuccinoGiftDialog getDialog() {
        return dialog;
    }

    /**
     * Subclasses store the dialog and schedule a rebind; null is accepted.
     */
    public abstract void setDialog(@Nullable LiveRoomGetCappuccinoGiftDialog dialog);
}
