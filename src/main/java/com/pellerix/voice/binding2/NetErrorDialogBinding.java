/*
 * Wires the retry and cancel texts of the network-error dialog to click actions taken from a
 * NetErrorDialog. setDialog or invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings then reads getOnClickRetry and getOnClickCancel and hands each to
 * ViewAdapter.setOnClick. The dialog is not registered as an observable field. Changes inside it
 * reach the views only when setDialog is called again or everything is invalidated.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.design.ui.dialog.live.NetErrorDialog;

public class NetErrorDialogBinding extends DialogNetErrorBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final TextView retryText;
    @androidx.annotation.NonNull
    private final TextView cancelText;

    /**
     * setDialog sets bit 0x1 and invalidateAll sets 0x2. Both trigger the same work through mask
     * 0x3.
     */
    private long dirtyFlags = -1L;

    public NetErrorDialogBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private NetErrorDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero local fields means this binding observes nothing, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryText = (TextView) bindings[1];
        this.retryText.setTag(null);
        this.cancelText = (TextView) bindings[2];
        this.cancelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a setDialog call made during the pass
        // queue another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NetErrorDialog dialogJavaLangObjectNull = dialog;
        vector.listener.ViewClickAction dialogOnClickRetry = null;
        vector.listener.ViewClickAction dialogOnClickCancel = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With no dialog both actions stay null, and null is still passed to setOnClick for
            // both texts.
            if (dialogJavaLangObjectNull != null) {
                // read dialog.onClickRetry
                dialogOnClickRetry = dialogJavaLangObjectNull.getOnClickRetry();
                // read dialog.onClickCancel
                dialogOnClickCancel = dialogJavaLangObjectNull.getOnClickCancel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            vector.binding.adapter.ViewAdapter.setOnClick(this.retryText, dialogOnClickRetry);
            vector.binding.adapter.ViewAdapter.setOnClick(this.cancelText, dialogOnClickCancel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false and leaves the dialog unchanged.
        if (3 == variableId) {
            setDialog((NetErrorDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable NetErrorDialog Dialog) {

        // There is no updateRegistration call, so the dialog is held by reference only and its own
        // changes are not watched.
        this.dialog = Dialog;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
