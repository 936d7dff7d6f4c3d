/*
 * Binds a list popup to a MicOperatePopup. The popup supplies an adapter, a LiveData of MicOperate
 * items, a divider and an item-click action, and executeBindings applies them to the inherited
 * listView. setDialog and the item LiveData observer set bits in mDirtyFlags, and each pass
 * re-reads only what those bits cover. As a result, a new item list rebinds the items without
 * touching the divider or the click handler. Scrolling is turned off on full invalidation.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ObservableList;

import com.pellerix.voice.design.ui.dialog.live.MicOperatePopup;
import com.pellerix.voice.live.adapter.MicOperateAdapter;
import com.pellerix.voice.model.live.MicOperate;

import java.util.List;

import lib.pellerix.view.list.ListDivider;
import vector.listener.ViewIntAction;
import vector.binding.adapter.ListBindingAdapters;
import vector.view.scrollable.ListView;

public class MicOperateBindingImpl extends DialogLiveRoomOnlineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public MicOperateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and the ListView at 1, which the superclass stores
        // as listView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MicOperateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field, index 0, for the operates LiveData.
        super(bindingComponent, root, 1
            , (ListView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, which matches masks 0x7, 0x6 and 0x4, so the first pass applies
        // everything.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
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
        if (3 == variableId) {
            setDialog((MicOperatePopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable MicOperatePopup Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x2 matches 0x7 and 0x6, so the adapter, items, divider and item click are
            // re-read, while the 0x4 scroll setting is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData from getOperates; its change sets bit 0x1, which
                // only mask 0x7 includes.
                return onChangeMicOperateList((ObservableList<MicOperate>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMicOperateList(ObservableList<MicOperate> MicOperateList, int fieldId) {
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
        long dirtyFlags = 0;
        ListDivider dialogDivider = null;
        ViewIntAction dialogItemClick = null;
        MicOperateAdapter dialogAdapter = null;
        List operates1Data = null;
        LiveData operates = null;

        synchronized(this) {
            // Read and clear dirty flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MicOperatePopup dialog = this.dialog;
        // Example: when the operates LiveData fires, dirtyFlags is 0x1, so the adapter and items
        // are re-read and rebound, while the 0x6 divider and click block and the 0x4 scroll block
        // are skipped.
        if ((dirtyFlags & 0x7L) != 0) {


                if (dialog != null) {
                    // read dialog.adapter
                    dialogAdapter = dialog.getAdapter();
                    // read dialog.operates
                    operates = dialog.getOperates();
                }

            // Registers on every pass so the observer follows the LiveData the current popup
            // returns; a null dialog leaves operates null and drops the observer.
            updateLiveDataRegistration(0, operates);


                if (operates != null) {
                    // read dialog.operates.getValue()
                    operates1Data = (List) operates.getValue();
                }

            // The divider and item click change only with the dialog (0x2) or on full invalidation
            // (0x4).
            if ((dirtyFlags & 0x6L) != 0) {
                if (dialog != null) {
                    // read dialog.divider
                    dialogDivider = dialog.getDivider();
                    // read dialog.itemClick
                    dialogItemClick = dialog.getItemClick();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            ListBindingAdapters.setDivider(this.listView, dialogDivider);
            ListBindingAdapters.setItemClick(this.listView, dialogItemClick, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Passes false to setScrollable only on full invalidation, because it depends on no
            // variable.
            ListBindingAdapters.setScrollable(this.listView, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter and the item list are bound together; the items are null when the
            // dialog, the LiveData or its value is missing.
            ListBindingAdapters.bindItems(this.listView, dialogAdapter, null, operates1Data, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.operates
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
