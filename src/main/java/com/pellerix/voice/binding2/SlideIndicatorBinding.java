/*
 * Binds a message navigation bar, a LinearLayout holding a SlideIndicatorView, to a single
 * MessageFragment variable. setFragment sets bit 0x1 and invalidateAll sets 0x2. executeBindings
 * reads and clears the bits under lock and pushes the fragment's tab titles to the indicator when
 * either bit is set. It configures the indicator only on the full-refresh bit. Nothing is
 * observed, so field changes never dirty the binding.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.MessageFragment;

import lib.pellerix.binding.SlideIndicatorBindingAdapter;
import lib.ahleen.view.SlideIndicatorView;

public class SlideIndicatorBinding extends MessageFragNavBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout indicatorContainer;
    @NonNull
    private final SlideIndicatorView slideIndicator;

    public SlideIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: the container at 0 and the indicator at 1, matching the casts in the
        // private constructor.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SlideIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        this.indicatorContainer = (LinearLayout) bindings[0];
        this.indicatorContainer.setTag(null);
        this.slideIndicator = (SlideIndicatorView) bindings[1];
        this.slideIndicator.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setFragment((MessageFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that runs setup, so the indicator is configured at construction
            // and after each later invalidateAll.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so a change callback can never mark
        // this binding dirty.
        return false;
    }

    @Override
    public void setFragment(@Nullable MessageFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Stays null when no fragment is set, so setTitles then receives null.
        java.util.List<java.lang.Integer> fragGetTabTitles = null;
        com.pellerix.voice.design.ui.frag.MessageFragment fragment = this.fragment;

        if ((dirtyFlags & 0x3L) != 0L) {
                if (fragment != null) {
                    fragGetTabTitles = fragment.getTabTitles();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            SlideIndicatorBindingAdapter.setTitles(this.slideIndicator, fragGetTabTitles);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Ties the indicator to the view with id message_vp and passes two colors read from
            // resources through the indicator's context. It does not run on setFragment alone.
            SlideIndicatorBindingAdapter.setup(this.slideIndicator, R.id.message_vp, null, 0, 17, null, null, null, null,
                    ViewDataBinding.getColorFromResource(this.slideIndicator, R.color.color_66282828),
                    ViewDataBinding.getColorFromResource(this.slideIndicator, R.color.color_282828), null,
                    null, null, null, null, null, null);
        }
    }
}
