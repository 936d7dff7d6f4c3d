/*
 * Binds one row of a member picker to a Participant and a SelectMemberAdapter, showing the
 * participant's avatar, nickname and selected state. The participant is observed under local id 0,
 * so its whole-object change and field 23 set dirty bits through onFieldChange, while the
 * presenter is only read when set. executeBindings takes and clears the bits under the lock and
 * refreshes only the views those bits select.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.live.adapter.sharkbite.SelectMemberAdapter;
import com.pellerix.voice.model.live.game.Participant;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBinder;
import vector.network.image.NImageView;

public class ParticipantBinding extends ItemSharkBiteSelectMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final NImageView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ParticipantBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeParticipant((Participant) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Field 0 sets 0x1, which refreshes avatar, selection and name. Field 23 sets 0x4, which by
     * mask 0xd refreshes only the selected state, since 0x4 & 0xb and 0x4 & 0x9 are both zero.
     */
    private boolean onChangeParticipant(Participant Participant1, int fieldId) {
        // 0: the whole participant changed, 23: its selection changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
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
        boolean variableSet = true;
        if (10 == variableId) {
            setParticipant((Participant) variable);
        }
        else if (1 == variableId) {
            setPresenter((SelectMemberAdapter)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 falls only in mask 0xb, so a new presenter reloads the avatar with its image options
     * and leaves name and selection alone.
     */
    @Override
    public void setPresenter(@Nullable SelectMemberAdapter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Moves observation under local id 0 to the new participant, then stores it and marks 0x1 so
     * every view is refreshed.
     */
    @Override
    public void setParticipant(@Nullable Participant Participant) {
        updateRegistration(0, Participant);
        this.participant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * 0x8 is in all three masks (0xb, 0xd, 0x9), so the next pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Bits are 0x1 participant, 0x2 presenter, 0x4 selection change and 0x8 full refresh. With a
     * null participant, the avatar URL and name go through as null and the selection as false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Participant mParticipant1 = this.participant;
        SelectMemberAdapter mPresenter1 = this.presenter;
        String participantHeadimgtl = null;
        String participantName = null;
        boolean participantSelect = false;
        vector.network.image.Shaper mPresenterImageOptions = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if (((dirtyFlags & 0xbL) != 0)) {
                    if (mParticipant1 != null) {
                        // read participant.headimgurl
                        participantHeadimgtl = mParticipant1.getHeadimgurl();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {
                    if (mParticipant1 != null) {
                        // read participant.selected
                        participantSelect = mParticipant1.isSelected();
                    }
            }
            if (((dirtyFlags & 0x9L) != 0)) {
                    if (mParticipant1 != null) {
                        // read participant.nickname
                        participantName = mParticipant1.getNickname();
                    }
            }
        }
        if (((dirtyFlags & 0xbL) != 0) && (mPresenter1 != null)) {
            // read presenter.imageOptions
            mPresenterImageOptions = mPresenter1.getImageOptions();
        }

        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setSelected(this.mboundView1, participantSelect);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null presenter passes null image options. The default circle avatar drawable is
            // resolved and passed on every load.
            ImageBinder.loadImage(this.mboundView2, participantHeadimgtl, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.default_ic_circle_avatar), null, null, null, null, mPresenterImageOptions, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, participantName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * 1 is the number of observed local ids. invalidateAll replaces the initial -1 with 0x8, so
     * the first pass binds all four views.
     */
    private ParticipantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (NImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
