/*
 * Binds one seat view of a live room. A Participant and a SharkBiteViewModel decide which avatar
 * views show, which image loads and whether the seat looks selected, and a tap on the seat goes
 * back to the view model with the stored position. Setters and observable callbacks only set bits
 * in mDirtyFlags and request a rebind; executeBindings later takes a snapshot of those bits and
 * updates just the views whose inputs changed. Bit 0x1 is the participant, 0x2 the observed
 * currentUid LiveData, 0x4 the view model, 0x8 the position and 0x10 a full refresh, so a mask
 * such as 0x15 means participant, view model or full refresh.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.NullableString;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.pwd.SharkBiteViewModel;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.live.game.Participant;
import com.pellerix.voice.view.PenetrateImageView;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBinder;
import vector.network.image.CircleShaper;
import vector.network.image.NImageView;

/**
 * The liveDialog, participant, position and imageView fields used here are inherited, not declared
 * in this class. Implementing ClickHandler is what lets the seat taps arrive in onClick.
 */
public class LiveParticipantBinding extends SharkBiteToothBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the three guidelines get id-based slots (5, 6 and 7); the other bound views fill
        // slots 0 to 4, which together make the eight-slot array requested in the public
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 5);
        sViewsWithIds.put(R.id.left_line, 6);
        sViewsWithIds.put(R.id.right_line, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final PenetrateImageView avatarView;
    @NonNull
    private final NImageView avatarImage;
    @NonNull
    private final ImageView statusIcon;

    @Nullable
    private final View.OnClickListener clickListener;

    private long mDirtyFlags;


    public LiveParticipantBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LiveParticipantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding tracks, matching the two cases in
        // onFieldChange. The superclass receives slot 2 as its ImageView and the guidelines in the
        // order 6, 7, 5.
        super(bindingComponent, root, 2
                , (ImageView) bindings[2]
                , (Guideline) bindings[6]
                , (Guideline) bindings[7]
                , (Guideline) bindings[5]
        );
        // -1 would mark every bit dirty, but invalidateAll at the end of the constructor
        // overwrites it with the full-refresh bit 0x10.
        this.mDirtyFlags = -1L;
        // Each view's tag is cleared once the view has been placed in its slot, so no lookup
        // marker stays on the view.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (PenetrateImageView) bindings[1];
        this.avatarView.setTag(null);
        this.avatarImage = (NImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.statusIcon = (ImageView) bindings[4];
        this.statusIcon.setTag(null);
        // Associates this binding with the root view before the listener is built and the first
        // rebind is requested.
        setRootTag(root);
        // listeners
        this.clickListener = new BindingClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and field callbacks use, so a bit set on
        // another thread is seen here.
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
        // Variable ids 17, 10 and 21 route to the three setters; any other id returns false so the
        // caller learns this layout has no such variable.
        if (17 == variableId) {
            setLiveDialog((SharkBiteViewModel) variable);
        } else if (10 == variableId) {
            setParticipant((Participant) variable);
        } else if (21 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, which every mask in executeBindings includes, so the next pass
            // recomputes every view.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads the fields at click time, so the call uses the latest position and participant
        // even though a position change triggers no view update.
        SharkBiteViewModel liveDialog1 = liveDialog;
        Participant participant1 = participant;
        Integer position1 = position;
        // liveDialog != null
        boolean liveDialogJavaLangObjectNull = false;


        liveDialogJavaLangObjectNull = (liveDialog1) != (null);
        // With no view model the tap does nothing; a null position or participant is passed on
        // unchanged.
        if (liveDialogJavaLangObjectNull) {
            liveDialog1.onSeatClick(position1, participant1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the participant and slot 1 the currentUid LiveData; any other slot is ignored
        // and returns false.
        switch (localFieldId) {
            case 0:
                return onParticipantChanged((Participant) object, fieldId);
            case 1:
                return onStatusChanged((NullableString) object, fieldId);
        }
        return false;
    }

    private boolean onParticipantChanged(Participant participant, int fieldId) {
        // Only field id 0 marks the participant dirty; any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusChanged(NullableString status, int fieldId) {
        // Slot 1 is the currentUid LiveData registered in executeBindings; a change there sets bit
        // 0x2, which re-evaluates only the selected state (mask 0x16).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setParticipant(@Nullable Participant participant) {
        // Registering slot 0 routes later changes of this participant to onFieldChange case 0.
        updateRegistration(0, participant);
        this.participant = participant;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 10, the same id setVariable maps to this setter, then
        // schedules the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarViewAndroidStringUid = null;
        SharkBiteViewModel liveDialog1 = liveDialog;
        Participant participant1 = participant;
        CircleShaper liveDialogPlaceholderImage = null;
        boolean participantIsCurrentUser = false;
        boolean participantHasUid = false;
        int participantVisibility = 0;
        int avatarViewVisibility = 0;

        // 0x17 covers participant, currentUid, view model and full refresh; a position-only change
        // (0x8) skips all of this work.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                if (liveDialog1 != null) {
                    // read liveDialog.placeholderImage
                    liveDialogPlaceholderImage = liveDialog1.getPlaceholderImage();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData<String> liveDialogCurrentUid = null;
                java.lang.String liveDialogCurrentUidValue = null;

                if (liveDialog1 != null) {
                    // read liveDialog.currentUid
                    liveDialogCurrentUid = liveDialog1.getCurrentUid();
                }

                // Re-points slot 1 at the current view model's LiveData, so replacing the view
                // model moves the observation to the new currentUid.
                updateLiveDataRegistration(1, liveDialogCurrentUid);


                if (liveDialogCurrentUid != null) {
                    // read liveDialog.currentUid.getValue()
                    liveDialogCurrentUidValue = liveDialogCurrentUid.getValue();
                }


                // With no view model participantIsCurrentUser stays false, so the seat is not
                // shown as selected.
                if (liveDialog1 != null) {
                    // read liveDialog.isCurrentUser(liveDialog.currentUid.getValue())
                    participantIsCurrentUser = liveDialog1.isCurrentUser(liveDialogCurrentUidValue);
                }
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {


            // With no view model the avatar URL stays null and participantHasUid stays false,
            // which selects the no-uid layout below.
            if (liveDialog1 != null) {
                // read liveDialog.getAvatarUrl(participant)
                avatarViewAndroidStringUid = liveDialog1.getAvatarUrl(participant1);
                // read liveDialog.hasUid(participant)
                participantHasUid = liveDialog1.hasUid(participant1);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (participantHasUid) {
                    dirtyFlags |= 0x40L;    // 64
                    dirtyFlags |= 0x100L;   // 256
                } else {
                    dirtyFlags |= 0x20L;    // 32
                    dirtyFlags |= 0x80L;    // 128
                }
            }
            // Example: hasUid true gives 0 (VISIBLE) for the participant views and 8 (GONE) for
            // avatarView; hasUid false gives the reverse.
            if (participantHasUid) {
                participantVisibility = 0;
            } else {
                participantVisibility = 8;
            }


            if (participantHasUid) {
                avatarViewVisibility = 8;
            } else {
                avatarViewVisibility = 0;
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {

            // imageView, avatarImage and statusIcon share one visibility, while avatarView takes
            // the opposite one.
            this.imageView.setVisibility(participantVisibility);
            this.avatarView.setVisibility(avatarViewVisibility);
            this.avatarImage.setVisibility(participantVisibility);
            // Loads the avatar URL into avatarImage with the default circle avatar drawable and
            // the view model's placeholder shaper; a null URL is still passed through to the
            // loader.
            ImageBinder.loadImage(this.avatarImage, avatarViewAndroidStringUid, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.default_ic_circle_avatar), null, null, null, null, liveDialogPlaceholderImage, null, null);
            this.statusIcon.setVisibility(participantVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Runs on currentUid, view model or full refresh, marking avatarView selected when the
            // view model reports the current user.
            BindingAdapters.setSelectedState(this.avatarView, participantIsCurrentUser);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full refresh, since the listener object itself does not change
            // after construction.
            this.avatarView.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setLiveDialog(@Nullable SharkBiteViewModel liveDialog) {
        // No observable registration here; the view model's currentUid LiveData is registered
        // during executeBindings under bit 0x4.
        this.liveDialog = liveDialog;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        // Bit 0x8 appears in no update mask, so the new position is used only on the next click.
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

}
