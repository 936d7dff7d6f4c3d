/*
 * Couples the frag_live_room_gift_vp layout to a LiveRoomGiftVpFrag and a GiftListViewModel, and
 * exposes its ViewPager2 pager and IconPageIndicator indicator as final fields. The variables live
 * in protected @Bindable fields with getters, and a subclass implements the abstract setters.
 * Every inflate and bind overload uses that layout id, even though the class name differs from it.
 * The overloads without a component supply DataBindingUtil's default component.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.live.LiveRoomGiftVpFrag;
import com.pellerix.voice.live.gift.GiftListViewModel;

import vector.view.pager.ViewPager2;
import vector.view.pager.indicator.IconPageIndicator;

public abstract class LiveRoomGiftVpBinding extends ViewDataBinding {
    @Bindable
    protected LiveRoomGiftVpFrag fragment;
    @NonNull
    public final ViewPager2 pager;
    @Bindable
    protected GiftListViewModel giftHolder;
    @NonNull
    public final IconPageIndicator indicator;

    /**
     * Both views arrive already located in the inflated tree and stay fixed, and nothing in this
     * class connects the pager to the indicator.
     */
    protected LiveRoomGiftVpBinding(Object _bindingComponent, View _root, int localFieldCount, ViewPager2 pager, IconPageIndicator indicator) {
        super(_bindingComponent, _root, localFieldCount);
        this.pager = pager;
        this.indicator = indicator;
    }
    public abstract void setFragment(@Nullable LiveRoomGiftVpFrag Fragment);
    @Nullable
    public LiveRoomGiftVpFrag getFragment() {
        return fragment;
    }

    public abstract void setGiftHolder(@Nullable GiftListViewModel giftListViewModel);
    @Nullable
    public GiftListViewModel getGiftHolder() {
        // Returns null until giftHolder is assigned, since null is the default for that field.
        return giftHolder;
    }
    @NonNull
    public static LiveRoomGiftVpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveRoomGiftVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards parent and attach flag unchanged, adding only the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LiveRoomGiftVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LiveRoomGiftVpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_live_room_gift_vp, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LiveRoomGiftVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Returns the layout root unattached, and the caller places it in a container.
        return (LiveRoomGiftVpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_live_room_gift_vp, null, false, bindingComponent);
    }
    public static LiveRoomGiftVpBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveRoomGiftVpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from frag_live_room_gift_vp, and a binding of
        // another type fails with ClassCastException.
        return (LiveRoomGiftVpBinding)bind(bindingComponent, view, R.layout.frag_live_room_gift_vp);
    }
}
