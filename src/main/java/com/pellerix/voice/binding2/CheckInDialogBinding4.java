/*
 * Binds a check-in dialog layout to a CheckInDialog object and to three LiveData values the dialog
 * exposes, and passes the same dialog on to two included layouts. Setting the dialog, a LiveData
 * change or invalidateAll ORs a bit into mDirtyFlags and schedules a rebind. executeBindings later
 * takes a snapshot of those bits, re-reads only the values they cover and pushes them into the
 * views. The included task and success bindings share this binding's lifecycle owner, invalidation
 * and pending-binding checks, and they run at the end of each pass.
 */
package com.pellerix.voice.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.CheckInDialog;
import com.opensource.svgaplayer.SVGAImageView;

import app.ListState;
import app.NullableString;
import app.ObservableBoolean;
import vector.binding.adapter.TextViewBindings;
import vector.binding.adapter.ViewBindings;
import vector.listener.ViewClickAction;

/**
 * The view fields are split between CheckInDialogBinding3 and the private fields below. Bits in
 * mDirtyFlags: 0x1 check-in enabled changed, 0x2 status text changed, 0x4 confirm text changed,
 * 0x8 dialog set, 0x10 full invalidation.
 */
public class CheckInDialogBinding4 extends CheckInDialogBinding3  {

