/*
 * Binds a RelativeLayout holding one SlideIndicatorViewPager2 to a FeedbackActivity variable.
 * Setting the activity marks bit 0 dirty and requests a rebind. executeBindings then pushes the
 * activity's tab titles to the pager. The indicator setup, with its two resource colours, runs
 * only when bit 1 is set, and invalidateAll sets that bit from the constructor. The layout has no
 * observable fields, so onFieldChange never marks anything dirty.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.me.FeedbackActivity;

import java.util.List;

import lib.pellerix.binding.PagerBindings;

@SuppressWarnings("unchecked")
public class FeedbackActivityBinding3 extends LayoutFeedbackNavBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final lib.ahleen.view.SlideIndicatorViewPager2 indicatorPager;
    // runtime
    // bit 0: activity, bit 1: initial bind
    private long mDirtyFlags;

    public FeedbackActivityBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 2 bound views into an array, with the root at index 0 and the pager at
        // index 1, before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FeedbackActivityBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which matches the switch in onFieldChange having only a
        // default case.
        super(bindingComponent, root, 0
            );
        this.mDirtyFlags = -1L;


        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicatorPager = (lib.ahleen.view.SlideIndicatorViewPager2) bindings[1];
        this.indicatorPager.setTag(null);

        this.setRootTag(root);
        // Sets only the initial-bind bit, and masks 3 and 2 both include it, so the first pass
        // runs both the title branch and the indicator branch.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = true;
        // Only this id is handled; any other id returns false without touching state.
        if (15 == variableId) {
            setActivity((com.pellerix.voice.design.ui.activity.me.FeedbackActivity) viewModel);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.pellerix.voice.design.ui.activity.me.FeedbackActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 0 alone makes the next pass refresh the titles but leaves the indicator setup
            // alone, because that branch masks only bit 1.
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                  this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter running during binding sets
            // fresh bits that a later pass picks up, instead of the change being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        List<Integer> activityTitleIds = null;
        FeedbackActivity activity = this.activity;
        // Mask 3 covers an activity change or the initial bind; with no activity the titles stay
        // null, and setTitles still runs with null.
        if ((dirtyFlags & 3L) != 0L && activity != null) {
            activityTitleIds = activity.getTabTitles();
        }
        if ((dirtyFlags & 3L) != 0L) {
            PagerBindings.setTitles(this.indicatorPager, activityTitleIds);
        }
        if ((dirtyFlags & 2L) != 0L) {
            // Runs only on the initial bind. For example, flags 1 after setActivity give 1 & 2 =
            // 0, so the indicator is not reconfigured.
            PagerBindings.setIndicator(this.indicatorPager, R.id.feedback_vp, null, 0, 17, null, null, null, null,
                    getColorFromResource(this.indicatorPager, R.color.color_66282828),
                    getColorFromResource(this.indicatorPager, R.color.color_212121), null,
                    null, null, null, null, null, null);
        }
    }
}
