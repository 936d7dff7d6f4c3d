/*
 * Binds one feedback-detail row: a MyFeedbackText supplies the content and time strings, and a
 * FeedbackDetailAdapter supplies the avatar URL with its image size, scale type and placeholder
 * options. Neither input is observed, so views change only after a setter or invalidateAll sets a
 * dirty bit and a rebind runs. executeBindings takes the bits under the lock, clears them, updates
 * the two text views for bit 0x1 and the avatar for bit 0x2, and bit 0x4 forces both.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FeedbackTextBinding extends ItemMyFeedbackDetailMyTextBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null table means mapBindings gets no id-to-slot entries; all four slots are cast in
        // the private constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView timeText;

    public FeedbackTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FeedbackTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, which is why onFieldChange has no cases; slot 1 is the content text
        // and slot 3 the avatar, both kept by the parent.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (vector.network.image.NImageView) bindings[3]
            );
        this.contentText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        // Starting fully dirty means the first rebind fills all three bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 appears in both masks 0x5 and 0x6, so both text views and the avatar are
                // rebound.
                mDirtyFlags = 4L;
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
        // Id 10 maps to the feedback text and 1 to the adapter; other ids return false without
        // side effects.
        boolean variableSet = true;
        if (10 == variableId) {
            setFeedbackText((com.pellerix.voice.model.me.MyFeedbackText) variable);
        }
        else if (1 == variableId) {
            setItem((com.pellerix.voice.feedback.FeedbackDetailAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No registrations are ever made, so no field change is reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setFeedbackText(@Nullable com.pellerix.voice.model.me.MyFeedbackText FeedbackText) {
        // Only bit 0x1 is set, so the rebind updates the two text views and leaves the avatar
        // untouched.
        this.feedbackText = FeedbackText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.pellerix.voice.feedback.FeedbackDetailAdapter Item) {
        // Bit 0x2 reaches only the avatar, whose URL comes from the adapter rather than from the
        // feedback text.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and reset together under the lock; a setter called during the rebind sets
        // new bits and asks for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feedbackTextTime = null;
        com.pellerix.voice.model.me.MyFeedbackText feedbackText = this.feedbackText;
        java.lang.String itemAvatarUrl = null;
        vector.network.image.ImageScaleType itemScaleType = null;
        com.pellerix.voice.feedback.FeedbackDetailAdapter item = this.item;
        java.lang.String feedbackTextText = null;
        vector.util2.IntSize itemImageSize = null;
        vector.network.image.CircleShaper itemPlaceholderOptions = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null feedback text leaves both strings null, so both text views are given
                // null.
                if (feedbackText != null) {
                    // read feedbackText.time
                    feedbackTextTime = feedbackText.getTime();
                    // read feedbackText.text
                    feedbackTextText = feedbackText.getText();
                }
        }
        if((dirtyFlags & 0x6L) != 0) {
            // With a null adapter, the URL, size, scale type and placeholder options are all null
            // when passed to bindImage.
            if(item != null) {
                // read item.imageSize
                itemImageSize = item.getImageSize();
                // read item.scaleType
                itemScaleType = item.getScaleType();
                // read item.placeholderOptions
                itemPlaceholderOptions = item.getPlaceholderOptions();
                // read item.userHeader
                itemAvatarUrl = item.getUserHeader();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, feedbackTextText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, feedbackTextTime);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Along with the adapter's values, the default circle avatar drawable is passed.
            vector.binding.adapter.ImageBinder.bindImage(this.avatar, itemAvatarUrl, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), com.pellerix.voice.R.drawable.default_ic_circle_avatar), null, null, itemScaleType, null, itemPlaceholderOptions, itemImageSize, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedbackText
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
