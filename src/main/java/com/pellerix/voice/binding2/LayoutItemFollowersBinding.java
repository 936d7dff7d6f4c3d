/*
 * Binds one follower item layout to a UserInfo and a FollowerAdapter, both held as bindable
 * fields, and exposes the item's name TextView directly. A concrete subclass implements both
 * setters. The static inflate and bind overloads all reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with layout_item_followers. When none is given, they fill in
 * DataBindingUtil's default component.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.me.UserInfo;
import com.pellerix.voice.feedback.FollowerAdapter;

public abstract class LayoutItemFollowersBinding extends ViewDataBinding {

    /**
     * The adapter is stored under the name viewModel. It and userInfo are set separately, and each
     * starts null.
     */
    @androidx.databinding.Bindable
    protected FollowerAdapter viewModel;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;
    @androidx.databinding.Bindable
    protected UserInfo userInfo;

    /**
     * nameText is stored once here and never reassigned, so it always refers to the view given at
     * construction.
     */
    protected LayoutItemFollowersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    @androidx.annotation.Nullable
    public FollowerAdapter getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable FollowerAdapter viewModel);
    @androidx.annotation.Nullable
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Abstract, so how a new UserInfo reaches nameText is left to the concrete binding.
     */
    public abstract void setUserInfo(@androidx.annotation.Nullable UserInfo userInfo);
    /**
     * Inflates with no parent: the chain reaches inflateInternal with a null root and attachToRoot
     * false.
     */
    @androidx.annotation.NonNull
    public static LayoutItemFollowersBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Keeps the caller's root and attach flag but substitutes the default component.
     */
    @androidx.annotation.NonNull
    public static LayoutItemFollowersBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static LayoutItemFollowersBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_followers, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static LayoutItemFollowersBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (LayoutItemFollowersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_followers, null, false, bindingComponent);
    }
    public static LayoutItemFollowersBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast requires view to be the root of a layout_item_followers layout.
     */
    @Deprecated
    public static LayoutItemFollowersBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (LayoutItemFollowersBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_item_followers);
    }
}
