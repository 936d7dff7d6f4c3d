/*
 * Binds a LiveRoomMember, a follow flag and a LiveFollowerAdapter into a member row with an
 * avatar, a badge, an aristocracy icon, text lines and a follow indicator. Setters and observed
 * member changes each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, then refreshes only the views whose mask overlaps them. The
 * member is watched in observable slot 0, so its property notifications reach onFieldChange and
 * mark narrower bits than a whole-member change.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.R;
import com.pellerix.voice.live.adapter.LiveFollowerAdapter;
import com.pellerix.voice.model.Aristocracy;
import com.pellerix.voice.model.live.LiveRoomMember;

import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBinder;

public class LiveRoomMemberBinding extends LayoutItemLiveRoomFollowerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Each bit marks one input as stale: 1 member, 2 isFollowing, 4 followerHandler, 8, 16 and 32
     * particular member property changes, and 64 a full rebind.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final NImageView mboundView2;
    private final TextView mboundView6;
    private final View mboundView7;

    public LiveRoomMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 8 tagged views under root into an array indexed by tag; indices 1, 3, 4 and
        // 5 go to the superclass fields and the rest are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LiveRoomMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable slot, which setMember uses for the member.
        super(bindingComponent, root, 1, (NImageView)bindings[1], (TextView)bindings[5], (TextView)bindings[3], (ImageView)bindings[4]);
        // Clears the tag used to locate each view once the view is stored.
        this.avatar.setTag(null);
        this.nameView.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (NImageView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View)bindings[7];
        this.mboundView7.setTag(null);
        this.infoView.setTag(null);
        this.badgeView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean varSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        if (10 == variableId) {
            this.setMember((LiveRoomMember)variable);
        } else if (11 == variableId) {
            this.setIsFollowing((Boolean)variable);
        } else if (1 == variableId) {
            this.setFollowerHandler((LiveFollowerAdapter)variable);
        } else {
            varSet = false;
        }

        return varSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 64 is included in every mask tested in executeBindings, so a full invalidation
            // refreshes every view.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeMember((LiveRoomMember)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMember(LiveRoomMember Member, int fieldId) {
        // Maps the member's property id to a dirty bit: 0 (whole object) to 1, 7 to 8, 2 to 16 and
        // 13 to 32; for example fieldId 13 sets bit 32, which only mask 97 tests, so only
        // infoView's text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 7) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else if (fieldId == 2) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else if (fieldId == 13) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setMember(@Nullable LiveRoomMember Member) {
        // Moves the slot-0 observation from the previous member to this one before storing it, so
        // later notifications come from the new object.
        this.updateRegistration(0, Member);
        this.member = Member;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setIsFollowing(@Nullable Boolean IsFollowing) {
        this.isFollowing = IsFollowing;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setFollowerHandler(@Nullable LiveFollowerAdapter ImageOptions) {
        this.followerHandler = ImageOptions;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        java.lang.String memberUserTypeStr = null;
        java.lang.String memberActiveState = null;
        boolean memberSexShowSexFemale = false;
        boolean memberSexShowSexFemaleMemberSexgetTypeEquals1 = false;
        boolean memberAristocracyLevelEquals0 = false;
        String memberAristocracyIcon = null;
        int memberSex = 0;
        int memberAristocracyLevel = 0;
        boolean isFollowingViewGONEViewGONE = false;
        LiveRoomMember member = null;
        String memberNickname = null;
        String memberHeadimgurl = null;
        int backgroundRes = 0;
        CircleShaper avatarShaper = null;
        ImageScaleType imageOptionsScaleType = null;
        LiveFollowerAdapter followerHandler = null;
        // Snapshots and resets under the lock so a setter running during the pass sets fresh bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        member = this.member;
        Boolean isFollowing = this.isFollowing;
        followerHandler = this.followerHandler;
        // 125 is the union of bits 1, 4, 8, 16, 32 and 64; the inner masks then pick out which
        // member values need reading.
        if ((125L & dirtyFlags) != 0L) {
            if ((65L & dirtyFlags) != 0L) {
                if (member != null) {
                    memberUserTypeStr = member.getUserTypeStr();
                    memberSex = member.getSex();
                    memberActiveState = member.getActiveState();
                }

                // Sex 0 hides the badge, sex 1 shows it selected, and any other value shows it
                // unselected; a null member leaves sex at 0, so the badge is hidden.
                memberSexShowSexFemale = memberSex == 0;
                memberSexShowSexFemaleMemberSexgetTypeEquals1 = memberSex == 1;
                if ((65L & dirtyFlags) != 0L) {
                    if (memberSexShowSexFemale) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
            }

            if ((81L & dirtyFlags) != 0L) {
                Aristocracy memberAristocracy = null;
                if (member != null) {
                    memberAristocracy = member.getAristocracy();
                }

                // A member without aristocracy leaves the level at 0 and the icon null, which
                // hides mboundView2.
                if (memberAristocracy != null) {
                    memberAristocracyIcon = memberAristocracy.getIcon();
                    memberAristocracyLevel = memberAristocracy.getLevel();
                }

                memberAristocracyLevelEquals0 = memberAristocracyLevel == 0;
                if ((81L & dirtyFlags) != 0L) {
                    if (memberAristocracyLevelEquals0) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }
            }

            if ((97L & dirtyFlags) != 0L) {
                if (member != null) {
                    memberNickname = member.getNickname();
                }
            }

            // Mask 77 covers the member, the handler, a full rebind and bit 8, the member property
            // change that affects only the avatar.
            if ((77L & dirtyFlags) != 0L) {
                if (member != null) {
                    memberHeadimgurl = member.getHeadimgurl();
                }
            }
        }

        if ((66L & dirtyFlags) != 0L) {
            // safeUnbox turns a null isFollowing into false.
            isFollowingViewGONEViewGONE = safeUnbox(isFollowing);
            if ((66L & dirtyFlags) != 0L) {
                if (isFollowingViewGONEViewGONE) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
        }

        // The shaper and scale type are re-read whenever the avatar is redrawn, including on
        // member-only changes, because the image call needs both.
        if ((77L & dirtyFlags) != 0L) {
            if (followerHandler != null) {
                avatarShaper = followerHandler.getSize4();
                imageOptionsScaleType = followerHandler.getScaleType();
            }

            // The background resource depends on both handler and member, so it is recomputed
            // under mask 69 (bits 1, 4, 64); a null handler leaves it 0.
            if ((69L & dirtyFlags) != 0L && followerHandler != null) {
                backgroundRes = followerHandler.getBackgroundRes(member);
            }
        }

        if ((77L & dirtyFlags) != 0L) {
            // Loads the head image URL into avatar, passing the default circle avatar drawable
            // together with the handler's scale type and shaper, which stay null when there is no
            // handler.
            ImageBinder.loadImage(this.avatar, memberHeadimgurl, null, null, null, null, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.default_ic_circle_avatar), null, null, imageOptionsScaleType, null, avatarShaper, null, null);
        }

        if ((69L & dirtyFlags) != 0L) {
            BindingAdapters.setBackgroundRes(this.nameView, backgroundRes);
        }

        // nameView shows the user-type string and mboundView6 the active state; visibility 8 is
        // View.GONE and 0 is View.VISIBLE.
        if ((65L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, memberUserTypeStr);
            TextViewBindingAdapter.setText(this.mboundView6, memberActiveState);
            BindingAdapters.setSelected(this.badgeView, memberSexShowSexFemaleMemberSexgetTypeEquals1);
            this.badgeView.setVisibility(memberSexShowSexFemale ? 8 : 0);
        }

        if ((81L & dirtyFlags) != 0L) {
            this.mboundView2.setVisibility(memberAristocracyLevelEquals0 ? 8 : 0);
            // The icon load still runs when the view is hidden, with a null URL when there is no
            // aristocracy.
            ImageBinder.loadImage(this.mboundView2, memberAristocracyIcon, null, null, null, null, null, null, null, null, null, null, null, null);
        }

        if ((66L & dirtyFlags) != 0L) {
            // Opposite sense to the other visibility checks: mboundView7 is visible only when
            // isFollowing is true.
            this.mboundView7.setVisibility(isFollowingViewGONEViewGONE ? 0 : 8);
        }

        if ((97L & dirtyFlags) != 0L) {
            // infoView receives the nickname, refreshed only for member changes, bit 32 or a full
            // rebind.
            TextViewBindingAdapter.setText(this.infoView, memberNickname);
        }

    }
}
