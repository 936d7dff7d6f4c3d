/*
 * Binds an update dialog's root FrameLayout and its two included layouts, a compact one and a
 * fullscreen one, to an UpdateAppDialog. The force-update flag of the dialog's current UpdateInfo
 * decides which layout is visible; the other is gone. Setters and LiveData callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and applies just the affected views. The update-info LiveData is observed as local
 * field 0, and pending work and the lifecycle owner are forwarded to both included bindings, which
 * are flushed at the end of each pass.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ListState;
import app.update.model.UpdateInfo;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.update.UpdateAppDialog;

public class DialogUpdateAppBinding2 extends DialogUpdateAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    static {
        // Both layouts are included under slot 0, the root, and are placed in slots 1 and 2 of the
        // array that mapBindings fills; the private constructor casts them by those indexes.
        INCLUDES.setIncludes(
                0,
                new String[]{"layout_item_dialog_update_app", "layout_item_dialog_update_app_fullscreen"},
                new int[]{1, 2},
                new int[]{
                        R.layout.layout_item_dialog_update_app,
                        R.layout.layout_item_dialog_update_app_fullscreen
                }
        );
    }

    @Nullable
    private final LayoutItemDialogUpdateAppBinding mLayoutUpdateApp;

    @Nullable
    private final UpdateAppDialogFullscreenBinding mLayoutUpdateAppFullscreen;

    @NonNull
    private final FrameLayout mRoot;

    // 0x1: update info, 0x2: dialog, 0x4: initial bind
    private long mDirtyFlags = -1L;

    public DialogUpdateAppBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a three-slot array: the root, the compact
        // include and the fullscreen include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private DialogUpdateAppBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The 1 reserves one local observer slot, used by the update-info LiveData that
        // executeBindings registers.
        super(component, view, 1);
        mLayoutUpdateApp = (LayoutItemDialogUpdateAppBinding) bindings[1];
        setContainedBinding(mLayoutUpdateApp);
        mRoot = (FrameLayout) bindings[0];
        mRoot.setTag(null);
        mLayoutUpdateAppFullscreen = (UpdateAppDialogFullscreenBinding) bindings[2];
        setContainedBinding(mLayoutUpdateAppFullscreen);
        setRootTag(view);
        // Starts with a full rebind: invalidateAll sets 0x4, which falls inside every mask tested
        // in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting instead of ORing is enough because 0x4 alone already selects every
            // branch, so earlier bits add nothing.
            mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so a full refresh also re-runs every binding
        // inside both layouts.
        mLayoutUpdateApp.invalidateAll();
        mLayoutUpdateAppFullscreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if this binding or either included binding still has unapplied bits.
        if (mLayoutUpdateApp.hasPendingBindings()) {
            return true;
        }
        return mLayoutUpdateAppFullscreen.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted and routed to setDialog; any other id returns false, and
        // a value of the wrong type for id 3 fails the cast.
        if (3 == variableId) {
            setDialog((UpdateAppDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mLayoutUpdateApp.setLifecycleOwner(lifecycleOwner);
        mLayoutUpdateAppFullscreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUpdateInfo((ListState<UpdateInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUpdateInfo(ListState<UpdateInfo> UpdateInfo, int fieldId) {
        // Only fieldId 0 marks the update info dirty (0x1); other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable UpdateAppDialog dialog) {
        // The field is stored before the bit is set, so a pass that sees 0x2 also reads the new
        // dialog.
        this.dialog = dialog;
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
            // Copying and clearing happen in one locked step; a setter that runs during the rest
            // of this pass sets fresh bits and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpdateAppDialog dialog = this.dialog;
        boolean updateInfoForceUpdate = false;
        int layoutUpdateAppVisibility = 0;
        int layoutFullscreenVisibility = 0;
        UpdateInfo updateInfoValue = null;
        LiveData dialogUpdateInfo = null;

        // Any of the three bits re-reads the chain dialog, LiveData, value, isForceUpdate; a null
        // at any step leaves updateInfoForceUpdate false.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                if (dialog != null) {
                    // read dialog.getUpdateInfo()
                    dialogUpdateInfo = dialog.getUpdateInfo();
                }
                // Re-registering on each pass moves the observer to the current dialog's LiveData;
                // with a null dialog the old observation is dropped.
                updateLiveDataRegistration(0, dialogUpdateInfo);

                if (dialogUpdateInfo != null) {
                    // read dialog.getUpdateInfo().getValue()
                    updateInfoValue = (UpdateInfo) dialogUpdateInfo.getValue();
                }

                if (updateInfoValue != null) {
                    // read dialog.getUpdateInfo().getValue().isForceUpdate()
                    updateInfoForceUpdate = updateInfoValue.isForceUpdate();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (updateInfoForceUpdate) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                }

                // read (dialog.getUpdateInfo().getValue().isForceUpdate()) ? View.GONE : View.VISIBLE
                layoutUpdateAppVisibility = ((updateInfoForceUpdate) ? (View.GONE) : (View.VISIBLE));
                // read (dialog.getUpdateInfo().getValue().isForceUpdate()) ? View.VISIBLE : View.GONE
                layoutFullscreenVisibility = ((updateInfoForceUpdate) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // The dialog is pushed to both children only when it was set (0x2) or on a full rebind
        // (0x4); a LiveData change alone (0x1) leaves them holding the dialog they already have.
        if ((dirtyFlags & 0x6L) != 0) {
            mLayoutUpdateApp.setDialog(dialog);
            mLayoutUpdateAppFullscreen.setDialog(dialog);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: isForceUpdate() true gives compact GONE and fullscreen VISIBLE; false, or
            // no value yet, gives compact VISIBLE and fullscreen GONE.
            mLayoutUpdateApp.getRoot().setVisibility(layoutUpdateAppVisibility);
            mLayoutUpdateAppFullscreen.getRoot().setVisibility(layoutFullscreenVisibility);
        }
        // Children run their pending bindings here, after receiving the dialog above, so parent
        // and children update in the same pass.
        ViewDataBinding.executeBindingsOn(mLayoutUpdateApp);
        ViewDataBinding.executeBindingsOn(mLayoutUpdateAppFullscreen);
    }

}
