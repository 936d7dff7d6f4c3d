/*
 * Binds the black-list screen's views to a BlackListActivity and a LiveRoomMemberViewModel. The
 * setters and the LiveData callback only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and re-reads only the getters whose bits are
 * set. The activity supplies the member adapter and a back-button listener, and the view model
 * supplies the member LiveData and a page size. The member LiveData is observed through local
 * field 0, so a change to its value sets bit 0x1 and rebinds the list items.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ObservableList;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.live.BlackListActivity;
import com.pellerix.voice.live.adapter.LiveBlackListAdapter;
import com.pellerix.voice.live.gift.LiveRoomMemberViewModel;
import com.pellerix.voice.model.live.LiveRoomMember;

import java.util.List;

import vector.listener.ViewClickAction;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ListBindingAdapters;
import vector.binding.adapter.ViewBindingUtils;
import vector.view.scrollable.ListView;

public class BlackListBindingImpl extends ActivityLiveRoomBlackListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the title_tv view id to slot 4 of the bindings array, which the constructor hands
        // to the superclass as a TextView; slots 0 to 3 hold the tagged views kept in the fields
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ListView mboundView3;

    public BlackListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array from the view tags and from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BlackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only index 0, the member LiveData, is
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // setTag(null) clears the layout tag that mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ListView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Leaves only the 0x8 bit set, which every mask in executeBindings contains, so the first
        // pass applies every binding, including the mirroring of mboundView2.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use when they OR in their bits, and reports true
        // while any bit is set.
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
        // Variable ids other than 15 and 29 change nothing and return false.
        if (15 == variableId) {
            setActivity((BlackListActivity) variable);
        }
        else if (29 == variableId) {
            setPresenter((LiveRoomMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable BlackListActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x2 falls under masks 0xf and 0xa, so the adapter, the list items and the click
            // listeners are re-read, but not the page size.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable LiveRoomMemberViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x4 falls under masks 0xf and 0xc, so the member list and the page-size height
            // are refreshed while the back-button listeners are kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered from presenter.getMemberList(); any
                // other index reports no change.
                return onChangeMembers((ObservableList<LiveRoomMember>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMembers(ObservableList<LiveRoomMember> Members, int fieldId) {
        // Only fieldId 0 marks the list dirty, and returning true lets the framework schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        LiveData membersLiveData = null;
        List members1Data = null;
        int presenterPageSize = 0;
        long dirtyFlags = 0;
        ViewClickAction activityBackButtonListener = null;
        LiveBlackListAdapter activityMemberAdapter = null;

        synchronized(this) {
            // Read and clear dirty flags.
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed under the lock, so bits set while this pass runs remain
            // for the next pass.
            mDirtyFlags = 0L;
        }
        BlackListActivity activity = this.activity;
        LiveRoomMemberViewModel presenter = this.presenter;
        // Example: after setPresenter only bit 0x4 is set, so this block (0xf) and the 0xc height
        // block run, while the 0xa click block and the 0x8 mirroring block are skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            if (activity != null) {
                // read activity.memberAdapter
                activityMemberAdapter = activity.getMemberAdapter();
            }
            if (presenter != null) {
                // read presenter.memberList
                membersLiveData = presenter.getMemberList();
            }

            // Registering on every pass moves the observer to the current LiveData, and drops it
            // when membersLiveData is null because there is no presenter.
            updateLiveDataRegistration(0, membersLiveData);


            // A null LiveData or a null value leaves members1Data null when it reaches bindItems.
            if (membersLiveData != null) {
                // read presenter.memberList.getValue()
                members1Data = (List) membersLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (activity != null) {
                    // read activity.backButtonListener
                    activityBackButtonListener = activity.getBackButtonListener();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (presenter != null) {
                    // read presenter.pageSize
                    presenterPageSize = presenter.getPageSize();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Applies the view model's page size as the height of mboundView1; with no presenter
            // the value is 0.
            BindingAdapters.setHeight(this.mboundView1, presenterPageSize);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // mboundView1 and mboundView2 share the activity's back-button listener.
            BindingAdapters.onSingleClick(this.mboundView1, activityBackButtonListener);
            BindingAdapters.onSingleClick(this.mboundView2, activityBackButtonListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on full invalidation, because the mirroring depends on no variable.
            ViewBindingUtils.setMirrored(this.mboundView2, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on any change, because the items need both the activity's adapter and the
            // presenter's list; R.layout.layout_page_default_empty is passed as the final layout
            // argument.
            ListBindingAdapters.bindItems(this.mboundView3, activityMemberAdapter, null, members1Data, null, null, R.layout.layout_page_default_empty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.memberList
        flag 1 (0x2L): activity
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
