/*
 * Binds a LiveRoomTag into a selectable tag label and forwards clicks to a RoomTagAdapter. Setting
 * the tag, the count or the handler marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings refreshes the text and selected state only when the tag or a full rebind is
 * pending, and it attaches the click listener only on a full rebind. The click reads the count and
 * the handler at the moment of the click, so changing them needs no view update.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.live.adapter.RoomTagAdapter;
import com.pellerix.voice.model.live.LiveRoomTag;

import vector.binding.adapter.BindingAdapters;

public class LiveRoomTagBinding extends LayoutItemLiveRoomTagBinding implements BindingClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 roomTag, 2 count, 4 roomTagHandler, 8 full rebind.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final View.OnClickListener mCallback1;

    public LiveRoomTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LiveRoomTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the room tag.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Created once here with source id 1; executeBindings attaches it only to mboundView1.
        this.mCallback1 = new BindingClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean varSet = true;
        // Ids 10, 21 and 1 go to the tag, count and handler setters; any other id returns false.
        if (10 == variableId) {
            this.setRoomTag((LiveRoomTag)variable);
        } else if (21 == variableId) {
            this.setCount((Integer)variable);
        } else if (1 == variableId) {
            this.setRoomTagHandler((RoomTagAdapter)variable);
        } else {
            varSet = false;
        }

        return varSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 is the only bit that attaches the click listener, so the first pass after
            // construction must run with it set.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeTag((LiveRoomTag)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTag(LiveRoomTag Tag, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the tag dirty; other property ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setRoomTag(@Nullable LiveRoomTag Tag) {
        // Rebinds observation slot 0 to the new tag before storing it.
        this.updateRegistration(0, Tag);
        this.roomTag = Tag;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        // No mask in executeBindings tests bit 2; the value matters only when onClick reads it.
        this.count = Count;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setRoomTagHandler(@Nullable RoomTagAdapter Listener) {
        this.roomTagHandler = Listener;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        java.lang.String roomTagTag = null;
        int roomTagIsSelect = 0;
        boolean roomTagIsSelectEquals1 = false;
        LiveRoomTag roomTag = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        roomTag = this.roomTag;
        // Mask 9 is bits 1 and 8, so a change to the count or the handler alone skips this block.
        if ((9L & dirtyFlags) != 0L) {
            if (roomTag != null) {
                roomTagTag = roomTag.getTag();
                roomTagIsSelect = roomTag.isSelect();
            }

            // isSelect is an int and only exactly 1 selects, so 0, 2 or a null tag leave the label
            // unselected.
            roomTagIsSelectEquals1 = roomTagIsSelect == 1;
        }

        if ((9L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, roomTagTag);
            BindingAdapters.setSelected(this.mboundView1, roomTagIsSelectEquals1);
        }

        if ((8L & dirtyFlags) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback1);
        }

    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        Integer count = this.count;
        RoomTagAdapter roomTagHandler = this.roomTagHandler;
        boolean bindingVar = roomTagHandler != null;
        if (bindingVar) {
            // A null handler makes the click do nothing; the count passed is null if setCount was
            // never called.
            roomTagHandler.onTagClick(count);
        }

    }
}
