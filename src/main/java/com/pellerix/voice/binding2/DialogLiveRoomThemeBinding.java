/*
 * Declares the binding surface for the dialog_live_room_theme layout: a handle to its theme
 * TextView, a bindable dialog variable, and static factories that either wrap an already inflated
 * view or inflate the layout. Each factory ends in ViewDataBinding.bind or inflateInternal with
 * this layout's resource id and casts the result to this type. The shorter factories fill in the
 * default binding component, then call the deprecated variant that takes one explicitly. setDialog
 * is abstract and is implemented by a subclass, while getDialog returns the last stored value.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;

public abstract class DialogLiveRoomThemeBinding extends ViewDataBinding {

    /**
     * Read through getDialog and written only through the abstract setDialog, so the implementing
     * subclass can mark the binding dirty when it changes; null until a dialog is set.
     */
    @Bindable
    protected com.pellerix.voice.design.ui.dialog.live.LiveRoomThemeDialog dialog;
    @NonNull
    public final TextView themeText;

    /**
     * The TextView is assigned unchanged to themeText. The remaining arguments go to the base
     * class, and _localFieldCount is the number of observable slots the subclass tracks.
     */
    protected DialogLiveRoomThemeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView themeTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        themeText = themeTextView;
    }

    public static DialogLiveRoomThemeBinding bind(@NonNull View view) {
        // Uses the default binding component; bindWithObject is the variant that accepts a
        // different one.
        return bindWithObject(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLiveRoomThemeBinding bindWithObject(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogLiveRoomThemeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_live_room_theme);
    }

    @NonNull
    public static DialogLiveRoomThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithObject(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveRoomThemeBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithGroupAndObject(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogLiveRoomThemeBinding inflateWithGroupAndObject(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (DialogLiveRoomThemeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_theme, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogLiveRoomThemeBinding inflateWithObject(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root's XML layout params are not
        // resolved against a container; inflateWithGroup is the variant that supplies one.
        return (DialogLiveRoomThemeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_room_theme, null, false, bindingComponent);
    }

    public abstract void setDialog(@Nullable com.pellerix.voice.design.ui.dialog.live.LiveRoomThemeDialog dialog);

    @Nullable
    public com.pellerix.voice.design.ui.dialog.live.LiveRoomThemeDialog getDialog() {
        return dialog;
    }
}
