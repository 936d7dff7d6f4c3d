/*
 * Declares the binding type for the emoji fragment layout, with two bindable variables: an
 * EmojiFrag presenter and an EmotionListViewModel. Subclasses assign both through the abstract
 * setters. The type holds no view references. The static inflate and bind methods create or attach
 * the binding for R.layout.frag_emoji, and the shorter overloads use the default binding
 * component.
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
import com.pellerix.voice.design.viewModel.emotion.EmotionListViewModel;
import com.pellerix.voice.design.ui.frag.emotion.EmojiFrag;

public abstract class FragEmojiBinding extends ViewDataBinding {
    /**
     * Written only by subclass setters; the getters return whatever was last set, or null by
     * default.
     */
    @Bindable
    protected EmojiFrag mPresenter;
    @Bindable
    protected EmotionListViewModel mViewModel;

    protected FragEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPresenter(@Nullable EmojiFrag emojiFrag);

    @Nullable
    public EmojiFrag getPresenter() {
        return this.mPresenter;
    }

    public abstract void setViewModel(@Nullable EmotionListViewModel emotionListViewModel);

    @Nullable
    public EmotionListViewModel getViewModel() {
        return this.mViewModel;
    }

    @NonNull
    public static FragEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragEmojiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_emoji, root, attachToRoot, component);
    }

    @NonNull
    public static FragEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the inflated root is returned detached from any container.
        return (FragEmojiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_emoji, null, false, component);
    }

    public static FragEmojiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragEmojiBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view already inflated from frag_emoji rather than inflating a
        // new one.
        return (FragEmojiBinding) ViewDataBinding.bind(component, view, R.layout.frag_emoji);
    }
}
