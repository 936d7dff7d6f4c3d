/*
 * Binds the live room unlock dialog: it shows the password text from the dialog's LiveData and
 * sends clicks on two text views to the dialog's confirm and close. setDialog and setVariable
 * store the dialog, set a dirty bit and request a rebind. executeBindings then copies and clears
 * the bits, re-reads the password LiveData and updates the views. The LiveData is observed in
 * local slot 0, so a new password value comes back through onFieldChange and sets bit 0. After
 * construction, every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.design.ui.dialog.live.LiveRoomUnlockDialog;
import com.pellerix.voice.generated.callback.BindingClickListener;

import lib.basic.ui.dialog.BaseAhleenDialog;
import app.NullableString;

public class DialogLiveRoomUnlockBinding2 extends DialogLiveRoomUnlockBinding implements BindingClickListener.ClickHandler {

    /**
     * Null tables tell mapBindings that this layout has no included layouts and no extra views to
     * find by id.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final TextView passwordText;
    @androidx.annotation.NonNull
    private final TextView leftText;
    @androidx.annotation.NonNull
    private final TextView rightText;
    /**
     * Built once in the constructor with source ids 1 and 2, which onClick switches on. They are
     * attached only during a full rebind.
     */
    @androidx.annotation.Nullable
    private final View.OnClickListener leftClickListener;
    @androidx.annotation.Nullable
    private final View.OnClickListener rightClickListener;

    // bit 0: password data, bit 1: dialog, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public DialogLiveRoomUnlockBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogLiveRoomUnlockBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives one observable slot, index 0, which is used for the
        // password LiveData.
        super(bindingComponent, root, 1);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        passwordText = (TextView) bindings[1];
        passwordText.setTag(null);
        leftText = (TextView) bindings[2];
        leftText.setTag(null);
        rightText = (TextView) bindings[3];
        rightText.setTag(null);
        setRootTag(root);
        leftClickListener = new BindingClickListener(this, 1);
        rightClickListener = new BindingClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings runs every branch, including the
        // one that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit. It passes both masks in executeBindings (4 & 7 and 4 & 4),
            // so both the text and the listeners are bound.
            mDirtyFlags = 4L;
        }
        requestRebind();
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
        // Only variable id 3, the dialog, is accepted. Any other id returns false to report that
        // this layout does not use it.
        if (3 == variableId) {
            setDialog((LiveRoomUnlockDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePassword((NullableString) object, fieldId);
        }
        return false;
    }

    private boolean onChangePassword(NullableString password, int fieldId) {
        // Only fieldId 0 marks the password dirty. Any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable LiveRoomUnlockDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Uses the same id 3 that setVariable accepts, so observers of this binding learn that the
        // dialog changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means changes that arrive during binding
        // set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String passWord = null;
        LiveData<String> passWordData = null;
        LiveRoomUnlockDialog dialog = this.dialog;

        // Mask 7 covers all three bits, so any change re-reads the password. For example,
        // setDialog sets 2, and 2 & 7 = 2 enters this block.
        if ((dirtyFlags & 7L) != 0) {
            if (dialog != null) {
                passWordData = dialog.getPwd();
            }
            // Runs even when passWordData is null, so the LiveData of a previous dialog is
            // unregistered from slot 0.
            updateLiveDataRegistration(0, passWordData);
            if (passWordData != null) {
                // passWord stays null when no dialog is set or the dialog has no LiveData.
                passWord = passWordData.getValue();
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.passwordText, passWord);
        }
        // The listeners are final, so they are attached only on a full rebind and never re-set
        // afterwards.
        if ((dirtyFlags & 4L) != 0) {
            this.leftText.setOnClickListener(leftClickListener);
            this.rightText.setOnClickListener(rightClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is the id passed to each BindingClickListener in the constructor: 1 for
        // leftText and 2 for rightText.
        switch(sourceId) {
            case 1: {
                com.pellerix.voice.design.ui.dialog.live.LiveRoomUnlockDialog dialog = this.dialog;
                boolean dialogJavaLangObjectNull = false;
                // The flag becomes true when the dialog is non-null, so a click made before
                // setDialog does nothing.
                if ((dialog) != (null)) {
                    dialogJavaLangObjectNull = true;
                }
                if (dialogJavaLangObjectNull) {
                    dialog.confirm();
                }
                break;
            }
            case 2: {
                // Read through the BaseAhleenDialog type to call close. A null dialog again turns
                // the click into a no-op.
                BaseAhleenDialog dialog = this.dialog;
                boolean dialogJavaLangObjectNull = false;
                if ((dialog) != (null)) {
                    dialogJavaLangObjectNull = true;
                }
                if (dialogJavaLangObjectNull) {
                    dialog.close();
                }
                break;
            }
        }
    }
}
