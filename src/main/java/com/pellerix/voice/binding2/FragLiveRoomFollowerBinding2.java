/*
 * Binds a ListView, which is the layout's root and only view, to a LiveRoomFollowerFrag and a
 * RoomMembersViewModel. The fragment supplies the scroll, refresh-loader and item-click actions
 * plus the list adapter. The view model supplies the member list as LiveData, observed through
 * local field 0. Setters and LiveData callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-installs listeners only when the
 * fragment changed or on a full rebind, and re-sets the items on any change.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ObservableList;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.live.LiveRoomFollowerFrag;
import com.pellerix.voice.live.adapter.LiveFollowerAdapter;
import com.pellerix.voice.live.gift.RoomMembersViewModel;
import com.pellerix.voice.model.live.LiveRoomMember;

import java.util.List;

import vector.binding.adapter.ListViewBindings;
import vector.listener.ScrollableAction;
import vector.listener.ScrollableAction2;
import vector.listener.ViewIntAction;
import vector.view.scrollable.ListView;

public class FragLiveRoomFollowerBinding2 extends FragLiveRoomFollowerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    @NonNull
    private final ListView mListView;

    // 0x1: member list, 0x2: fragment, 0x4: presenter, 0x8: initial bind
    private long mDirtyFlags = -1L;

    public FragLiveRoomFollowerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root view is the ListView itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragLiveRoomFollowerBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The 1 reserves one observer slot, for the member-list LiveData.
        super(component, view, 1);
        mListView = (ListView) bindings[0];
        mListView.setTag(null);
        setRootTag(view);
        // The initial-bind bit 0x8 lies inside both masks used by executeBindings, so the first
        // pass installs the listeners and the items.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone selects every branch, so it replaces any bits already pending.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
        // Id 15 goes to setFragment and id 29 to setPresenter; any other id returns false, and a
        // value of the wrong type for an accepted id fails the cast.
        if (15 == variableId) {
            setFragment((com.pellerix.voice.design.ui.frag.live.LiveRoomFollowerFrag) variable);
        }
        else if (29 == variableId) {
            setPresenter((RoomMembersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMembers((ObservableList<LiveRoomMember>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMembers(ObservableList<LiveRoomMember> Members, int fieldId) {
        // Only fieldId 0 marks the member list dirty (0x1); other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable com.pellerix.voice.design.ui.frag.live.LiveRoomFollowerFrag fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable RoomMembersViewModel presenter) {
        this.presenter = presenter;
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
            // The snapshot and clear happen in one locked step; bits that a setter sets during
            // this pass wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveRoomFollowerFrag fragment = this.fragment;
        LiveFollowerAdapter attentionObserverFragment = null;
        RoomMembersViewModel presenter = this.presenter;
        ScrollableAction getRefreshLoaderFragment = null;
        ViewIntAction getMemberClickListenerFragment = null;
        ScrollableAction2 getScrollActionFragment = null;
        List<LiveRoomMember> memberListValue = null;
        LiveData memberListPresenter = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xa is the fragment bit 0x2 or the initial bit 0x8; a presenter or list change
                // alone skips reading the three actions.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (fragment != null) {
                        // read fragment.getRefreshLoader()
                        getRefreshLoaderFragment = fragment.getRefreshLoader();
                        // read fragment.getMemberClickListener()
                        getMemberClickListenerFragment = fragment.getMemberClickListener();
                        // read fragment.getScrollAction()
                        getScrollActionFragment = fragment.getScrollAction();
                    }
                }
                // The adapter is read on every pass because setItems below always needs it
                // alongside the list.
                if (fragment != null) {
                    // read fragment.getAttentionObserver()
                    attentionObserverFragment = fragment.getAttentionObserver();
                }
                if (presenter != null) {
                    // read presenter.getMemberList()
                    memberListPresenter = presenter.getMemberList();
                }
                // Re-registering follows the current presenter's LiveData; with a null presenter
                // the observation is dropped and memberListValue stays null.
                updateLiveDataRegistration(0, memberListPresenter);

                if (memberListPresenter != null) {
                    // read presenter.getMemberList().getValue()
                    memberListValue = (List<LiveRoomMember>) memberListPresenter.getValue();
                }
        }

        // Example: a member-list emission sets only 0x1, and 0x1 & 0xa is 0, so the listeners stay
        // and only setItems runs; setFragment sets 0x2, which passes both masks.
        if ((dirtyFlags & 0xaL) != 0) {
            ListViewBindings.setScrollAction(this.mListView, getScrollActionFragment);
            ListViewBindings.setRefreshLoader(this.mListView, getRefreshLoaderFragment);
            ListViewBindings.setItemClickAction(this.mListView, getMemberClickListenerFragment, null, null);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Adapter and items are always set together, so a new presenter's list is shown
            // through the adapter the fragment currently returns.
            ListViewBindings.setItems(this.mListView, attentionObserverFragment, null, memberListValue, null, null, R.layout.layout_page_default_empty);
        }
    }

}
