/*
 * Binds one feedback category row: the TextView shows the category's content and selected state,
 * and a click on it passes the current category to the adapter's dispatchItemClick. Each setter
 * stores its value, sets a bit in mDirtyFlags and calls requestRebind. executeBindings later takes
 * and clears those bits under the lock and touches only the views whose bits are set. The category
 * is observed in registration slot 0, so a whole-object change notification from it also marks it
 * dirty.
 */
package com.pellerix.voice.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.me.FeedbackCategory;
import com.pellerix.voice.feedback.FeedbackCategoryAdapter;

public class FeedbackCategoryItemBinding extends LayoutItemFeedbackCategoryBinding implements BindingClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback;

    public FeedbackCategoryItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings with a count of 2 collects the root at index 0 and the TextView at index 1.
        // With no includes and no id-only views, both are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FeedbackCategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single slot 0 used for the
        // category.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // After the root tag is set, one click listener with callback id 1 is created, and
        // invalidateAll schedules the first full bind.
        setRootTag(root);
        // listeners
        mCallback = new BindingClickListener(this, 1);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the setup bit. It alone reattaches the click listener, and because it is
                // inside the 0x5 mask it also makes the first pass read the category.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setCategory((com.pellerix.voice.model.me.FeedbackCategory) variable);
        }
        else if (1 == variableId) {
            setFeedback((FeedbackCategoryAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(@androidx.annotation.Nullable FeedbackCategory Category) {
        // Replaces the object observed in slot 0, so only the newest category reports changes back
        // through onFieldChange.
        updateRegistration(0, Category);
        this.category = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setFeedback(@androidx.annotation.Nullable FeedbackCategoryAdapter Feedback) {
        // The adapter is not observed and no view reads it in executeBindings. onClick reads it at
        // click time, so bit 0x2 triggers a rebind that changes no view.
        this.feedback = Feedback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategory((com.pellerix.voice.model.me.FeedbackCategory) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategory(FeedbackCategory Category, int fieldId) {
        // Only BR._all is handled; any single-property notification returns false and causes no
        // rebind.
        if (fieldId == com.pellerix.voice.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps bits set by a concurrent setter for the
            // next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryContent = null;
        com.pellerix.voice.model.me.FeedbackCategory category = this.category;
        boolean categoryIsSelected = false;

        // 0x5 is category (0x1) plus setup (0x4). For example, after setCategory alone, 0x1 & 0x5
        // is nonzero, so text and selection refresh while the click listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null category the text becomes null and the view is deselected.
                if (category != null) {
                    // read category.content
                    categoryContent = category.getContent();
                    // read category.isSelected()
                    categoryIsSelected = category.isSelected();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            vector.binding.adapter.BindingAdapters.setSelected(this.mboundView1, categoryIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, categoryContent);
        }
    }
    // callback functions
    @Override
    public final void onClick(int callbackId, android.view.View view) {
        // Reads both fields when the click happens, so it uses the last values set even if
        // executeBindings has not yet run. A null adapter swallows the click, while a null
        // category is passed through as is.
        com.pellerix.voice.model.me.FeedbackCategory category = this.category;
        FeedbackCategoryAdapter feedback = this.feedback;
        // feedback != null
        boolean feedbackJavaLangObjectNull = (feedback) != (null);
        if (feedbackJavaLangObjectNull) {


            feedback.dispatchItemClick(category);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): feedback
        flag 2 (0x4L): null
    flag mapping end*/
}
