/*
 * Declares the typed binding for the frag_search_user layout. It exposes the list view as a final
 * field and keeps the SearchUserViewModel and SearchUserFragment in protected fields returned by
 * their getters. The setters are abstract, so how a new value reaches the views is left to a
 * subclass. The static inflate and bind overloads without a component pass DataBindingUtil's
 * default one on. Every overload hands R.layout.frag_search_user to ViewDataBinding and casts the
 * result to this type.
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
import com.pellerix.voice.design.ui.frag.search.SearchUserFragment;
import com.pellerix.voice.search2.SearchUserViewModel;

import vector.view.scrollable.ListView;

public abstract class FragSearchUserBinding extends ViewDataBinding {

    @Bindable
    protected SearchUserViewModel mSearchViewModel;
    @Bindable
    protected SearchUserFragment mFragment;
    @NonNull
    public final ListView listView;

    /**
     * The subclass passes in the list view it has already resolved; it is stored once and never
     * reassigned.
     */
    protected FragSearchUserBinding(Object bindingComponent, View root, int localFieldCount, ListView listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }

    public abstract void setSearchViewModel(@Nullable SearchUserViewModel searchViewModel);

    @Nullable
    public SearchUserViewModel getSearchViewModel() {
        return mSearchViewModel;
    }

    public abstract void setFragment(@Nullable SearchUserFragment fragment);

    @Nullable
    public SearchUserFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragSearchUserBinding)inflateInternal(inflater, R.layout.frag_search_user, root, attachToRoot, component);
    }

    @NonNull
    public static FragSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the returned root has no parent, so the caller
        // places it in a hierarchy.
        return (FragSearchUserBinding)inflateInternal(inflater, R.layout.frag_search_user, (ViewGroup)null, false, component);
    }

    public static FragSearchUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragSearchUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from frag_search_user; if the returned binding is of
        // another type, the cast throws ClassCastException.
        return (FragSearchUserBinding)bind(component, view, R.layout.frag_search_user);
    }

}
