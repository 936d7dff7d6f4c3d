/*
 * Declares the binding contract for the frag_tag layout, which exposes no view fields. It carries
 * a TagFrag and a TagViewModel as bindable variables, whose setters a subclass implements. Static
 * bind and inflate overloads get an instance from ViewDataBinding for R.layout.frag_tag, using
 * DataBindingUtil's default component unless one is passed in.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.viewModel.me.TagViewModel;
import com.pellerix.voice.design.ui.frag.me.TagFrag;

public abstract class FragTagBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected TagFrag tagFragment;
    /**
     * Both variables stay null until their setters run, so either getter may return null.
     */
    @Bindable
    protected TagViewModel tagPresenter;

    /**
     * Only the local observable field count reaches ViewDataBinding, since there are no views to
     * store.
     */
    protected FragTagBinding(Object bindingComponent, View root, int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setTagFragment(@androidx.annotation.Nullable TagFrag tagFragment);

    @androidx.annotation.Nullable
    public TagFrag getTagFragment() {
        return tagFragment;
    }
    public abstract void setTagPresenter(@androidx.annotation.Nullable TagViewModel tagPresenter);

    @androidx.annotation.Nullable
    public TagViewModel getTagPresenter() {
        return tagPresenter;
    }
    /**
     * Binds an already inflated root with the default component and casts the result to this type.
     */
    public static FragTagBinding bind(@androidx.annotation.NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragTagBinding bind(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragTagBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.frag_tag);
    }
    @androidx.annotation.NonNull
    public static FragTagBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with a null parent and attachToRoot false.
        return  inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static FragTagBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return  inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static FragTagBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_tag, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static FragTagBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Detached inflation: the root view is returned without being added to any parent.
        return (FragTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_tag, null, false, bindingComponent);
    }
}
