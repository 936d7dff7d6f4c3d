/*
 * Binds a gift count dialog layout to a LiveRoomGiftCountDialog. A list view receives the dialog's
 * adapter, its item click action and the current list from its countData LiveData, and a mask view
 * gets the dialog's right margin. setDialog, the observed LiveData and invalidateAll each set bits
 * in mDirtyFlags, and executeBindings applies only the parts those bits cover. A click on the
 * content container goes through a BindingClickListener back into onClick, which closes the dialog
 * when one is set.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.design.ui.dialog.live.LiveRoomGiftCountDialog;
import com.pellerix.voice.model.live.GiftCount;
import com.pellerix.voice.live.adapter.GiftCountAdapter;

import java.util.List;

import app.ObservableList;
import lib.basic.ui.dialog.BaseAhleenDialog;
import vector.binding.adapter.ListViewBindings;
import vector.binding.adapter.ViewBindings;
import vector.listener.ViewIntAction;
import vector.view.scrollable.ListView;

/**
 * Bits in mDirtyFlags: 0x1 countData changed, 0x2 dialog set, 0x4 full invalidation.
 */
public class LiveRoomGiftCountDialogBinding extends GiftCountDialogBinding  implements BindingClickListener.ClickHandler {

    /**
     * There are no included layouts and no id-only views, so every bound view is found by its
     * binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout dialogContent;
    @NonNull
    private final FrameLayout dialogFrame;
    // listeners
    @Nullable
    private final View.OnClickListener closeClickListener;

    /**
     * mapBindings fills a 4-slot array: 0 is the frame root, 1 the content, 2 the list and 3 the
     * mask.
     */
    public LiveRoomGiftCountDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiveRoomGiftCountDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the countData LiveData, which is registered in slot 0.
        super(bindingComponent, root, 1
            , (View) bindings[3]
            , (ListView) bindings[2]
            );
        this.dialogContent = (RelativeLayout) bindings[1];
        this.dialogContent.setTag(null);
        this.dialogFrame = (FrameLayout) bindings[0];
        this.dialogFrame.setTag(null);
        this.giftListView.setTag(null);
        this.maskView.setTag(null);
        setRootTag(root);
        // listeners
        this.closeClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 alone matches every mask in executeBindings, so a full pass follows.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 (the dialog) is accepted; other ids return false.
        if (3 == variableId) {
            setDialog((LiveRoomGiftCountDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable LiveRoomGiftCountDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountData((ObservableList<GiftCount>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountData(ObservableList<GiftCount> CountData, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the list for rebinding.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set during this pass trigger
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dialog
        LiveRoomGiftCountDialog dialog = this.dialog;
        // dialog.countAdapter
        GiftCountAdapter dialogCountAdapter = null;
        // dialog.getOnClickItem()
        ViewIntAction dialogOnClickItem = null;
        // dialog.countData
        LiveData dialogCountData = null;
        // dialog.rightMargin
        int dialogRightMargin = 0;
        // dialog.countData.getValue()
        List<GiftCount> dialogCountDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // read dialog != null
                if (dialog != null) {
                    dialogCountAdapter = dialog.getCountAdapter();
                    dialogCountData = dialog.getCountData();
                }
                // Registration runs even when the dialog is null; passing null leaves no old
                // LiveData observed.
                updateLiveDataRegistration(0, dialogCountData);
                if (dialogCountData != null) {
                    dialogCountDataGetValue = (List<GiftCount>) dialogCountData.getValue();
                }
            // The item listener and the margin depend only on the dialog, so a list-only update
            // (0x1) skips them.
            if ((dirtyFlags & 0x6L) != 0) {
                // read dialog != null
                if (dialog != null) {
                    // read dialog.getOnClickItem()
                    dialogOnClickItem = dialog.getOnClickItem();
                    // read dialog.rightMargin
                    dialogRightMargin = dialog.getRightMargin();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.setRightMargin(this.maskView, dialogRightMargin);
            ListViewBindings.setItemClickListeners(this.giftListView, dialogOnClickItem, null, null);
        }
        // These values never change, so they are set only on full invalidation, such as the first
        // pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.dialogContent.setOnClickListener(closeClickListener);
            ViewBindings.setFlag(this.giftListView, true);
        }
        // Example: countData posts a new list, giving dirtyFlags 0x1. Since 0x1 & 0x7 is nonzero,
        // the list is pushed again with the same adapter; since 0x1 & 0x6 and 0x1 & 0x4 are zero,
        // the margin, listeners and flag are kept.
        if ((dirtyFlags & 0x7L) != 0) {
            ListViewBindings.setAdapterData(this.giftListView, dialogCountAdapter, null, dialogCountDataGetValue, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        BaseAhleenDialog dialog = this.dialog;
        // sourceId is not checked because this binding creates only one listener, with id 1. The
        // dialog is read into a local once, so the null check and close() use the same object.
        boolean dialogJavaLangObjectNull = false;

        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
            dialog.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
