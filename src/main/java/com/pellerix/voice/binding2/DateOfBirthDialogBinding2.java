/*
 * Binds a date-of-birth dialog layout to its DateOfBirthDialog. The constructor resolves four
 * views from the inflated root. When the dialog is set or everything is invalidated,
 * executeBindings reads the dialog's close and done click actions and attaches them to the icon
 * and title views. A long bit mask records what changed: setDialog and invalidateAll set bits and
 * request a rebind, and executeBindings takes and clears the mask under the object's lock before
 * writing views.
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

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.me.DateOfBirthDialog;
import com.pellerix.voice.view.wheelview.WheelDatePicker;

public class DateOfBirthDialogBinding2 extends DateOfBirthDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The wheel picker is found by id rather than by tag and lands in slot 3 of the array that
        // mapBindings fills, the slot the private constructor hands to the superclass.
        sViewsWithIds.put(R.id.date_of_birth_wheel_picker, 3);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final ImageView mIconView;
    @NonNull
    private final TextView mTitleView;

    public DateOfBirthDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a four-slot array: slots 0 to 2 are cast into the layout, icon and
        // title fields, and slot 3 is the wheel picker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DateOfBirthDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WheelDatePicker) bindings[3]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIconView = (ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x2 alone, which still passes the mask-3 test,
        // so the first pass writes both click actions.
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
        // Only variable id 3 is accepted; any other id returns false, so the caller learns that
        // this binding ignored the value.
        if (3 == variableId) {
            setDialog((DateOfBirthDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable DateOfBirthDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x1 marks a new dialog and bit 0x2 a full refresh; executeBindings reacts to
            // either through mask 3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
            // Copying and then zeroing the mask under the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        DateOfBirthDialog dialog = this.dialog;
        // field dialog
        vector.listener.ViewClickAction clickClose = null;
        // field dialog
        vector.listener.ViewClickAction clickDone = null;
        if ((dirtyFlags & 3L) != 0) {

                // With a null dialog both actions stay null and are still handed to setOnClick.
                // For example, flags 0x1 after setDialog(null) give 0x1 & 3 = 1, so both views are
                // rebound with null actions.
                if (dialog != null) {
                    // dialog::getClickClose
                    clickClose = dialog.getClickClose();
                    // dialog::getClickDone
                    clickDone = dialog.getClickDone();
                }
        }
        // batch finished
        if ((dirtyFlags & 3L) != 0) {

            vector.binding.adapter.BindingAdapters.setOnClick(this.mIconView, clickClose);
            vector.binding.adapter.BindingAdapters.setOnClick(this.mTitleView, clickDone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
