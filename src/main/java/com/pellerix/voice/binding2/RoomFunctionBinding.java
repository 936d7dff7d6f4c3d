/*
 * Binds a room function dialog layout, a container with one list, to a RoomFunctionDialog
 * variable. The dialog supplies the list's adapter, item click action and layout manager, plus a
 * LiveData of RoomFilterState entries observed in slot 0. Setting the dialog, a change in that
 * LiveData, or invalidateAll sets a bit in mDirtyFlags. executeBindings rebinds the list data on
 * any bit, and reapplies click handling and the layout manager only when the dialog changes or on
 * a full refresh.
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
import com.pellerix.voice.live.adapter.RoomFunctionMenuAdapter;
import com.pellerix.voice.design.ui.dialog.live.RoomFilterState;
import com.pellerix.voice.design.ui.dialog.live.RoomFunctionDialog;

import java.util.List;

import vector.listener.ViewIntAction;
import vector.binding.adapter.ListBindingAdapters;
import vector.util.RecyclerLayouts.LayoutManagerFactory;
import vector.view.scrollable.ListView;

public class RoomFunctionBinding extends DialogLiveRoomFunctionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ListView functionList;
    // one bit per observed field or variable; set bits mark bindings to re-evaluate
    private long mDirtyFlags = -1;

    public RoomFunctionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the container and 1 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RoomFunctionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.functionList = (ListView) bindings[1];
        this.functionList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means a full refresh; setDialog uses bit 2 and onChangeFunctionData uses bit
            // 1.
            this.mDirtyFlags = 4;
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
        // Only id 3, the dialog, is accepted.
        if (3 != variableId) {
            return false;
        }
        setDialog((RoomFunctionDialog) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFunctionData((ObservableList) object, fieldId);
    }

    private boolean onChangeFunctionData(ObservableList<RoomFilterState> functionData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable RoomFunctionDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        RoomFunctionMenuAdapter adapter;
        LayoutManagerFactory listViewLm;
        ViewIntAction functionItemClick;
        List<RoomFilterState> functionDataValue;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing under the lock means a change that lands during this pass sets
            // new bits and schedules another pass.
            this.mDirtyFlags = 0;
        }
        RoomFunctionDialog dialog = this.dialog;
        // Under mask 7, any change rebinds the list, and the adapter is re-read as well, because
        // bindList takes it alongside the data.
        if ((dirtyFlags & 7) != 0) {
            adapter = null;
            LiveData functionData = null;
            if (dialog != null) {
                adapter = dialog.getAdapter();
                functionData = dialog.getFunctionData();
            }
            // This runs even with no dialog, so a null dialog unregisters slot 0 and the list
            // receives null data.
            updateLiveDataRegistration(0, functionData);
            if (functionData != null) {
                functionDataValue = (List) functionData.getValue();
            } else {
                functionDataValue = null;
            }
            // Only mask 6 (bits 2 and 4) applies here. For example, a data change alone gives
            // flags 1, and 1 & 6 is 0, so the click action and layout manager are neither fetched
            // nor reapplied.
            if ((dirtyFlags & 6) == 0 || dialog == null) {
                functionItemClick = null;
                listViewLm = null;
            } else {
                listViewLm = dialog.getListViewLm();
                functionItemClick = dialog.getFunctionItemClick();
            }
        } else {
            functionItemClick = null;
            listViewLm = null;
            adapter = null;
            functionDataValue = null;
        }
        if ((dirtyFlags & 7) != 0) {
            ListBindingAdapters.bindList(this.functionList, adapter, null, functionDataValue, null, null, null);
        }
        if ((dirtyFlags & 6) != 0) {
            ListBindingAdapters.bindItemClick(this.functionList, functionItemClick, null, null);
            ListBindingAdapters.bindLayoutManager(this.functionList, listViewLm, false);
        }
    }
}
