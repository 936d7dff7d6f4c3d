/*
 * Binds one online member row: an avatar, an aristocracy icon, a user-type text, a level text that
 * shows the nickname, and two state icons. The LiveRoomMember is observed as local field 0, and
 * its notifications for property ids 0, 7, 2 and 13 each set their own dirty bit; the
 * OnlineMemberAdapter presenter is a plain variable. executeBindings clears the flags under the
 * lock and maps each combination of bits to the views that depend on it. It asks the presenter for
 * the avatar shaping and for the user-type background.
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

import com.pellerix.voice.R;
import com.pellerix.voice.model.Aristocracy;
import com.pellerix.voice.model.live.LiveRoomMember;
import com.pellerix.voice.live.adapter.OnlineMemberAdapter;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBinder;
import vector.network.image.CircleShaper;
import vector.network.image.NImageView;

public class LiveRoomMemberItemBinding extends ItemOnlineMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final NImageView avatarView;

    /**
     * Bits: 0x1 whole member, 0x2 presenter, 0x4 member property 7, 0x8 property 2, 0x10 property
     * 13, 0x20 full refresh. The constructor replaces the all-ones start value with 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LiveRoomMemberItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LiveRoomMemberItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings yields 7 view slots. Slots 1, 6, 3, 4 and 5 fill the inherited avatar,
        // nickname, level, genderIcon and vipIcon, and slot 2 is the aristocracy image kept here.
        super(bindingComponent, root, 1
            , (NImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            );
        this.avatar.setTag(null);
        this.nickname.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (NImageView) bindings[2];
        this.avatarView.setTag(null);
        this.level.setTag(null);
        this.genderIcon.setTag(null);
        this.vipIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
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
            setMember((com.pellerix.voice.model.live.LiveRoomMember) variable);
        }
        else if (1 == variableId) {
            setPresenter((OnlineMemberAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onMemberChange((com.pellerix.voice.model.live.LiveRoomMember) object, fieldId);
        }
        return false;
    }
    private boolean onMemberChange(com.pellerix.voice.model.live.LiveRoomMember Member, int fieldId) {
        // Each recognised property id narrows the rebind: 7 reaches only the avatar load, 2 the
        // aristocracy icon and 13 the level text, while 0 marks the whole member. Any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setPresenter(@Nullable OnlineMemberAdapter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public void setMember(@Nullable com.pellerix.voice.model.live.LiveRoomMember Member) {
        // Registers the new member for notifications before storing it. Bit 0x1 is included in
        // every member-dependent mask, so replacing the member refreshes all of them.
        updateRegistration(0, Member);
        this.member = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveRoomMember member = this.member;
        OnlineMemberAdapter presenter = this.presenter;
        CircleShaper presenterAvatarOptions = null;
        String memberUserTypeStr;
        boolean genderSelected;
        int micVisibility;
        int sexVisibility;
        String memberNickname;
        String memberHeadimgurl;
        int aristocracyVisibility;
        String aristocracyIcon;

        // 0x3f is any bit; inside, each sub-block reads only the member properties whose mask is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            aristocracyVisibility = View.GONE;
            boolean noAristocracyLevel = true;
            // 0x21 is whole member or full refresh; no single property bit covers user type, mic
            // state or sex, so they are read only then.
            long memberDirty = dirtyFlags & 0x21L;
            if (memberDirty != 0) {
                int memberOnMic;
                int memberSex;
                if (member != null) {
                    memberUserTypeStr = member.getUserTypeStr();
                    memberOnMic = member.getOnMic();
                    memberSex = member.getSex();
                } else {
                    memberUserTypeStr = null;
                    memberOnMic = 0;
                    memberSex = 0;
                }
                // Examples: onMic 1 shows genderIcon and any other value hides it. Sex 0 hides
                // vipIcon, sex 1 shows it selected, and sex 2 shows it unselected. A null member
                // behaves as onMic 0 and sex 0.
                boolean isOnMic = memberOnMic == 1;
                boolean isSexUnset = memberSex == 0;
                genderSelected = memberSex == 1;
                if (memberDirty != 0) {
                    dirtyFlags |= isOnMic ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    dirtyFlags |= isSexUnset ? 0x80L : 0x40L;
                }
                micVisibility = isOnMic ? View.VISIBLE : View.GONE;
                if (isSexUnset) {
                    sexVisibility = View.GONE;
                } else {
                    sexVisibility = View.VISIBLE;
                }
            } else {
                memberUserTypeStr = null;
                micVisibility = 0;
                genderSelected = false;
                sexVisibility = 0;
            }
            // 0x29 adds property 2. The aristocracy image is shown only for a nonzero level, so a
            // null member, a null aristocracy or level 0 all give GONE.
            long aristocracyDirty = dirtyFlags & 0x29L;
            if (aristocracyDirty != 0) {
                Aristocracy aristocracy;
                if (member != null) {
                    aristocracy = member.getAristocracy();
                } else {
                    aristocracy = null;
                }
                int aristocracyLevel;
                if (aristocracy != null) {
                    aristocracyIcon = aristocracy.getIcon();
                    aristocracyLevel = aristocracy.getLevel();
                } else {
                    aristocracyIcon = null;
                    aristocracyLevel = 0;
                }
                if (aristocracyLevel != 0) {
                    noAristocracyLevel = false;
                }
                if (aristocracyDirty != 0) {
                    dirtyFlags |= noAristocracyLevel ? 0x800L : 0x400L;
                }
                if (!noAristocracyLevel) {
                    aristocracyVisibility = View.VISIBLE;
                }
            } else {
                aristocracyIcon = null;
                aristocracyVisibility = 0;
            }
            // The nickname is read under 0x31 (property 13) and the head URL under 0x27 (property
            // 7 or presenter), matching the masks used later when the views are updated.
            memberNickname = (dirtyFlags & 0x31L) != 0 && member != null ? member.getNickname() : null;
            if ((dirtyFlags & 0x27L) != 0 && member != null) {
                memberHeadimgurl = member.getHeadimgurl();
            } else {
                memberHeadimgurl = null;
            }
        } else {
            memberUserTypeStr = null;
            memberNickname = null;
            aristocracyIcon = null;
            memberHeadimgurl = null;
            micVisibility = 0;
            genderSelected = false;
            sexVisibility = 0;
            aristocracyVisibility = 0;
        }
        // 0x27 is member, presenter, property 7 or full refresh, which are the bits the avatar
        // load depends on.
        long presenterDirty = dirtyFlags & 0x27L;
        int userTypeColor;
        if (presenterDirty != 0) {
            if (presenter != null) {
                presenterAvatarOptions = presenter.getAvatarOptions();
            }
            if ((dirtyFlags & 0x23L) != 0 && presenter != null) {
                // The adapter binds the member together with itself, so the member is set here.
                userTypeColor = presenter.getMemberIcon(member);
            } else {
                userTypeColor = 0;
            }
        } else {
            userTypeColor = 0;
        }

        // Example: the member reports property 7, so only 0x4 is set. The user-type, aristocracy
        // and nickname blocks miss, the head URL is read, and only the avatar reloads, with the
        // presenter's circle options.
        if (presenterDirty != 0) {
            NImageView avatarImage = this.avatar;
            ImageBinder.loadImage(avatarImage, memberHeadimgurl, null, null, null, null, AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.default_ic_circle_avatar), null, null, null, null, presenterAvatarOptions, null, null);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The background of the view named nickname comes from presenter.getMemberIcon; with
            // no presenter the value passed is 0.
            BindingAdapters.setBackgroundRes(this.nickname, userTypeColor);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The view named nickname shows the user-type string, genderIcon follows the mic
            // state, and vipIcon follows sex.
            TextViewBindingAdapter.setText(this.nickname, memberUserTypeStr);
            this.genderIcon.setVisibility(micVisibility);
            BindingAdapters.setSelected(this.vipIcon, genderSelected);
            this.vipIcon.setVisibility(sexVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.avatarView.setVisibility(aristocracyVisibility);
            // Loads the aristocracy icon with no placeholder or shape options, after its
            // visibility is set.
            ImageBinder.loadImage(this.avatarView, aristocracyIcon, null, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The view named level shows the member's nickname.
            TextViewBindingAdapter.setText(this.level, memberNickname);
        }
    }
}
