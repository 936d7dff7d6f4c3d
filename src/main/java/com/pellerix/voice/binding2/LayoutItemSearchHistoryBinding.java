/*
 * Gives typed access to the layout_item_search_history layout and its two bindable variables, a
 * keyword string and a SearchHistoryItem. The short inflate and bind overloads supply
 * DataBindingUtil's default component to the deprecated ones. Those pass the layout id to
 * ViewDataBinding and cast the binding it creates. No views are exposed as fields. The setters are
 * abstract and left to a concrete subclass, and the getters return the protected fields as stored.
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
import com.pellerix.voice.ui.search.adapter.SearchHistoryItem;

public abstract class LayoutItemSearchHistoryBinding extends ViewDataBinding {
    @Bindable
    protected String keyword;
    @Bindable
    protected SearchHistoryItem searchHistoryItem;

    /**
     * No view references are passed in; _localFieldCount sizes the parent's table of observed
     * fields.
     */
    protected LayoutItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutItemSearchHistoryBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemSearchHistoryBinding bind(@NonNull View root, @Nullable Object component) {
        // The cast holds only for a view inflated from layout_item_search_history.
        return (LayoutItemSearchHistoryBinding) ViewDataBinding.bind(component, root, R.layout.layout_item_search_history);
    }

    @Deprecated
    @NonNull
    public static LayoutItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutItemSearchHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_search_history, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is detached and the caller attaches the root view
        // itself.
        return (LayoutItemSearchHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_search_history, null, false, component);
    }

    public abstract void setSearchHistoryItem(@Nullable SearchHistoryItem SearchHistoryItem);

    @Nullable
    public SearchHistoryItem getSearchHistoryItem() {
        return this.searchHistoryItem;
    }

    /**
     * Abstract here, so getKeyword reflects only what a concrete subclass has stored.
     */
    public abstract void setKeyword(@Nullable String keyword);

    @Nullable
    public String getKeyword() {
        return this.keyword;
    }
}
