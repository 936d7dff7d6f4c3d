/*
 * Binds one feedback entry to a row of four views: the root layout, a content text, a second text
 * and an icon. Setting the feedback or the adapter only records a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. Bit 0x1 marks the feedback, 0x2 the adapter and 0x4 a full rebind, and 0x4
 * is part of every mask in executeBindings.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.feedback.MyFeedbackAdapter;
import com.pellerix.voice.model.me.MyFeedback;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ViewBindingUtils;

public class FeedbackItemBinding extends MyFeedbackItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final ImageView statusIcon;

    public FeedbackItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 4 views under the root into an array whose indexes the private
        // constructor reads; no included layouts or id-only views are declared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FeedbackItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, which is why
        // onFieldChange always returns false here.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[1];
        this.contentText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[3];
        this.statusIcon.setTag(null);
        setRootTag(root);
        // Queues the first binding pass so the row is filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because 0x4 alone already selects every
                // update in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 carries the feedback and id 1 the adapter; any other id returns false so
        // the caller knows the variable was not taken.
        if (10 == variableId) {

            setFeedback((com.pellerix.voice.model.me.MyFeedback) variable);
        }
        else if (1 == variableId) {

            setViewModel((MyFeedbackAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedback(@Nullable com.pellerix.voice.model.me.MyFeedback Feedback) {
        this.feedback = Feedback;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take the flags, so a
            // concurrent binding pass cannot clear it unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MyFeedbackAdapter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during binding sets
            // fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyFeedback feedback = this.feedback;

        java.lang.String viewModelGetStatusTextFeedback = null;
        MyFeedbackAdapter viewModel = this.viewModel;
        java.lang.String feedbackContent = null;
        int feedbackStatus = 0;

        boolean feedbackStatusInt4 = false;
        if ((dirtyFlags & 0x7L) != 0) {


                // The feedback is read only for bits 0x1 or 0x4; when only the adapter changed
                // (flags 0x2), the status stays 0 and the content text is left alone.
                if ((dirtyFlags & 0x5L) != 0) {
                        if (feedback != null) {
                            // read feedback.content
                            feedbackContent = feedback.getContent();
                            // read feedback.status
                            feedbackStatus = feedback.getStatus();
                        }
                    // read feedback.status == 4
                    feedbackStatusInt4 = feedbackStatus == 4;
                }
                // Runs for any dirty bit because both the adapter and the feedback feed
                // getStatusText; a null feedback is passed through as is, and a null adapter
                // leaves the text null.
                if (viewModel != null) {
                    // read viewModel.getStatusText(feedback)
                    viewModelGetStatusTextFeedback = viewModel.getStatusText(feedback);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, feedbackContent);
            // Shows the second text only when the status read above is exactly 4; a null feedback
            // leaves the status at 0 and so hides it.
            BindingAdapters.setVisible(this.timeText, feedbackStatusInt4);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, viewModelGetStatusTextFeedback);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The icon depends on no variable, so it is made visible only on a full rebind.
            ViewBindingUtils.setVisible(this.statusIcon, java.lang.Boolean.TRUE);
        }
    }
}
