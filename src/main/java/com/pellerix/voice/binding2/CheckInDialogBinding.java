/*
 * Binds a CheckInDialog to a layout made of a root LinearLayout, a network image and a text view.
 * Setting the dialog, or a change in one of its three observed LiveData values, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes the flags under the lock and
 * recomputes only the sections whose bits are set: root visibility from the check-in status, the
 * gift image from the URL and resize size, and the gift count text. The constructor maps the three
 * views, clears their tags and calls invalidateAll, so the first pass binds everything.
 */
package com.pellerix.voice.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellerix.voice.R;

public class CheckInDialogBinding extends CheckInSuccessBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings finds all three bound views by
     * tag alone, which is why the count passed to it is 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final vector.network.image.NImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it. The
     * meaning of each bit is given in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public CheckInDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CheckInDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here is the number of local observable slots, matching the slots 0, 1 and 2 that
        // executeBindings registers LiveData on.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (vector.network.image.NImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * {@inheritDoc}
     * @see #requestRebind()
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but every section mask in executeBindings (0x19, 0x1c and
                // 0x1a) contains 0x10, so this alone forces a full rebind.
                mDirtyFlags = 0x10L;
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
        // Only variable id 3 maps to the dialog; any other id returns false and the value is
        // ignored.
        if (3 == variableId) {
            setDialog((com.pellerix.voice.design.ui.dialog.CheckInDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the status, 1 the
        // gift count and 2 the gift URL. Each handler marks its own dirty bit only when fieldId is
        // 0, and returns true to ask for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckInStatus((app.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCheckInGotGiftNum((app.NullableString) object, fieldId);
            case 2 :
                return onChangeCheckInGiftUrl((app.NullableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckInStatus(app.ObservableBoolean CheckInStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckInGotGiftNum(app.NullableString CheckInGotGiftNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckInGiftUrl(app.NullableString CheckInGiftUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable com.pellerix.voice.design.ui.dialog.CheckInDialog Dialog) {
        // The dialog is stored before its flag is set, so the next executeBindings reads the new
        // instance. Bit 0x8 is in all three masks, so replacing the dialog refreshes every view.
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means a change arriving during the bind
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // safeUnbox(dialog.CheckInStatus.getValue()) ? View.VISIBLE : View.GONE
        int dialogCheckInStatusViewVISIBLEViewGONE = 0;
        // dialog.CheckInSuccessGiftUrl.getValue()
        java.lang.String dialogCheckInSuccessGiftUrlValue = null;
        // dialog.CheckInSuccessGotGiftNum.getValue()
        java.lang.String dialogCheckInSuccessGotGiftNumValue = null;
        // dialog != null ? dialog.getGiftResize() : null
        vector.util2.IntSize dialogGiftResize = null;
        // dialog
        com.pellerix.voice.design.ui.dialog.CheckInDialog dialog = this.dialog;

        if ((dirtyFlags & 0x1fL) != 0) {



            // Mask 0x19 is status (0x1), dialog (0x8) and invalidate (0x10). For example, if only
            // the status LiveData changes, the flags are 0x1; that passes this test but neither
            // the URL test (0x1c) nor the count test (0x1a).
            if ((dirtyFlags & 0x19L) != 0) {
                    // dialog.CheckInStatus
                    androidx.lifecycle.LiveData dialogCheckInStatus = null;

                    if (dialog != null) {
                        // read dialog.CheckInStatus
                        dialogCheckInStatus = dialog.getCheckInStatus();
                    }
                    // Re-registering slot 0 moves the observer to the current dialog's status
                    // LiveData, or clears it when the dialog is null. After that, a previously
                    // observed LiveData no longer sets bit 0x1.
                    updateLiveDataRegistration(0, dialogCheckInStatus);


                    // read safeUnbox(dialog.CheckInStatus.getValue())
                    boolean dialogCheckInStatusValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogCheckInStatus != null ? (java.lang.Boolean) dialogCheckInStatus.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(dialogCheckInStatusValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(dialog.CheckInStatus.getValue()) ? View.VISIBLE : View.GONE
                    dialogCheckInStatusViewVISIBLEViewGONE = ((dialogCheckInStatusValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1c is URL (0x4), dialog and invalidate. The resize size is read only in this
            // section, so it is refreshed only together with the URL.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // dialog.CheckInSuccessGiftUrl
                    androidx.lifecycle.LiveData dialogCheckInSuccessGiftUrl = null;

                    if (dialog != null) {
                        // read dialog.getGiftResize()
                        dialogGiftResize = dialog.getGiftResize();
                        // read dialog.CheckInSuccessGiftUrl
                        dialogCheckInSuccessGiftUrl = dialog.getCheckInSuccessGiftUrl();
                    }
                    // Slot 2 is bound to the URL LiveData here. A later change to it reaches
                    // onChangeCheckInGiftUrl and sets bit 0x4.
                    updateLiveDataRegistration(2, dialogCheckInSuccessGiftUrl);


                    if (dialogCheckInSuccessGiftUrl != null) {
                        // read dialog.CheckInSuccessGiftUrl.getValue()
                        dialogCheckInSuccessGiftUrlValue = (java.lang.String) dialogCheckInSuccessGiftUrl.getValue();
                    }
            }
            // Mask 0x1a is gift count (0x2), dialog and invalidate. A null dialog or a null
            // LiveData leaves the text value null.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // dialog.CheckInSuccessGotGiftNum
                    androidx.lifecycle.LiveData dialogCheckInSuccessGotGiftNum = null;

                    if (dialog != null) {
                        // read dialog.CheckInSuccessGotGiftNum
                        dialogCheckInSuccessGotGiftNum = dialog.getCheckInSuccessGotGiftNum();
                    }
                    updateLiveDataRegistration(1, dialogCheckInSuccessGotGiftNum);


                    if (dialogCheckInSuccessGotGiftNum != null) {
                        // read dialog.CheckInSuccessGotGiftNum.getValue()
                        dialogCheckInSuccessGotGiftNumValue = (java.lang.String) dialogCheckInSuccessGotGiftNum.getValue();
                    }
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {

            // The root LinearLayout is the view that is shown or hidden, so the whole dialog
            // content follows the status.
            this.mboundView0.setVisibility(dialogCheckInStatusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Even a null URL is passed to loadImage, together with the default_ic_gift drawable
            // and the dialog's resize size; all other arguments are null.
            vector.binding.adapter.ImageBinder.loadImage(this.mboundView1, dialogCheckInSuccessGiftUrlValue, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.default_ic_gift), null, null, null, null, null, dialogGiftResize, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The text may be set to null when the dialog or its count value is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dialogCheckInSuccessGotGiftNumValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): CheckInStatus
        flag 1 (0x2L): CheckInGotGiftNum
        flag 2 (0x4L): CheckInGiftUrl
        flag 3 (0x8L): dialog
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(dialog.CheckInStatus.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): safeUnbox(dialog.CheckInStatus.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
