/*
 * Declares the typed binding for layout_item_tag_content. It has no view fields and two bindable
 * variables: the TagContent item shown and a TagContentAdapter held as the presenter. Both setters
 * are abstract for a concrete subclass, and the getters read protected fields that stay null until
 * assigned. The static factories pass this layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, filling in DataBindingUtil's default component when none is given.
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
import com.pellerix.voice.model.me.TagContent;
import com.pellerix.voice.feedback.TagContentAdapter;

public abstract class ItemTagContentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected TagContentAdapter mPresenter;
    @Bindable
    protected TagContent mTag;

    /**
     * No view references are taken, so an item can only be changed through setTag and
     * setPresenter, not by reaching into its views.
     */
    protected ItemTagContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPresenter(@Nullable TagContentAdapter Presenter);

    public @Nullable TagContentAdapter getPresenter() {
        return mPresenter;
    }

    /**
     * This setTag belongs to the binding and takes a TagContent. It is not View.setTag on the root
     * view.
     */
    public abstract void setTag(@Nullable TagContent Tag);

    public @Nullable TagContent getTag() {
        return mTag;
    }

    @NonNull
    public static ItemTagContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTagContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemTagContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_tag_content,
                    root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTagContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTagContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false gives a detached item view.
        return (ItemTagContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_tag_content, null, false, bindingComponent);
    }
    /**
     * Expects view to be the root of a hierarchy already inflated from layout_item_tag_content.
     */
    public static ItemTagContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTagContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemTagContentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_item_tag_content);
    }
}
