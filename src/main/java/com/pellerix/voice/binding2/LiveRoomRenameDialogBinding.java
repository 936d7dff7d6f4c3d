/*
 * Binds the live room rename dialog layout to a LiveRoomRenameDialog: a name input, a title, a
 * counter text, a done button, a clear-content button and two views that close the dialog. Seven
 * LiveData from the dialog are observed at local fields 0 to 6, each owning one dirty bit from 0x1
 * to 0x40. setDialog owns 0x80 and invalidateAll owns 0x100. Any change sets its bit and requests
 * a rebind. executeBindings then reads only the values whose masks overlap the snapshot and
 * applies them in one pass. Close clicks return through _internalCallbackOnClick.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.design.ui.dialog.live.LiveRoomRenameDialog;
import com.pellerix.voice.generated.callback.BindingClickListener;

import app.ObservableBoolean;
import app.IntSelector;
import app.NullableString;

import lib.basic.ui.dialog.BaseAhleenDialog;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.TextViewBindingAdapters;
import vector.binding.adapter.ViewBindingUtils;
import vector.listener.EditableAction;
import vector.listener.ViewClickAction;

/**
 * Implements BindingClickListener.Listener so the two listeners created in the constructor can
 * call back into this binding with their source ids.
 */
public class LiveRoomRenameDialogBinding extends DialogLiveRoomRenameBinding implements BindingClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts as all ones; the constructor's invalidateAll immediately replaces it with 0x100.
     */
    private long dirtyFlags = -1;

    /**
     * Created once in the constructor and attached on the full-invalidation pass. Source id 1
     * routes its clicks to case 1 of _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener closeAreaListener;

    /**
     * Source id 2 routes this listener's clicks to case 2.
     */
    @Nullable
    private final View.OnClickListener clearListener;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final View closeArea;

    @NonNull
    private final ImageView clearButton;

    @NonNull
    private final TextView doneButton;

    @NonNull
    private final ImageView clearContentButton;

    @NonNull
    private final TextView introText;

    public LiveRoomRenameDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are found through binding tags: 0 root, 1 close area, 2 title view, 3 clear
        // button, 4 done button, 5 name input, 6 clear-content button and 7 intro text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private LiveRoomRenameDialogBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Seven local fields, one per observed LiveData. Slots 5 and 2 become the parent's
        // nameInput and confirmView.
        super(bindingComponent, root, 7, (EditText) bindings[5], (TextView) bindings[2]
        );
        this.nameInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeArea = (View) bindings[1];
        this.closeArea.setTag(null);
        this.clearButton = (ImageView) bindings[3];
        this.clearButton.setTag(null);
        this.doneButton = (TextView) bindings[4];
        this.doneButton.setTag(null);
        this.clearContentButton = (ImageView) bindings[6];
        this.clearContentButton.setTag(null);
        this.introText = (TextView) bindings[7];
        this.introText.setTag(null);
        this.confirmView.setTag(null);
        setRootTag(root);
        // listeners
        this.closeAreaListener = new BindingClickListener(this, 1);
        this.clearListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 alone selects every mask used in executeBindings, since each one includes it.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the dialog; other ids return false.
        if (3 == variableId) {
            setDialog((LiveRoomRenameDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable LiveRoomRenameDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // 0x80 is in 0x180 and in every per-field mask from 0x181 to 0x1c0. A new dialog
            // therefore rereads all its values and re-registers every LiveData.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 max length, 1 counter
        // visibility, 2 content, 3 counter text, 4 height, 5 single line, 6 title.
        switch (localFieldId) {
            case 0 :
                return onChangeEtMaxLength((IntSelector) object, fieldId);
            case 1 :
                return onChangeShowInputCount((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeEtContent((NullableString) object, fieldId);
            case 3 :
                return onChangeIntroStatistics((NullableString) object, fieldId);
            case 4 :
                return onChangeEtHeight((IntSelector) object, fieldId);
            case 5 :
                return onChangeEtSingleLine((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeTitle((NullableString) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEtMaxLength(IntSelector EtMaxLength, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the observed value changed. Other ids are ignored and return false,
            // so no rebind follows.
            case 0 :
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                return true;
        }
        return false;
    }
    private boolean onChangeShowInputCount(ObservableBoolean ShowInputCount, int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns both the content text and the cursor placement, which share mask 0x184.
     */
    private boolean onChangeEtContent(NullableString EtContent, int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                return true;
        }
        return false;
    }
    private boolean onChangeIntroStatistics(NullableString IntroStatistics, int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                        dirtyFlags |= 0x8L;
                    }
                return true;
        }
        return false;
    }
    private boolean onChangeEtHeight(IntSelector EtHeight, int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                        dirtyFlags |= 0x10L;
                    }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-applies setSingleLine on the name input.
     */
    private boolean onChangeEtSingleLine(ObservableBoolean EtSingleLine, int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                        dirtyFlags |= 0x20L;
                    }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes only the title view.
     */
    private boolean onChangeTitle(NullableString Title, int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                        dirtyFlags |= 0x40L;
                    }
                return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both source ids close the dialog when one is set, so the close area and the clear button
        // behave the same. A null dialog makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // Reads the field once so that the null check and the close call see the same
                // reference.
                BaseAhleenDialog DialogcloseRename = dialog;
                boolean DialogcloseRenameJavaLangObjectNull = false;



                DialogcloseRenameJavaLangObjectNull = (DialogcloseRename) != (null);
                if (DialogcloseRenameJavaLangObjectNull) {




                    DialogcloseRename.close();
                }
                break;
            }
            case 2: {
                BaseAhleenDialog DialogcloseRename = dialog;
                boolean DialogcloseRenameJavaLangObjectNull = false;



                DialogcloseRenameJavaLangObjectNull = (DialogcloseRename) != (null);
                if (DialogcloseRenameJavaLangObjectNull) {




                    DialogcloseRename.close();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Changes arriving during this pass set
        // fresh bits and trigger another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleGet = null;
        boolean etSingleLineGet = false;
        int dialogTopMargin = 0;
        LiveData etHeightGet = null;
        LiveData etContentGet = null;
        String introStatisticsGet = null;
        LiveData introStatisticsGet1 = null;
        androidx.lifecycle.LiveData titleGet1 = null;
        LiveData showInputCountGet1 = null;
        LiveData etMaxLengthGet1 = null;
        androidx.lifecycle.LiveData etSingleLineGet1 = null;
        ViewClickAction dialogOnClickDone = null;
        LiveRoomRenameDialog dialog = this.dialog;
        Integer etHeightValueNull = null;
        int etHeightValueVNull = 0;
        Boolean etSingleLineValue = null;
        int showInputCountValueJavaLangBooleanBooleanFalseShowInputCount = 0;
        String etContentValueJavaLangObjectNull = null;
        EditableAction dialogOnTextChange = null;
        Integer etMaxLengthValueNull = null;
        int etMaxLengthValueVNull = 0;
        ViewClickAction dialogOnClickDeleteContent = null;
        boolean showInputCountValueJavaLangBooleanBooleanFalseShowInputCount1 = false;
        Boolean showInputCountValue = null;
        String titleValue = null;
        int intEtContentLength = 0;

        // 0x1ff covers all nine bits, so this read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x180 means the dialog changed or a full invalidation happened. These four plain
            // getters are not LiveData and have no bit of their own.
            if ((dirtyFlags & 0x180L) != 0) {

                    // With a null dialog, all four keep their defaults: null actions and a top
                    // margin of 0.
                    if (dialog != null) {
                        // read dialog.onClickDone
                        dialogOnClickDone = dialog.getOnClickDone();
                        // read dialog.contentAfterTextChanged
                        dialogOnTextChange = dialog.getContentAfterTextChanged();
                        // read dialog.topMargin
                        dialogTopMargin = dialog.getTopMargin();
                        // read dialog.onClickDeleteContent
                        dialogOnClickDeleteContent = dialog.getOnClickDeleteContent();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                        if (dialog != null) {
                            // read dialog.etMaxLength
                            etMaxLengthGet1 = dialog.getEtMaxLength();
                        }
                        // Binds local field 0 to this LiveData so a later change comes back
                        // through onFieldChange as bit 0x1. A null dialog passes null and leaves
                        // the slot without an observer.
                        updateLiveDataRegistration(0, etMaxLengthGet1);


                        // A missing LiveData or null value leaves the boxed Integer null, which
                        // safeUnbox turns into 0 for setMaxLength.
                        if (etMaxLengthGet1 != null) {
                            // read dialog.etMaxLength.getValue()
                            etMaxLengthValueNull = (Integer) etMaxLengthGet1.getValue();
                        }


                        // read safeUnbox(dialog.etMaxLength.getValue())
                        etMaxLengthValueVNull = ViewDataBinding.safeUnbox(etMaxLengthValueNull);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                        if (dialog != null) {
                            // read dialog.showInputCount
                            showInputCountGet1 = dialog.getShowInputCount();
                        }
                        updateLiveDataRegistration(1, showInputCountGet1);


                        // null counts as false after unboxing, so the counter text is hidden with
                        // View.GONE unless the dialog holds true.
                        if (showInputCountGet1 != null) {
                            // read dialog.showInputCount.getValue()
                            showInputCountValue = (Boolean) showInputCountGet1.getValue();
                        }


                        // read safeUnbox(dialog.showInputCount.getValue())
                        showInputCountValueJavaLangBooleanBooleanFalseShowInputCount1 = ViewDataBinding.safeUnbox(showInputCountValue);
                if((dirtyFlags & 0x182L) != 0) {
                    if(showInputCountValueJavaLangBooleanBooleanFalseShowInputCount1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read safeUnbox(dialog.showInputCount.getValue()) ? View.VISIBLE : View.GONE
                showInputCountValueJavaLangBooleanBooleanFalseShowInputCount = ((showInputCountValueJavaLangBooleanBooleanFalseShowInputCount1) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x184L) != 0) {

                        if (dialog != null) {
                            // read dialog.etContent
                            etContentGet = dialog.getEtContent();
                        }
                        // Registers field 2. The content string is used both as the input text and
                        // for its length.
                        updateLiveDataRegistration(2, etContentGet);


                        if (etContentGet != null) {
                            // read dialog.etContent.getValue()
                            etContentValueJavaLangObjectNull = (String) etContentGet.getValue();
                        }


                    // read (dialog.etContent.getValue()) != (null)
                    boolean etContentValueJavaLangObjectNullEtContentGetJavaLangObjectNull = false;


                    // read ((dialog.etContent.getValue()) != (null)) ? (dialog.etContent.getValue().length()) : (0)
                    intEtContentLength = 0;

                    // The selection position is the content length, or 0 for null content. For
                    // example, "Room" gives 4, which places the cursor after the last character.
                    etContentValueJavaLangObjectNullEtContentGetJavaLangObjectNull = (etContentValueJavaLangObjectNull) != (null);
                    if (etContentValueJavaLangObjectNullEtContentGetJavaLangObjectNull) {



                            intEtContentLength = (etContentValueJavaLangObjectNull.length());
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                        if (dialog != null) {
                            // read dialog.introStatistics
                            introStatisticsGet1 = dialog.getIntroStatistics();
                        }
                        // Registers field 3. The counter string is read as it is and may be null.
                        updateLiveDataRegistration(3, introStatisticsGet1);


                        if (introStatisticsGet1 != null) {
                            // read dialog.introStatistics.getValue()
                            introStatisticsGet = (String) introStatisticsGet1.getValue();
                        }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                        if (dialog != null) {
                            // read dialog.etHeight
                            etHeightGet = dialog.getEtHeight();
                        }
                        updateLiveDataRegistration(4, etHeightGet);


                        // A null height unboxes to 0 before BindingAdapters.setHeight.
                        if (etHeightGet != null) {
                            // read dialog.etHeight.getValue()
                            etHeightValueNull = (Integer) etHeightGet.getValue();
                        }


                        // read safeUnbox(dialog.etHeight.getValue())
                        etHeightValueVNull = ViewDataBinding.safeUnbox(etHeightValueNull);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                        if (dialog != null) {
                            // read dialog.etSingleLine
                            etSingleLineGet1 = dialog.getEtSingleLine();
                        }
                        updateLiveDataRegistration(5, etSingleLineGet1);


                        // A null single-line flag unboxes to false.
                        if (etSingleLineGet1 != null) {
                            // read dialog.etSingleLine.getValue()
                            etSingleLineValue = (Boolean) etSingleLineGet1.getValue();
                        }


                        // read safeUnbox(dialog.etSingleLine.getValue())
                        etSingleLineGet = ViewDataBinding.safeUnbox(etSingleLineValue);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                        if (dialog != null) {
                            // read dialog.title
                            titleGet1 = dialog.getTitle();
                        }
                        updateLiveDataRegistration(6, titleGet1);


                                if (titleGet1 != null) {
                                    // read dialog.title.getValue()
                                    titleValue = (String) titleGet1.getValue();
                                }
                        // The title stays null when the dialog or its LiveData is missing, and
                        // that null is passed straight to the title view's text.
                        titleGet = titleValue;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

            // In the write phase, each block repeats the mask that guarded its read, so a view is
            // updated only when one of its inputs changed.
            TextViewBindingAdapter.setMaxLength(this.nameInput, etMaxLengthValueVNull);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.nameInput.setSingleLine(etSingleLineGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Text is set before the selection, whose index is the new content's length.
            TextViewBindingAdapter.setText(this.nameInput, etContentValueJavaLangObjectNull);
            TextViewBindingAdapters.setSelection(this.nameInput, intEtContentLength);
        }
        // Only a full invalidation reaches this block, because focusability, the two close
        // listeners and the clear button's enabled state are constants.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewBindingAdapters.setFocusable(this.nameInput, true);
            this.closeArea.setOnClickListener(this.closeAreaListener);
            this.clearButton.setOnClickListener(this.clearListener);
            ViewBindingUtils.setEnabled(this.clearButton, true);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            BindingAdapters.setHeight(this.nameInput, etHeightValueVNull);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // These values come from dialog getters that are not observed, so they refresh only
            // when setDialog or invalidateAll runs.
            TextViewBindingAdapters.setTextWatcher(this.nameInput, null, null, dialogOnTextChange);
            // The top margin is applied to the close area, not to the root layout.
            BindingAdapters.setTopMargin(this.closeArea, dialogTopMargin);
            // The done and clear-content actions are objects supplied by the dialog, unlike the
            // close listeners created here.
            BindingAdapters.setClickAction(this.doneButton, dialogOnClickDone);
            BindingAdapters.setDeleteClickAction(this.clearContentButton, dialogOnClickDeleteContent);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The counter string and its visibility have separate bits, 0x8 and 0x2, so either can
            // change alone.
            TextViewBindingAdapter.setText(this.introText, introStatisticsGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The visibility is the VISIBLE or GONE value chosen from showInputCount during the
            // read phase.
            this.introText.setVisibility(showInputCountValueJavaLangBooleanBooleanFalseShowInputCount);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The title LiveData feeds the parent's confirmView text.
            TextViewBindingAdapter.setText(this.confirmView, titleGet);
        }
    }
}
