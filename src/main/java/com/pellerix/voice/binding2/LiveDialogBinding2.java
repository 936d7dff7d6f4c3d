/*
 * Concrete binding for a room-owner popup: it reads two LiveData values and two click actions from
 * RoomOwnerMorePopup and applies them to five views. The constructor maps the tagged views into a
 * five-slot array, clears their tags and calls invalidateAll to queue the first pass. setDialog
 * and the two LiveData observers raise bits in mDirtyFlags; the lock text is local field 0 and the
 * locked flag is local field 1. executeBindings takes and clears those bits under the lock and
 * refreshes only the views whose bits are set. The lock text feeds nameText, the locked flag
 * toggles avatarImage, and the first and second clicks go to the top and bottom containers.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.design.ui.dialog.live.RoomOwnerMorePopup;

import app.ObservableBoolean;
import app.NullableString;

import vector.listener.ViewClickAction;
import vector.binding.adapter.BindingAdapters;

public class LiveDialogBinding2 extends DialogLiveRoomOwnerMoreBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds
            ;
    static {
        // No views are looked up by id; all five come from view tags.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mainContainer;
    @androidx.annotation.NonNull
    private final LinearLayout topContainer;
    @androidx.annotation.NonNull
    private final LinearLayout bottomContainer;
    @androidx.annotation.NonNull
    private final ImageView avatarImage;
    @androidx.annotation.NonNull
    private final TextView nameText;

    public LiveDialogBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: the lock-text LiveData (0) and the locked LiveData (1).
        super(bindingComponent, root, 2);
        this.mainContainer = (LinearLayout) bindings[0];
        this.mainContainer.setTag(null);
        this.topContainer = (LinearLayout) bindings[1];
        this.topContainer.setTag(null);
        this.bottomContainer = (LinearLayout) bindings[2];
        this.bottomContainer.setTag(null);
        this.avatarImage = (ImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit. Every mask tested in executeBindings (0xf, 0xd, 0xc,
            // 0xe) contains it, so the next pass refreshes every view.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the dialog, and other ids return false. A value that is not a
        // RoomOwnerMorePopup throws ClassCastException.
        if (3 == variableId) {
            setDialog((RoomOwnerMorePopup) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable RoomOwnerMorePopup Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // 0x4 marks the dialog as changed. It is in all three group masks, so a new dialog
            // re-reads both LiveData values and both clicks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateLiveDataRegistration calls: 0 for the lock text and
                // 1 for the locked flag.
                return onChangeTitleData((NullableString) object, fieldId);
            case 1 :
                return onChangeOwnerData((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleData(NullableString TitleData, int fieldId) {
        // Only a whole-value change (fieldId 0) sets 0x1 and asks for a rebind; any other fieldId
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOwnerData(ObservableBoolean OwnerData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then clearing under the lock means a change arriving mid-pass sets new bits
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleDataGetValue = null;
        RoomOwnerMorePopup dialog = this.dialog;
        LiveData titleData = null;
        boolean ownerDataGet = false;
        ViewClickAction dialogFirstClick = null;
        ViewClickAction dialogSecondClick = null;
        LiveData ownerData = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x1 | 0x4 | 0x8, so the text is re-read on a lock-text change, a dialog change
            // or a full rebind. A change of only the locked flag is skipped: for example, dirty
            // 0x2 gives 0x2 & 0xd = 0, so nameText is left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (dialog != null) {
                    // read dialog.lockText
                    titleData = dialog.getLockText();
                }
                // Registering null when there is no dialog drops observation of any earlier
                // lock-text LiveData.
                updateLiveDataRegistration(0, titleData);

                if (titleData != null) {
                    // read titleData.getValue()
                    titleDataGetValue = (String) titleData.getValue();
                }
            }
            // 0xc covers a dialog change or a full rebind. Click actions come only from the dialog
            // object, so LiveData changes (0x1, 0x2) never re-read them.
            if ((dirtyFlags & 0xcL) != 0) {

                if (dialog != null) {
                    // read dialog.secondClick
                    dialogSecondClick = dialog.getSecondClick();
                    // read dialog.firstClick
                    dialogFirstClick = dialog.getFirstClick();
                }
            }
            // 0xe covers a locked change, a dialog change or a full rebind. For example, dirty 0x1
            // gives 0x1 & 0xe = 0, so a text change leaves avatarImage untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (dialog != null) {
                        // read dialog.locked
                        ownerData = dialog.getLocked();
                    }
                    updateLiveDataRegistration(1, ownerData);

                    if (ownerData != null) {
                        // read ownerData.getValue()
                        ownerDataGet = ViewDataBinding.safeUnbox((Boolean) ownerData.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setClickAction(this.topContainer, dialogFirstClick);
            BindingAdapters.setClickAction(this.bottomContainer, dialogSecondClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.setVisible(this.avatarImage, ownerDataGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no dialog or an unset LiveData, titleDataGetValue stays null and that null is
            // passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, titleDataGetValue);
        }
    }



    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleData
        flag 1 (0x2L): ownerData
        flag 2 (0x4L): dialog
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
