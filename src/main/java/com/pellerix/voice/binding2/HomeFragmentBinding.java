/*
 * Binds the home list fragment layout to a HomeAllFragment, which supplies listeners, adapters and
 * banner-pager settings, and to a HomeAllViewModel, whose room list, loading flag and banner list
 * arrive as LiveData. Setters and the three change callbacks record changes as bits in mDirtyFlags
 * under the lock. executeBindings snapshots and clears those bits, reads only the values whose
 * masks match, and pushes them through the app-bar, list and pager binding adapters. Items are
 * always bound together with an adapter taken from the fragment, so a change to either presenter
 * re-reads both the adapter and its data.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.home.HomeAllFragment;
import com.pellerix.voice.model.home.AdBanner;
import com.pellerix.voice.model.home.IHomeRoom;
import com.pellerix.voice.home.adapter.HomeBannerAdapter;
import com.pellerix.voice.home.adapter.HomeRoomAdapter;
import com.pellerix.voice.design.viewModel.home.HomeAllViewModel;
import com.pellerix.voice.view.OuterListView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import eth.model.Live;
import app.ObservableBoolean;
import app.ObservableList;
import vector.listener.AppBarOffsetAction;
import vector.listener.ScrollableAction;
import vector.listener.ScrollableAction2;
import vector.listener.ViewIntAction;
import vector.binding.adapter.AppBarBindingAdapters;
import vector.binding.adapter.ListBindingAdapters;
import vector.binding.adapter.PagerBindingAdapters;
import vector.view.pager.ViewPager;
import vector.view.pager.indicator.IconPageIndicator;

public class HomeFragmentBinding extends FragHomeAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the toolbar layout and banner indicator ids to binding slots 4 and 5, so those two
     * views are found by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * Bits 1, 2 and 4 mark LiveData registrations 0 to 2 (rooms, loading state, banners) as
     * changed, 8 marks the fragment, 16 the view model, and 32 a full invalidation that every mask
     * below contains.
     */
    private long mDirtyFlags;

    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: 0 is the root CoordinatorLayout, 1 the app bar, 2 the view pager, 3 the outer
        // list, and 4 and 5 the views listed in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Three local fields, one for each LiveData registration made in executeBindings.
        super(bindingComponent, view, 3, (AppBarLayout) bindings[1], (OuterListView) bindings[3], (IconPageIndicator) bindings[5], (CollapsingToolbarLayout) bindings[4], (ViewPager) bindings[2]);
        this.mDirtyFlags = -1L;
        this.appBar.setTag((Object) null);
        this.outerList.setTag((Object) null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.viewPager.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Bit 4 reruns the 0x3C group, which re-reads getBannerList and resets the pager items. Field
     * ids other than 0 return false.
     */
    private boolean onChangeBannerList(Live<List<AdBanner>> bannerList, int type) {
        if (type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 1 reruns the 0x39 group, which re-reads getRoomItems and resets the list items.
     */
    private boolean onChangeRoomList(ObservableList<IHomeRoom> roomList, int type) {
        if (type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 reruns the 0x32 group, which re-reads getLoadingState and updates the list's loading
     * flag.
     */
    private boolean onChangeViewModelState(ObservableBoolean viewModelState, int type) {
        if (type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * There are no included layouts here, so only this binding's own bits count as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 15 goes to setHomePresenter and id 29 to setListPresenter. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (15 == variableId) {
            this.setHomePresenter((HomeAllFragment) variable);
        } else if (29 != variableId) {
            return false;
        } else {
            this.setListPresenter((HomeAllViewModel) variable);
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 alone suffices because each mask in executeBindings includes it. This
            // also overwrites the constructor's initial -1.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeRoomList((ObservableList<IHomeRoom>) object, fieldId);
            case 1:
                return this.onChangeViewModelState((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeBannerList((Live<List<AdBanner>>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 8 is in the 0x28, 0x3C and 0x39 masks, so a new fragment rebinds all listeners and pager
     * settings and resets both item sets with its adapters. The loading flag is left alone.
     */
    @Override
    public void setHomePresenter(@Nullable HomeAllFragment homePresenter) {
        this.homePresenter = homePresenter;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Bit 16 skips the 0x28 listener block. For example, setting only the view model leaves dirty
     * bits of 0x10, which matches 0x32, 0x39 and 0x3C, so loading state, room items and banners
     * are all re-registered and rebound.
     */
    @Override
    public void setListPresenter(@Nullable HomeAllViewModel listPresenter) {
        this.listPresenter = listPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        ScrollableAction scrollableBinder = null;
        AppBarOffsetAction homeListenerAppBarListener = null;
        HomeRoomAdapter extraViewModel = null;
        ViewIntAction homeListenerRoomClickListener = null;
        long dirtyFlags;
        // Snapshotting and clearing under the lock means changes made during this pass set new
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeAllFragment homePresenter = this.homePresenter;
        HomeAllViewModel listPresenter = this.listPresenter;
        boolean viewModelStateGet = false;
        long homePresenterRVOffset = 0L;
        HomeBannerAdapter bannerViewModel = null;
        LiveData<List<AdBanner>> listPresenterGetBannerList = null;
        LiveData<List<IHomeRoom>> listPresenterGetRoomItems = null;
        List<AdBanner> bannerGetValue = null;
        List<IHomeRoom> roomItemsGetValue = null;
        IconPageIndicator.Config homePresenterGetIndicatorConfig = null;
        ScrollableAction2 loadMoreBinder = null;
        if ((dirtyFlags & 0x3DL) != 0L) {
            // Listeners and pager settings are read only for a non-null fragment. Otherwise they
            // stay null and the auto-scroll offset stays 0.
            if (((dirtyFlags & 0x28L) != 0L) && homePresenter != null) {
                scrollableBinder = homePresenter.getScrollableBinder();
                homeListenerAppBarListener = homePresenter.getAppBarListener();
                homeListenerRoomClickListener = homePresenter.getRoomClickListener();
                homePresenterRVOffset = homePresenter.getAutoScrollInterval();
                loadMoreBinder = homePresenter.getLoadMoreBinder();
                homePresenterGetIndicatorConfig = homePresenter.getIndicatorConfig();
            }
            if (((dirtyFlags & 0x3CL) != 0L) && homePresenter != null) {
                bannerViewModel = homePresenter.getBannerViewModel();
            }
            // The room adapter is fetched under the same 0x39 mask as the room items, because
            // setItems takes both in one call and a value not read in this pass would be passed as
            // null.
            if (((dirtyFlags & 0x39L) != 0L) && homePresenter != null) {
                extraViewModel = homePresenter.getExtraViewModel();
            }
        }
        if ((dirtyFlags & 0x3FL) != 0L) {
            if ((dirtyFlags & 0x39L) != 0L) {
                if (listPresenter != null) {
                    listPresenterGetRoomItems = listPresenter.getRoomItems();
                }
                // A null LiveData from a missing view model unregisters field 0, so room updates
                // stop until a view model is set.
                this.updateLiveDataRegistration(0, listPresenterGetRoomItems);
                if (listPresenterGetRoomItems != null) {
                    roomItemsGetValue = listPresenterGetRoomItems.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData<Boolean> viewModelState = null;
                Boolean viewModelStateValue = null;
                if (listPresenter != null) {
                    viewModelState = listPresenter.getLoadingState();
                }
                this.updateLiveDataRegistration(1, viewModelState);
                if (viewModelState != null) {
                    viewModelStateValue = viewModelState.getValue();
                }
                // safeUnbox maps a null value to false, so the list is marked as not loading when
                // the view model or its value is missing.
                viewModelStateGet = safeUnbox(viewModelStateValue);
            }
            if ((dirtyFlags & 0x3CL) != 0L) {
                if (listPresenter != null) {
                    listPresenterGetBannerList = listPresenter.getBannerList();
                }
                this.updateLiveDataRegistration(2, listPresenterGetBannerList);
                if (listPresenterGetBannerList != null) {
                    bannerGetValue = listPresenterGetBannerList.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            AppBarBindingAdapters.setOnOffsetChanged(this.appBar, homeListenerAppBarListener);
            ListBindingAdapters.setOnLoadMore(this.outerList, loadMoreBinder);
            ListBindingAdapters.setOnScroll(this.outerList, scrollableBinder);
            ListBindingAdapters.setOnItemClick(this.outerList, homeListenerRoomClickListener, null, null);
            PagerBindingAdapters.setRVOffset(this.viewPager, homePresenterRVOffset);
            PagerBindingAdapters.setIndicatorConfig(this.viewPager, R.id.item_banner_indicator, homePresenterGetIndicatorConfig);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            ListBindingAdapters.setLoading(this.outerList, viewModelStateGet);
        }
        if ((dirtyFlags & 0x39L) != 0L) {
            ListBindingAdapters.setItems(this.outerList, extraViewModel, null, roomItemsGetValue, null, null, R.layout.layout_home_empty);
        }
        // Looping and the default page 0 are applied only on a full invalidation, never on later
        // presenter or data changes.
        if ((dirtyFlags & 0x20L) != 0L) {
            PagerBindingAdapters.setLoop(this.viewPager, true);
            PagerBindingAdapters.setDefaultPage(this.viewPager, 0, Boolean.FALSE);
        }
        if ((dirtyFlags & 0x3CL) != 0L) {
            PagerBindingAdapters.setItems(this.viewPager, bannerViewModel, bannerGetValue);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.item_banner_indicator, 5);
    }
}
