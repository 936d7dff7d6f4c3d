/*
 * Fills a single list view with microphone members taken from a LiveRoomActivity and a
 * LiveRoomViewModel. The activity provides the list adapter. The view model provides a handler
 * whose members LiveData, item action and layout-manager factory feed the list. The setters and
 * the members LiveData mark bits in dirtyFlags and request a rebind, and executeBindings rebinds
 * only the parts those bits touch. The bits are: 1 members, 2 activity, 4 view model, 8 full
 * refresh.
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

import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity;
import com.pellerix.voice.model.live.LiveRoomMember;
import com.pellerix.voice.live.adapter.MikeMemberAdapter;
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel;

import java.util.List;

import vector.listener.ViewIntAction;
import vector.binding.adapter.ListBindings;
import vector.util.RecyclerLayouts;
import vector.view.scrollable.ListView;

public class LiveRoomMemberBinding2 extends LiveRoomBaseBinding {

    /**
     * There are no includes and no views found by id alone; the one list view is found by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Bit mask of bindings that still have to be executed
    private long dirtyFlags = -1L;
    @NonNull
    private final ListView memberList;

    public LiveRoomMemberBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * Observed slot 0 is the handler's members LiveData. Field id 0 sets bit 1 and asks for a
     * rebind, and any other field id returns false.
     */
    private boolean onChangeMembers(ObservableList<LiveRoomMember> members, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 15 and 29 match the ids the two setters notify; any other id returns false.
        if (15 == variableId) {
            this.setActivity((LiveRoomActivity) variable);
        } else {
            if (29 != variableId) {
                return false;
            }
            this.setViewModel((LiveRoomViewModel) variable);
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // Bit 8 alone passes every mask used in executeBindings (15, 12 and 8), so one bit is
        // enough for a full rebind.
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeMembers((ObservableList<LiveRoomMember>) object, fieldId);
    }

    @Override
    public void setActivity(@Nullable LiveRoomActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LiveRoomViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveRoomActivity activity = this.activity;
        LiveRoomViewModel viewModel = this.viewModel;
        // Mask 15 is every bit, so the adapter and the member list are read again on any change,
        // even a bare members update.
        long membersFlags = 15L & flags;
        RecyclerLayouts.LayoutManagerFactory layoutManager;
        ViewIntAction itemAction;
        MikeMemberAdapter adapter;
        List members;
        if (membersFlags != 0L) {
            if (activity != null) {
                adapter = activity.getMikeAdapter();
            } else {
                adapter = null;
            }
            // This handler type shares the LiveRoomViewModel name but comes from another package.
            // A null view model leaves it null, and all three values derived from it become null
            // too.
            com.pellerix.voice.event.gate.LiveRoomViewModel handler;
            if (viewModel != null) {
                handler = viewModel.getMicListHandler();
            } else {
                handler = null;
            }
            // Mask 12 is bits 4 and 8, so a new activity alone keeps the current item action and
            // layout manager. For example, setActivity gives flags 2; 2 & 15 passes, but 2 & 12 =
            // 0.
            if ((flags & 12L) != 0L && handler != null) {
                layoutManager = handler.getThrottler();
                itemAction = handler.getAdapter();
            } else {
                layoutManager = null;
                itemAction = null;
            }
            LiveData data;
            if (handler != null) {
                data = handler.getMicMembers();
            } else {
                data = null;
            }
            // Registering again each time means a new view model swaps the observed members
            // LiveData, and a null handler stops observation.
            this.updateLiveDataRegistration(0, data);
            if (data != null) {
                members = (List) data.getValue();
            } else {
                members = null;
            }
        } else {
            layoutManager = null;
            itemAction = null;
            adapter = null;
            members = null;
        }

        // Scrolling is turned off only on a full refresh.
        if ((flags & 8L) != 0L) {
            ListBindings.setScrollEnabled(this.memberList, false);
        }

        if (membersFlags != 0L) {
            // The adapter and the members go in one call, so a change to either rebinds with the
            // latest of both; null members are passed on as they are.
            ListBindings.bindAdapter(this.memberList, adapter, null, members, null, null, null);
        }

        if ((flags & 12L) != 0L) {
            // The item action and the layout manager are applied under the same mask they were
            // read under, so the nulls from skipped reads are never written.
            ListBindings.setItemAction(this.memberList, itemAction, null, null);
            ListBindings.setLayoutManager(this.memberList, layoutManager, false);
        }
    }

    private LiveRoomMemberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed slots, matching slot 0.
        super(bindingComponent, root, 1);
        this.memberList = (ListView) bindings[0];
        this.memberList.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
