package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.search.SearchRoomFragment;
import com.pellerix.voice.model.search.SearchRoom;
import com.pellerix.voice.ui.search.adapter.SearchRoomItem;
import com.pellerix.voice.search2.SearchRoomViewModel;

import eth.model.Live;

import java.util.List;

import vector.binding.adapter.ListBindingAdapters;
import vector.listener.ViewIntAction;
import vector.listener.ScrollableAction2;
import vector.listener.ScrollableAction;
import vector.view.scrollable.ListView;

/**
 * Bind data to UI.
 */
public class SearchResultBinding extends FragSearchRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No extra view ids. The list at index 0 is the only slot, so mapBindings is sized 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Bits: 0x1 search result live data, 0x2 fragment, 0x4 view model, 0x8 full rebind.
    private long mDirtyFlags = -1L;

    public SearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 sets bit 0x1. Other field ids report no change.
     */
    private boolean onChangeViewModelRooms(Live<List<SearchRoom>> liveData, int fieldId) {
        var dirtyFlagResult = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            dirtyFlagResult = true;
        }
        return dirtyFlagResult;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSet = true;
        if (15 == variableId) {
            setSearchHandler((SearchRoomFragment) variable);
        } else if (29 == variableId) {
            setRoomItem((SearchRoomViewModel) variable);
        } else isSet = false;
        return isSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough because both masks in executeBindings contain it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return switch (localFieldId) {
            case 0 -> onChangeViewModelRooms((Live<List<SearchRoom>>) observable, fieldId);
            default -> false;
        };
    }

    /**
     * Setter method of variable.
     */
    @Override
    public void setSearchHandler(@Nullable SearchRoomFragment variable) {
        this.searchHandler = variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setRoomItem(@Nullable SearchRoomViewModel variable) {
        this.roomItem = variable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Only set value that changed.
     */
    @Override
    protected void executeBindings() {
        List<SearchRoom> m_rooms = null;
        // Stores dirty flags to local variable, release lock.
        long currentBitFlags;
        // Snapshot and clear under the lock. A change during the pass sets its bit again for a
        // later pass.
        synchronized (this) {
            currentBitFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        SearchRoomFragment viewModel = this.searchHandler;
        ScrollableAction m_lister = null;
        SearchRoomItem m_pagerData = null;
        ViewIntAction itemBinder = null;
        ScrollableAction2 listener = null;
        SearchRoomViewModel presenter = this.roomItem;
        if ((currentBitFlags & 0xfL) != 0L) {
            // 0xa = 0x8 full | 0x2 fragment. The pager, click and scroll listeners come only from
            // the fragment.
            if ((currentBitFlags & 0xaL) != 0L) {
                if (viewModel != null) {
                    m_lister = viewModel.getPager();
                    itemBinder = viewModel.getAdapter();
                    listener = viewModel.getStateListener();
                }
            }
            // The repository is refetched on any bit, even a rooms-only change, because it goes
            // into bindItems together with the list.
            if (viewModel != null) {
                m_pagerData = viewModel.getRepository();
            }
            var bindingResource = presenter != null ? presenter.getSearchRoomResult() : null;
            // Slot 0 follows the current presenter's result. With no presenter, null is passed and
            // the previous source stops being observed.
            updateLiveDataRegistration(0, bindingResource);
            m_rooms = bindingResource != null ? bindingResource.getValue() : null;
        }
        if ((currentBitFlags & 0xaL) != 0L) {
            ListBindingAdapters.setOnScroll(this.listView, m_lister);

            ListBindingAdapters.setOnLoadMore(this.listView, listener);

            ListBindingAdapters.setOnItemClick(this.listView, itemBinder, null, null);
        }
        if ((currentBitFlags & 0xfL) != 0L) {
            // m_rooms is null when there is no presenter or no value yet. The empty-result layout
            // is passed as the last argument.
            ListBindingAdapters.bindItems(this.listView,
                    m_pagerData,
                    null,
                    m_rooms,
                    null,
                    null,
                    R.layout.layout_search_result_empty);
        }
    }

    private SearchResultBinding(DataBindingComponent component, View view, Object[] params) {
        // 1 observable slot: the search result live data.
        super(component, view, 1, (ListView) params[0]);

        this.listView.setTag(null);

        setRootTag(view);

        // Starts with a full rebind so listeners and items are set on the first pass.
        invalidateAll();
    }
}
