/*
 * Binds a room-owner popup's views to a RoomOwnerMorePopup. Two panels get its first and second
 * click actions, an image's visibility follows its locked LiveData, and a text view shows its lock
 * text. In dirtyFlags, bits 0x1 and 0x2 mark the lock-text and locked LiveData (local ids 0 and
 * 1), 0x4 marks a new popup and 0x8 a full invalidation. setDialog and onFieldChange only set bits
 * and request a rebind; executeBindings clears the bits under the lock and updates only the views
 * their masks select.
 */
package com.pellerix.voice.binding2;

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
import androidx.lifecycle.LiveData;

import com.pellerix.voice.design.ui.dialog.live.RoomOwnerMorePopup;

import app.ObservableBoolean;
import app.NullableString;
import vector.binding.adapter.BindingAdapters;
import vector.listener.ViewClickAction;

public class LiveDialogBinding3 extends DialogLiveRoomOwnerMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = null;
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout firstPanel;
    @NonNull
    private final LinearLayout secondPanel;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView titleView;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long dirtyFlags = -1L;

    public LiveDialogBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 is the size of the bindings array, matching indexes 0 to 4 read by the private
        // constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includedLayouts, viewIds));
    }

    private LiveDialogBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the number of observable local fields, ids 0 and 1 in onFieldChange.
        super(bindingComponent, view, 2);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstPanel = (LinearLayout) bindings[1];
        this.firstPanel.setTag(null);
        this.secondPanel = (LinearLayout) bindings[2];
        this.secondPanel.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Local id 1 is the locked LiveData; bit 0x2 reruns only the 0xe block, which sets the
     * visibility of imageView.
     */
    private boolean onChangeViewModelVisibility(ObservableBoolean ObservableBoolean, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0 is the lock-text LiveData; bit 0x1 reruns only the 0xd block, which sets the text
     * of titleView.
     */
    private boolean onChangeViewModelTitle(NullableString NullableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (3 == variableId) {
            setDialog((RoomOwnerMorePopup) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x8, which is included in every mask (0xd, 0xc and 0xe), so the next pass
            // rebinds all three groups.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((NullableString) observable, fieldId);
            case 1:
                return onChangeViewModelVisibility((ObservableBoolean) observable, fieldId);
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable RoomOwnerMorePopup Dialog) {
        // Bit 0x4 is in all three masks, so a new popup rereads both LiveData and both click
        // actions.
        this.dialog = Dialog;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String viewModelTitleGet = null;
        ViewClickAction dialogGetFirstClick = null;
        ViewClickAction dialogGetSecondClick = null;
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change made during binding triggers a
        // fresh pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RoomOwnerMorePopup dialog = this.dialog;
        boolean viewModelVisibilityGet = false;
        if ((0xfL & dirtyFlags) != 0L) {
            // 0xd is 0x8, 0x4 and 0x1 together. Example: a change to the lock text alone gives
            // 0x1, so only this read and the titleView update run.
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<String> viewModelTitle;
                if (dialog != null) {
                    viewModelTitle = dialog.getLockText();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
            // 0xc holds no LiveData bit, so the click actions are reread only for a new popup or a
            // full invalidation.
            if ((dirtyFlags & 0xcL) != 0L) {
                if (dialog != null) {
                    dialogGetFirstClick = dialog.getFirstClick();
                    dialogGetSecondClick = dialog.getSecondClick();
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData<Boolean> viewModelVisibility;
                if (dialog != null) {
                    viewModelVisibility = dialog.getLocked();
                } else {
                    viewModelVisibility = null;
                }
                updateLiveDataRegistration(1, viewModelVisibility);
                // A null popup or a missing value unboxes to false.
                viewModelVisibilityGet = safeUnbox(viewModelVisibility != null ? viewModelVisibility.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingAdapters.setOnClick(this.firstPanel, dialogGetFirstClick);
            BindingAdapters.setOnClick(this.secondPanel, dialogGetSecondClick);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            BindingAdapters.setViewVisible(this.imageView, viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
    }
}
