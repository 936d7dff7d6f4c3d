/*
 * Binds a room function menu item from two variables, a RoomFilterState called dialog and a
 * RoomFunctionMenuAdapter called menu. A CircleProgressView gets a finish state, start time,
 * duration and finish listener; one TextView shows the content; the icon shows the page value as
 * an image resource; a second TextView is hidden when the menu says its text is not visible. The
 * finish state is two-way: dialog.getOnlyOnline() is pushed into the progress view, and mListener
 * writes the view's finish state back through dialog.setOnlyOnline(). The dialog is observed in
 * slot 0, and its property id 26 sets bit 0x4, so an onlyOnline change rebinds only what depends
 * on it.
 */
package com.pellerix.voice.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LiveDialogBinding extends LayoutItemRoomFunctionMenuBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final com.pellerix.voice.view.CircleProgressView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {

            // Runs when the progress view reports a change. It reads the view's finish state and
            // writes it to the current dialog, dropping the value if the dialog is null.
            boolean runningMboundView1 = com.pellerix.voice.binding.CircleProgressViewBindingAdapter.getFinish(mboundView1);
            com.pellerix.voice.design.ui.dialog.live.RoomFilterState dialog = LiveDialogBinding.this.dialog;


            if (dialog != null) {
                // write dialog.setOnlyOnline(mboundView1Finish)
                dialog.setOnlyOnline(runningMboundView1);
            }
        }
    };

    public LiveDialogBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Count 5 gives indices 0 to 4: the root, the progress view, the icon and the two text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LiveDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon at index 2 goes to the parent class, so the text fields below take indices 3
        // and 4 rather than matching their names.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pellerix.voice.view.CircleProgressView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the setup bit, and only a pass carrying it attaches the finish listener, so
            // the listener is set once per full invalidation rather than on every rebind.
            mDirtyFlags = 0x8L;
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
        if (10 == variableId) {
            setDialog((com.pellerix.voice.design.ui.dialog.live.RoomFilterState) variable);
        } else if (1 == variableId) {
            setMenu((com.pellerix.voice.live.adapter.RoomFunctionMenuAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMenu(@androidx.annotation.Nullable com.pellerix.voice.live.adapter.RoomFunctionMenuAdapter Menu) {
        // The menu is not observed, so changes inside it show only after setMenu is called again
        // or another dirty bit triggers a pass.
        this.menu = Menu;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable com.pellerix.voice.design.ui.dialog.live.RoomFilterState Dialog) {
        // Moves slot 0 observation to the new dialog so only its notifications reach onChangeItem.
        updateRegistration(0, Dialog);
        this.dialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((com.pellerix.voice.design.ui.dialog.live.RoomFilterState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(com.pellerix.voice.design.ui.dialog.live.RoomFilterState Item, int fieldId) {
        // BR._all marks the whole dialog (0x1) and id 26 marks onlyOnline (0x4); any other id
        // returns false.
        if (fieldId == com.pellerix.voice.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellerix.voice.design.ui.dialog.live.RoomFilterState dialog = this.dialog;
        java.lang.String dialogContent = null;
        long dialogLastUpdateTime = 0;
        int menuIsLabelHiddenDialogGONEVISIBLE = 0;
        com.pellerix.voice.live.adapter.RoomFunctionMenuAdapter menu = this.menu;
        boolean dialogOnlyOnline = false;
        int dialogIcon = 0;
        int menuSlideDelayDialog = 0;
        boolean menuIsLabelHiddenDialog = false;
        boolean menuIsItemEnabledDialogOnlyOnline = false;
        boolean menuIsCloseAllowedDialogOnlyOnline = false;

        // 0xf covers every variable and the setup bit, so onlyOnline and the menu's two selection
        // results are recomputed on any change.
        if ((dirtyFlags & 0xfL) != 0) {


            if (dialog != null) {
                // read dialog.getOnlyOnline()
                dialogOnlyOnline = dialog.getOnlyOnline();
            }
            // The menu is queried even when the dialog is null, so isCloseAllowed and
            // isItemEnabled then receive a null dialog and false.
            if (menu != null) {
                // read menu.isCloseAllowed(dialog, dialog.getOnlyOnline())
                menuIsCloseAllowedDialogOnlyOnline = menu.isCloseAllowed(dialog, dialogOnlyOnline);
                // read menu.isItemEnabled(dialog, dialog.getOnlyOnline())
                menuIsItemEnabledDialogOnlyOnline = menu.isItemEnabled(dialog, dialogOnlyOnline);
            }
            // 0x9 is dialog plus setup, so content, start time and page are reread only when the
            // dialog object is replaced or fully invalidated. An onlyOnline or menu change alone
            // does not reread them.
            if ((dirtyFlags & 0x9L) != 0) {

                if (dialog != null) {
                    // read dialog.getLastUpdateTime()
                    dialogLastUpdateTime = dialog.getLastUpdateTime();
                    // read dialog.getContent()
                    dialogContent = dialog.getContent();
                    // read dialog.getPage()
                    dialogIcon = dialog.getPage();
                }
            }
            // 0xb adds the menu bit, so replacing the menu refreshes the slide delay and label
            // visibility but leaves content and start time alone.
            if ((dirtyFlags & 0xbL) != 0) {

                if (menu != null) {
                    // read menu.getSlideDelay(dialog)
                    menuSlideDelayDialog = menu.getSlideDelay(dialog);
                    // read !menu.isTextVisible(dialog)
                    menuIsLabelHiddenDialog = !menu.isTextVisible(dialog);
                }

                if (menuIsLabelHiddenDialog) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }

                // A hidden label gives GONE and a shown one VISIBLE. With a null menu the flag
                // stays false, so the label is VISIBLE and the duration is 0.
                menuIsLabelHiddenDialogGONEVISIBLE = (menuIsLabelHiddenDialog) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // 0xd is dialog, onlyOnline and setup. For example, property 26 firing leaves dirtyFlags
        // at 0x4, which passes here and at 0xf but fails 0x9 and 0xb, so only the finish state and
        // the two selected states change.
        if ((dirtyFlags & 0xdL) != 0) {

            com.pellerix.voice.binding.CircleProgressViewBindingAdapter.bindIsFinish(this.mboundView1, dialogOnlyOnline);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on setup, so the listener is not replaced on each rebind.
            com.pellerix.voice.binding.CircleProgressViewBindingAdapter.bindFinishListener(this.mboundView1, mListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.pellerix.voice.binding.CircleProgressViewBindingAdapter.bindStartTime(this.mboundView1, dialogLastUpdateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dialogContent);
            // The page number is passed as the icon's image resource; with a null dialog it is 0.
            vector.binding.adapter.ViewBindingUtils.setImageResource(this.icon, dialogIcon);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.pellerix.voice.binding.CircleProgressViewBindingAdapter.bindDuration(this.mboundView1, menuSlideDelayDialog);
            this.mboundView3.setVisibility(menuIsLabelHiddenDialogGONEVISIBLE);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Both selected states come from the 0xf block, so they follow any change to dialog,
            // menu or onlyOnline.
            vector.binding.adapter.BindingAdapters.setSelected(this.mboundView2, menuIsItemEnabledDialogOnlyOnline);
            vector.binding.adapter.BindingAdapters.setSelected(this.icon, menuIsCloseAllowedDialogOnlyOnline);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): menu
        flag 2 (0x4L): dialog.onlyOnline
        flag 3 (0x8L): null
        flag 4 (0x10L): menu.isLabelHidden(dialog) ? GONE : VISIBLE
        flag 5 (0x20L): menu.isLabelHidden(dialog) ? GONE : VISIBLE
    flag mapping end*/
}
