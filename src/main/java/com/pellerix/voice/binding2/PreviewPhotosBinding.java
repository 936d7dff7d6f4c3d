/*
 * Binds the photo preview screen's single ViewPager2 to an activity. The activity's pageItems
 * LiveData and previewAdapter set the pager's adapter and content, and its currentIndex LiveData
 * sets the page shown. The page position is two-way: mPageChangeCallback, attached on a full
 * rebind, copies the pager's current item back into currentIndex. Changes arrive as bits in
 * mDirtyFlags for the activity, each LiveData slot and a full rebind. executeBindings takes and
 * clears those bits, rereads only the affected sources and applies them to the pager.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pellerix.voice.design.ui.activity.PreviewPhotosActivity;

import app.IntSelector;
import app.ListState;

import vector.binding.adapter.ViewPager2BindingAdapters;
import vector.pager.adapter.PagerConfig;
import vector.pager.adapter.PagerFragmentAdapter;
import vector.view.pager.ViewPager2;

public class PreviewPhotosBinding extends ActivityPreviewPhotosBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // writes the pager's current item back to activity.currentIndex
    private InverseBindingListener mPageChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            int pagerCurrentItem = ViewPager2BindingAdapters.getCurrentItem(PreviewPhotosBinding.this.pager);
            PreviewPhotosActivity activity = PreviewPhotosBinding.this.activity;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity.getCurrentIndex() != null
            boolean activityGetCurrentIndexJavaLangObjectNull = false;

            // Without an activity or a currentIndex LiveData, the pager position is dropped and
            // nothing is written.
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                MutableLiveData activityCurrentIndex = activity.getCurrentIndex();
                activityGetCurrentIndexJavaLangObjectNull = (activityCurrentIndex) != (null);
                if (activityGetCurrentIndexJavaLangObjectNull) {

                    // The int is boxed into the LiveData, and executeBindings reads it back as an
                    // Integer for setCurrentItem.
                    activityCurrentIndex.setValue(pagerCurrentItem);
                }
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x8.
     */
    private long mDirtyFlags = -1L;

    public PreviewPhotosBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root view itself is the pager, held in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PreviewPhotosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for pageItems and 1 for currentIndex.
        super(bindingComponent, root, 2
                , (ViewPager2) bindings[0]
        );
        this.pager.setTag(null);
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
            setActivity((PreviewPhotosActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the bits with 0x8 is enough, since every mask in executeBindings includes
            // it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; unknown
        // slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelList((ListState<PagerConfig>) object, fieldId);
            case 1:
                return onChangeViewModelPage((IntSelector) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelList(ListState<PagerConfig> ViewModelList, int fieldId) {
        // fieldId 0 marks the whole value as changed; bit 0x1 later reloads the adapter and the
        // page items.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPage(IntSelector ViewModelCurrentIndex, int fieldId) {
        // Bit 0x2 later moves the pager to the new currentIndex.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable PreviewPhotosActivity Variable) {
        this.activity = Variable;
        synchronized (this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new activity rereads its items, adapter
            // and index but does not reattach the page-change callback.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreviewPhotosActivity activity = this.activity;
        Integer ViewModelCurrentIndexGetValue = null;
        PagerConfig ViewModelListGetValue = null;
        PagerFragmentAdapter ActivityPreviewAdapter = null;
        LiveData ActivityPageItems = null;
        LiveData ActivityCurrentIndex = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers pageItems, the activity and a full rebind. Example: with only 0x1 set
            // after pageItems changes, 0x1 & 0xd = 0x1 rereads the items, while 0x1 & 0xe = 0
            // leaves the index untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (activity != null) {
                    // read activity.pageItems
                    ActivityPageItems = activity.getPageItems();
                    // read activity.previewAdapter
                    ActivityPreviewAdapter = activity.getPreviewAdapter();
                }


                // Registering even a null LiveData clears any observer left in slot 0 by an
                // earlier activity.
                updateLiveDataRegistration(0, ActivityPageItems);


                if (ActivityPageItems != null) {
                    // read activity.pageItems.getValue()
                    ViewModelListGetValue = (PagerConfig) ActivityPageItems.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (activity != null) {
                    // read activity.currentIndex
                    ActivityCurrentIndex = activity.getCurrentIndex();
                }


                // Slot 1 tracks currentIndex, so a later value change sets bit 0x2 through
                // onChangeViewModelPage.
                updateLiveDataRegistration(1, ActivityCurrentIndex);


                if (ActivityCurrentIndex != null) {
                    // read activity.currentIndex.getValue()
                    ViewModelCurrentIndexGetValue = (Integer) ActivityCurrentIndex.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter and the items are applied together in one call whenever either may have
            // changed.
            ViewPager2BindingAdapters.setAdapter(this.pager, ActivityPreviewAdapter, ViewModelListGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewPager2BindingAdapters.setCurrentItem(this.pager, ViewModelCurrentIndexGetValue, Boolean.FALSE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind; because the callback reads this.activity at each
            // page change, it keeps working after setActivity without being reattached.
            ViewPager2BindingAdapters.setPageChangeListeners(this.pager, null, null, null, this.mPageChangeCallback);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity.pageItems
        flag 1 (0x2L): activity.currentIndex
        flag 2 (0x4L): activity
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
