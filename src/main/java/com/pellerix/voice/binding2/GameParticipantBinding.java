/*
 * Binds one participant row of a shark-bite game list: avatar and badge images, name and id texts,
 * an SVGA animation view and a countdown text. Three variables, participant, nickname and
 * presenter, arrive through setVariable or the setters, and two LiveData values taken from the
 * presenter are observed as local fields 1 and 2. Each change sets one bit in mDirtyFlags under
 * the object lock and requests a rebind. executeBindings then takes and clears the bits and
 * refreshes only the views whose masks overlap them. Bit 0x20 marks a full refresh and is part of
 * every mask.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.binding.CountDownTextViewBindingAdapter;
import com.pellerix.voice.binding.SvgaViewBindingAdapter;
import com.pellerix.voice.model.SvgaInfo;
import com.pellerix.voice.model.live.game.Participant;
import com.pellerix.voice.live.adapter.sharkbite.ParticipantAdapter;
import com.pellerix.voice.view.CountDownTextView;
import com.pellerix.voice.view.SvgaView;

import app.NullableString;
import app.ObservableLong;

import vector.binding.adapter.ImageBinder;
import vector.network.image.CircleShaper;
import vector.network.image.NImageView;

public class GameParticipantBinding extends ItemSharkBiteParticipantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView idText;
    @NonNull
    private final SvgaView svgaView;
    @NonNull
    private final CountDownTextView countDownView;

    /**
     * Bits: 0x1 participant, 0x2 countdown LiveData, 0x4 local field 2, 0x8 nickname, 0x10
     * presenter, 0x20 full refresh. The all-ones start value is replaced by 0x20 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GameParticipantBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * mapBindings returns 8 view slots; slots 6, 1 and 3 go to the inherited avatar, status and
     * badge views, and the rest are kept here. The 3 passed to super is the number of observed
     * local fields.
     */
    private GameParticipantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (NImageView) bindings[6]
            , (ImageView) bindings[1]
            , (NImageView) bindings[3]
            );
        // Clears the tag each bound view carried from the layout once it has been mapped.
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.idText = (TextView) bindings[4];
        this.idText.setTag(null);
        this.svgaView = (SvgaView) bindings[5];
        this.svgaView.setTag(null);
        this.countDownView = (CountDownTextView) bindings[7];
        this.countDownView.setTag(null);
        this.status.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings fills every view.
        invalidateAll();
    }
    /**
     * True while any dirty bit has not yet been consumed, including right after construction.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setParticipant((com.pellerix.voice.model.live.game.Participant) variable);
        }
        else if (21 == variableId) {
            setNickname((String) variable);
        }
        else if (1 == variableId) {
            setPresenter((ParticipantAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, because 0x20 alone reaches every
            // mask in executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots passed to updateRegistration and updateLiveDataRegistration: 0
        // the participant, 1 the countdown LiveData, 2 the LiveData from getUidData.
        switch (localFieldId) {
        case 0 :
            return onParticipantChange((com.pellerix.voice.model.live.game.Participant) object, fieldId);
        case 1 :
            return onCountDownChange((app.ObservableLong) object, fieldId);
        case 2 :
            return onSvgaChange((NullableString) object, fieldId);
        }
        return false;
    }
    private boolean onParticipantChange(com.pellerix.voice.model.live.game.Participant Participant, int fieldId) {
        // Only field id 0 marks the participant dirty; a change reported for any other property id
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountDownChange(app.ObservableLong CountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSvgaChange(NullableString svga, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setParticipant(@Nullable com.pellerix.voice.model.live.game.Participant Participant) {
        // Moves the observer from the previous participant to the new one before storing it, so
        // later changes of this object reach onParticipantChange.
        updateRegistration(0, Participant);
        this.participant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setNickname(@Nullable String Nickname) {
        // The nickname is not observed, so only this setter refreshes the two texts that show it.
        this.nickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ParticipantAdapter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change that arrives during the
            // rebind then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Participant participant = this.participant;
        String nickname = this.nickname;
        ParticipantAdapter presenter = this.presenter;
        // The two mask tests reduce to dirty & 0x31, since 0x31 lies inside 0x35; the head image
        // URL is read only when participant, presenter or full refresh is dirty.
        String participantHeadimgurl = (dirtyFlags & 0x35L) != 0 && (dirtyFlags & 0x31L) != 0 && participant != null ? participant.getHeadimgurl() : null;
        Long countDownGetValue;
        int badgeVisibility;
        SvgaInfo svgaInfo;
        String presenterTemplate;
        int avatarVisibility;
        int meVisibility;
        CircleShaper presenterImageOptions;

        // 0x37 covers every bit except nickname, so a nickname-only change (0x8) skips this block
        // and leaves only the text update below.
        if ((dirtyFlags & 0x37L) != 0) {
            long presenterDirty = dirtyFlags & 0x31L;
            if (presenterDirty != 0) {
                boolean isMe;
                if (presenter != null) {
                    presenterImageOptions = presenter.getImageOptions();
                    // The three presenter results feed three groups: isUidBlank drives nameText
                    // and status, createSvgaInfo the SVGA view, and getImageOptions the shape used
                    // for both image loads.
                    isMe = presenter.isUidBlank(participant);
                    svgaInfo = presenter.createSvgaInfo(participant);
                } else {
                    presenterImageOptions = null;
                    isMe = false;
                    svgaInfo = null;
                }
                if (presenterDirty != 0) {
                    dirtyFlags |= isMe ? 0x200L : 0x100L;
                }
                if (isMe) {
                    meVisibility = View.VISIBLE;
                } else {
                    meVisibility = View.GONE;
                }
            } else {
                presenterImageOptions = null;
                meVisibility = 0;
                svgaInfo = null;
            }
            // 0x32 is countdown, presenter or full refresh. The countdown LiveData is registered
            // again as local field 1 and its current value read; with no presenter the
            // registration is cleared and a null value is passed on.
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData countdownData;
                if (presenter != null) {
                    countdownData = presenter.getCountdownData();
                    presenterTemplate = presenter.getTemplate();
                } else {
                    countdownData = null;
                    presenterTemplate = null;
                }
                updateLiveDataRegistration(1, countdownData);
                if (countdownData != null) {
                    countDownGetValue = (Long) countdownData.getValue();
                } else {
                    countDownGetValue = null;
                }
            } else {
                countDownGetValue = null;
                presenterTemplate = null;
            }
            // Registers the LiveData from getUidData as local field 2 and reads its current value,
            // which isSelf and isOtherUser compare against the participant.
            long stateDirty = dirtyFlags & 0x35L;
            if (stateDirty != 0) {
                LiveData stateData;
                if (presenter != null) {
                    stateData = presenter.getUidData();
                } else {
                    stateData = null;
                }
                updateLiveDataRegistration(2, stateData);
                String stateValue;
                if (stateData != null) {
                    stateValue = (String) stateData.getValue();
                } else {
                    stateValue = null;
                }
                boolean avatarShown;
                boolean badgeShown;
                if (presenter != null) {
                    avatarShown = presenter.isSelf(participant, stateValue);
                    badgeShown = presenter.isOtherUser(participant, stateValue);
                } else {
                    badgeShown = false;
                    avatarShown = false;
                }
                if (stateDirty != 0) {
                    dirtyFlags |= avatarShown ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x35L) != 0) {
                    dirtyFlags |= badgeShown ? 0x80L : 0x40L;
                }
                // Example: isSelf true and isOtherUser false make the avatar, SVGA view and
                // countdown VISIBLE, while idText and badge are GONE.
                badgeVisibility = badgeShown ? View.VISIBLE : View.GONE;
                avatarVisibility = avatarShown ? View.VISIBLE : View.GONE;
            } else {
                badgeVisibility = 0;
                avatarVisibility = 0;
            }
        } else {
            badgeVisibility = 0;
            meVisibility = 0;
            avatarVisibility = 0;
            countDownGetValue = null;
            presenterTemplate = null;
            svgaInfo = null;
            presenterImageOptions = null;
        }

        // One visibility group follows isSelf (avatar, svgaView, countDownView) and the other
        // follows isOtherUser (idText, badge).
        if ((dirtyFlags & 0x35L) != 0) {
            this.avatar.setVisibility(avatarVisibility);
            this.idText.setVisibility(badgeVisibility);
            this.svgaView.setVisibility(avatarVisibility);
            this.countDownView.setVisibility(avatarVisibility);
            this.badge.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            NImageView avatarImage = this.avatar;
            // Avatar and badge load the same head image URL, with the presenter's shape and a
            // default circle avatar as placeholder.
            ImageBinder.loadImage(avatarImage, participantHeadimgurl, null, null, null, null, AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.default_ic_circle_avatar), null, null, null, null, presenterImageOptions, null, null);
            this.nameText.setVisibility(meVisibility);
            SvgaViewBindingAdapter.bindInfo(this.svgaView, svgaInfo);
            this.status.setVisibility(meVisibility);
            NImageView badgeImage = this.badge;
            ImageBinder.loadImage(badgeImage, participantHeadimgurl, null, null, null, null, AppCompatResources.getDrawable(badgeImage.getContext(), R.drawable.default_ic_circle_avatar), null, null, null, null, presenterImageOptions, null, null);
        }
        // 0x28 is nickname plus full refresh; nameText and idText both show the nickname.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nickname);
            TextViewBindingAdapter.setText(this.idText, nickname);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Example: the countdown LiveData emits, so only bit 0x2 is set. 0x31, 0x35 and 0x28
            // miss and 0x32 hits, so this call alone runs, with the new value and the presenter's
            // template.
            CountDownTextViewBindingAdapter.bindCountDown(this.countDownView, countDownGetValue, presenterTemplate, Boolean.FALSE);
        }
    }
}
