/*
 * Concrete data binding for LiveRoomPwdDialog that mirrors thirteen of the dialog's LiveData
 * values into its views and sends two clicks back to it. The constructor maps the layout's views
 * into thirteen slots and then calls invalidateAll, so the first executeBindings pass sets every
 * view and listener. After that, setDialog or a change in one observed LiveData sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock,
 * re-reads only the matching values and writes only the matching views. Clicks reach onClick
 * through BindingClickListener, and onClick calls clickClose or clickConfirm on the current
 * dialog.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.design.ui.dialog.live.LiveRoomPwdDialog;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.EditTextBindingAdapters;
import vector.listener.CharSequenceChangeAction;

/**
 * Implements ClickHandler so the two BindingClickListener instances built in the constructor can
 * call back into onClick with their source id.
 */
public class LiveRoomPwdDialogBinding extends DialogLiveRoomPwdBinding implements BindingClickListener.ClickHandler
{
    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Both listeners are created once in the constructor and attached only on a full pass, so the
     * same objects stay on the views for the binding's life.
     */
    @androidx.annotation.Nullable
    private final View.OnClickListener mClickListener2;
    @androidx.annotation.Nullable
    private final View.OnClickListener mClickListener1;
    /**
     * These views are bound only by this class. Slot 1 gets the close click, slots 4 to 7 show the
     * four code texts and their selected states, slot 8 is the EditText that holds etStr and gets
     * the text watcher, and slot 9 takes the wrong-password visibility.
     */
    @androidx.annotation.NonNull
    private final ImageView mboundView1;
    @androidx.annotation.NonNull
    private final TextView mboundView4;
    @androidx.annotation.NonNull
    private final TextView mboundView5;
    @androidx.annotation.NonNull
    private final TextView mboundView6;
    @androidx.annotation.NonNull
    private final TextView mboundView7;
    @androidx.annotation.NonNull
    private final EditText mboundView8;
    @androidx.annotation.NonNull
    private final TextView mboundView9;
    /**
     * Every read and write of this field happens inside synchronized(this). Bit 1<<n belongs to
     * local field slot n, and the constructor's invalidateAll replaces the initial -1 with the
     * full-pass bit.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no expressions; listing them here puts them in slots 11 and
        // 12 so mapBindings still finds them, and the constructor hands them to the superclass.
        sViewsWithIds.put(R.id.live_room_layout_pwd, 11);
        sViewsWithIds.put(R.id.live_room_tv_layout_pwd, 12);
    }

    public LiveRoomPwdDialogBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 13 is the slot count: slots 0 to 10 come from the layout's binding tags and slots 11 and
        // 12 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LiveRoomPwdDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13, (RelativeLayout) bindings[0], (RelativeLayout) bindings[11], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[12]);
        // Clears the binding tag that mapBindings read to find each view, so the tags no longer
        // hold layout data.
        this.layoutRoot.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding library can find this instance from
        // the root later.
        setRootTag(root);
        // Source ids 1 and 2 are the values onClick switches on.
        this.mClickListener1 = new BindingClickListener(this, 1);
        this.mClickListener2 = new BindingClickListener(this, 2);
        // Called last, after every view and listener exists, so the first pass can attach the
        // listeners and set all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16384 is 0x4000, the full-pass bit. Every mask in executeBindings includes it, so
            // assigning it rather than ORing it in loses nothing.
            this.mDirtyFlags = 16384;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes in a row can share one pass.
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including a pending full pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the same variable id setDialog notifies with. Any other id is reported as not set
        // and leaves the binding unchanged.
        if (3 == variableId) {
            setDialog((LiveRoomPwdDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable LiveRoomPwdDialog Dialog) {
        // The field is written before the bit is set, so the next pass reads the new dialog. Bit
        // 0x2000 makes every data block fetch again from it and re-register all thirteen slots,
        // which stops observing the old dialog's LiveData.
        this.dialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells listeners of this binding's own property 3 that the dialog changed, separately
        // from scheduling the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // Each case sets bit 1<<slot; for example, slot 10 sets 0x400, which executeBindings tests
        // through mask 0x6400.
        switch (localFieldId) {
            case 0:
                return onChangeDialogEtStr((app.NullableString) object, fieldId);
            case 1:
                return onChangeDialogFourCodeSelected((app.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeDialogContent((app.NullableString) object, fieldId);
            case 3:
                return onChangeDialogThirdCodeSelected((app.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeDialogFirstCode((app.NullableString) object, fieldId);
            case 5:
                return onChangeDialogFourCode((app.NullableString) object, fieldId);
            case 6:
                return onChangeDialogSecondCodeSelected((app.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeDialogThirdCode((app.NullableString) object, fieldId);
            case 8:
                return onChangeDialogFirstCodeSelected((app.ObservableBoolean) object, fieldId);
            case 9:
                return onChangeDialogSecondCode((app.NullableString) object, fieldId);
            case 10:
                return onChangeDialogWrongPwdVisibility((app.IntSelector) object, fieldId);
            case 11:
                return onChangeDialogConfirmEnable((app.ObservableBoolean) object, fieldId);
            case 12:
                return onChangeDialogTitle((app.NullableString) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDialogEtStr(app.NullableString DialogEtStr, int fieldId) {
        // fieldId 0 means the observed value itself changed. Only then is the bit set and true
        // returned, and true tells the base class to schedule a rebind; any other fieldId is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogFourCodeSelected(app.ObservableBoolean DialogFourCodeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogContent(app.NullableString DialogContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogThirdCodeSelected(app.ObservableBoolean DialogThirdCodeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogFirstCode(app.NullableString DialogFirstCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogFourCode(app.NullableString DialogFourCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSecondCodeSelected(app.ObservableBoolean DialogSecondCodeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogThirdCode(app.NullableString DialogThirdCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogFirstCodeSelected(app.ObservableBoolean DialogFirstCodeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSecondCode(app.NullableString DialogSecondCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogWrongPwdVisibility(app.IntSelector DialogWrongPwdVisibility, int fieldId) {
        // Same pattern as the other handlers: slot 10's bit 0x400 drives only mboundView9's
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogConfirmEnable(app.ObservableBoolean DialogConfirmEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(app.NullableString DialogTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    // Dirty bits 0x1..0x1000 mark the dialog's LiveData fields, 0x2000 the dialog itself, 0x4000 a full rebind.
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from one dialog reference.
        LiveRoomPwdDialog dialog = this.dialog;
        // These defaults stand in whenever the dialog or a value is missing: null for text, false
        // for flags and 0 for the visibility.
        String dialogEtStrGet = null;
        boolean dialogThirdCodeSelectedGet = false;
        String dialogFirstCodeGet = null;
        boolean dialogSecondCodeSelectedGet = false;
        String dialogSecondCodeGet = null;
        String dialogTitleGet = null;
        String dialogFourCodeGet = null;
        String dialogThirdCodeGet = null;
        int dialogWrongPwdVisibilityGet = 0;
        boolean dialogFourCodeSelectedGet = false;
        boolean dialogFirstCodeSelectedGet = false;
        boolean dialogConfirmEnableGet = false;
        String dialogContentGet = null;
        CharSequenceChangeAction dialogOnPwdTextChanged = null;

        // 0x7fff covers all fifteen bits, so when nothing is dirty every read is skipped.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each read block uses the same mask as the matching view write below. If the masks
            // differ, a view can be written with a default instead of the real value. For example,
            // a change in slot 0 sets 0x1; 0x1 & 0x6001 is nonzero, so etStr is read again and
            // mboundView8's text is set, while the other blocks stay skipped.
            if ((dirtyFlags & 0x6001L) != 0) {
                LiveData dialogEtStr = null;
                if (dialog != null) {
                    dialogEtStr = dialog.getEtStr();
                }
                // Registering under slot 0 replaces whatever LiveData was observed there before;
                // with a null dialog, null is passed and the slot stops observing.
                updateLiveDataRegistration(0, dialogEtStr);
                if (dialogEtStr != null) {
                    dialogEtStrGet = (String) dialogEtStr.getValue();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                LiveData dialogFourCodeSelected = null;
                if (dialog != null) {
                    dialogFourCodeSelected = dialog.getFourCodeSelected();
                }
                updateLiveDataRegistration(1, dialogFourCodeSelected);
                // safeUnbox turns a null Boolean into false, so a missing dialog or an unset value
                // gives false.
                dialogFourCodeSelectedGet = ViewDataBinding.safeUnbox(dialogFourCodeSelected != null ? (Boolean) dialogFourCodeSelected.getValue() : null);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData dialogContent = null;
                if (dialog != null) {
                    dialogContent = dialog.getContent();
                }
                updateLiveDataRegistration(2, dialogContent);
                if (dialogContent != null) {
                    dialogContentGet = (String) dialogContent.getValue();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                LiveData dialogThirdCodeSelected = null;
                if (dialog != null) {
                    dialogThirdCodeSelected = dialog.getThirdCodeSelected();
                }
                updateLiveDataRegistration(3, dialogThirdCodeSelected);
                dialogThirdCodeSelectedGet = ViewDataBinding.safeUnbox(dialogThirdCodeSelected != null ? (Boolean) dialogThirdCodeSelected.getValue() : null);
            }
            // onPwdTextChanged is not LiveData and has no slot, so it is fetched only when the
            // dialog changes or on a full pass.
            if ((dirtyFlags & 0x6000L) != 0 && dialog != null) {
                dialogOnPwdTextChanged = dialog.getOnPwdTextChanged();
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                LiveData dialogFirstCode = null;
                if (dialog != null) {
                    dialogFirstCode = dialog.getFirstCode();
                }
                updateLiveDataRegistration(4, dialogFirstCode);
                if (dialogFirstCode != null) {
                    dialogFirstCodeGet = (String) dialogFirstCode.getValue();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                LiveData dialogFourCode = null;
                if (dialog != null) {
                    dialogFourCode = dialog.getFourCode();
                }
                updateLiveDataRegistration(5, dialogFourCode);
                if (dialogFourCode != null) {
                    dialogFourCodeGet = (String) dialogFourCode.getValue();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                LiveData dialogSecondCodeSelected = null;
                if (dialog != null) {
                    dialogSecondCodeSelected = dialog.getSecondCodeSelected();
                }
                updateLiveDataRegistration(6, dialogSecondCodeSelected);
                dialogSecondCodeSelectedGet = ViewDataBinding.safeUnbox(dialogSecondCodeSelected != null ? (Boolean) dialogSecondCodeSelected.getValue() : null);
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                LiveData dialogThirdCode = null;
                if (dialog != null) {
                    dialogThirdCode = dialog.getThirdCode();
                }
                updateLiveDataRegistration(7, dialogThirdCode);
                if (dialogThirdCode != null) {
                    dialogThirdCodeGet = (String) dialogThirdCode.getValue();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                LiveData dialogFirstCodeSelected = null;
                if (dialog != null) {
                    dialogFirstCodeSelected = dialog.getFirstCodeSelected();
                }
                updateLiveDataRegistration(8, dialogFirstCodeSelected);
                dialogFirstCodeSelectedGet = ViewDataBinding.safeUnbox(dialogFirstCodeSelected != null ? (Boolean) dialogFirstCodeSelected.getValue() : null);
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                LiveData dialogSecondCode = null;
                if (dialog != null) {
                    dialogSecondCode = dialog.getSecondCode();
                }
                updateLiveDataRegistration(9, dialogSecondCode);
                if (dialogSecondCode != null) {
                    dialogSecondCodeGet = (String) dialogSecondCode.getValue();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                LiveData dialogWrongPwdVisibility = null;
                if (dialog != null) {
                    dialogWrongPwdVisibility = dialog.getWrongPwdVisibility();
                }
                updateLiveDataRegistration(10, dialogWrongPwdVisibility);
                // A null value unboxes to 0, which is View.VISIBLE, so mboundView9 is shown when
                // the dialog or the value is missing.
                dialogWrongPwdVisibilityGet = ViewDataBinding.safeUnbox(dialogWrongPwdVisibility != null ? (Integer) dialogWrongPwdVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                LiveData dialogConfirmEnable = null;
                if (dialog != null) {
                    dialogConfirmEnable = dialog.getConfirmEnable();
                }
                updateLiveDataRegistration(11, dialogConfirmEnable);
                dialogConfirmEnableGet = ViewDataBinding.safeUnbox(dialogConfirmEnable != null ? (Boolean) dialogConfirmEnable.getValue() : null);
            }
            // 0x7000 is 0x4000 | 0x2000 | 0x1000: the title's slot 12 bit plus the two bits every
            // block shares.
            if ((dirtyFlags & 0x7000L) != 0) {
                LiveData dialogTitle = null;
                if (dialog != null) {
                    dialogTitle = dialog.getTitle();
                }
                updateLiveDataRegistration(12, dialogTitle);
                if (dialogTitle != null) {
                    dialogTitleGet = (String) dialogTitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // Only the confirm view's enabled state depends on slot 11.
            BindingAdapters.setEnabled(this.tvConfirm, dialogConfirmEnableGet);
        }
        // Listeners, soft input and focus are set only on a full pass. The listeners read this.dialog
        // at click time, so a later setDialog needs no re-wiring.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.tvConfirm.setOnClickListener(mClickListener2);
            this.mboundView1.setOnClickListener(mClickListener1);
            EditTextBindingAdapters.setShowSoftInput(this.mboundView8, Boolean.TRUE);
            BindingAdapters.setRequestFocus(this.mboundView8, true);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, dialogContentGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, dialogTitleGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, dialogFirstCodeGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // Each code view's text and selected state use separate bits, so a change to a
            // selected flag leaves the shown text untouched, and the reverse.
            BindingAdapters.setSelected(this.mboundView4, dialogFirstCodeSelectedGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, dialogSecondCodeGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            BindingAdapters.setSelected(this.mboundView5, dialogSecondCodeSelectedGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, dialogThirdCodeGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            BindingAdapters.setSelected(this.mboundView6, dialogThirdCodeSelectedGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, dialogFourCodeGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            BindingAdapters.setSelected(this.mboundView7, dialogFourCodeSelectedGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // The EditText's text is rewritten from etStr only when slot 0, the dialog or a full
            // pass is dirty.
            TextViewBindingAdapter.setText(this.mboundView8, dialogEtStrGet);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // The watcher is attached again on each dialog change with the new dialog's action, or
            // with null when the dialog is null.
            EditTextBindingAdapters.setTextWatcher(this.mboundView8, null, dialogOnPwdTextChanged, null);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // The integer goes straight to setVisibility, so it has to be one of View's visibility
            // constants.
            this.mboundView9.setVisibility(dialogWrongPwdVisibilityGet);
        }
    }

    // 1: close icon, 2: confirm button
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // dialogAvailable only records whether this.dialog was non-null at click time; with a null
        // dialog the click does nothing.
        int dialogAvailable = 0;
        // Any source id other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                LiveRoomPwdDialog dialog = this.dialog;
                dialogAvailable = (dialog != null) ? 1 : 0;
                if (dialogAvailable != 0) {
                    dialog.clickClose();
                }
                break;
            }
            case 2: {
                LiveRoomPwdDialog dialog = this.dialog;
                dialogAvailable = (dialog != null) ? 1 : 0;
                if (dialogAvailable != 0) {
                    dialog.clickConfirm();
                }
                break;
            }
        }
    }

}
