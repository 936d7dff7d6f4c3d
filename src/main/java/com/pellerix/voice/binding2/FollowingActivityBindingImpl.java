/*
 * Binds a following-list screen to a single ListView. An activity supplies the adapter and the
 * refresh, load-more and item-click callbacks, and a view model supplies a LiveData list of users.
 * Setters and the LiveData observer only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes only the groups
 * whose bits changed. The list group is re-evaluated on any bit; the callback group only when the
 * activity changed or everything is invalidated.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ObservableList;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.me.FollowingActivity;
import com.pellerix.voice.model.me.UserInfo;
import com.pellerix.voice.feedback.FollowingAdapter;
import com.pellerix.voice.design.viewModel.me.FollowingViewModel;

import java.util.List;

import vector.binding.adapter.ListViewBindingAdapter;
import vector.listener.ScrollableAction2;
import vector.listener.ScrollableAction;
import vector.listener.ViewIntAction;
import vector.view.scrollable.ListView;

public class FollowingActivityBindingImpl extends FollowingActivityBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bit 1: user list, bit 2: activity, bit 4: presenter, bit 8: rebind everything.
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FollowingActivityBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects one bound view from the root, and index 0 becomes the inherited
        // followingList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FollowingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ListView) bindings[0]
        );
        // Starting at -1 marks everything dirty; invalidateAll then replaces it with bit 8 alone,
        // which still matches both masks in executeBindings.
        this.mDirtyFlags = -1L;
        this.followingList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when the observed user-list LiveData reports a change; only
     * field id 0 sets bit 1 and returns true so a rebind is scheduled, any other id is ignored.
     */
    private boolean onUserListChanged(ObservableList<UserInfo> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for an unknown id so the caller can tell the variable was not taken; ids
        // 15 and 29 are the same ids each setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (15 == variableId) {
            setActivity((FollowingActivity) variable);
        } else if (29 == variableId) {
            setPresenter((FollowingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onUserListChanged((ObservableList) object, fieldId);
        }
        return false;
    }

    @Override
    public void setActivity(@androidx.annotation.Nullable FollowingActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 2 makes the next executeBindings re-read the three callbacks and the adapter
            // from this activity.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@androidx.annotation.Nullable FollowingViewModel Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ScrollableAction refreshAction = null;
        FollowingAdapter adapter = null;
        LiveData userList = null;
        List followingList1 = null;
        ViewIntAction scrollAction = null;
        ScrollableAction2 loadmoreAction = null;

        synchronized (this) {
            // Copying and clearing inside the lock means a change that arrives while bindings run
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FollowingActivity activity = this.activity;
        FollowingViewModel presenter = this.presenter;


        // 0xa is bit 2 or bit 8, so callbacks are re-read only when the activity changed or
        // everything was invalidated; with flags 1, 1 & 0xa = 0 and this block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            if (activity != null) {
                refreshAction = activity.getRefreshAction();
            }

            if (activity != null) {
                scrollAction = activity.getItemClickBinder();
            }

            if (activity != null) {
                loadmoreAction = activity.getLoadMoreAction();
            }

        }

        // 0xf covers every bit, so a user-list change alone (flags 1, 1 & 0xf = 1) still re-reads
        // the adapter and the list.
        if ((dirtyFlags & 0xfL) != 0) {

            if (activity != null) {
                adapter = activity.getFollowingAdapter();
            }

            if (presenter != null) {
                userList = presenter.getFollowingItems();
            }

            // Observes the current LiveData in slot 0, so later changes to that list reach
            // onUserListChanged; with no presenter, userList is null here.
            updateLiveDataRegistration(0, userList);


            if (userList != null) {
                // Only the current value is read; a null LiveData or a null value hands null to
                // bindList.
                followingList1 = (List) userList.getValue();
            }
        }


        if ((dirtyFlags & 0xaL) != 0) {
            ListViewBindingAdapter.setRefreshAction(this.followingList, refreshAction);

            ListViewBindingAdapter.setOnLoadMore(this.followingList, loadmoreAction);

            ListViewBindingAdapter.setScrollAction(this.followingList, scrollAction, null, null);

        }

        if ((dirtyFlags & 0xfL) != 0) {
            // The empty-state layout resource is passed to bindList together with the adapter and
            // the current list.
            ListViewBindingAdapter.bindList(this.followingList, adapter, null, followingList1, null,
                    null, com.pellerix.voice.R.layout.layout_following_empty);
        }

    }

}
