/*
 * Defines the binding for the feedback screen's navigation bar layout, whose only data is the
 * FeedbackActivity variable. The static factories either bind an existing view or inflate
 * layout_feedback_nav_bar, and cast the library result to this type. They pass the default binding
 * component unless the caller supplies one. setActivity is abstract and implemented by a subclass,
 * and getActivity returns the last stored value or null.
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
import com.pellerix.voice.design.ui.activity.me.FeedbackActivity;

public abstract class LayoutFeedbackNavBarBinding extends ViewDataBinding {

    /**
     * Null until setActivity is called; written only through that setter.
     */
    @Bindable
    protected FeedbackActivity activity;

    /**
     * No view handles are kept, so the constructor only forwards the component, the root and the
     * observable slot count.
     */
    protected LayoutFeedbackNavBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LayoutFeedbackNavBarBinding bind(@NonNull View view) {
        return bindWithObject(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFeedbackNavBarBinding bindWithObject(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from layout_feedback_nav_bar without inflating anything
        // new.
        return (LayoutFeedbackNavBarBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_feedback_nav_bar);
    }

    @NonNull
    public static LayoutFeedbackNavBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithObject(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFeedbackNavBarBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithGroupAndObject(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutFeedbackNavBarBinding inflateWithGroupAndObject(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (LayoutFeedbackNavBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_feedback_nav_bar, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutFeedbackNavBarBinding inflateWithObject(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached; the caller places the returned root.
        return (LayoutFeedbackNavBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_feedback_nav_bar, null, false, bindingComponent);
    }

    public abstract void setActivity(@Nullable FeedbackActivity activity);

    @Nullable
    public FeedbackActivity getActivity() {
        return activity;
    }
}
