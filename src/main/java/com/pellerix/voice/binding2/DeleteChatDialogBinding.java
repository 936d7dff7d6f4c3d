/*
 * Binds a delete-chat dialog layout of three views (a container and two text views) to a
 * DeleteChatDialog. The confirm text shows the value of the dialog's title LiveData, and the two
 * text views get the dialog's confirm and cancel click actions. setDialog, invalidateAll and the
 * title LiveData observer each set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits and updates only what they cover: 0x1 is a title change, 0x2 a new dialog
 * and 0x4 a full invalidation.
 */
package com.pellerix.voice.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DeleteChatDialogBinding extends DialogDeleteChatBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout container;
    @androidx.annotation.NonNull
    private final android.widget.TextView confirmText;
    @androidx.annotation.NonNull
    private final android.widget.TextView cancelText;

    public DeleteChatDialogBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
                                   @androidx.annotation.NonNull View root) {
        // mapBindings fills a three-slot array from the root, with no included layouts and no
        // id-mapped views; the constructor casts slots 0 to 2 to the container, confirm text and
        // cancel text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeleteChatDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: slot 0 holds the title LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.confirmText = (android.widget.TextView) bindings[1];
        this.confirmText.setTag(null);
        this.cancelText = (android.widget.TextView) bindings[2];
        this.cancelText.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x4, so the first pass reads everything and hasPendingBindings
        // reports true until that pass runs.
        invalidateAll();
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

    /**
     * Only variable id 3 is accepted and is routed to setDialog; any other id returns false, so
     * the caller knows nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setDialog((com.pellerix.voice.design.ui.dialog.DeleteChatDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x4 falls inside both masks that executeBindings tests (0x7
            // and 0x6), so both the text and the click actions are rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeDialogTitle(app.NullableString DialogTitle, int fieldId) {
        // Only fieldId 0 sets the title bit; other field ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTitle((app.NullableString) observable, fieldId);
        }
        return false;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable com.pellerix.voice.design.ui.dialog.DeleteChatDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the click actions and the title LiveData from the
            // new dialog.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under one lock, so a change that arrives mid-pass sets
        // fresh bits for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellerix.voice.design.ui.dialog.DeleteChatDialog dialog = this.dialog;
        java.lang.String dialogDialogTitleGet = null;
        vector.listener.ViewClickAction dialogOnClickCancel = null;
        vector.listener.ViewClickAction dialogOnClickConfirm = null;
        androidx.lifecycle.LiveData<?> dialogTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                    if (dialog != null) {
                        // read dialog.onClickCancel
                        dialogOnClickCancel = dialog.getOnClickCancel();
                        // read dialog.onClickConfirm
                        dialogOnClickConfirm = dialog.getOnClickConfirm();
                    }
            }

                if (dialog != null) {
                    // read dialog.title
                    dialogTitle = dialog.getTitle();
                }
                // When dialog is null this passes null, which drops the observer left from an
                // earlier dialog.
                updateLiveDataRegistration(0, dialogTitle);


                if (dialogTitle != null) {
                    // read dialog.title.getValue()
                    dialogDialogTitleGet = (java.lang.String) dialogTitle.getValue();
                }
        }
        // Example: a title update alone gives 0x1, so confirmText gets the new text while the 0x6
        // check below skips the click bindings; a null dialog or empty title writes null text.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmText, dialogDialogTitleGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            vector.binding.adapter.BindingAdapters.bindClick(this.confirmText, dialogOnClickConfirm);
            vector.binding.adapter.BindingAdapters.bindClick(this.cancelText, dialogOnClickCancel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
