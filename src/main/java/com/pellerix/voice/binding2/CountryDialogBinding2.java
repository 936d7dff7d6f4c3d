/*
 * Binds a three-view country dialog layout to a CountryDialog variable, so that the close image
 * runs the dialog's clickClose action. setDialog or setVariable stores the dialog, sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits under a lock and
 * re-applies the click action. Bit 0x1 marks a new dialog and bit 0x2 a full invalidation, and
 * either one triggers the update.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.me.CountryDialog;

import vector.listener.ViewClickAction;
import vector.binding.adapter.BindingAdapters;

public class CountryDialogBinding2 extends CountryDialogBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the divider is found by id; mapBindings puts it at index 2 of the bindings array,
        // which the constructor passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.country_divider, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView closeButton;
    private long mDirtyFlags = -1L;

    public CountryDialogBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CountryDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[1];
        this.closeButton.setTag(null);
        setRootTag(root);
        // A full invalidation makes the first pass set the click action, which stays null until a
        // dialog is set.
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

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the one setDialog sends to notifyPropertyChanged; any other id returns false.
        if (3 == variableId) {
            setDialog((com.pellerix.voice.design.ui.dialog.me.CountryDialog) variable);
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
        return false;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable com.pellerix.voice.design.ui.dialog.me.CountryDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps a setDialog call made during this pass
            // from being lost, because it sets a new bit and asks for another pass.
            mDirtyFlags = 0;
        }
        // dialog != null ? dialog.clickClose : null
        ViewClickAction dialogClickClose = null;
        CountryDialog dialog = this.dialog;

        // With no dialog, null still reaches setOnClick and replaces the earlier action.
        if ((dirtyFlags & 0x3L) != 0 && dialog != null) {
            dialogClickClose = dialog.getClickClose();
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setOnClick(this.closeButton, dialogClickClose);
        }
    }
}
