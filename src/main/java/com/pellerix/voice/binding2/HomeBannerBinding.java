/*
 * Binds a home banner layout to a HomeFragment and pushes the fragment's tab titles into a slide
 * indicator. setFragment and invalidateAll set bits in mDirtyFlags, and executeBindings later
 * reads and clears those bits. The titles are refreshed after either call, but the indicator setup
 * runs only on a pass that follows invalidateAll.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.HomeFragment;

import java.util.List;

import lib.pellerix.binding.SlideIndicatorBindingAdapter;
import lib.ahleen.view.SlideIndicatorView;

public class HomeBannerBinding extends LayoutHomeFragNavBarBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @androidx.annotation.NonNull
    private final LinearLayout container;
    @androidx.annotation.NonNull
    private final SlideIndicatorView slideIndicator;
    // bit set of pending binding updates
    private long mDirtyFlags = -1L;

    public HomeBannerBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects 2 views into an array, with the container at index 0 and the
        // indicator at index 1, and the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, sViewsWithIds));
    }
    private HomeBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.slideIndicator = (SlideIndicatorView) bindings[1];
        this.slideIndicator.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2, so the first binding pass runs both the title
        // block and the setup block.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 15 is accepted, and any other id returns false. A value for id 15 that
        // is not a HomeFragment throws ClassCastException at the cast.
        if (15 == variableId) {
            setFragment((HomeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observable fields, so no field change ever leads to a rebind
        // here.
        return false;
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable HomeFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 0x1 on its own refreshes the titles but not the indicator setup, because the
            // setup block checks only 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together under the lock, so bits set while this pass
            // runs are kept for the next pass.
            mDirtyFlags = 0;
        }
        final HomeFragment fragment = this.fragment;
        List<Integer> fragmentIndicatorTitles = null;

        // Mask 0x3 covers setFragment (0x1) and invalidateAll (0x2). Example: after setFragment
        // the flags are 0x1, and 0x1 & 0x3 = 1, so the titles reload, while 0x1 & 0x2 = 0 skips
        // the setup. With no fragment, null is passed to setTitles.
        if ((dirtyFlags & 0x3L) != 0) {



                if (fragment != null) {
                    fragmentIndicatorTitles = fragment.getTabTitles();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            SlideIndicatorBindingAdapter.setTitles(slideIndicator, fragmentIndicatorTitles);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // one-time indicator setup bound to the home view pager
            SlideIndicatorBindingAdapter.setup(slideIndicator, R.id.home_vp, null, 0, 17, null
                    , null, null, null, getColorFromResource(slideIndicator, R.color.color_66282828), getColorFromResource(slideIndicator, R.color.color_212121), null, null, null, null, null
                    , null, null);
        }
    }
}
