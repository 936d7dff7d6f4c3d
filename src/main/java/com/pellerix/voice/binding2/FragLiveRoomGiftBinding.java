/*
 * Binds the frag_live_room_gift layout to a LiveRoomGiftFrag variable, and supplies factories that
 * wrap an inflated root or inflate the layout through ViewDataBinding. No widget fields are
 * declared, so callers reach the views through getRoot(). The concrete binding provides
 * setFragment, and getFragment returns whatever reference was last stored.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.live.LiveRoomGiftFrag;

public abstract class FragLiveRoomGiftBinding extends ViewDataBinding {

    /**
     * Null until setFragment stores a fragment; getFragment returns it unchanged.
     */
    @androidx.databinding.Bindable
    protected LiveRoomGiftFrag fragment;

    /**
     * Takes no widget arguments, since the class declares no view fields.
     */
    protected FragLiveRoomGiftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract: the concrete binding implements how storing the fragment updates the layout.
     */
    public abstract void setFragment(@androidx.annotation.Nullable LiveRoomGiftFrag fragment);

    @androidx.annotation.Nullable
    public LiveRoomGiftFrag getFragment() {
        return fragment;
    }

    public static FragLiveRoomGiftBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragLiveRoomGiftBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable
        Object _bindingComponent) {
        // The layout id passed here must match the view's layout for the cast to succeed.
        return (FragLiveRoomGiftBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.frag_live_room_gift);
    }

    @androidx.annotation.NonNull
    public static FragLiveRoomGiftBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragLiveRoomGiftBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so a component set app-wide on DataBindingUtil
        // also applies here.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragLiveRoomGiftBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable
        Object _bindingComponent) {
        return (FragLiveRoomGiftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_live_room_gift, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragLiveRoomGiftBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object _bindingComponent) {
        // Inflates with no parent: the root stays detached and its XML layout params are not
        // applied to any parent.
        return (FragLiveRoomGiftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_live_room_gift, null, false, _bindingComponent);
    }
}
