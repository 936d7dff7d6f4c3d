/*
 * Declares the binding contract for layout_item_search_friend: no view fields, just the bindable
 * searchUser and its SearchFriendAdapter handler. Every bind and inflate overload ends in a
 * ViewDataBinding call with that layout id, and the short forms fill in DataBindingUtil's default
 * component. The two setters are left abstract for a concrete subclass.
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
import com.pellerix.voice.model.search.SearchUser;
import com.pellerix.voice.ui.message.adapter.SearchFriendAdapter;

public abstract class SearchFriendBinding2 extends ViewDataBinding {
    @Bindable
    protected SearchFriendAdapter searchHandler;
    @Bindable
    protected SearchUser searchUser;

    /**
     * Passes the observable field count i straight to ViewDataBinding; no views are kept as fields
     * here.
     */
    protected SearchFriendBinding2(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static SearchFriendBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchFriendBinding2 bind(@NonNull View view, @Nullable Object obj) {
        // The cast result depends on the layout id, so the view must come from
        // layout_item_search_friend.
        return (SearchFriendBinding2) ViewDataBinding.bind(obj, view, R.layout.layout_item_search_friend);
    }

    @NonNull
    public static SearchFriendBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchFriendBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the inflated row is attached to viewGroup or only takes its layout
        // parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchFriendBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (SearchFriendBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_item_search_friend, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static SearchFriendBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and no attach, so the root is created detached and without parent layout
        // parameters.
        return (SearchFriendBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_item_search_friend, null, false, obj);
    }

    /**
     * Both getters return null until a subclass setter stores a value.
     */
    @Nullable
    public SearchFriendAdapter getSearchHandler() {
        return this.searchHandler;
    }

    @Nullable
    public SearchUser getSearchUser() {
        return this.searchUser;
    }

    public abstract void setSearchHandler(@Nullable SearchFriendAdapter searchFriendAdapter);

    public abstract void setSearchUser(@Nullable SearchUser searchUser);
}
