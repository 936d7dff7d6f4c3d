/*
 * Binds a take-photo dialog's two panels to click actions from a TakePhotoDialog: cameraPanel to
 * getOnClickCamera and albumPanel to getOnClickAlbum. There are no observed fields, so only
 * setDialog (bit 0x1) and invalidateAll (bit 0x2) mark work. executeBindings rewires both panels
 * whenever either bit is set.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.design.ui.dialog.TakePhotoDialog;

import vector.binding.adapter.BindingAdapters;
import vector.listener.ViewClickAction;

public class TakePhotoDialogBinding2 extends TakePhotoDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout cameraPanel;
    @NonNull
    private final LinearLayout albumPanel;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1L;

    public TakePhotoDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, viewIds));
    }

    private TakePhotoDialogBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cameraPanel = (LinearLayout) bindings[1];
        this.cameraPanel.setTag(null);
        this.albumPanel = (LinearLayout) bindings[2];
        this.albumPanel.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setDialog((TakePhotoDialog) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void setDialog(@Nullable TakePhotoDialog Dialog) {
        // The field is stored before bit 0x1 is set and the rebind is requested, so the next pass
        // reads the new dialog.
        this.dialog = Dialog;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        ViewClickAction dialogGetOnClickAlbum = null;
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock before reading the dialog.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TakePhotoDialog dialog = this.dialog;
        ViewClickAction dialogGetOnClickCamera = null;
        if ((dirtyFlags & 0x3L) != 0L) {
            // With a null dialog both actions stay null, and null is passed to setOnClick for both
            // panels.
            if (dialog != null) {
                dialogGetOnClickCamera = dialog.getOnClickCamera();
                dialogGetOnClickAlbum = dialog.getOnClickAlbum();
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            BindingAdapters.setOnClick(this.cameraPanel, dialogGetOnClickCamera);
            BindingAdapters.setOnClick(this.albumPanel, dialogGetOnClickAlbum);
        }
    }
}
