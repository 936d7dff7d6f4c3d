/*
 * Binds the frag_live_room_follower layout to a LiveRoomFollowerFrag and a RoomMembersViewModel,
 * which layout expressions read through the two bindable fields. It holds no view references, and
 * concrete subclasses implement both setters. Every static inflate or bind overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout. When the caller gives
 * no component, DataBindingUtil's default component is used.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.live.LiveRoomFollowerFrag;
import com.pellerix.voice.live.gift.RoomMembersViewModel;

public abstract class FragLiveRoomFollowerBinding extends ViewDataBinding {

    /**
     * Both fields start null and are set separately, so either getter can return null while the
     * other is already set.
     */
    @androidx.databinding.Bindable
    protected LiveRoomFollowerFrag fragment;
    @androidx.databinding.Bindable
    protected RoomMembersViewModel presenter;

    protected FragLiveRoomFollowerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @androidx.annotation.Nullable
    public LiveRoomFollowerFrag getFragment() {
        return fragment;
    }

    public abstract void setFragment(@androidx.annotation.Nullable LiveRoomFollowerFrag fragment);
    @androidx.annotation.Nullable
    public RoomMembersViewModel getPresenter() {
        return presenter;
    }

    /**
     * A subclass defines how a new presenter reaches the views.
     */
    public abstract void setPresenter(@androidx.annotation.Nullable RoomMembersViewModel presenter);
    /**
     * Inflates without a parent: the chain ends in inflateInternal with a null root and
     * attachToRoot false.
     */
    @androidx.annotation.NonNull
    public static FragLiveRoomFollowerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static FragLiveRoomFollowerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes root and attachToRoot straight to inflateInternal. The generic return type makes a
     * cast unnecessary.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static FragLiveRoomFollowerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.frag_live_room_follower, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static FragLiveRoomFollowerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragLiveRoomFollowerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_live_room_follower, null, false, bindingComponent);
    }
    public static FragLiveRoomFollowerBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when view is the root of a frag_live_room_follower layout.
     */
    @Deprecated
    public static FragLiveRoomFollowerBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragLiveRoomFollowerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.frag_live_room_follower);
    }
}
