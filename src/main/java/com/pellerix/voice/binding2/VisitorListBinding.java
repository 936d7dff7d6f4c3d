/*
 * Binds the visitor list screen's single ListView to two variables. The VisitorActivity supplies
 * the refresh, load-more and item-click handlers and the adapter, and the VisitorViewModel
 * supplies the visitors as LiveData. Setting either variable, or a change in that LiveData, sets a
 * dirty bit and requests a rebind. executeBindings then reads the inputs for the set bits and
 * passes them to ListViewBindingAdapters. The flag mapping at the end lists what each bit stands
 * for.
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
import com.pellerix.voice.feedback.VisitorAdapter;
import com.pellerix.voice.design.viewModel.me.VisitorViewModel;
import com.pellerix.voice.design.ui.activity.me.VisitorActivity;
import com.pellerix.voice.model.me.UserInfo;

import java.util.List;

import vector.binding.adapter.ListViewBindingAdapters;
import vector.listener.ScrollableAction;
import vector.listener.ScrollableAction2;
import vector.listener.ViewIntAction;
import vector.view.scrollable.ListView;

public class VisitorListBinding extends ActivityVisitorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public VisitorListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has a single mapped slot, and it holds the ListView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private VisitorListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the visitors LiveData.
        super(bindingComponent, root, 1
                , (ListView) bindings[0]
        );
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 15 and 29 are the binding variable ids of the activity and the presenter
        if (15 == variableId) {
            setActivity((VisitorActivity) variable);
        } else if (29 == variableId) {
            setPresenter((VisitorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidation bit; through masks 0xa and 0xf it forces every adapter
            // call on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The object at slot 0 is the users LiveData registered in executeBindings.
            case 0: return onChangeVisitorList((ObservableList<UserInfo>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable VisitorActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags = (mDirtyFlags | (long) (0x2L));
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    private boolean onChangeVisitorList(ObservableList<UserInfo> VisitorList, int fieldId) {
        // Field id 0 marks the list dirty with 0x1 and returns true so the base class schedules a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setPresenter(@Nullable VisitorViewModel presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags = (mDirtyFlags | (long) (0x4L));
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taken and cleared together under the lock, so bits set during the pass survive for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // get data bindings variables
        VisitorActivity activity = this.mActivity;
        VisitorViewModel presenter = this.mPresenter;
        // get properties
        ScrollableAction value = null;
        ViewIntAction value1 = null;
        ScrollableAction2 value2 = null;
        VisitorAdapter adapter = null;
        LiveData<List<UserInfo>> presenterVisitorsGetValue = null;
        List<UserInfo> presenterVisitorsValue = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xa means activity or full invalidation. A presenter-only (0x4) or list-only (0x1)
            // change leaves the three handlers as they were.
            if ((dirtyFlags & 0xaL) != 0) {
                if (activity != null) {
                    // read activity.refreshHandler
                    value = activity.getRefreshHandler();
                    // read activity.itemClickListener
                    value1 = activity.getItemClickListener();
                    // read activity.loadMoreHandler
                    value2 = activity.getLoadMoreHandler();
                }
            }
            // The adapter is read on every dirty pass because bindAdapter below receives it
            // together with the list.
            if (activity != null) {
                // read activity.adapter
                adapter = activity.getAdapter();
            }
            if (presenter != null) {
                // read presenter.users
                presenterVisitorsGetValue = presenter.getUsers();
            }
            // Points slot 0 at the current presenter's LiveData, or at nothing when the presenter
            // is null, so later list updates reach onChangeVisitorList.
            updateLiveDataRegistration(0, presenterVisitorsGetValue);

            if (presenterVisitorsGetValue != null) {
                // read presenter.users.getValue()
                presenterVisitorsValue = presenterVisitorsGetValue.getValue();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ListViewBindingAdapters.setRefreshAction(this.listView, value);
            ListViewBindingAdapters.setLoadMoreAction(this.listView, value2);
            ListViewBindingAdapters.setItemClickAction(this.listView, value1, null, null);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs for any bit: a list-only change (0x1) rebinds with the same adapter and the new
            // list. The list is null while the presenter or its LiveData value is absent, and the
            // layout id layout_page_default_empty is passed along with it.
            ListViewBindingAdapters.bindAdapter(this.listView, adapter, null, presenterVisitorsValue, null, null, R.layout.layout_page_default_empty);
        }
    }

    /* flag mapping
        flag 0 (0x1L): presenter.users
        flag 1 (0x2L): activity
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
