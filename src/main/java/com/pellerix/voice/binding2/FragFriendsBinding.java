/*
 * Declares the typed binding for the frag_friends layout, holding the FriendsFrag and
 * FriendsViewModel it binds. The setters are abstract, so a subclass decides how a new value is
 * stored and applied, while the getters only return the protected fields. Every static inflate and
 * bind overload ends in a call that passes R.layout.frag_friends to ViewDataBinding and casts the
 * result to this type. The shorter overloads supply DataBindingUtil's default component.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.conversation.FriendsFrag;
import com.pellerix.voice.conversation.viewmodel.FriendsViewModel;

public abstract class FragFriendsBinding extends ViewDataBinding {

    @Bindable
    protected FriendsFrag mFragment;
    @Bindable
    protected FriendsViewModel mViewModel;

    protected FragFriendsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFragment(@Nullable FriendsFrag fragment);

    @Nullable
    public FriendsFrag getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable FriendsViewModel viewModel);

    @Nullable
    public FriendsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout is mapped to a subclass of this type; otherwise it
        // throws ClassCastException.
        return (FragFriendsBinding)inflateInternal(inflater, R.layout.frag_friends, root, attachToRoot, component);
    }

    @NonNull
    public static FragFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with no parent and attachToRoot false returns a detached root view, which the
        // caller must add to a view hierarchy itself.
        return (FragFriendsBinding)inflateInternal(inflater, R.layout.frag_friends, (ViewGroup)null, false, component);
    }

    public static FragFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragFriendsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragFriendsBinding)bind(component, view, R.layout.frag_friends);
    }

}
