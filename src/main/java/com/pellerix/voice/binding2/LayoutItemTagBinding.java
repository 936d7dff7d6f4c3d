/*
 * Gives typed access to the layout_item_tag layout and its two bindable variables, a TagAdapter
 * and a Tag. The short inflate and bind overloads fill in DataBindingUtil's default component and
 * delegate to deprecated ones. Those hand R.layout.layout_item_tag to ViewDataBinding and cast the
 * binding it returns. The setters are abstract, and the getters read back the protected fields
 * that a concrete subclass assigns.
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
import com.pellerix.voice.model.me.Tag;
import com.pellerix.voice.feedback.TagAdapter;

public abstract class LayoutItemTagBinding extends ViewDataBinding {
    @Bindable
    protected TagAdapter tagItem;
    @Bindable
    protected Tag tag;

    protected LayoutItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutItemTagBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemTagBinding bind(@NonNull View root, @Nullable Object component) {
        // The cast holds only when the view was inflated from layout_item_tag.
        return (LayoutItemTagBinding) ViewDataBinding.bind(component, root, R.layout.layout_item_tag);
    }

    @Deprecated
    @NonNull
    public static LayoutItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutItemTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_tag, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the inflated view is returned unattached.
        return (LayoutItemTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_tag, null, false, component);
    }

    public abstract void setTagItem(@Nullable TagAdapter TagAdapter);

    @Nullable
    public TagAdapter getTagItem() {
        return this.tagItem;
    }

    /**
     * The argument is a Tag model object held in the tag field, which is separate from View.setTag
     * on the root view.
     */
    public abstract void setTag(@Nullable Tag tag);

    @Nullable
    public Tag getTag() {
        return this.tag;
    }
}
