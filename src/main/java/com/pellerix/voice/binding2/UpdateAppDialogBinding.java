/*
 * Binds an UpdateAppDialog to a layout that shows an update's title and description, with two
 * buttons that trigger the update or close the dialog. The dialog is a plain variable, while its
 * updateInfo LiveData is observed in slot 0, so a new value posted there sets bit 1 and reruns the
 * text binding. executeBindings re-resolves and re-registers that LiveData whenever the dialog or
 * its data changes, then reads the current value. The click listeners are attached once on the
 * full pass and look up the dialog only when clicked.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.design.ui.dialog.update.UpdateAppDialog;
import com.pellerix.voice.generated.callback.BindingClickListener;

import app.ListState;
import app.update.model.UpdateInfo;

public class UpdateAppDialogBinding extends LayoutItemDialogUpdateAppBinding implements BindingClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 updateInfo value changed, 2 dialog replaced, 4 full rebind.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public UpdateAppDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UpdateAppDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        // Source ids 1 and 2 let onClick tell the two buttons apart.
        this.mCallback1 = new BindingClickListener(this, 1);
        this.mCallback2 = new BindingClickListener(this, 2);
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
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            this.setDialog((UpdateAppDialog)variable);
        } else {
            varSet = false;
        }

        return varSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 holds the updateInfo registered in executeBindings, so every change it
                // reports arrives here.
                return this.onChangeUpdateInfo((ListState)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUpdateInfo(ListState<UpdateInfo> UpdateInfo, int fieldId) {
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
    public void setDialog(@Nullable UpdateAppDialog Dialog) {
        // The dialog is not observed itself; replacing it sets bit 2, so the next pass fetches the
        // new dialog's updateInfo.
        this.dialog = Dialog;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UpdateAppDialog dialog = this.dialog;
        UpdateInfo updateInfo1 = null;
        // Mask 7 covers all three bits, since any of them means the LiveData may be a different
        // object or hold a new value.
        if ((7L & dirtyFlags) != 0L) {
            ListState<UpdateInfo> updateInfo = null;
            if (dialog != null) {
                updateInfo = dialog.getUpdateInfo();
            }

            // The registration is refreshed before reading so slot 0 follows the current dialog's
            // LiveData; with a null dialog, null is passed and the earlier observation is dropped.
            this.updateLiveDataRegistration(0, updateInfo);
            if (updateInfo != null) {
                updateInfo1 = updateInfo.getValue();
            }
        }

        String title = null;
        String content = null;
        // With no dialog, no LiveData or no value yet, title and content stay null and both text
        // views are cleared.
        if ((7L & dirtyFlags) != 0L && updateInfo1 != null) {
            title = updateInfo1.getTitle();
            content = updateInfo1.getDescription();
        }

        if ((7L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
            TextViewBindingAdapter.setText(this.mboundView2, content);
        }

        // Only the full pass from the constructor attaches the listeners; the callbacks hold no
        // dialog reference, so later dialog changes need no reattaching.
        if ((4L & dirtyFlags) != 0L) {
            this.mboundView3.setOnClickListener(this.mCallback1);
            this.mboundView4.setOnClickListener(this.mCallback2);
        }

    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean bindingVar;
        // For example, a tap on mboundView3 arrives with sourceId 1 and calls performUpdate, and a
        // tap on mboundView4 arrives with 2 and calls close; a null dialog ignores both.
        switch(sourceId) {
            case 1:
                bindingVar = this.dialog != null;
                if (bindingVar) {
                    this.dialog.performUpdate();
                }
                break;
            case 2:
                bindingVar = this.dialog != null;
                if (bindingVar) {
                    this.dialog.close();
                }
        }

    }
}
