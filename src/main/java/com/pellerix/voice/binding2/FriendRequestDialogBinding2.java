/*
 * Drives the friend-request dialog's views from one FriendRequestDialog variable. The constructor
 * finds seven views, creates three click callbacks and marks the binding dirty, and each later
 * executeBindings pass reads mDirtyFlags to decide what to refresh. The input field is filled from
 * the dialog's request LiveData, which is observed as local field 0 so that its changes come back
 * through onFieldChange. setDialog and that observer each set a dirty bit and request a rebind.
 * Clicks arrive in _internalCallbackOnClick, which forwards them to whatever dialog is set at that
 * moment.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.NullableString;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.FriendRequestDialog;
import com.pellerix.voice.generated.callback.BindingClickListener;

import vector.binding.adapter.EditTextBindingAdapter;

public class FriendRequestDialogBinding2 extends FriendRequestDialogBinding implements BindingClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two views with plain ids are listed, at slots 5 and 6, and mapBindings finds slots
     * 0 to 4 by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.friend_request_tv, 5);
        sViewsWithIds.put(R.id.warn_tv, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageLeft;
    @NonNull
    private final android.widget.ImageView imageClose;
    @NonNull
    private final android.widget.TextView textConfirm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FriendRequestDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The array slots are 0 for the root layout, 1 for the left image, 2 for the input field, 3
     * for the close image, 4 for the confirm text, and 5 and 6 for the id-only views. The 1 passed
     * to super is the single observed local field, the request LiveData.
     */
    private FriendRequestDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // The tags were needed only to find these views, so each one is cleared once its view is
        // held in a field.
        this.inputEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageLeft = (android.widget.ImageView) bindings[1];
        this.imageLeft.setTag(null);
        this.imageClose = (android.widget.ImageView) bindings[3];
        this.imageClose.setTag(null);
        this.textConfirm = (android.widget.TextView) bindings[4];
        this.textConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        // Mark everything dirty for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
                // Setting only 0x4 still gives a full pass, because executeBindings tests its
                // blocks against 0x7 or 0x4.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id of the "dialog" variable
        if (3 == variableId) {
            setDialog((FriendRequestDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // dialog
                FriendRequestDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.cancel();
                }
                break;
            }
            case 2: {
                // dialog
                FriendRequestDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.clearInput();
                }
                break;
            }
            case 3: {
                // dialog
                FriendRequestDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.submit();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot under which executeBindings registers dialog.request,
                // and returning true tells ViewDataBinding to schedule a rebind.
                return onChangeRequest((NullableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRequest(NullableString Request, int fieldId) {
        // 0 means any property of the observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 passes the 0x7 test but not the 0x4 test, so only the text and
                    // cursor block runs again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable FriendRequestDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies under id 3 and then schedules a pass, in which the 0x2 bit refreshes the text
        // from the new dialog.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views update sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dialog
        FriendRequestDialog dialog1 = dialog;
        // dialog.request.getValue()
        String dialogRequestGetValue = null;
        // dialog.request.getValue().length()
        int dialogRequestGetValueLength = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // dialog.request
            LiveData<?> dialogRequest = null;

                if (dialog1 != null) {
                    // read dialog.request
                    dialogRequest = dialog1.getRequest();
                }
            // Moves observation to the current LiveData, or drops it when the dialog or request is
            // null, so a replaced dialog's old request no longer triggers rebinds.
            updateLiveDataRegistration(0, dialogRequest);


            if (dialogRequest != null) {
                dialogRequestGetValue = (String) dialogRequest.getValue();
            }


                if (dialogRequestGetValue != null) {
                    // read dialog.request.getValue().length()
                    dialogRequestGetValueLength = dialogRequestGetValue.length();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.inputEdit, dialogRequestGetValue);
            // Puts the cursor after the text. A value of "abc" gives selection 3, and a null
            // dialog, request or value gives null text and selection 0.
            EditTextBindingAdapter.setSelection(this.inputEdit, dialogRequestGetValueLength);
        }
        // Only the first pass or an invalidateAll sets 0x4, so focus and the three listeners are
        // applied then and not on each text update.
        if ((dirtyFlags & 0x4L) != 0) {

            EditTextBindingAdapter.setFocus(this.inputEdit, true);
            this.imageLeft.setOnClickListener(mCallback1);
            this.imageClose.setOnClickListener(mCallback2);
            this.textConfirm.setOnClickListener(mCallback3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.request
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
