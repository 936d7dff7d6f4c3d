/*
 * Binds a single pager view to a MessageFragment presenter. The fragment's page loader,
 * loading-state LiveData and pager view model feed the pager adapter, and its tab-index LiveData
 * sets the current item. setPresenter and changes in either LiveData OR bits into mDirtyFlags: 0x1
 * for the loading state, 0x2 for the tab index, 0x4 for the presenter and 0x8 for full
 * invalidation. executeBindings then redoes only the parts whose bits are set.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.design.ui.frag.MessageFragment;

import app.ObservableBoolean;
import app.IntSelector;
import vector.databinding.adapter.ViewPagerBindingAdapters;
import vector.pager.adapter.PagerConfig;
import vector.design.ui.pager.adapter.PagerViewModel;
import vector.view.pager.ViewPager;

public class ViewPagerBinding extends FragMessageBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = null;
    }

    // variables
    private long mDirtyFlags = -1;

    public ViewPagerBinding(@Nullable DataBindingComponent bindingComponent, View root)
    {
        // One tagged view, the pager, is collected at index 0, because there are no includes and
        // no views mapped by ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Two observer slots are reserved, matching the two cases in onFieldChange and the two
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 2, (ViewPager) bindings[0]);
        this.pager.setTag(null);
        setRootTag(root);
        // Sets 0x8, which both masks include, so the first pass sets both the adapter and the
        // current item.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Only variable ID 15 is accepted; any other ID returns false.
        if (15 == variableId)
        {
            setPresenter((MessageFragment) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                // Slot 0 is the loading-state LiveData and slot 1 the tab-index LiveData, as
                // registered in executeBindings; each handler marks its bit only for fieldId 0.
                return onChangePagerSelection((ObservableBoolean) object, fieldId);
            case 1:
                return onChangePagerItems((IntSelector) object, fieldId);
        }
        return false;
    }

    private boolean onChangePagerSelection(ObservableBoolean Object, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePagerItems(IntSelector Object, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable MessageFragment presenter)
    {
        this.mPresenter = presenter;
        synchronized (this)
        {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps changes made during this pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        int presenterTabIndexAP = 0;
        MessageFragment presenter = mPresenter;
        Boolean presenterLoadingStateViewAction = null;
        PagerViewModel presenterViewModel = null;
        PagerConfig presenterPageLoader = null;

        if ((dirtyFlags & 0xfL) != 0)
        {

            // 0xd is loading state (0x1), presenter (0x4) and invalidation (0x8) together, so a
            // tab change alone (0x2) skips this block and the adapter is not rebuilt.
            if ((dirtyFlags & 0xdL) != 0)
            {
                LiveData<Boolean> presenterLoadingState = null;
                if (presenter != null)
                {
                    // read presenter.pageLoader
                    presenterPageLoader = presenter.getPageLoader();
                    // read presenter.loadingState
                    presenterLoadingState = presenter.getLoadingState();
                    // read presenter.viewModel
                    presenterViewModel = presenter.getViewModel();
                }
                // Re-registering slot 0 moves observation to the current presenter's LiveData and
                // drops any earlier one; null just unregisters.
                updateLiveDataRegistration(0, presenterLoadingState);

                if (presenterLoadingState != null)
                {
                    // read presenter.loadingState.getValue()
                    presenterLoadingStateViewAction = presenterLoadingState.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0)
            {

                // read presenter.tabIndex
                LiveData<Integer> presenterTabIndex = presenter != null ? presenter.getTabIndex() : null;
                updateLiveDataRegistration(1, presenterTabIndex);

                // read presenter.tabIndex.getValue()
                presenterTabIndexAP = safeUnbox(presenterTabIndex != null ? presenterTabIndex.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0)
        {
            // With no presenter, all three values passed are null; the loading state stays boxed,
            // so null reaches the adapter as null.
            ViewPagerBindingAdapters.setAdapter(pager, presenterLoadingStateViewAction, presenterViewModel, presenterPageLoader, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0)
        {
            // Example: when tabIndex changes to 2, only 0x2 is set; 0x2 & 0xd is zero and 0x2 &
            // 0xe is not, so only this call runs, with index 2. Boolean.TRUE is passed every time.
            ViewPagerBindingAdapters.setCurrentItem(pager, presenterTabIndexAP, Boolean.TRUE);
        }
    }
}
