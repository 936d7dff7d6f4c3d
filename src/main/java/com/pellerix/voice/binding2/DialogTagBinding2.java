/*
 * Binds the tag dialog layout, wiring a close icon and a done label to click actions read from the
 * bound TagDialog. setTag records the dialog, marks dirty bit 0x1 and requests a rebind.
 * executeBindings then snapshots and clears the bits under the object lock and, if bit 0x1 or 0x2
 * is set, reapplies both click actions. Bit 0x2 is the full-invalidate bit written by
 * invalidateAll, which the constructor calls so the first pass binds even before any dialog is
 * set.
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

import com.pellerix.voice.design.ui.dialog.me.TagDialog;

import vector.binding.adapter.ViewBindingAdapters;
import vector.listener.ViewClickAction;

public class DialogTagBinding2 extends DialogTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView closeImage;
    @NonNull
    private final TextView doneText;

    public DialogTagBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns three views in tagged order: index 0 the root
        // layout, 1 the close image, 2 the done text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogTagBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.doneText = (TextView) bindings[2];
        this.doneText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone falls inside the 0x3 mask that
                // executeBindings tests, so every binding step reruns.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // Only variable id 3 is accepted; any other id returns false so the caller knows nothing
        // was stored.
        if (3 == variableId) {
            setTag((TagDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable TagDialog TagDialog) {
        this.tag = TagDialog;
        synchronized(this) {
            // The dirty bits are shared with executeBindings, which reads and zeroes them, so each
            // update happens under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and zeroing inside the lock means a setTag arriving mid-pass leaves its
            // bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        TagDialog tag = this.tag;
        ViewClickAction tagClickClose = null;
        // Example: after setTag alone, 0x1 & 0x3 = 0x1; after invalidateAll alone, 0x2 & 0x3 =
        // 0x2. Either result is nonzero and rebinds both clicks.
        long tagDirtyFlags = dirtyFlags & 0x3L;
        ViewClickAction tagClickDone;

        // A null dialog leaves both actions null, and null is then what each view receives.
        if (tagDirtyFlags != 0 && tag != null) {
            tagClickClose = tag.getClickClose();
            tagClickDone = tag.getClickDone();
        } else {
            tagClickDone = null;
        }
        if (tagDirtyFlags != 0) {
            ViewBindingAdapters.setClickAction(this.closeImage, tagClickClose);
            ViewBindingAdapters.setClickAction(this.doneText, tagClickDone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): null
    flag mapping end*/
}
