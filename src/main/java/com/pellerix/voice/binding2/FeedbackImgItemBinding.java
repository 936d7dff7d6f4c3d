/*
 * Abstract binding for one feedback image item in layout_item_feedback_img, carrying a
 * FeedbackImgAdapter and the FeedbackImg it shows. The factories either bind an inflated view or
 * inflate the layout. Overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * before casting the result of ViewDataBinding.bind or inflateInternal. The concrete binding
 * defines how the two abstract setters store values in the protected fields that the getters read
 * back.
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
import com.pellerix.voice.model.me.FeedbackImg;
import com.pellerix.voice.feedback.FeedbackImgAdapter;

public abstract class FeedbackImgItemBinding extends ViewDataBinding {
    /**
      * Variables
      */
    @Bindable
    protected FeedbackImgAdapter itemViewModel;

    @Bindable
    protected FeedbackImg feedbackImg;

    /**
     * The class exposes no child views, so only the root and the observed field count go to
     * ViewDataBinding.
     */
    protected FeedbackImgItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FeedbackImgItemBinding bind( @NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackImgItemBinding bindWithComponent( @NonNull View root,  @Nullable Object bindingComponent) {
        // The layout id tells the data-binding lookup which binding to build for root, so root
        // should come from layout_item_feedback_img.
        return (FeedbackImgItemBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.layout_item_feedback_img);
    }

    @NonNull
    public static FeedbackImgItemBinding inflate( @NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackImgItemBinding inflateWithRoot( @NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackImgItemBinding inflateWithRootAndComponent( @NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FeedbackImgItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_feedback_img,
                root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FeedbackImgItemBinding inflateWithComponent( @NonNull LayoutInflater inflater,  @Nullable
            Object bindingComponent) {
        // A null root and attachToRoot false return the item view detached, without layout
        // parameters from a container.
        return (FeedbackImgItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_feedback_img,
                null, false, bindingComponent);
    }

    /**
     * The concrete binding decides how itemViewModel is stored; getItemViewModel reads the field
     * directly.
     */
    public abstract void setItemViewModel( @Nullable FeedbackImgAdapter itemViewModel);

    @Nullable
    public FeedbackImgAdapter getItemViewModel() {
        return itemViewModel;
    }

    /**
     * getFeedbackImg returns null until a setter has stored a value in feedbackImg.
     */
    public abstract void setFeedbackImg( @Nullable FeedbackImg feedbackImg);

    @Nullable
    public FeedbackImg getFeedbackImg() {
        return feedbackImg;
    }

}
