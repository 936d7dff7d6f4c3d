/*
 * Binds a shark-bite game-over row to a SharkBiteViewModel. Its countDownText LiveData goes to
 * nameText, and the value of its answer LiveData picks both the whoIsBiteText shown in text and a
 * participant whose headimgurl loads into the avatar. Three slots are observed: 0 for
 * countDownText, 1 for the picked participant and 2 for answer, and a change in any of them sets
 * one dirty bit and leads to a rebind. executeBindings re-reads only what those bits reach, and
 * each time it re-reads answer it re-registers slot 1 on the newly picked participant.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SharkBiteParticipantBinding extends ItemSharkBiteGameOverBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // bg and horizontal_033_line are listed by id and mapped to slots 4 and 5, which the
        // private constructor passes to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pellerix.voice.R.id.bg, 4);
        sViewsWithIds.put(com.pellerix.voice.R.id.horizontal_033_line, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;

    public SharkBiteParticipantBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, avatar 1, text 2, nameText 3, the bg ImageView 4 and the guideline 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SharkBiteParticipantBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots that onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (vector.network.image.NImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        this.avatar.setTag(null);
        this.text.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        // Starting fully dirty means the first rebind reads the view model and registers all three
        // slots.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask, so all three views are rebound and every registration
                // is renewed.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 17 maps to the view model and 3 to the dialog; any other id returns false.
        boolean variableSet = true;
        if (17 == variableId) {
            setItem((com.pellerix.voice.design.ui.dialog.live.pwd.SharkBiteViewModel) variable);
        }
        else if (3 == variableId) {
            setDialog((com.pellerix.voice.design.ui.dialog.live.game.SharkBiteDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot picks the handler, and each handler reacts only to property id 0, setting 0x1
        // for slot 0, 0x2 for slot 1 and 0x4 for slot 2.
        switch (localFieldId) {
            case 0 :
                return onDialogFieldChange((app.NullableString) object, fieldId);
            case 1 :
                return onParticipantFieldChange((com.pellerix.voice.model.live.game.Participant) object, fieldId);
            case 2 :
                return onStatusFieldChange((app.IntSelector) object, fieldId);
        }
        return false;
    }
    private boolean onDialogFieldChange(app.NullableString Dialog, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onParticipantFieldChange(com.pellerix.voice.model.live.game.Participant Participant, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStatusFieldChange(app.IntSelector Status, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable com.pellerix.voice.design.ui.dialog.live.game.SharkBiteDialog Dialog) {
        // Only stores the dialog: no bit is set, no rebind is requested, and executeBindings never
        // reads it.
        this.dialog = Dialog;
    }
    @Override
    public void setItem(@Nullable com.pellerix.voice.design.ui.dialog.live.pwd.SharkBiteViewModel Item) {
        // Bit 0x8 is in every mask, so a new view model refreshes all three views and renews every
        // registration.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and reset together under the lock, so an emission during the rebind sets
        // new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellerix.voice.design.ui.dialog.live.pwd.SharkBiteViewModel item = this.item;
        androidx.lifecycle.LiveData itemCountDownText = null;
        java.lang.String itemCountDownTextGetValue = null;
        androidx.lifecycle.LiveData itemAnswer = null;
        int itemAnswerInt = 0;
        java.lang.String itemWhoIsBiteText = null;
        com.pellerix.voice.model.live.game.Participant itemParticipant = null;
        java.lang.String itemParticipantHeadimgurl = null;
        vector.network.image.CircleShaper itemPlaceholderImage = null;

        // 0x2f covers every input bit; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x2fL) != 0) {
            // The countDownText path (0x29) runs on its own emission, a new view model or full
            // invalidation; slot 0 is re-registered even when the LiveData is null, replacing any
            // earlier observation.
            if((dirtyFlags & 0x29L) != 0) {
                if (item != null) {
                    // read item.countDownText
                    itemCountDownText = item.getCountDownText();
                }
                updateLiveDataRegistration(0, itemCountDownText);
                if (itemCountDownText != null) {
                    // read item.countDownText.getValue()
                    itemCountDownTextGetValue = (java.lang.String) itemCountDownText.getValue();
                }
            }
            // The answer path (0x2e) also runs on participant bit 0x2, because the participant is
            // picked again from answer each time.
            if((dirtyFlags & 0x2eL) != 0) {
                if (item != null) {
                    // read item.answer
                    itemAnswer = item.getAnswer();
                    // read item.placeholderImage
                    itemPlaceholderImage = item.getPlaceholderImage();
                }
                // Slot 2 follows the current answer LiveData, so each new value sets bit 0x4 and
                // reruns this path.
                updateLiveDataRegistration(2, itemAnswer);
                // read item.answer.getValue(), 0 when null
                itemAnswerInt = ViewDataBinding.safeUnbox(itemAnswer != null ? (java.lang.Integer) itemAnswer.getValue() : null);
                // whoIsBiteText is skipped when only the participant changed, since its mask 0x2c
                // lacks bit 0x2.
                if ((dirtyFlags & 0x2cL) != 0 && item != null) {
                    // read item.whoIsBiteText(answer)
                    itemWhoIsBiteText = item.getWhoIsBiteText(itemAnswerInt);
                }
                // Worked example: answer emits 3, bit 0x4 is set, and this pass reads
                // participantAt(3) and whoIsBiteText(3) while the countDownText path stays idle.
                if (item != null) {
                    // read item.participantAt(answer)
                    itemParticipant = item.getParticipantAt(itemAnswerInt);
                }
                // Re-pointing slot 1 at the newly picked participant means changes to the old one
                // no longer mark this row dirty; a null participant leaves the avatar URL null.
                updateRegistration(1, itemParticipant);
                if (itemParticipant != null) {
                    // read item.participantAt(answer).headimgurl
                    itemParticipantHeadimgurl = itemParticipant.getHeadimgurl();
                }
            }
        }

        if ((dirtyFlags & 0x2eL) != 0) {
            // The default circle avatar drawable and the view model's placeholder image are passed
            // along with the participant's URL.
            vector.binding.adapter.ImageBinder.bindImage(this.avatar, itemParticipantHeadimgurl, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), com.pellerix.voice.R.drawable.default_ic_circle_avatar), null, null, null, null, itemPlaceholderImage, null, null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemWhoIsBiteText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // nameText receives the countdown string, not a participant name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemCountDownTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.countDownText
        flag 1 (0x2L): item.participantAt(item.answer)
        flag 2 (0x4L): item.answer
        flag 3 (0x8L): item
        flag 5 (0x20L): null
    flag mapping end*/
}
