/*
 * Binds a dialog layout to a PopularValueDialog. Four option views are shown as selected according
 * to the dialog's select-min-type value, and six click listeners pass taps back into the dialog.
 * Setters and the observable callback only set bits in mDirtyFlags under the lock and request a
 * rebind. executeBindings snapshots and clears those bits and updates just the matching views.
 * Each BindingClickListener is built with this binding and an id from 1 to 6. onClick dispatches
 * on that id and reads the current dialog at tap time to call close, selectType or confirm.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.IntSelector;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.PopularValueDialog;
import com.pellerix.voice.generated.callback.BindingClickListener;

import lib.basic.ui.dialog.BaseAhleenDialog;

import vector.binding.adapter.BindingAdapters;
import vector.listener.ViewClickAction;

/**
 * Bind data to UI.
 */
public class PopularValueDialogBinding extends DialogPopularValueBinding implements BindingClickListener.ClickHandler {

    /**
     * No included layouts; this null is passed to mapBindings as its include argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // View ids mapped to their index in the bindings array.
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bits: 0x1 select-min-type live data, 0x2 dialog variable, 0x4 full rebind.
    private long mDirtyFlags = -1L;
    // Root view of layout.
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView typeAllTv;
    @NonNull
    private final TextView typeMinTv;
    @NonNull
    private final TextView typeMaxTv;
    @NonNull
    private final TextView typeOtherTv;
    @NonNull
    private final TextView chooseMinTv;

    /**
     * Created once in the constructor with ids 2, 5, 3, 1, 6 and 4, and attached only on a full
     * rebind. Each one reaches the dialog field only at tap time, so replacing the dialog needs no
     * new listeners.
     */
    @Nullable
    private final View.OnClickListener onClickListener2;
    @Nullable
    private final View.OnClickListener onClickListener5;
    @Nullable
    private final View.OnClickListener onClickListener3;
    @Nullable
    private final View.OnClickListener onClickListener1;
    @Nullable
    private final View.OnClickListener onClickListener6;
    @Nullable
    private final View.OnClickListener onClickListener4;

    static {
        // Slots 8 to 11 hold views found by id; the constructor passes all four to the superclass.
        sViewsWithIds.put(R.id.title_tv, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.choose_tip_tv, 10);
        sViewsWithIds.put(R.id.choose_min_layout, 11);
    }

    public PopularValueDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots in all, unpacked by index in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 observable. Only a whole-value change (fieldId 0) sets bit 0x1 and reports true;
     * other field ids are ignored.
     */
    private boolean onChangeDialogSelectMinType(IntSelector liveData, int fieldId) {
        var dirtyFlagResult = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            dirtyFlagResult = true;
        }
        return dirtyFlagResult;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        var isSet = true;

        // Id 3 is the one setDialog notifies; every other id returns false.
        if (3 == variableId) {
            setDialog((PopularValueDialog) variable);
        } else {
            isSet = false;
        }

