/*
 * Binds the feedback screen's single ViewPager2 to a FeedbackActivity. It installs the activity's
 * pager adapter and config and moves the pager to the Integer held in the activity's getState()
 * LiveData. Through the inverse listener mCallback, it writes page changes back into that same
 * LiveData, so the current page is bound both ways. setActivity and LiveData changes only set
 * dirty bits and request a rebind. executeBindings then repeats only those of its three pager
 * calls whose masks overlap the bits.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.IntSelector;
import com.pellerix.voice.design.ui.activity.me.FeedbackActivity;

import vector.binding.adapter.ViewPager2BindingAdapters;
import vector.pager.adapter.PagerConfig;
import vector.pager.adapter.PagerFragmentAdapter;
import vector.view.pager.ViewPager2;

public class FeedbackActivityBinding2 extends FeedbackActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private InverseBindingListener mCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the pager's current item back into activity.currentIndex
            int newPagerCurrentType = ViewPager2BindingAdapters.getCurrentItem(pager);
            FeedbackActivity javaLangObjectNullActivity = mActivity;
            // activity != null
            boolean javaLangObjectNotNullActivity = (javaLangObjectNullActivity) != (null);
            boolean activityJavaLangObjectNotNull = javaLangObjectNotNullActivity;
            // activity.currentIndex != null
            boolean activityJavaLangObjectNullIndex = false;
            // activity.currentIndex
            MutableLiveData<Integer> activityCurrentIndex = null;
            boolean activityCurrentIndexInt = false;

            if (activityJavaLangObjectNotNull) {
                // Writes go to the LiveData from getState(), the same object executeBindings
                // observes and reads to position the pager.
                activityCurrentIndex = javaLangObjectNullActivity.getState();

                activityJavaLangObjectNullIndex = ((activityCurrentIndex) != (null));
                if (activityJavaLangObjectNullIndex) {

                    activityCurrentIndexInt = true;
                }
            }
            // Nothing is written when no activity is bound or it returns no LiveData, so the
            // pager's position is then not recorded anywhere.
            if (activityCurrentIndexInt) {
                // setValue is MutableLiveData's main-thread setter. Its notification reaches this
                // binding's local field 0, which marks 0x1 and schedules a pass that sets the
                // pager to this same item.
                activityCurrentIndex.setValue(newPagerCurrentType);
            }
        }
    };

    public FeedbackActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings allocates one slot, and slot 0 is the pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FeedbackActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ViewPager2) bindings[0]
        );
        // Clears the tag mapBindings used to find the pager.
        this.pager.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x4, which overlaps all three masks (0x7, 0x6,
        // 0x4), so the first pass sets adapter, current item and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id setActivity passes to notifyPropertyChanged. Any other id returns false.
        if (15 == variableId) {
            setActivity((FeedbackActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the state LiveData registered in executeBindings.
                return onChangeLiveData((IntSelector) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(IntSelector LiveData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change to the object as a whole, marks 0x1. Other ids return false
            // and schedule nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable FeedbackActivity Activity) {
        // Stored before flagging 0x2 so the next pass reads the new activity. 0x2 refreshes
        // adapter, config and current item but leaves the listeners in place.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during the pass sets new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackActivity Activity = mActivity;
        // activity.pagerAdapter
        PagerFragmentAdapter activityPagerAdapter = null;
        // activity.currentIndex
        MutableLiveData<Integer> activityCurrentIndex = null;
        // activity.pagerConfig
        PagerConfig activityPagerConfig = null;
        // activity.currentIndex.getValue()
        Integer activityCurrentIndexGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                        // Adapter and config are reread only when the activity changed or on a
                        // full refresh. A LiveData-only change (0x1) leaves them null here and
                        // skips setAdapter below.
                        if ((dirtyFlags & 0x6L) != 0) {
                        activityPagerConfig = (Activity != null) ? Activity.getTabPager() : null;
                        activityPagerAdapter = (Activity != null) ? Activity.getAdapter() : null;
            }
                        // Reread and re-registered as local field 0 on every pass in this branch,
                        // so binding another activity moves observation to its LiveData.
                        activityCurrentIndex = (Activity != null) ? Activity.getState() : null;
                        updateLiveDataRegistration(0, activityCurrentIndex);
                        activityCurrentIndexGetValue = (activityCurrentIndex != null) ? activityCurrentIndex.getValue() : null;
        }

        if ((dirtyFlags & 0x6L) != 0) {

                    ViewPager2BindingAdapters.setAdapter(this.pager, activityPagerAdapter, activityPagerConfig);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                    // Example: the LiveData changing to 2 gives flags 0x1, so only this call runs,
                    // with value 2. A null activity or LiveData passes null.
                    ViewPager2BindingAdapters.setCurrentItem(this.pager, activityCurrentIndexGetValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                    // Only the inverse listener is supplied; the three preceding arguments are
                    // null.
                    ViewPager2BindingAdapters.setPageChangeListeners(this.pager
                        , null
                        , null
                        , null
                        , this.mCallback);
        }
    }
    // dirty flags: 0x1 activity.currentIndex, 0x2 activity, 0x4 initial listener setup
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
