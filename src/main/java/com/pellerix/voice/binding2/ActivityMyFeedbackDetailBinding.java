/*
 * Declares the data binding for the activity_my_feedback_detail layout, holding the
 * MyFeedbackDetailActivity and FeedbackViewModel2 that the layout's expressions read. The inflate
 * overloads build a new view tree from that layout, and the bind overloads wrap a view that has
 * already been inflated. The overloads without a component argument pass DataBindingUtil's default
 * component to the ones that take it. Both variables stay null until a subclass implements and a
 * caller invokes the abstract setters.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.me.MyFeedbackDetailActivity;
import com.pellerix.voice.design.viewModel.me.FeedbackViewModel2;

public abstract class ActivityMyFeedbackDetailBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Protected so the subclass's setter can store the activity; getActivity reads it back.
     */
    @androidx.databinding.Bindable
    protected MyFeedbackDetailActivity activity;
    @androidx.databinding.Bindable
    protected FeedbackViewModel2 viewModel;

    protected ActivityMyFeedbackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @androidx.annotation.NonNull
    public static ActivityMyFeedbackDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityMyFeedbackDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root, so the caller must add
        // getRoot() to a hierarchy itself.
        return (ActivityMyFeedbackDetailBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_feedback_detail, null, false, component);
    }

    @androidx.annotation.NonNull
    public static ActivityMyFeedbackDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params for the inflated root, and when attachToRoot is true the
        // tree is also added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityMyFeedbackDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (ActivityMyFeedbackDetailBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_feedback_detail, root, attachToRoot, component);
    }

    /**
     * Does not inflate: the view must be the root of an already inflated
     * activity_my_feedback_detail layout, and the result is cast to this binding type.
     */
    public static ActivityMyFeedbackDetailBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyFeedbackDetailBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (ActivityMyFeedbackDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_my_feedback_detail);
    }

    @androidx.annotation.Nullable
    public MyFeedbackDetailActivity getActivity() {
        // Returns null until setActivity has been called.
        return activity;
    }

    @androidx.annotation.Nullable
    public FeedbackViewModel2 getViewModel() {
        // Returns null until setViewModel has been called.
        return viewModel;
    }

    /**
     * Abstract, so the concrete subclass decides how storing a new activity makes the layout's
     * expressions run again.
     */
    public abstract void setActivity(@androidx.annotation.Nullable MyFeedbackDetailActivity activity);

    public abstract void setViewModel(@androidx.annotation.Nullable FeedbackViewModel2 viewModel);
}
