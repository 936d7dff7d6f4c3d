/*
 * Declares the binding type for the message fragment layout. It exposes the ViewPager from that
 * layout and a bindable MessageFragment presenter, which subclasses assign through setPresenter.
 * The static inflate and bind methods create or attach the binding for R.layout.frag_message, and
 * the short overloads use the default binding component.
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
import com.pellerix.voice.design.ui.frag.MessageFragment;

import vector.view.pager.ViewPager;

public abstract class FragMessageBinding extends ViewDataBinding {
    @Bindable
    protected MessageFragment mPresenter;
    /**
     * Set once, by the constructor, from the view passed in by the subclass.
     */
    @NonNull
    public final ViewPager pager;

    protected FragMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager pager2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager2;
    }

    public abstract void setPresenter(@Nullable MessageFragment messageFragment);

    @Nullable
    public MessageFragment getPresenter() {
        return this.mPresenter;
    }

    @NonNull
    public static FragMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the root is added to the given parent; the binding is returned
        // in either case.
        return (FragMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_message, root, attachToRoot, component);
    }

    @NonNull
    public static FragMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_message, null, false, component);
    }

    public static FragMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated frag_message view instead of inflating another.
        return (FragMessageBinding) ViewDataBinding.bind(component, view, R.layout.frag_message);
    }
}
