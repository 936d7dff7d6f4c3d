/*
 * Binds a dialog layout that has a confirm button and an animation view to an
 * AristocracyUpgradeDialog variable. Setting the dialog, or a change in the dialog's
 * confirm-visibility LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits, re-registers the LiveData and shows or hides the button. It
 * attaches the click callback only on a full refresh. Clicking the button closes the dialog if one
 * is set.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ObservableBoolean;
import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.me.AristocracyUpgradeDialog;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.view.SvgaView;

import lib.basic.ui.dialog.BaseAhleenDialog;

public class AristocracyUpgradeBinding extends DialogAristocracyUpgradeBinding implements BindingClickListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final TextView confirmButton;
    @Nullable
    private final View.OnClickListener mCallback;
    @NonNull
    private final ConstraintLayout root;
    // one bit per observed field or variable; set bits mark bindings to re-evaluate
    private long mDirtyFlags = -1;

    static {
        // view that has an id but no binding expression
        sViewsWithIds.put(R.id.aristocracy_svga, 2);
    }

    public AristocracyUpgradeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: 0 is the root, 1 is the confirm button, and 2 is the
        // animation view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AristocracyUpgradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observed local field: slot 0, the confirm-visibility LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1, (SvgaView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.confirmButton = (TextView) bindings[1];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // A single listener is enough here; onClick ignores the id 1 it carries, since there is no
        // other callback.
        this.mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means a full refresh; it falls inside both masks tested in executeBindings (7
            // and 4), so every binding is applied.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 != variableId) {
            return false;
        }
        setDialog((AristocracyUpgradeDialog) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeConfirmVisible((ObservableBoolean) object, fieldId);
    }

    private boolean onChangeConfirmVisible(ObservableBoolean confirmVisible, int fieldId) {
        // Only field id 0 sets bit 1; any other field id reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable AristocracyUpgradeDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            // Bit 2 reruns the visibility binding (mask 7) but not the listener binding (mask 4).
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int confirmButtonAndroidViewViewVISIBLEConfirmButtonAndroidViewViewGONE;
        boolean confirmVisibleBooleanTrue;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and zeroing under the lock means a change made while this pass runs sets new
            // bits, which lead to another pass.
            this.mDirtyFlags = 0;
        }
        AristocracyUpgradeDialog dialog = this.dialog;
        if ((dirtyFlags & 7) != 0) {
            LiveData confirmVisible = dialog != null ? dialog.getConfirmBtnVisible() : null;
            // Slot 0 follows the current dialog's LiveData; with no dialog the slot is
            // unregistered and the button ends up hidden.
            updateLiveDataRegistration(0, confirmVisible);
            if (confirmVisible != null) {
                confirmVisibleBooleanTrue = ViewDataBinding.safeUnbox((Boolean) confirmVisible.getValue());
            } else {
                confirmVisibleBooleanTrue = false;
            }
            if ((dirtyFlags & 7) != 0) {
                if (confirmVisibleBooleanTrue) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so true shows the button; false, or a null
            // value (which safeUnbox turns into false), hides it.
            confirmButtonAndroidViewViewVISIBLEConfirmButtonAndroidViewViewGONE = confirmVisibleBooleanTrue ? 0 : 8;
        } else {
            confirmButtonAndroidViewViewVISIBLEConfirmButtonAndroidViewViewGONE = 0;
        }
        if ((dirtyFlags & 7) != 0) {
            this.confirmButton.setVisibility(confirmButtonAndroidViewViewVISIBLEConfirmButtonAndroidViewViewGONE);
        }
        // The listener is set only on a full refresh, as after construction; the callback reads
        // this.dialog at click time, so a new dialog needs no new listener.
        if ((dirtyFlags & 4) != 0) {
            this.confirmButton.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void onClick(int position, View view) {
        // With no dialog set, a click does nothing.
        BaseAhleenDialog basePellerixDialog = this.dialog;
        boolean z = false;
        if (basePellerixDialog != null) {
            z = true;
        }
        if (z) {
            basePellerixDialog.close();
        }
    }
}
