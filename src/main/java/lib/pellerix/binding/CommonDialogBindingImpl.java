/*
 * Binds a CommonDialog's observable state to the dialog_common views: four texts, their
 * visibility, and two click actions. Changes arrive either through setDialog or through eight
 * LiveData observers registered in slots 0 to 7. Each change sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits and refreshes only the views
 * whose bits are set. The flag word is shared between change notifications and the binding pass,
 * so each access after construction is synchronized on this object.
 */
package lib.pellerix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ObservableBoolean;
import app.NullableString;

import lib.pellerix.BR;
import lib.ahleen.ui.dialog.CommonDialog;

import vector.listener.ViewClickAction;
import vector.binding.adapter.BindingAdapters;

public class CommonDialogBindingImpl extends CommonDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView confirmText;
    /**
     * Bits 0x1 to 0x80 mark LiveData slots 0 to 7 (content, confirm text, cancel visible, confirm
     * visible, title visible, cancel text, content visible, title). Bit 0x100 marks a new dialog
     * and 0x200 marks invalidateAll. The starting value of -1 keeps every bit set until the
     * constructor's invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    public CommonDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five views by index, and the private constructor casts
        // them in order: the root LinearLayout, then four TextViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private CommonDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 8 is the number of LiveData observer slots, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once it is mapped; setRootTag then ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.confirmText = (android.widget.TextView) bindings[4];
        this.confirmText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is filled even before a dialog is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Because 0x200 is part of every section mask in
                // executeBindings, it alone forces all views to refresh; for example, 0x200 &
                // 0x301 is nonzero.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the value left by construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dialog variable belongs to this layout. Returning false for any other id tells
        // the caller the variable was not taken.
        if (BR.dialog == variableId) {
            setDialog((CommonDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable CommonDialog Dialog) {
        // The field is set before the flag is raised, so the rebind this triggers reads the new
        // dialog. Because 0x100 is in every section mask, replacing the dialog re-registers all
        // eight LiveData slots and re-reads both click actions.
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(lib.pellerix.BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so slot 0 is the
        // content LiveData, slot 1 the confirm text, and so on. A true result tells the base class
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeContentText((NullableString) object, fieldId);
            case 1 :
                return onChangeConfirmText((NullableString) object, fieldId);
            case 2 :
                return onChangeCancelVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeConfirmVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTitleVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCancelText((NullableString) object, fieldId);
            case 6 :
                return onChangeContentVisible((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeTitleText((NullableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentText(NullableString ContentText, int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty. Any other field id leaves the
        // flags unchanged and returns false; the same rule holds in each handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmText(NullableString ConfirmText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCancelVisible(ObservableBoolean CancelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmVisible(ObservableBoolean ConfirmVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleVisible(ObservableBoolean TitleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCancelText(NullableString CancelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentVisible(ObservableBoolean ContentVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(NullableString TitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that lands while bindings
            // run sets its bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonDialog dialog = this.dialog;
        String contentTextValue = null;
        String confirmTextValue = null;
        String cancelTextValue = null;
        String titleTextValue = null;
        int cancelVisibility = 0;
        int confirmVisibility = 0;
        int titleVisibility = 0;
        int contentVisibility = 0;
        ViewClickAction confirmClick = null;
        ViewClickAction cancelClick = null;
        // The mask 0x3ff covers all ten change bits, so a pass with no bits set reads nothing from
        // the dialog.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // Each section tests its own slot bit together with 0x300. For example, after only
                // the content LiveData changes, dirtyFlags is 0x1, and 0x1 & 0x301 re-reads the
                // content. Every other section is skipped, and so is every view except the one
                // showing content.
                if ((dirtyFlags & 0x301L) != 0) {
                        LiveData contentText = null;
                        if (dialog != null) {
                            // read dialog.Content
                            contentText = dialog.getContent();
                        }
                        // Moves observer slot 0 to the current LiveData and drops the old one. A
                        // null dialog or null LiveData leaves the slot unregistered and the text
                        // null.
                        updateLiveDataRegistration(0, contentText);


                        if (contentText != null) {
                            contentTextValue = (String) contentText.getValue();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        LiveData confirm = null;
                        if (dialog != null) {
                            // read dialog.Confirm
                            confirm = dialog.getConfirm();
                        }
                        updateLiveDataRegistration(1, confirm);


                        if (confirm != null) {
                            confirmTextValue = (String) confirm.getValue();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        LiveData cancelVisible = null;
                        if (dialog != null) {
                            // read dialog.CancelVisible
                            cancelVisible = dialog.getCancelVisible();
                        }
                        updateLiveDataRegistration(2, cancelVisible);


                        // safeUnbox turns a null LiveData or a null value into false, so a missing
                        // flag sets the cancel view to GONE.
                        boolean cancelShown = ViewDataBinding.safeUnbox(cancelVisible != null ? (Boolean) cancelVisible.getValue() : null);if((dirtyFlags & 0x304L) != 0) {
                            if(cancelShown) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }

                        cancelVisibility = cancelShown ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x308L) != 0) {
                        LiveData confirmVisible = null;
                        if (dialog != null) {
                            // read dialog.ConfirmVisible
                            confirmVisible = dialog.getConfirmVisible();
                        }
                        updateLiveDataRegistration(3, confirmVisible);


                        boolean confirmShown = ViewDataBinding.safeUnbox(confirmVisible != null ? (Boolean) confirmVisible.getValue() : null);if((dirtyFlags & 0x308L) != 0) {
                            if(confirmShown) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }

                        confirmVisibility = confirmShown ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        LiveData titleVisible = null;
                        if (dialog != null) {
                            // read dialog.TitleVisible
                            titleVisible = dialog.getTitleVisible();
                        }
                        updateLiveDataRegistration(4, titleVisible);


                        boolean titleShown = ViewDataBinding.safeUnbox(titleVisible != null ? (Boolean) titleVisible.getValue() : null);if((dirtyFlags & 0x310L) != 0) {
                            if(titleShown) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }

                        titleVisibility = titleShown ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x320L) != 0) {
                        LiveData cancel = null;
                        if (dialog != null) {
                            // read dialog.Cancel
                            cancel = dialog.getCancel();
                        }
                        updateLiveDataRegistration(5, cancel);


                        if (cancel != null) {
                            cancelTextValue = (String) cancel.getValue();
                        }
                }
                // The click actions come from plain getters, not LiveData, so they refresh only
                // when the dialog is replaced or all bindings are invalidated.
                if ((dirtyFlags & 0x300L) != 0) {
                    if (dialog != null) {
                        // read dialog::getConfirmClick
                        confirmClick = dialog.getConfirmClick();
                        // read dialog::getCancelClick
                        cancelClick = dialog.getCancelClick();
                    }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        LiveData contentVisible = null;
                        if (dialog != null) {
                            // read dialog.ContentVisible
                            contentVisible = dialog.getContentVisible();
                        }
                        updateLiveDataRegistration(6, contentVisible);


                        boolean contentShown = ViewDataBinding.safeUnbox(contentVisible != null ? (Boolean) contentVisible.getValue() : null);if((dirtyFlags & 0x340L) != 0) {
                            if(contentShown) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }

                        contentVisibility = contentShown ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x380L) != 0) {
                        LiveData title = null;
                        if (dialog != null) {
                            // read dialog.Title
                            title = dialog.getTitle();
                        }
                        updateLiveDataRegistration(7, title);


                        if (title != null) {
                            titleTextValue = (String) title.getValue();
                        }
                }
        }
        // Views receive values as follows: mboundView1 shows the title, the titleText view shows
        // the content, mboundView3 shows the confirm text and runs confirmClick, and the
        // confirmText view shows the cancel text and runs cancelClick.
        if ((dirtyFlags & 0x380L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, titleTextValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                this.mboundView1.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, contentTextValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
                this.titleText.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView3, confirmTextValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
                // Both click handlers are set under the same 0x300 mask they were read under. When
                // the dialog is null, each passes null to BindingAdapters.setOnClick.
                BindingAdapters.setOnClick(this.mboundView3, confirmClick);
                BindingAdapters.setOnClick(this.confirmText, cancelClick);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                this.mboundView3.setVisibility(confirmVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {
                TextViewBindingAdapter.setText(this.confirmText, cancelTextValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                this.confirmText.setVisibility(cancelVisibility);
        }
    }

}
