/*
 * Binds a gift pager layout, a RelativeLayout holding a ViewPager2 and an IconPageIndicator, so
 * the pager's current page follows the pageIndex LiveData of a GiftListViewModel. setGiftHolder
 * marks bit 0x4 and invalidateAll sets bit 0x8. executeBindings reads the view model's LiveData,
 * observes it in slot 0 and pushes its value into the pager. Later LiveData changes come back
 * through onFieldChange, which marks bit 0x1 and triggers another pass.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.IntSelector;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.live.LiveRoomGiftVpFrag;
import com.pellerix.voice.live.gift.GiftListViewModel;

import vector.binding.adapter.PagerBindingAdapters;
import vector.view.pager.ViewPager2;
import vector.view.pager.indicator.IconPageIndicator;

public class LiveRoomGiftBinding2 extends LiveRoomGiftVpBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The indicator has no binding tag, so it is found by this id and placed at index 2 of the
        // mapped views.
        sViewsWithIds.put(R.id.live_room_gift_vp_indicator, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    private long mDirtyFlags = -1;

    public LiveRoomGiftBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three mapped views: the root at 0, the pager at 1 and the indicator at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LiveRoomGiftBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the pageIndex LiveData.
        super(bindingComponent, root, 1
            , (ViewPager2) bindings[1]
            , (IconPageIndicator) bindings[2]
            );
        this.pager.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeIntSelector(IntSelector intSelector,
                                        int fieldId)
    {
        // Only field id 0, a whole-object change, marks the page index dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
        // Id 15 goes to the fragment and id 29 to the view model; any other id returns false.
        if (15 == variableId) {
            setFragment((LiveRoomGiftVpFrag) variable);
        } else if (29 == variableId) {
            setGiftHolder((GiftListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x8, so this alone rebinds everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIntSelector((IntSelector) observable, fieldId);
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable LiveRoomGiftVpFrag Fragment) {
        // The fragment is only stored: it sets no dirty bit, requests no rebind and is not read by
        // executeBindings.
        this.fragment = Fragment;
    }

    @Override
    public void setGiftHolder(@Nullable GiftListViewModel GiftHolder) {
        this.giftHolder = GiftHolder;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftListViewModel giftHolder = this.giftHolder;
        LiveData<Integer> pageIndex = null;
        Integer pageIndexValue = null;

        // 0xd is 0x1 | 0x4 | 0x8, so a new page index value, a new view model or a full rebind all
        // run this block. For example, a LiveData update gives 0x1, 0x1 & 0xd is 1, and the
        // current value is re-read and applied.
        if ((dirtyFlags & 0xdL) != 0) {

            if (giftHolder != null) {
                // read giftHolder.pageIndex
                pageIndex = giftHolder.getPageIndex();
            }
            // Registering on each pass keeps slot 0 on the LiveData of the current view model; a
            // null holder drops the old registration.
            updateLiveDataRegistration(0, pageIndex);


            if (pageIndex != null) {
                // read giftHolder.pageIndex.value
                pageIndexValue = pageIndex.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // pageIndexValue is null when there is no view model or the LiveData holds no value
            // yet, and it is still passed on.
            PagerBindingAdapters.setPageIndex(this.pager, pageIndexValue, false);
        }
    }

    /* flag mapping
        flag 0 (0x1L): giftHolder.pageIndex
        flag 2 (0x4L): giftHolder
        flag 3 (0x8L): null
    flag mapping end*/
}
