/*
 * Ties the frag_big_emotion layout to two data-binding variables, a BigEmotionFrag and an
 * EmotionViewModel, kept in protected fields that a subclass fills through the abstract setters.
 * The static inflate overloads build a new view tree from that layout, while the bind overloads
 * attach to a view that already exists. The overloads without a component argument pass
 * DataBindingUtil's default component on to the variant that takes one.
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
import com.pellerix.voice.design.ui.frag.emotion.BigEmotionFrag;
import com.pellerix.voice.design.viewModel.emotion.EmotionViewModel;

public abstract class FragBigEmotionBinding extends ViewDataBinding {
    @Bindable
    protected BigEmotionFrag emotion;
    @Bindable
    protected EmotionViewModel emotionHolder;

    /**
     * Passes the component, root view and count of observed local fields straight to
     * ViewDataBinding, because this class holds no view references of its own.
     */
    protected FragBigEmotionBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }
    @Nullable
    public BigEmotionFrag getEmotion() {
        return emotion;
    }
    @Nullable
    public EmotionViewModel getEmotionHolder() {
        return emotionHolder;
    }
    public abstract void setEmotion(@Nullable BigEmotionFrag Emotion);
    public abstract void setEmotionHolder(@Nullable EmotionViewModel EmotionViewModel);
    @NonNull
    public static FragBigEmotionBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the result is inflated with no parent and is
        // not attached to anything.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragBigEmotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragBigEmotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragBigEmotionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_big_emotion, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragBigEmotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the layout's root comes back detached, and
        // the caller must add it to a container.
        return (FragBigEmotionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_big_emotion, null, false, bindingComponent);
    }
    public static FragBigEmotionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragBigEmotionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragBigEmotionBinding)bind(bindingComponent, view, R.layout.frag_big_emotion);
    }
}
