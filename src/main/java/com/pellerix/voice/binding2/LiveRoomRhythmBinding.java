/*
 * Binds a room members strip: a title showing the room's popularity text, a clickable container
 * and a list. The list's adapter comes from the activity, while its data, click handlers and
 * layout manager come from the presenter's room repository. Two LiveData sources, members and
 * popularity, are observed under local ids 0 and 1, and the setters for the activity and presenter
 * add their own bits. executeBindings takes a snapshot of the bits and redoes only the parts whose
 * masks match.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity;
import com.pellerix.voice.model.live.LiveRoomMember;
import com.pellerix.voice.live.adapter.LiveNumbersAdapter;
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel;
import com.pellerix.voice.event.gate.LiveRoomViewModel2;
import app.NullableString;
import app.ObservableList;

import java.util.List;

import vector.binding.adapter.ListViewBindings;
import vector.binding.adapter.ViewBindings;
import vector.listener.ViewClickAction;
import vector.listener.ViewIntAction;
import vector.util.RecyclerLayouts;

@SuppressWarnings("unchecked")
public class LiveRoomRhythmBinding extends LayoutLiveRoomNumbersBinding {

    /**
     * No includes. The only id-based lookup puts the rhythm view at slot 4 of the five-slot array,
     * and the superclass receives it as its image view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rhythm_view, 4);
    }
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    // dirty flags: 0x1 member list, 0x2 title text, 0x4 activity, 0x8 presenter, 0x10 everything
    private long mDirtyFlags = -1L;
    public LiveRoomRhythmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveRoomRhythmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots are observed. The list at slot 1 and the image at slot 4 are held by
        // the superclass; the other three views are kept here.
        super(bindingComponent, root, 2
            , (vector.view.scrollable.ListView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        // The list field is assigned by the superclass constructor, so its tag can only be cleared
        // after super returns.
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only this binding's own bits count, since this layout has no included bindings.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setActivity((com.pellerix.voice.design.ui.activity.live.LiveRoomActivity) variable);
        }
        else if (29 == variableId) {
            setPresenter((com.pellerix.voice.design.viewModel.live.LiveRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x10 is part of every mask in executeBindings, so the next pass rebinds every view,
     * including the one-off refresh setting.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Local id 0 is the member list registration and id 1 is the popularity text; each handler
     * sets its bit only for fieldId 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMemberList((ObservableList<LiveRoomMember>) object, fieldId);
            case 1 :
                return onChangeLiveRoomState((NullableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMemberList(ObservableList<LiveRoomMember> MemberList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveRoomState(NullableString LiveRoomState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x4 affects only the adapter step, because the only thing the activity supplies here is
     * the list adapter.
     */
    @Override
    public void setActivity(@Nullable com.pellerix.voice.design.ui.activity.live.LiveRoomActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x8 touches every presenter-derived part: the members, the title, the click handlers and
     * the layout manager.
     */
    @Override
    public void setPresenter(@Nullable com.pellerix.voice.design.viewModel.live.LiveRoomViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveRoomActivity activity = this.mActivity;
        LiveRoomViewModel presenter = this.mPresenter;
        // 0x1d is members (0x1), activity (0x4), presenter (0x8) and all (0x10). For example, a
        // new activity alone gives 0x4: the adapter is fetched again and the members are re-read,
        // while the title and click handlers stay as they were.
        long adapterFlags = dirtyFlags & 0x1dL;
        // The adapter comes from the activity, so a null activity gives the list a null adapter
        // even when member data exists.
        LiveNumbersAdapter listViewModel = adapterFlags != 0 && activity != null ? activity.getMicAdapter() : null;
        ViewClickAction linearLayoutClick;
        ViewIntAction listItemClick;
        String titleTextValue;
        List listDataSource;
        RecyclerLayouts.LayoutManagerFactory listLayoutManagerFactory;
        if ((dirtyFlags & 0x1fL) != 0) {
            LiveRoomViewModel2 roomInfo;
            if (presenter != null) {
                roomInfo = presenter.getRoomRepository();
            } else {
                roomInfo = null;
            }
            if (adapterFlags != 0) {
                LiveData members;
                if (roomInfo != null) {
                    members = roomInfo.getRoomMembers();
                } else {
                    members = null;
                }
                // Registering under id 0 routes later member changes to bit 0x1; a null source
                // drops the previous registration.
                updateLiveDataRegistration(0, members);
                if (members != null) {
                    listDataSource = (List) members.getValue();
                } else {
                    listDataSource = null;
                }
            } else {
                listDataSource = null;
            }
            // 0x18 means the presenter changed or everything is dirty; a null room repository
            // clears all three click and layout values.
            if ((dirtyFlags & 0x18L) != 0 && roomInfo != null) {
                linearLayoutClick = roomInfo.getOnlineClick();
                listItemClick = roomInfo.getMemberClick();
                listLayoutManagerFactory = roomInfo.getLayoutConfig();
            } else {
                linearLayoutClick = null;
                listItemClick = null;
                listLayoutManagerFactory = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData numbersText;
                if (roomInfo != null) {
                    numbersText = roomInfo.getRoomPopularity();
                } else {
                    numbersText = null;
                }
                // Registration id 1 sends popularity changes to bit 0x2, which refreshes only the
                // title.
                updateLiveDataRegistration(1, numbersText);
                if (numbersText != null) {
                    titleTextValue = (String) numbersText.getValue();
                } else {
                    titleTextValue = null;
                }
            } else {
                titleTextValue = null;
            }
        } else {
            titleTextValue = null;
            listLayoutManagerFactory = null;
            linearLayoutClick = null;
            listItemClick = null;
            listDataSource = null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindings.setOnClick(this.linearLayout, linearLayoutClick);
            ListViewBindings.setItemClick(this.list, listItemClick, null, null);
            ListViewBindings.setLayoutManager(this.list, listLayoutManagerFactory, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        // Only a full invalidation turns off refresh on the list; later partial passes leave that
        // setting alone.
        if ((dirtyFlags & 0x10L) != 0) {
            ListViewBindings.setRefreshEnabled(this.list, false);
        }
        if (adapterFlags != 0) {
            // Adapter and data are set together; the data list is null when the presenter,
            // repository or LiveData value is missing.
            ListViewBindings.setAdapter(this.list, listViewModel, null, listDataSource, null, null, null);
        }
    }
}
