/*
 * Binds layout_item_friend_operator to two variables, a HomePageOperatorAdapter and a
 * HomePageOperator. They are held in protected @Bindable fields, read by the getters and set only
 * through abstract setters that a subclass implements. Static inflate calls produce a fresh item
 * view, and bind wraps an existing one. The overloads without a component fall back to
 * DataBindingUtil's default component.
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
import com.pellerix.voice.model.HomePageOperator;
import com.pellerix.voice.feedback.HomePageOperatorAdapter;

public abstract class LayoutItemFriendOperatorBinding extends ViewDataBinding {
    @Bindable
    protected HomePageOperatorAdapter operatorItem;
    @Bindable
    protected HomePageOperator operator;

    protected LayoutItemFriendOperatorBinding(Object _bindingComponent, View _root, int localFieldCount) {
        // Adds no views, so only the component, root and observed field count reach
        // ViewDataBinding.
        super(_bindingComponent, _root, localFieldCount);
    }
    @Nullable
    public HomePageOperatorAdapter getOperatorItem() {
        return operatorItem;
    }
    @Nullable
    public HomePageOperator getOperator() {
        return operator;
    }
    public abstract void setOperatorItem(@Nullable HomePageOperatorAdapter OperatorItem);
    public abstract void setOperator(@Nullable HomePageOperator Operator);
    @NonNull
    public static LayoutItemFriendOperatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemFriendOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false lets the root take that parent's layout params
        // without being added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutItemFriendOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutItemFriendOperatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_friend_operator, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LayoutItemFriendOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutItemFriendOperatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_friend_operator, null, false, bindingComponent);
    }
    public static LayoutItemFriendOperatorBinding bind(@NonNull View view) {
        // Uses the default component, so a binding made this way sees the same component as one
        // made by inflate(inflater).
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutItemFriendOperatorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from layout_item_friend_operator, and a
        // different binding type fails with ClassCastException.
        return (LayoutItemFriendOperatorBinding)bind(bindingComponent, view, R.layout.layout_item_friend_operator);
    }
}
