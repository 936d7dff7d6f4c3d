/*
 * Concrete binding that wires EasterEggDialog's click actions, status-bar height and a LiveData
 * flag onto the easter-egg dialog's views. The constructor maps the view tree into a nine-slot
 * array, keeps eight tagged views plus the title view passed to the parent, and calls
 * invalidateAll to queue the first pass. Setting the dialog variable, or a change in the observed
 * networkVerify LiveData, raises bits in mDirtyFlags. executeBindings then copies and clears those
 * bits under the lock and updates only the views each bit covers. The close button routes its
 * click through BindingClickListener back to onClick, which dismisses the dialog when one is set.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.generated.callback.BindingClickListener;

import lib.basic.ui.dialog.BaseAhleenDialog;

import app.ObservableBoolean;

import vector.listener.ViewClickAction;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ViewBindingUtils;

public class EasterEggDialogBinding extends DialogEasterEggBinding implements
        BindingClickListener.ClickHandler{

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds
            ;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // title_tv is located by its id and placed in slot 8 of the bindings array; slots 0 to 7
        // come from view tags.
        sViewsWithIds.put(R.id.title_tv, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout layoutRoot;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintContent;
    @androidx.annotation.NonNull
    private final android.widget.ImageView closeButton;
    @androidx.annotation.NonNull
    private final android.widget.TextView disableText;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout networkContainer;
    @androidx.annotation.NonNull
    private final android.widget.ImageView networkIcon;
    @androidx.annotation.NonNull
    private final android.widget.TextView sendToTiText;
    @androidx.annotation.NonNull
    private final android.widget.TextView shareFileText;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;

    public EasterEggDialogBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EasterEggDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the single observed field is networkVerify, tracked as local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Each tag only served to locate its view during mapping, so it is cleared once the view
        // is stored.
        this.layoutRoot.setTag(null);
        this.constraintContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintContent.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[2];
        this.closeButton.setTag(null);
        this.disableText = (android.widget.TextView) bindings[3];
        this.disableText.setTag(null);
        this.networkContainer = (android.widget.LinearLayout) bindings[4];
        this.networkContainer.setTag(null);
        this.networkIcon = (android.widget.ImageView) bindings[5];
        this.networkIcon.setTag(null);
        this.sendToTiText = (android.widget.TextView) bindings[6];
        this.sendToTiText.setTag(null);
        this.shareFileText = (android.widget.TextView) bindings[7];
        this.shareFileText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit. Every mask tested in executeBindings (0x7, 0x6, 0x4)
            // contains it, so the next pass updates all views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit remains, that is, between a change and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for the dialog, and any other id returns false. A value that is not
        // an EasterEggDialog throws ClassCastException.
        if (3 == variableId) {
            setDialog((com.pellerix.voice.debug.EasterEggDialog) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable com.pellerix.voice.debug.EasterEggDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // 0x2 marks the dialog as changed, so the next pass re-reads the click actions, the
            // status-bar height and networkVerify.
            mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings rather than running the view updates inline.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the networkVerify LiveData registered in executeBindings; other ids are
        // ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeNetworkVerify((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetworkVerify(ObservableBoolean NetworkVerify, int fieldId) {
        // fieldId 0 reports a change of the observed value as a whole. Setting 0x1 and returning
        // true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean networkVerifyGet = false;
        com.pellerix.voice.debug.EasterEggDialog dialog = this.dialog;
        LiveData networkVerify = null;
        ViewClickAction dialogOnClickDisable = null;
        ViewClickAction dialogOnClickShareFile = null;
        int dialogGetStatusBarHeight = 0;
        ViewClickAction dialogOnClickNetwork = null;
        ViewClickAction dialogOnClickSendToTi = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Reads happen only for a dialog change (0x2) or a full rebind (0x4) with a non-null
            // dialog. Otherwise the locals stay null and 0, so the adapters below receive null
            // actions and height 0.
            if ((dirtyFlags & 0x6L) != 0 && dialog != null) {
                // read dialog.onClickDisable
                dialogOnClickDisable = dialog.getOnClickDisable();
                // read dialog.onClickShareFile
                dialogOnClickShareFile = dialog.getOnClickShareFile();
                // read dialog.getStatusBarHeight()
                dialogGetStatusBarHeight = dialog.getStatusBarHeight();
                // read dialog.onClickNetwork
                dialogOnClickNetwork = dialog.getOnClickNetwork();
                // read dialog.onClickSendToTi
                dialogOnClickSendToTi = dialog.getOnClickSendToTi();
            }


            // networkVerify is re-read on any dirty bit, including 0x1 alone, so a value change
            // without a new dialog still refreshes the icon.
            if (dialog != null) {
                // read dialog.networkVerify
                networkVerify = dialog.getNetworkVerify();
            }
            // Registering under local field 0 replaces the observed LiveData. Passing null when
            // there is no dialog stops observing the previous one.
            updateLiveDataRegistration(0, networkVerify);

            if (networkVerify != null) {
                // read networkVerify.getValue()
                networkVerifyGet = ViewDataBinding.safeUnbox((Boolean) networkVerify.getValue());
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setStatusBarHeight(this.constraintContent, dialogGetStatusBarHeight);
            BindingAdapters.setClickAction(this.disableText, dialogOnClickDisable);
            // networkContainer and networkIcon share dialogOnClickNetwork, so tapping either runs
            // the same action.
            BindingAdapters.setClickAction(this.networkContainer, dialogOnClickNetwork);
            BindingAdapters.setClickAction(this.networkIcon, dialogOnClickNetwork);
            BindingAdapters.setClickAction(this.sendToTiText, dialogOnClickSendToTi);
            BindingAdapters.setClickAction(this.shareFileText, dialogOnClickShareFile);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The close listener and activated state depend on no variable, so they are applied
            // only on the full-rebind pass (0x4).
            this.closeButton.setOnClickListener(mCallback1);
            ViewBindingUtils.setActivated(this.closeButton, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x7 runs this on every dirty pass, so the icon follows both a new dialog and a
            // new networkVerify value.
            BindingAdapters.setVisible(this.networkIcon, networkVerifyGet);
        }
    }


    // callback impls
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        BaseAhleenDialog dialog = this.dialog;


        // The field is read once into a local, so the null check and dismissDialog use the same
        // object. With no dialog set, the click does nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {

            dialog.dismissDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): networkVerify
        flag 1 (0x2L): dialog
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
