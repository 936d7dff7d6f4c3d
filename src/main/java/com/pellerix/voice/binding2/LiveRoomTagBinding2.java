/*
 * Binds a LiveRoomTag to a LinearLayout holding one TextView, writing the tag's getTag string as
 * the text. setRoomTag registers the object for change notifications and marks it dirty; a
 * reported change or a full invalidation then leads executeBindings to rewrite the text.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.model.live.LiveRoomTag;

public class LiveRoomTagBinding2 extends LayoutItemInterestsBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final TextView mboundView1;
    /**
     * Bit 0x1 marks the tag object and 0x2 a full invalidation; -1 sets both before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public LiveRoomTagBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Field id 0 from the registered tag sets bit 0x1; other ids return false and schedule
     * nothing.
     */
    private boolean onTagChanged(LiveRoomTag Tag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted, matching the id setRoomTag passes to notifyPropertyChanged.
        if (10 == variableId) {
            setRoomTag((com.pellerix.voice.model.live.LiveRoomTag) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTagChanged((LiveRoomTag) object, fieldId);
        }
        return false;
    }

    @Override
    public void setRoomTag(@androidx.annotation.Nullable com.pellerix.voice.model.live.LiveRoomTag RoomTag) {
        // Registering slot 0 before storing the field moves change observation to this tag.
        updateRegistration(0, RoomTag);
        this.roomTag = RoomTag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String roomTagTag = null;
        com.pellerix.voice.model.live.LiveRoomTag roomTag = this.roomTag;

        long dirtyFlags1 = dirtyFlags & 0x3L;
        if (dirtyFlags1 != 0) {


            // A null tag leaves roomTagTag null, and that null is still written to the TextView,
            // replacing the earlier tag's text.
            if (roomTag != null) {
                // read roomTag.tag
                roomTagTag = roomTag.getTag();
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read roomTag.tag
            TextViewBindingAdapter.setText(this.mboundView1, roomTagTag);
        }
    }

    private LiveRoomTagBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, holding the tag registered in setRoomTag.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidate all binding items
        invalidateAll();
    }
}
