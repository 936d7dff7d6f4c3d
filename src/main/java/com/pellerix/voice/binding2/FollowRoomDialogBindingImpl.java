/*
 * Keeps a dialog's three visibility options and its save button in step with a FollowRoomDialog.
 * Calling setDialog, or a change to the dialog's selectItem LiveData, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then clears the flags under the lock and reapplies only the
 * parts whose bits were set. The highlighted option comes from comparing the LiveData value with
 * "public", "friend" and "private". A tap on an option comes back through onClick, which passes
 * the matching string to the dialog's selectType.
 */
package com.pellerix.voice.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.NullableString;

import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.design.ui.dialog.me.FollowRoomDialog;

import vector.binding.adapter.BindingAdapters;
import vector.listener.ViewClickAction;

/**
 * 跟随房间弹出框
 */
public class FollowRoomDialogBindingImpl extends FollowRoomDialogBinding implements BindingClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 控件
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView publicOption; // 所有人
    @androidx.annotation.NonNull
    private final android.widget.TextView friendOption; // 好友
    @androidx.annotation.NonNull
    private final android.widget.TextView privateOption; // 私密
    @androidx.annotation.NonNull
    private final android.widget.TextView saveButton; // 保存
    /**
     * Each option listener calls onClick with its own id: 1 for public, 2 for friend, 3 for
     * private. The listeners are created once and attached on the first full rebind.
     */
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener publicClickListener; // 所有人点击
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener friendClickListener; // 好友点击
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener privateClickListener; // 私密点击
    /**
     * Bit 0x1 means selectItem's value changed, 0x2 means a new dialog and 0x4 means a full
     * invalidate. Reads and writes hold this object's lock because setters and executeBindings
     * both touch it.
     */
    private long mDirtyFlags = -1L;

    public FollowRoomDialogBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects the five tagged views into slots 0 to 4, in the order the private
        // constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FollowRoomDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, used for the selectItem LiveData registered under id 0.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.publicOption = (android.widget.TextView) bindings[1];
        this.publicOption.setTag(null);
        this.friendOption = (android.widget.TextView) bindings[2];
        this.friendOption.setTag(null);
        this.privateOption = (android.widget.TextView) bindings[3];
        this.privateOption.setTag(null);
        this.saveButton = (android.widget.TextView) bindings[4];
        this.saveButton.setTag(null);
        setRootTag(root);

        this.publicClickListener = new BindingClickListener(this, 1);
        this.friendClickListener = new BindingClickListener(this, 2);
        this.privateClickListener = new BindingClickListener(this, 3);
        // Sets the flags to 0x4, so the first executeBindings attaches the listeners and reads
        // every value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 3 is the dialog variable; any other id is rejected by returning false.
            case 3:
                setDialog((FollowRoomDialog) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the selectItem LiveData. A true return makes the base class schedule a
                // rebind.
                return onSelectItemChanged((NullableString) object, fieldId);
        }
        return false;
    }
    private boolean onSelectItemChanged(NullableString selectItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, but 0x4 alone passes every mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public void setDialog(@androidx.annotation.Nullable FollowRoomDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean privateLevelViewDataBindingSafeUnboxPrivate = false;
        String selectItemGetValue = null;
        boolean publicLevelViewDataBindingSafeUnboxPublic = false;
        boolean friendLevelViewDataBindingSafeUnboxFriend = false;
        androidx.lifecycle.LiveData<String> selectItem = null;
        // Flags are copied and cleared together under the lock, so a change that arrives during
        // this pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewClickAction dialogOnClickSave = null;
        FollowRoomDialog dialog = this.dialog;

        // Mask 0x7 covers every bit, so the selection is recomputed on any change. With a null
        // dialog, selectItem stays null and all three comparisons come out false.
        if ((dirtyFlags & 0x7L) != 0) {
            if (dialog != null) {
                // read dialog.selectItem
                selectItem = dialog.getSelectItem();
            }
            // Re-registering on each pass moves the observer to the current dialog's LiveData.
            // After that, a replaced dialog's changes no longer mark this binding dirty.
            updateLiveDataRegistration(0, selectItem);


            if (selectItem != null) {
                // read dialog.selectItem.getValue()
                selectItemGetValue = (String) selectItem.getValue();
            }

            // read dialog.selectItem.getValue() == "private"
            privateLevelViewDataBindingSafeUnboxPrivate = "private".equals(selectItemGetValue);
            // read dialog.selectItem.getValue() == "public"
            publicLevelViewDataBindingSafeUnboxPublic = "public".equals(selectItemGetValue);
            // read dialog.selectItem.getValue() == "friend"
            friendLevelViewDataBindingSafeUnboxFriend = "friend".equals(selectItemGetValue);


            // The save action depends only on the dialog, so it is read for bits 0x2 or 0x4.
            if ((dirtyFlags & 0x6L) != 0) {
                if (dialog != null) {
                    // read dialog.onClickSave
                    dialogOnClickSave = dialog.getOnClickSave();
                }
            }
        }
        // The listeners never change, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.publicOption.setOnClickListener(this.publicClickListener);
            this.friendOption.setOnClickListener(this.friendClickListener);
            this.privateOption.setOnClickListener(this.privateClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setSelected(this.publicOption, publicLevelViewDataBindingSafeUnboxPublic);
            BindingAdapters.setSelected(this.friendOption, friendLevelViewDataBindingSafeUnboxFriend);
            BindingAdapters.setSelected(this.privateOption, privateLevelViewDataBindingSafeUnboxPrivate);
        }
        // Example: flags of 0x1 give 0x1 & 0x6 = 0, so the save button keeps its current action
        // and only the highlights update.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setClickAction(this.saveButton, dialogOnClickSave);
        }
    }


    @Override
    public final void onClick(int callbackArg_0, android.view.View view) {
        switch (callbackArg_0) {
            case 1: {
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.selectType("public");
                }
                break;
            }
            case 2: {
                // dialog != null
                boolean dialogJavaLangObjectNull_1 = false;

                dialogJavaLangObjectNull_1 = (dialog) != (null);
                if (dialogJavaLangObjectNull_1) {
                    dialog.selectType("friend");
                }
                break;
            }
            case 3: {
                // dialog != null
                boolean dialogJavaLangObjectNull_2 = false;

                dialogJavaLangObjectNull_2 = (dialog) != (null);
                if (dialogJavaLangObjectNull_2) {
                    dialog.selectType("private");
                }
                break;
            }
        }
    }
}
