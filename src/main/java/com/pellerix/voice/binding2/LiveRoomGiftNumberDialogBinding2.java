/*
 * Binds a gift-number dialog layout to a LiveRoomGiftNumberDialog. It fills a list view from the
 * dialog's number adapter and its numberData LiveData, routes item clicks to the dialog's
 * onClickItem action, and closes the dialog when the root layout is tapped. Setting the dialog or
 * a change in numberData sets a bit in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the bits, re-registers the LiveData observer and re-applies only what the bits cover.
 * Bit 0x1 is the numberData value, 0x2 the dialog and 0x4 a full invalidation.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ObservableList;

import com.pellerix.voice.design.ui.dialog.live.LiveRoomGiftNumberDialog;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.live.LiveRoomMember;
import com.pellerix.voice.live.adapter.LiveGiftNumberAdapter;

import java.util.List;

import lib.basic.ui.dialog.BaseAhleenDialog;

import vector.listener.ViewIntAction;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ListViewBindingAdapter;

public class LiveRoomGiftNumberDialogBinding2 extends LiveRoomGiftNumberDialogBinding implements BindingClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;

    public LiveRoomGiftNumberDialogBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LiveRoomGiftNumberDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: slot 0 holds the numberData LiveData registered in executeBindings,
        // and bindings[1] is the list view kept by the superclass.
        super(bindingComponent, root, 1
                , (vector.view.scrollable.ListView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits, including one set while executeBindings is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setDialog((com.pellerix.voice.design.ui.dialog.live.LiveRoomGiftNumberDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // A change in slot 0 marks bit 0x1, which re-applies only the list's adapter and
                // data.
                return onChangeNumberList((ObservableList<LiveRoomMember>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNumberList(ObservableList<LiveRoomMember> NumberList, int fieldId) {
        // Only field id 0 marks the list dirty; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable com.pellerix.voice.design.ui.dialog.live.LiveRoomGiftNumberDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveRoomGiftNumberDialog dialog = this.dialog;
        // dialog != null ? dialog.onClickItem : null
        ViewIntAction dialogOnClickItem = null;
        // dialog != null ? dialog.numberAdapter : null
        LiveGiftNumberAdapter dialogNumberAdapter = null;
        // dialog.numberData.getValue()
        List dialogNumberDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData dialogNumberData = null;
            if (dialog != null) {
                dialogNumberAdapter = dialog.getNumberAdapter();
                dialogNumberData = dialog.getNumberData();
            }
            // Registering null when there is no dialog drops the observer from an earlier dialog's
            // LiveData, so that list no longer triggers rebinds.
            updateLiveDataRegistration(0, dialogNumberData);
            if (dialogNumberData != null) {
                dialogNumberDataGetValue = (List) dialogNumberData.getValue();
            }
            // The item-click action depends only on the dialog, so a data change alone (0x1)
            // leaves the earlier action in place.
            if ((dirtyFlags & 0x6L) != 0 && dialog != null) {
                dialogOnClickItem = dialog.getOnClickItem();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // These fixed settings go in once per full invalidation: the root tap listener, the
            // list made visible and list scrolling turned off.
            this.rootLayout.setOnClickListener(this.clickListener);
            BindingAdapters.setVisible(this.list, true);
            ListViewBindingAdapter.setScrollEnabled(this.list, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Adapter and data are always set together; both are null when no dialog is set.
            ListViewBindingAdapter.setAdapterAndData(this.list, dialogNumberAdapter, null, dialogNumberDataGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ListViewBindingAdapter.setItemClick(this.list, dialogOnClickItem, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int id, android.view.View view) {
        BaseAhleenDialog dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;

        dialogJavaLangObjectNull = (dialog) != (null);
        // With no dialog set, a tap on the root does nothing.
        if (dialogJavaLangObjectNull) {
            dialog.close();
        }
    }
}
