/*
 * Binds a LiveRoomOnlineMemberActivity and a RoomMemberViewModel to a member-list screen. The
 * screen has a root layout, emptyView, a title, two image views and the lvMembers ListView. The
 * activity supplies click actions, list listeners and the adapter. The view model supplies the
 * page size, a scroll config and two LiveData values: the refreshing text and the member items.
 * Setters and LiveData callbacks each set their own bit in dirtyFlags, and executeBindings uses
 * masks so each group of views is refreshed only when one of its inputs changed.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.live.LiveRoomOnlineMemberActivity;
import com.pellerix.voice.model.live.LiveRoomMember;
import com.pellerix.voice.live.adapter.OnlineMemberAdapter;
import com.pellerix.voice.live.gift.RoomMemberViewModel;

import java.util.List;

import app.ObservableList;
import app.NullableString;
import vector.listener.ScrollableAction2;
import vector.listener.ScrollableAction;
import vector.listener.ViewClickAction;
import vector.listener.ViewIntAction;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ListViewBindingAdapter;
import vector.scroll.action.ScrollToTopAction;
import vector.view.scrollable.ListView;

public class LiveRoomOnlineMemberBinding2 extends LiveRoomOnlineMemberBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds = null;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.view.View emptyView;
    @androidx.annotation.NonNull
    private final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    private final android.widget.ImageView iconView;
    @androidx.annotation.NonNull
    private final android.widget.ImageView arrowView;
    /**
     * Bits: 0x1 refreshing LiveData emitted, 0x2 member items LiveData emitted, 0x4 new activity,
     * 0x8 new view model, 0x10 full invalidation.
     */
    private long dirtyFlags = -1;
    public LiveRoomOnlineMemberBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: root, emptyView, titleView, iconView and arrowView at indexes 0 to 4, and the
        // ListView at 5, which the superclass keeps as lvMembers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private LiveRoomOnlineMemberBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for the refreshing LiveData and slot 1
        // for the member items.
        super(bindingComponent, root, 2
            , (ListView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView = (android.view.View) bindings[1];
        this.emptyView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        this.arrowView = (android.widget.ImageView) bindings[4];
        this.arrowView.setTag(null);
        this.lvMembers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the activity's variable id and 29 the view model's, matching the ids the setters
        // pass to notifyPropertyChanged.
        if (15 == variableId) {

            setActivity((LiveRoomOnlineMemberActivity) variable);
        }
        else if (29 == variableId) {

            setMember((RoomMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData emits; localFieldId is the slot given to
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeMemberRefreshing((NullableString) object, fieldId);
            case 1 :
                return onChangeMemberMemberItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMemberRefreshing(NullableString MemberRefreshing, int fieldId) {
        // Only fieldId 0, the whole-value change, marks bit 0x1; returning true makes the binding
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMemberMemberItems(ObservableList<LiveRoomMember> MemberMemberItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@androidx.annotation.Nullable LiveRoomOnlineMemberActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMember(@androidx.annotation.Nullable RoomMemberViewModel Member) {
        this.member = Member;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock; bits set by a setter or LiveData callback during this
            // pass remain for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveRoomOnlineMemberActivity activity = this.activity;
        RoomMemberViewModel member = this.member;
        ScrollableAction activityLoadMoreAction = null;
        ViewClickAction activityIconClick = null;
        ViewIntAction activityItemClick = null;
        ScrollableAction2 activityStateChangedAction = null;
        ViewClickAction activityEmptyViewClick = null;
        ViewClickAction activityArrowClick = null;
        OnlineMemberAdapter activityMemberAdapter = null;
        int memberPageSize = 0;
        ScrollToTopAction memberRequestConfig = null;
        java.lang.String memberRefreshingValue = null;
        List memberItemsValue = null;
        // Example: setMember alone leaves 0x8, which passes 0x1e but not 0x14, so the click
        // actions stay null and only the adapter is read from the activity. The adapter is read
        // for every bit in 0x1e because bindAdapter below runs on those same bits.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (activity != null) {
                    activityLoadMoreAction = activity.getLoadMoreListener();
                    activityIconClick = activity.getRefreshClick();
                    activityItemClick = activity.getMemberClick();
                    activityStateChangedAction = activity.getListStateListener();
                    activityEmptyViewClick = activity.getCloseClick();
                    activityArrowClick = activity.getBackClick();
                }
            }
            if (activity != null) {
                activityMemberAdapter = activity.getMemberAdapter();
            }
        }
        // Every bit enters here; the inner masks decide which view-model values are read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 means member changed or full invalidation. A null member leaves the page size
            // at 0 and the ScrollToTopAction null.
            if ((dirtyFlags & 0x18L) != 0) {
                if (member != null) {
                    memberPageSize = member.getPageSize();
                    memberRequestConfig = member.getRequestConfig();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData memberRefreshing = null;
                if (member != null) {
                    memberRefreshing = member.getRefreshing();
                }
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // view model returns, and null drops the earlier registration. Observation only
                // takes effect once the binding has a lifecycle owner.
                updateLiveDataRegistration(0, memberRefreshing);
                if (memberRefreshing != null) {
                    // The value is cast to String and later shown in titleView. A later emission
                    // sets only bit 0x1, which rebinds just that text.
                    memberRefreshingValue = (java.lang.String) memberRefreshing.getValue();
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                LiveData memberMemberItems = null;
                if (member != null) {
                    memberMemberItems = member.getMemberItems();
                }
                // Bit 0x2 lands here, so a new list from the LiveData reaches bindAdapter together
                // with the current activity adapter.
                updateLiveDataRegistration(1, memberMemberItems);
                if (memberMemberItems != null) {
                    memberItemsValue = (List) memberMemberItems.getValue();
                }
            }
        }
        // emptyView's height is memberPageSize (the status bar height), 0 when member is null.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setHeight(this.emptyView, memberPageSize);
            ListViewBindingAdapter.setRequestConfig(lvMembers, memberRequestConfig);
        }
        // Click and list listeners are rebound only for a new activity or a full invalidation, so
        // LiveData emissions leave them untouched.
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setOnClick(this.emptyView, activityEmptyViewClick);
            BindingAdapters.setOnClick(this.iconView, activityIconClick);
            BindingAdapters.setOnClick(this.arrowView, activityArrowClick);
            ListViewBindingAdapter.setOnLoadMore(lvMembers, activityLoadMoreAction);
            ListViewBindingAdapter.setStateChangedListener(lvMembers, activityStateChangedAction);
            ListViewBindingAdapter.setOnItemClick(lvMembers, activityItemClick, null, null);
        }
        // Example: a refreshing emission gives 0x1, which matches only this mask among the view
        // updates.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, memberRefreshingValue);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Example: a member items emission gives 0x2, which matches 0x1e but not 0x18, 0x14 or
            // 0x19, so this is the only view update that runs.
            ListViewBindingAdapter.bindAdapter(lvMembers, activityMemberAdapter, null, memberItemsValue, null, null, R.layout.layout_page_default_empty);
        }
    }
}
