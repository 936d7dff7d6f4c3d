/*
 * Abstract data binding for the activity_live_room_online_member layout. It exposes the ListView
 * lvMembers as a final field and holds two nullable bindable variables, a RoomMemberViewModel and
 * the LiveRoomOnlineMemberActivity. The static bind and inflate overloads all lead to
 * ViewDataBinding.bind or inflateInternal with that layout id, and the short forms supply
 * DataBindingUtil's default component. Subclasses implement setMember and setActivity, and the
 * getters read the values back from the protected fields.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.live.LiveRoomOnlineMemberActivity;
import com.pellerix.voice.live.gift.RoomMemberViewModel;

import vector.view.scrollable.ListView;

public abstract class LiveRoomOnlineMemberBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected RoomMemberViewModel member;
    @androidx.databinding.Bindable
    protected LiveRoomOnlineMemberActivity activity;
    @androidx.annotation.NonNull
    public final ListView lvMembers;

    /**
     * The subclass passes in the ListView it has already located, and it is stored once in the
     * final lvMembers field.
     */
    protected LiveRoomOnlineMemberBinding(Object bindingComponent, View root, int localFieldCount, ListView lv_members) {
        super(bindingComponent, root, localFieldCount);
        this.lvMembers = lv_members;
    }

    public static LiveRoomOnlineMemberBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveRoomOnlineMemberBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Binds an already-inflated hierarchy instead of creating a new one; the layout id tells
        // the binding library which binding class to build for it.
        return (LiveRoomOnlineMemberBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_live_room_online_member);
    }

    @androidx.annotation.NonNull
    public static LiveRoomOnlineMemberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static LiveRoomOnlineMemberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean z) {
        // z is LayoutInflater's attachToRoot flag; when root is null nothing is attached and the
        // view comes back detached.
        return inflate(inflater, root, z, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LiveRoomOnlineMemberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean z, @androidx.annotation.Nullable Object bindingComponent) {
        return (LiveRoomOnlineMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_room_online_member, root, z, bindingComponent);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static LiveRoomOnlineMemberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (LiveRoomOnlineMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_room_online_member, null, false, bindingComponent);
    }

    @androidx.annotation.Nullable
    public LiveRoomOnlineMemberActivity getActivity() {
        // Both getters return null until the matching setter has stored a value in the protected
        // field.
        return this.activity;
    }

    @androidx.annotation.Nullable
    public RoomMemberViewModel getMember() {
        return this.member;
    }

    /**
     * Declared without a body here; getActivity and getMember only see what an implementation
     * writes into the protected fields.
     */
    public abstract void setActivity(@androidx.annotation.Nullable LiveRoomOnlineMemberActivity liveRoomOnlineMemberActivity);

    public abstract void setMember(@androidx.annotation.Nullable RoomMemberViewModel roomMemberViewModel);
}