    /**
     * Slot 4 of the bindings array is the parent of two included layouts, which mapBindings builds
     * into bindings stored in slots 7 and 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    /**
     * These views are found by id rather than by binding tag; the values are their slots in the
     * bindings array (9 to 11).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(4, new String[] {"layout_check_in_task", "layout_check_in_success"}, new int[] {7, 8},
                new int[] {R.layout.layout_check_in_task, R.layout.layout_check_in_success});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_in_iv_header, 9);
        sViewsWithIds.put(R.id.check_in_layout_header, 10);
        sViewsWithIds.put(R.id.check_in_svga, 11);
    }
    // views
    @NonNull
    private final ImageView checkInCloseIcon;
    @Nullable
    private final LayoutCheckInTaskBinding taskLayout;
    @NonNull
    private final TextView subtitleText;
    @Nullable
    private final CheckInSuccessBinding successLayout;
    @NonNull
    private final LinearLayout checkInRoot;

    /**
     * Public entry point: mapBindings walks the inflated tree into a 12-slot array indexed as in
     * the static tables above, and the private constructor casts each slot.
     */
    public CheckInDialogBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CheckInDialogBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local fields observed through updateLiveDataRegistration, one for
        // each LiveData slot from 0 to 2.
        super(bindingComponent, root, 3
            , (TextView) bindings[1]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[10]
            , (SVGAImageView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.checkInCloseIcon = (ImageView) bindings[3];
        // Removes the tag that mapBindings used to find this view; the same step follows for every
        // tagged view.
        this.checkInCloseIcon.setTag(null);

        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.checkInRoot = (LinearLayout) bindings[0];
        this.checkInRoot.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.closeButton.setTag(null);
        this.descText.setTag(null);

        this.taskLayout = (LayoutCheckInTaskBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.taskLayout);
        this.successLayout = (CheckInSuccessBinding) bindings[8];
        setContainedBinding(this.successLayout);
        setRootTag(root);
        // Sets the full-invalidation bit so that the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is an assignment, not an OR: 0x10 alone matches every mask in
                // executeBindings, so any earlier partial bits add nothing.
                mDirtyFlags = 0x10L;
        }
        // The included bindings keep their own dirty state, so each must be invalidated on its
        // own.
        this.taskLayout.invalidateAll();
        this.successLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The result is pending if this binding or either included binding has unapplied
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (taskLayout.hasPendingBindings()) {
            return true;
        }
        if (successLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 (the dialog) is accepted; any other id returns false, which tells the
        // caller the value was not applied.
        if (3 == variableId) {
            setDialog((CheckInDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable CheckInDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-read every value taken from the dialog, including the
            // three LiveData references.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.taskLayout.setLifecycleOwner(lifecycleOwner);
        this.successLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration: 0 is enabled, 1
        // is status text and 2 is confirm text.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckInEnable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCheckInStatusStr((ListState) object, fieldId);
            case 2 :
                return onChangeCheckInConfirmStr((NullableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckInEnable(ObservableBoolean CheckInEnable, int fieldId) {
        // fieldId 0 means the whole value changed; only then is the bit set and true returned, so
        // that a rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckInStatusStr(ListState<SpannableString> CheckInStatusStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckInConfirmStr(NullableString CheckInConfirmStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // new bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ViewClickAction dialogOnClickClose = null;
        String dialogCheckInTitleFontType = null;
        LiveData dialogCheckInEnable = null;
        CheckInDialog dialog = this.dialog;
        String dialogCheckInConfirmStrGetValue = null;
        SpannableString dialogCheckInStatusStrGetValue = null;
        LiveData dialogCheckInStatusStr = null;
        boolean dialogCheckInEnableGetValue = false;
        ViewClickAction dialogOnClickCheckIn = null;
        LiveData dialogCheckInConfirmStr = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 means the dialog was replaced or everything was invalidated; only these cases
            // re-read the listeners and the font type.
            if ((dirtyFlags & 0x18L) != 0) {
                // read dialog != null
                if (dialog != null) {
                    // read dialog.getOnClickClose()
                    dialogOnClickClose = dialog.getOnClickClose();
                    // read dialog.getCheckInTitleFontType()
                    dialogCheckInTitleFontType = dialog.getCheckInTitleFontType();
                    // read dialog.getOnClickCheckIn()
                    dialogOnClickCheckIn = dialog.getOnClickCheckIn();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // read dialog != null ? dialog.getCheckInEnable() : null
                dialogCheckInEnable = (dialog != null) ? dialog.getCheckInEnable() : null;
                // Re-registering, possibly with null, moves the observer to the current dialog's
                // LiveData and drops the previous one.
                updateLiveDataRegistration(0, dialogCheckInEnable);
                // safeUnbox turns a null or missing value into false, so the button is disabled
                // when there is no dialog or no value yet.
                dialogCheckInEnableGetValue = ViewDataBinding.safeUnbox(dialogCheckInEnable != null ? (Boolean) dialogCheckInEnable.getValue() : null);
            }
            // Example: a status-text update alone gives dirtyFlags 0x2. Since 0x2 & 0x1a is
            // nonzero, this block and the descText update run; since 0x2 & 0x18 is zero, the
            // listeners and fonts stay as they are.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read dialog != null ? dialog.getCheckInStatusStr() : null
                dialogCheckInStatusStr = (dialog != null) ? dialog.getCheckInStatusStr() : null;
                updateLiveDataRegistration(1, dialogCheckInStatusStr);
                dialogCheckInStatusStrGetValue = (dialogCheckInStatusStr != null) ? (SpannableString) dialogCheckInStatusStr.getValue() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read dialog != null ? dialog.getCheckInConfirmStr() : null
                dialogCheckInConfirmStr = (dialog != null) ? dialog.getCheckInConfirmStr() : null;
                updateLiveDataRegistration(2, dialogCheckInConfirmStr);
                dialogCheckInConfirmStrGetValue = (dialogCheckInConfirmStr != null) ? (String) dialogCheckInConfirmStr.getValue() : null;
            }
        }
        // The button held in closeButton gets the dialog's check-in action and the
        // checkInCloseIcon view gets its close action, and both title views share one font type.
        // All of these are null when the dialog is null.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindings.setFontType(this.titleText, dialogCheckInTitleFontType);
            ViewBindings.setOnClick(this.closeButton, dialogOnClickCheckIn);
            TextViewBindings.setFontType(this.subtitleText, dialogCheckInTitleFontType);
            ViewBindings.setOnClick(this.checkInCloseIcon, dialogOnClickClose);
            // The same dialog is handed to the included layouts, which apply it in their own pass
            // below.
            this.taskLayout.setDialog(dialog);
            this.successLayout.setDialog(dialog);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindings.setEnabled(this.closeButton, dialogCheckInEnableGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.closeButton, dialogCheckInConfirmStrGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.descText, dialogCheckInStatusStrGetValue);
        }
        // The included bindings run their pending work only after this binding's values are set.
        ViewDataBinding.executeBindingsOn(this.taskLayout);
        ViewDataBinding.executeBindingsOn(this.successLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
