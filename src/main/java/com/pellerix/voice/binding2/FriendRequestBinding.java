/*
 * Binds a friend-request screen's list view to two variables: a FriendRequestActivity and a
 * FriendRequestViewModel presenter. Each setter, and each change of the presenter's requests
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then applies the
 * activity's list config and scroll action when the activity changes. On any change it rebinds the
 * list with the activity's adapter and the presenter's request list.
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
import com.pellerix.voice.ui.message.adapter.FriendRequestAdapter;
import com.pellerix.voice.conversation.viewmodel.FriendRequestViewModel;
import com.pellerix.voice.design.ui.activity.message.FriendRequestActivity;
import com.pellerix.voice.model.message.Friend;

import java.util.List;

import lib.pellerix.view.list.ListConfig;
import vector.listener.ScrollableAction;
import vector.binding.adapter.ListBindingAdapters;
import vector.view.scrollable.ListView;

public class FriendRequestBinding extends ActivityFriendRequestBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // one bit per observed field or variable; set bits mark bindings to re-evaluate
    private long mDirtyFlags = -1;
    @NonNull
    private final ListView friendList;

    public FriendRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped; index 0 holds the list view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FriendRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.friendList = (ListView) bindings[0];
        this.friendList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 means a full refresh; it lies in both masks used by executeBindings (10 and
            // 15), so everything is applied.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 15 selects the activity and id 29 the presenter; any other id returns false.
        if (15 == variableId) {
            setActivity((FriendRequestActivity) variable);
        } else if (29 != variableId) {
            return false;
        } else {
            setPresenter((FriendRequestViewModel) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFriendList((ObservableList) object, fieldId);
    }

    private boolean onChangeFriendList(ObservableList<Friend> friendList2, int fieldId) {
        // Only field id 0 sets bit 1, which triggers just the list rebind (mask 15), not the
        // config or scroll binding.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable FriendRequestActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable FriendRequestViewModel Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ListConfig adapterConfig;
        ScrollableAction scrollAction;
        FriendRequestAdapter adapter;
        List<Friend> friendValue;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Variables are copied to locals once per pass; a setter that runs during the pass sets a
        // new bit and is applied on the next pass.
        FriendRequestActivity activity = this.activity;
        FriendRequestViewModel presenter = this.presenter;
        if ((dirtyFlags & 15) != 0) {
            // Config and scroll action are read only when bit 2 or bit 8 is set. For example, a
            // presenter-only change gives flags 4, and 4 & 10 is 0, so both stay null and are also
            // not applied below.
            if ((dirtyFlags & 10) == 0 || activity == null) {
                adapterConfig = null;
                scrollAction = null;
            } else {
                scrollAction = activity.getScrollBinding();
                adapterConfig = activity.getListConfig();
            }
            if (activity != null) {
                // The adapter is fetched on every pass that rebinds the list, because bindList
                // takes it together with the data.
                adapter = activity.getAdapter();
            } else {
                adapter = null;
            }
            LiveData requests = presenter != null ? presenter.getRequests() : null;
            // Slot 0 follows the current presenter's LiveData; a null presenter unregisters the
            // slot and binds a null list.
            updateLiveDataRegistration(0, requests);
            if (requests != null) {
                friendValue = (List) requests.getValue();
            } else {
                friendValue = null;
            }
        } else {
            scrollAction = null;
            adapterConfig = null;
            adapter = null;
            friendValue = null;
        }
        if ((dirtyFlags & 10) != 0) {
            ListBindingAdapters.bindListConfig(this.friendList, adapterConfig);
            ListBindingAdapters.bindScrollAction(this.friendList, scrollAction);
        }
        if ((dirtyFlags & 15) != 0) {
            ListBindingAdapters.bindList(this.friendList, adapter, null, friendValue, null, null, R.layout.layout_page_default_empty);
        }
    }
}
