/*
 * Describes the binding for the frag_live_room_profile layout: eight view handles for a profile
 * card (nickname, id, fans, following, likes, intro and level texts plus an avatar image) and two
 * bindable variables, the profile fragment and a HomeRoomViewModel. Callers obtain an instance
 * through the static bind or inflate methods, which hand this layout's id to ViewDataBinding and
 * cast the result. The constructor only records the views it receives. setFrag and setViewModel
 * are abstract and implemented by a subclass, so those setters, not the protected fields, are the
 * way to change the variables.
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
import com.pellerix.voice.live.gift.HomeRoomViewModel;
import com.pellerix.voice.design.ui.frag.live.LiveRoomProfileFrag;

import vector.network.image.NImageView;

public abstract class FragLiveRoomProfileBinding extends ViewDataBinding {

    /**
     * Null until setFrag runs; getFrag returns whatever was last stored.
     */
    @Bindable
    protected LiveRoomProfileFrag frag;
    /**
     * Typed as HomeRoomViewModel from the gift package; setViewModel must be given that type or
     * null.
     */
    @Bindable
    protected HomeRoomViewModel viewModel;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView idText;
    @NonNull
    public final TextView fansText;
    @NonNull
    public final TextView followingText;
    @NonNull
    public final TextView likesText;
    @NonNull
    public final TextView introText;
    @NonNull
    public final NImageView avatarImage;
    @NonNull
    public final TextView levelText;

    /**
     * Each view argument is assigned unchanged to the public final field of the same name. The
     * eight parameters are positional, so the order in which a subclass passes them must match
     * this order.
     */
    protected FragLiveRoomProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nicknameText, TextView idText, TextView fansText, TextView followingText, TextView likesText, TextView introText, NImageView avatarImage, TextView levelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nicknameText = nicknameText;
        this.idText = idText;
        this.fansText = fansText;
        this.followingText = followingText;
        this.likesText = likesText;
        this.introText = introText;
        this.avatarImage = avatarImage;
        this.levelText = levelText;
    }

    public static FragLiveRoomProfileBinding bind(@NonNull View view) {
        return bindWithObject(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragLiveRoomProfileBinding bindWithObject(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view inflated from frag_live_room_profile instead of inflating a new
        // one.
        return (FragLiveRoomProfileBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.frag_live_room_profile);
    }

    @NonNull
    public static FragLiveRoomProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithObject(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragLiveRoomProfileBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Fills in the default component. attachToParent has effect only when viewGroup is
        // non-null.
        return inflateWithGroupAndObject(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragLiveRoomProfileBinding inflateWithGroupAndObject(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragLiveRoomProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_live_room_profile, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragLiveRoomProfileBinding inflateWithObject(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root comes back with no parent; the caller decides where to attach it.
        return (FragLiveRoomProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_live_room_profile, null, false, bindingComponent);
    }

    public abstract void setFrag(@Nullable LiveRoomProfileFrag frag);

    @Nullable
    public LiveRoomProfileFrag getFrag() {
        return frag;
    }

    public abstract void setViewModel(@Nullable HomeRoomViewModel viewModel);

    @Nullable
    public HomeRoomViewModel getViewModel() {
        return viewModel;
    }
}
