/*
 * Binds the charm dialog layout to a dialog object. The constructor maps the inflated views into
 * slots, builds one click listener and requests a full rebind. setDialog and invalidateAll record
 * pending work as bits in mDirtyFlags under the instance lock, and executeBindings takes and
 * clears those bits. The only view work is attaching the listener to the count text, and only on a
 * full rebind. A click lands in onClick, which reads whatever dialog is set at that moment and
 * dismisses it.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.me.CharmDialog;
import com.pellerix.voice.generated.callback.BindingClickListener;

import lib.basic.ui.dialog.BaseAhleenDialog;

public class CharmDialogBinding extends DialogCharmBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id rather than by binding tag go to fixed slots: content_tv to slot 2 and
        // charm_bg to slot 3, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_tv, 2);
        sViewsWithIds.put(R.id.charm_bg, 3);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public CharmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root FrameLayout, slot 1 the tagged
        // count text, and slots 2 and 3 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CharmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, which is why onFieldChange has nothing to report.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.charmCount.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built once with source id 1 and reused on every full rebind; onClick ignores both the id
        // and the view it receives.
        this.clickListener = new BindingClickListener(this, 1);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setDialog((CharmDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebind already covers the dialog bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDialog(@Nullable CharmDialog Variable) {
        this.dialog = Variable;
        synchronized (this) {
            // Only the dialog bit is set and executeBindings does no view work for it, since
            // onClick reads this.dialog at click time rather than at bind time.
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
            // Snapshot and clear under the lock, so bits set while the views are updated are kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.charmCount.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        BaseAhleenDialog dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        dialogJavaLangObjectNull = (dialog) != (null);
        // With no dialog set, a click does nothing.
        if (dialogJavaLangObjectNull) {


            dialog.dismiss();
        }
    }
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
