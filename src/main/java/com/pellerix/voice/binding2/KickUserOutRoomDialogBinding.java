/*
 * Drives the kick-user dialog layout: it pushes the dialog's check action and checked state into a
 * row and its icon, and routes taps on the title and cancel texts to the dialog's confirm and
 * dismiss methods. Setting the dialog, or a change in its checked-state LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. The flag mapping at the end of the class
 * gives the meaning of each bit.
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

import com.pellerix.voice.design.ui.dialog.live.KickUserOutRoomDialog;
import com.pellerix.voice.generated.callback.BindingClickListener;

import app.ObservableBoolean;

import lib.basic.ui.dialog.BaseAhleenDialog;

import vector.binding.adapter.BindingAdapters;
import vector.listener.ViewClickAction;

public class KickUserOutRoomDialogBinding extends DialogKickUserOutRoomBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout checkLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView cancelText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onClickListener1;
    @Nullable
    private final android.view.View.OnClickListener onClickListener2;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1;

    public KickUserOutRoomDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's five tagged views into an array, read below in the
        // order root, check row, icon, title, cancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private KickUserOutRoomDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, used for the checkedState LiveData.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkLayout = (LinearLayout) bindings[1];
        this.checkLayout.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.cancelText = (TextView) bindings[4];
        this.cancelText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener1 = new BindingClickListener(this, 1);
        onClickListener2 = new BindingClickListener(this, 2);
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
        // 3 is the binding variable id of the dialog
        if (3 == variableId) {
            setDialog((com.pellerix.voice.design.ui.dialog.live.KickUserOutRoomDialog) variable);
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
            // Slot 0 holds the checkedState LiveData registered in executeBindings.
            case 0: return onChangeDialogData((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable com.pellerix.voice.design.ui.dialog.live.KickUserOutRoomDialog dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            mDirtyFlags = (mDirtyFlags | (long) (0x2L));
        }
        // Notifies listeners of the binding object itself; the views refresh because of bit 0x2
        // set above and the rebind request.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private boolean onChangeDialogData(ObservableBoolean DialogData, int fieldId) {
        // Only field id 0 marks checkedState dirty. Returning true lets the base class schedule a
        // rebind; other ids are ignored.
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
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dialogCheckedStateGetValue = false;
        // get data bindings variables
        com.pellerix.voice.design.ui.dialog.live.KickUserOutRoomDialog dialog = this.mDialog;
        // get properties
        ViewClickAction value = null;
        LiveData<Boolean> dialogCheckedState = null;
        // Mask 0x7 covers every bit. With only setDialog pending (0x2), both 0x7 and 0x6 match, so
        // the click action and the state are re-read. With only a checkedState change (0x1), 0x6
        // fails and the row keeps its click action.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (dialog != null) {
                    // read dialog.onClickCheck
                    value = dialog.getOnClickCheck();
                }
            }
            if (dialog != null) {
                // read dialog.checkedState
                dialogCheckedState = dialog.getCheckedState();
            }
            // Re-registers slot 0 on each such pass, so the observer follows whatever LiveData the
            // current dialog returns, or none when the dialog is null.
            updateLiveDataRegistration(0, dialogCheckedState);

            if (dialogCheckedState != null) {
                // read dialog.checkedState.getValue()
                dialogCheckedStateGetValue = safeUnbox(dialogCheckedState.getValue());
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setClickAction(this.checkLayout, value);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setChecked(this.iconView, dialogCheckedStateGetValue);
        }
        // Only a full invalidation (0x4), such as the constructor's, attaches the two text
        // listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(this.onClickListener1);
            this.cancelText.setOnClickListener(this.onClickListener2);
        }
    }

    @Override
    public final void onClick(int bindingComponentId, android.view.View callbackArg_0) {
        switch (bindingComponentId) {
            case 1: {
                // localize variables for thread safety
                KickUserOutRoomDialog dialog = this.mDialog;
                if (dialog != null) {
                    // dialog.confirm()
                    dialog.confirm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BaseAhleenDialog dialog = this.mDialog;
                if (dialog != null) {
                    dialog.dismissDialog();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): dialog.checkedState
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