        return isSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed. 0x4 lies in all three masks (0x7, 0x6 and 0x4), so a full pass
            // attaches the click listeners, registers slot 0 again, and sets both the selection
            // and the rules click action.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Each case copies dialog into a local before the null check, so a tap with no dialog set does
     * nothing.
     */
    @Override
    public final void onClick(int viewId, View view) {
        // viewId is the callback id given to each BindingClickListener.
        switch (viewId) {
            // Id 1 is the listener attached to imageView.
            case 1: {
                {
                    BaseAhleenDialog dialogService = dialog;
                    if (dialogService != null) {
                        dialogService.close();
                    }
                }
                break;
            }
            // Ids 2 to 5 come from the four option views. The argument equals the select-min-type
            // value that marks that same view selected in executeBindings; for example,
            // typeMaxTv's id 4 sends 2, which is the value that sets isMax.
            case 2: {
                {
                    var dialogService = dialog;
                    if (dialogService != null) {
                        dialogService.selectType(0);
                    }
                }
                break;
            }
            case 3: {
                {
                    var dialogService = dialog;
                    if (dialogService != null) {
                        dialogService.selectType(1);
                    }
                }
                break;
            }
            case 4: {
                {
                    var dialogService = dialog;
                    if (dialogService != null) {
                        dialogService.selectType(2);
                    }
                }
                break;
            }
            case 5: {
                {
                    var dialogService = dialog;
                    if (dialogService != null) {
                        dialogService.selectType(3);
                    }
                }
                break;
            }
            // Id 6 is the listener attached to valueView.
            case 6: {
                {
                    var dialogService = dialog;
                    if (dialogService != null) {
                        dialogService.confirm();
                    }
                }
                break;
            }

            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return switch (localFieldId) {
            case 0 -> onChangeDialogSelectMinType((IntSelector) observable, fieldId);
            default -> false;
        };
    }

    @Override
    public void setDialog(@Nullable PopularValueDialog variable) {
        // Bit 0x2 matches masks 0x7 and 0x6, so a new dialog registers its select-min-type value
        // and fetches the rules click action again. The click listeners stay as they are.
        this.dialog = variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Only set value that changed.
     */
    @Override
    protected void executeBindings() {
        int m_typeMin = 0;
        ViewClickAction onClickTips = null;
        boolean isAll = false;
        boolean isMax = false;
        boolean isOther = false;
        boolean isMin = false;
        // Stores dirty flags to local variable, release lock.
        long currentBitFlags;
        synchronized (this) {
            currentBitFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PopularValueDialog dialogService = dialog;
        // Any dirty bit re-reads the value, so a change of the observed integer alone (0x1)
        // refreshes the four selected states without touching the click actions.
        if ((currentBitFlags & 0x7L) != 0L) {
            if (((currentBitFlags & 0x6L) != 0L) && (dialogService != null)) {
                onClickTips = dialogService.getOnClickRules();
            }

            // Registering moves observation to the current dialog's value; a null dialog registers
            // null.
            LiveData<Integer> dialogType = dialogService != null ? dialogService.getSelectMinType() : null;
            updateLiveDataRegistration(0, dialogType);

            // Example: a value of 2 gives isMax true and the other three false. A missing value
            // unboxes to 0, which selects typeAllTv, and a value outside 0 to 3 selects none.
            m_typeMin = ViewDataBinding.safeUnbox(dialogType != null ? dialogType.getValue() : null);
            isMax = (m_typeMin == 2);
            isAll = (m_typeMin == 0);
            isMin = (m_typeMin == 1);
            isOther = (m_typeMin == 3);
        }
        if ((currentBitFlags & 0x4L) != 0L) {
            // These listeners never change, so they are set only on a full rebind.
            this.valueView.setOnClickListener(onClickListener6);

            this.imageView.setOnClickListener(onClickListener1);

            this.typeAllTv.setOnClickListener(onClickListener2);

            this.typeMinTv.setOnClickListener(onClickListener3);

            this.typeMaxTv.setOnClickListener(onClickListener4);

            this.typeOtherTv.setOnClickListener(onClickListener5);
        }
        if ((currentBitFlags & 0x7L) != 0L) {
            BindingAdapters.setSelected(this.typeAllTv, isAll);

            BindingAdapters.setSelected(this.typeMinTv, isMin);

            BindingAdapters.setSelected(this.typeMaxTv, isMax);

            BindingAdapters.setSelected(this.typeOtherTv, isOther);
        }
        if ((currentBitFlags & 0x6L) != 0L) {
            // Receives null when no dialog is set.
            BindingAdapters.setClickAction(this.chooseMinTv, onClickTips);
        }
    }

    /**
     * Slots 0 to 7 hold the views this class and its superclass touch, and 8 to 11 the views found
     * by id. The 1 is the single observable slot.
     */
    private PopularValueDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindingResult) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindingResult[11]
                , (android.widget.TextView) bindingResult[10]
                , (android.widget.TextView) bindingResult[6]
                , (android.view.View) bindingResult[9]
                , (android.widget.TextView) bindingResult[8]);
        this.valueView.setTag(null);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingResult[0];
        this.rootLayout.setTag(null);

        this.imageView = (android.widget.ImageView) bindingResult[1];
        this.imageView.setTag(null);

        this.typeAllTv = (android.widget.TextView) bindingResult[2];
        this.typeAllTv.setTag(null);

        this.typeMinTv = (android.widget.TextView) bindingResult[3];
        this.typeMinTv.setTag(null);

        this.typeMaxTv = (android.widget.TextView) bindingResult[4];
        this.typeMaxTv.setTag(null);

        this.typeOtherTv = (android.widget.TextView) bindingResult[5];
        this.typeOtherTv.setTag(null);

        this.chooseMinTv = (android.widget.TextView) bindingResult[7];
        this.chooseMinTv.setTag(null);

        setRootTag(root);

        // The listeners are assigned before invalidateAll, so they exist when the first full pass
        // attaches them.
        this.onClickListener2 = new BindingClickListener(this, 2);
        this.onClickListener5 = new BindingClickListener(this, 5);
        this.onClickListener3 = new BindingClickListener(this, 3);
        this.onClickListener1 = new BindingClickListener(this, 1);
        this.onClickListener6 = new BindingClickListener(this, 6);
        this.onClickListener4 = new BindingClickListener(this, 4);
        invalidateAll();
    }
}
