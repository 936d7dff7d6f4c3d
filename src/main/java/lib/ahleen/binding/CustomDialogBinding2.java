/*
 * Binds a dialog layout of six views (a root layout, a close image, a title, a content text and
 * two text buttons) to a CustomDialog held in the inherited dialog field. Setting the dialog,
 * calling invalidateAll, or a change in one of the dialog's five LiveData values (content
 * visibility, content, confirm, cancel, title) records a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose bits are
 * set. The close image sends clicks through one ClickListener back to onClick, which closes the
 * current dialog.
 */
package lib.ahleen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import lib.ahleen.BR;
import lib.ahleen.generated.callback.ClickListener;
import lib.pellerix.binding.CustomDialogBinding;
import lib.ahleen.ui.dialog.CustomDialog;
import lib.basic.ui.dialog.BaseAhleenDialog;

import vector.listener.ViewClickAction;
import vector.binding.adapter.BindingAdapters;

public class CustomDialogBinding2 extends CustomDialogBinding implements ClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView closeButton;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView contentView;
    @NonNull
    private final TextView confirmButton;
    @NonNull
    private final TextView cancelButton;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Finds the six views under root in one pass (6 is the view count) and hands the resulting
     * array to the private constructor, which reads bindings[0] through bindings[5].
     */
    public CustomDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CustomDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves one observer slot for each LiveData property, matching slot ids 0 to 4
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the view's tag once it has been mapped; each of the other views gets the same
        // step below.
        this.rootLayout.setTag(null);
        this.closeButton = (ImageView) bindings[1];
        this.closeButton.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.contentView = (TextView) bindings[3];
        this.contentView.setTag(null);
        this.confirmButton = (TextView) bindings[4];
        this.confirmButton.setTag(null);
        this.cancelButton = (TextView) bindings[5];
        this.cancelButton.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Replaces the initial -1 with the full-refresh bit, so the first executeBindings pass
        // fills every view and attaches the close listener.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 content visibility, 0x2 content, 0x4 confirm, 0x8 cancel,
     * 0x10 title, 0x20 the dialog variable, 0x40 full refresh. Every test mask in executeBindings
     * includes 0x40, so assigning it here, which drops other pending bits, still rebuilds every
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change and the executeBindings pass that
     * clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.dialog is handled; any other id returns false and leaves state untouched. A value
     * that is not a CustomDialog fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((CustomDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 is in every per-property mask, so the next pass re-reads and re-registers all five
     * LiveData values and both click actions from the new dialog, or clears them all when it is
     * null.
     */
    @Override
    public void setDialog(@Nullable CustomDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * The slot number chosen at registration picks the handler and its dirty bit; a slot outside 0
     * to 4 returns false, so no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContentVisibleChanged((app.ObservableBoolean) object, fieldId);
            case 1 :
                return onContentChanged((app.NullableString) object, fieldId);
            case 2 :
                return onConfirmChanged((app.NullableString) object, fieldId);
            case 3 :
                return onCancelChanged((app.NullableString) object, fieldId);
            case 4 :
                return onTitleChanged((app.NullableString) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for the whole-object id BR._all; any other field id returns false and
     * schedules nothing. The four handlers below follow the same rule with bits 0x2, 0x4, 0x8 and
     * 0x10.
     */
    private boolean onContentVisibleChanged(app.ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentChanged(app.NullableString object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onConfirmChanged(app.NullableString object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCancelChanged(app.NullableString object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(app.NullableString object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking a snapshot and clearing it under the lock means a change that arrives while views are
     * being updated sets fresh bits for another pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogCancelGet;
        int contentViewVISIBLEContentViewGONE = 0;
        ViewClickAction dialogCancelClick;
        java.lang.String dialogConfirmGet;
        java.lang.String dialogTitleGet;
        ViewClickAction dialogConfirmClick;
        java.lang.String dialogContentGet;
        // Reads the dialog once, so every property below comes from the same instance even if
        // setDialog runs during the pass.
        final CustomDialog dialog = this.dialog;

        // 0x7f covers bits 0 to 6. When none is set, every value stays null and no view update
        // below runs, because each of their masks lies inside 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is the visibility bit 0x1 plus 0x20 and 0x40. Example: a visibility change
            // alone gives 0x1 & 0x61 = 0x1, so this block and the setVisibility step run, but no
            // text is reset.
            long contentVisibleFlags = dirtyFlags & 0x61L;
            // A null dialog, a null LiveData or a null value each unbox to false, which hides the
            // content view with GONE.
            if (contentVisibleFlags != 0) {
                LiveData dialogContentVisible = null;
                if (dialog != null) {
                    // read dialog.contentVisible
                    dialogContentVisible = dialog.getContentVisible();
                }
                // Re-registers slot 0 against the current LiveData, or against null when there is
                // no dialog, so a replaced dialog's old LiveData no longer marks this binding
                // dirty.
                updateLiveDataRegistration(0, dialogContentVisible);

                // read dialog.contentVisible.getValue()
                boolean dialogContentVisibleGet = ViewDataBinding.safeUnbox(dialogContentVisible != null ? (Boolean) dialogContentVisible.getValue() : null);
                if (contentVisibleFlags != 0) {
                    if (dialogContentVisibleGet) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read dialogContentVisibleGet ? View.VISIBLE : View.GONE
                contentViewVISIBLEContentViewGONE = ((dialogContentVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: a content change alone (0x2) passes this 0x62 test but fails the 0x61 one,
            // so the text is refreshed and visibility is left as it was.
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData dialogContent = null;
                if (dialog != null) {
                    // read dialog.content
                    dialogContent = dialog.getContent();
                }
                updateLiveDataRegistration(1, dialogContent);

                if (dialogContent != null) {
                    // read dialog.content.getValue()
                    dialogContentGet = (String) dialogContent.getValue();
                } else {
                    dialogContentGet = null;
                }
            } else {
                dialogContentGet = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData dialogConfirm = null;
                if (dialog != null) {
                    // read dialog.confirm
                    dialogConfirm = dialog.getConfirm();
                }
                updateLiveDataRegistration(2, dialogConfirm);

                if (dialogConfirm != null) {
                    // read dialog.confirm.getValue()
                    dialogConfirmGet = (String) dialogConfirm.getValue();
                } else {
                    dialogConfirmGet = null;
                }
            } else {
                dialogConfirmGet = null;
            }
            // The click actions are plain getter values with no observer slot, so they are re-read
            // only when the dialog is replaced or on a full refresh; with no dialog both become
            // null.
            if ((dirtyFlags & 0x60L) != 0 && dialog != null) {
                // read dialog.cancelClick
                dialogCancelClick = dialog.getCancelClick();
                // read dialog.confirmClick
                dialogConfirmClick = dialog.getConfirmClick();
            } else {
                dialogCancelClick = null;
                dialogConfirmClick = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData dialogCancel = null;
                if (dialog != null) {
                    // read dialog.cancel
                    dialogCancel = dialog.getCancel();
                }
                updateLiveDataRegistration(3, dialogCancel);

                if (dialogCancel != null) {
                    // read dialog.cancel.getValue()
                    dialogCancelGet = (String) dialogCancel.getValue();
                } else {
                    dialogCancelGet = null;
                }
            } else {
                dialogCancelGet = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData dialogTitle = null;
                if (dialog != null) {
                    // read dialog.title
                    dialogTitle = dialog.getTitle();
                }
                updateLiveDataRegistration(4, dialogTitle);

                if (dialogTitle != null) {
                    // read dialog.title.getValue()
                    dialogTitleGet = (String) dialogTitle.getValue();
                } else {
                    dialogTitleGet = null;
                }
            } else {
                dialogTitleGet = null;
            }
        } else {
            dialogConfirmClick = null;
            dialogContentGet = null;
            dialogConfirmGet = null;
            dialogTitleGet = null;
            dialogCancelClick = null;
            dialogCancelGet = null;
        }
        // The close listener never changes, so it is attached only on a full refresh; setting a
        // new dialog does not reattach it, because onClick reads the dialog at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.closeButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dialogTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, dialogContentGet);
        }
        // Guarded by the same mask that computed the value, so the default 0 in
        // contentViewVISIBLEContentViewGONE is never written by a pass that skipped the
        // calculation.
        if ((dirtyFlags & 0x61L) != 0) {
            this.contentView.setVisibility(contentViewVISIBLEContentViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, dialogConfirmGet);
        }
        // Both buttons get their actions in the same step, with null passed for each when there is
        // no dialog.
        if ((dirtyFlags & 0x60L) != 0) {
            BindingAdapters.setClickAction(this.confirmButton, dialogConfirmClick);
            BindingAdapters.setClickAction(this.cancelButton, dialogCancelClick);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, dialogCancelGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // Reads the dialog at click time, so the listener attached once always acts on whichever
        // dialog is bound now; with none bound the click does nothing.
        BaseAhleenDialog dialog = this.dialog;

        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
            dialog.close();
        }
    }
}
