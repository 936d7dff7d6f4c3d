/*
 * Binds the home fragment layout, driving a pager and a Lottie animation view from a HomeFragment
 * and a CheckInViewModel. Setting either variable marks its dirty bit and requests a rebind.
 * Changes in three observed LiveData values (the view model's loading flag and check-in
 * visibility, and the fragment's page state) mark bits 0x1, 0x4 and 0x2 through onFieldChange.
 * executeBindings snapshots and clears the bits, re-reads and re-registers only the values whose
 * masks are hit, then updates pager state, current item, page listener, click action and
 * visibility. The pager position flows back through pagerPositionListener into the page state, so
 * that value binds both ways.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pellerix.voice.design.ui.frag.HomeFragment;
import com.pellerix.voice.design.viewModel.home.CheckInViewModel;
import com.airbnb.lottie.LottieAnimationView;

import app.IntSelector;
import app.ObservableBoolean;
import vector.binding.adapter.ViewBindingAdapters;
import vector.binding.adapter.ViewPagerBindingAdapters;
import vector.listener.ViewClickAction;
import vector.view.pager.ViewPager;
import vector.pager.adapter.PagerConfig;
import vector.pager.adapter.PagerFragmentAdapter2;

public class LottieViewPagerBinding extends FragHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LottieAnimationView animationView;
    // writes the pager's current item back into the fragment's page state
    private InverseBindingListener pagerPositionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the position from the pager view itself each time the pager reports a change
            // through the listener set in executeBindings.
            int currentPosition = ViewPagerBindingAdapters.getCurrentPosition(LottieViewPagerBinding.this.pager);
            HomeFragment fragment = LottieViewPagerBinding.this.fragment;
            // With no fragment bound, or a null page state, the position change is dropped.
            if (fragment != null) {
                MutableLiveData<Integer> fragmentData = fragment.getPageState();
                if (fragmentData != null) {
                    // LiveData.setValue must run on the main thread. Because slot 1 observes this
                    // page state, the write marks bit 0x2, and the next pass calls setCurrentItem
                    // with the position the pager already shows.
                    fragmentData.setValue(currentPosition);
                }
            }
        }
    };

    public LottieViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views come back: index 0 the root layout, 1 the pager passed up to
        // FragHomeBinding, 2 the animation view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LottieViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches observer slots 0, 1 and 2 used by
        // updateLiveDataRegistration below.
        super(bindingComponent, root, 3
            ,(ViewPager) bindings[1]);
        this.pager.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.animationView = (LottieAnimationView) bindings[2];
        this.animationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit. Every mask in executeBindings contains it, so
                // this one bit reruns each step, including the listener setup that only 0x20
                // triggers.
                mDirtyFlags = 0x20L;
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
        // Ids 15 and 29 select the fragment and presenter; any other id returns false and stores
        // nothing.
        if (15 == variableId) {
            setFragment((HomeFragment) variable);
        }
        else if (29 == variableId) {
            setPresenter((CheckInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable HomeFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // 0x8 falls inside masks 0x3b, 0x39, 0x2a, 0x28 and 0x3d, so a new fragment refreshes
            // tabs, page, click handler and the loading-driven pager state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable CheckInViewModel presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // 0x10 falls inside masks 0x3b, 0x3d, 0x39 and 0x34, so a new presenter re-reads
            // loading and check-in visibility and re-registers their observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observer slot n sets bit 1 << n (0x1, 0x2 or 0x4) when fieldId is 0 and returns true so
        // a rebind follows; any other slot or fieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFragmentData((IntSelector) object, fieldId);
            case 2 :
                return onChangeFragmentPager((IntSelector) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentState(ObservableBoolean FragmentState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentData(IntSelector FragmentData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentPager(IntSelector FragmentPager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so that changes made during this pass set bits for the
        // next pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeFragment fragment = this.fragment;
        CheckInViewModel presenter = this.presenter;
        int fragmentDataGet;
        ViewClickAction fragmentClickHandler;
        PagerConfig fragmentTabHost;
        PagerFragmentAdapter2 fragmentTabAdapter;

        // Example: only presenter.loading changed (0x1). 0x3b and 0x39 hit, so the tab host and
        // adapter are re-read for setPagerState, while 0x2a and 0x28 miss and leave page and click
        // handler at 0 and null.
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x39L) != 0 && fragment != null) {
                fragmentTabHost = fragment.getTabHost();
                fragmentTabAdapter = fragment.getTabAdapter();
            } else {
                fragmentTabHost = null;
                fragmentTabAdapter = null;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                LiveData<Integer> fragmentData;
                if (fragment != null) {
                    fragmentData = fragment.getPageState();
                } else {
                    fragmentData = null;
                }
                // Moves observer slot 1 onto the current page state object and releases any
                // previous one; a null value just unregisters.
                updateLiveDataRegistration(1, fragmentData);
                // safeUnbox turns a null or unset page state into 0, so the pager is then sent to
                // item 0.
                fragmentDataGet = ViewDataBinding.safeUnbox(fragmentData != null ? fragmentData.getValue() : null);
            } else {
                fragmentDataGet = 0;
            }
            if ((dirtyFlags & 0x28L) != 0 && fragment != null) {
                fragmentClickHandler = fragment.getClickHandler();
            } else {
                fragmentClickHandler = null;
            }
        } else {
            fragmentClickHandler = null;
            fragmentDataGet = 0;
            fragmentTabAdapter = null;
            fragmentTabHost = null;
        }
        int presenterGetCheckInVisibilityGetValue;
        Boolean presenterDataGetValue;
        // 0x3d gathers every bit that feeds a presenter value; when none is set, both presenter
        // locals keep their null or 0 defaults.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x39L) != 0) {
                LiveData<Boolean> presenterData;
                if (presenter != null) {
                    presenterData = presenter.getLoading();
                } else {
                    presenterData = null;
                }
                // Observer slot 0 follows the loading LiveData, so a later value change marks bit
                // 0x1.
                updateLiveDataRegistration(0, presenterData);
                if (presenterData != null) {
                    presenterDataGetValue = presenterData.getValue();
                } else {
                    presenterDataGetValue = null;
                }
            } else {
                presenterDataGetValue = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Integer> presenterGetCheckInVisibility;
                if (presenter != null) {
                    presenterGetCheckInVisibility = presenter.getCheckInVisibility();
                } else {
                    presenterGetCheckInVisibility = null;
                }
                updateLiveDataRegistration(2, presenterGetCheckInVisibility);
                // An unset visibility unboxes to 0, which equals View.VISIBLE, so the animation
                // view shows by default.
                presenterGetCheckInVisibilityGetValue = ViewDataBinding.safeUnbox(presenterGetCheckInVisibility != null ? presenterGetCheckInVisibility.getValue() : null);
            } else {
                presenterGetCheckInVisibilityGetValue = 0;
            }
        } else {
            presenterGetCheckInVisibilityGetValue = 0;
            presenterDataGetValue = null;
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Tab host, tab adapter and loading flag feed one call, which is why they share mask
            // 0x39 and each is re-read whenever any of them changes.
            ViewPagerBindingAdapters.setPagerState(this.pager, presenterDataGetValue, fragmentTabAdapter, fragmentTabHost, null, null);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            ViewPagerBindingAdapters.setCurrentItem(this.pager, fragmentDataGet, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only the full-invalidate bit runs this step, so the listener is attached on
            // invalidateAll and not on each variable change.
            ViewPagerBindingAdapters.setPageListener(this.pager, null, null, null, pagerPositionListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapters.setClickAction(this.animationView, fragmentClickHandler);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The LiveData value goes straight to setVisibility, so it has to be one of VISIBLE,
            // INVISIBLE or GONE.
            this.animationView.setVisibility(presenterGetCheckInVisibilityGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.loading
        flag 1 (0x2L): fragment.pageState
        flag 2 (0x4L): presenter.checkInVisibility
        flag 3 (0x8L): fragment
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
