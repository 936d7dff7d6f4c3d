package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.R;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.Aristocracy;
import com.pellerix.voice.model.me.UserInfo;
import com.pellerix.voice.feedback.FollowingAdapter;

import lib.basic.view.SoundRhythmView;

import lib.binding.adapter.SoundRhythmBindings;

import vector.binding.adapter.ImageBinder;
import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;
import vector.util2.IntSize;

/**
 * Binds one following row from a UserInfo and a FollowingAdapter. Dirty bits: 0x1 is userInfo, 0x2
 * is followInfo and 0x4 is a full rebind. A view is rewritten only when a bit it depends on is
 * set.
 */
public class UserRowBinding extends LayoutItemFollowingBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts with every bit set, so hasPendingBindings reports work before the first pass has run.
     */
    private long dirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener clickListener;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final NImageView avatarView;

    @NonNull
    private final NImageView badgeView;

    @NonNull
    private final TextView introView;

    @NonNull
    private final LinearLayout aristocracyLayout;

    @NonNull
    private final SoundRhythmView rhythmView;

    public UserRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private UserRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots. Slot 0 holds userInfo and must match
        // updateRegistration and the case in onFieldChange.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
            );
        this.followText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (NImageView) bindings[1];
        this.avatarView.setTag(null);
        this.badgeView = (NImageView) bindings[2];
        this.badgeView.setTag(null);
        this.introView = (TextView) bindings[4];
        this.introView.setTag(null);
        this.aristocracyLayout = (LinearLayout) bindings[5];
        this.aristocracyLayout.setTag(null);
        this.rhythmView = (SoundRhythmView) bindings[6];
        this.rhythmView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        // binding
        invalidateAll();
    }

    /**
     * Only field id 0, the whole-object notification, marks the row dirty. A change reported for a
     * single property id is ignored.
     */
    private boolean onUserInfoChanged(UserInfo userInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
        if (10 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (1 == variableId) {
            setFollowInfo((FollowingAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 alone is enough because every mask tested
                // in executeBindings (0x5, 0x7, 0x4) includes it.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserInfoChanged((UserInfo) object, fieldId);
        }
        return false;
    }

    @Override
    public void setFollowInfo(@Nullable FollowingAdapter followInfo) {
        this.followInfo = followInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable UserInfo userInfo) {
        // Registration happens before the field is stored, so slot 0 moves its observer from the
        // old object to the new one. A null argument only drops the old observer.
        updateRegistration(0, userInfo);
        this.userInfo = userInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A setter that runs during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserInfo userInfo1 = this.userInfo;
        FollowingAdapter followInfo = this.followInfo;
        // Starts at 0, which is View.VISIBLE. It drops to GONE only when the aristocracy level is
        // 0.
        int badgeVisibility = 0;
        String userInfoNickname = null;
        CircleShaper followingAdapterAvatarOptions;
        IntSize followingAdapterAvatarSize;
        ImageScaleType followingAdapterScaleType;
        String userInfoIntr;
        String userInfoAristocracyIcon;
        String userInfoHeadimgurl;
        int roomTrackVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            long userInfoDirty = dirtyFlags & 0x5L;
            if (userInfoDirty != 0) {
                Aristocracy aristocracy;
                boolean showRoomTrack;
                if (userInfo1 != null) {
                    aristocracy = userInfo1.getAristocracy();
                    userInfoNickname = userInfo1.getNickname();
                    userInfoIntr = userInfo1.getIntr();
                    showRoomTrack = userInfo1.getShowRoomTrack();
                } else {
                    aristocracy = null;
                    userInfoNickname = null;
                    userInfoIntr = null;
                    showRoomTrack = false;
                }
                if (userInfoDirty != 0) {
                    // Bits 0x8 to 0x40 only record which branch was taken. They are set on the
                    // local copy, never reach the field, and no test below reads them.
                    dirtyFlags |= showRoomTrack ? 0x10L : 0x8L;
                }
                int level;
                if (aristocracy != null) {
                    userInfoAristocracyIcon = aristocracy.getIcon();
                    level = aristocracy.getLevel();
                } else {
                    userInfoAristocracyIcon = null;
                    level = 0;
                }
                // INVISIBLE rather than GONE, so the layout keeps its space while the track is
                // hidden.
                roomTrackVisibility = showRoomTrack ? View.VISIBLE : View.INVISIBLE;
                // A null aristocracy gives level 0, so the badge is hidden for it too.
                boolean noAristocracy = level == 0;
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= noAristocracy ? 0x40L : 0x20L;
                }
                // the badge is only shown for users with an aristocracy level
                if (noAristocracy) {
                    badgeVisibility = View.GONE;
                }
            } else {
                // These placeholders are never applied, because the 0x5 block that uses them runs
                // only when this branch is skipped.
                userInfoNickname = null;
                userInfoAristocracyIcon = null;
                userInfoIntr = null;
                roomTrackVisibility = 0;
            }
            // Read outside the 0x5 check because the avatar is rebound when either variable
            // changes.
            userInfoHeadimgurl = userInfo1 != null ? userInfo1.getHeadimgurl() : null;
            if (followInfo != null) {
                followingAdapterAvatarOptions = followInfo.getAvatarOptions();
                followingAdapterAvatarSize = followInfo.getAvatarSize();
                followingAdapterScaleType = followInfo.getScaleType();
            } else {
                followingAdapterAvatarOptions = null;
                followingAdapterAvatarSize = null;
                followingAdapterScaleType = null;
            }
        } else {
            userInfoIntr = null;
            userInfoHeadimgurl = null;
            followingAdapterScaleType = null;
            userInfoAristocracyIcon = null;
            followingAdapterAvatarOptions = null;
            followingAdapterAvatarSize = null;
            roomTrackVisibility = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.followText, userInfoNickname);
            this.badgeView.setVisibility(badgeVisibility);
            ImageBinder.bindImage(this.badgeView, userInfoAristocracyIcon, null, null, null, null, null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.introView, userInfoIntr);
            this.aristocracyLayout.setVisibility(roomTrackVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The avatar takes its URL from userInfo and its shape, size and scale from
            // followInfo, so it uses the wider 0x7 mask.
            ImageBinder.bindImage(this.avatarView, userInfoHeadimgurl, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.default_ic_circle_avatar), null, null, followingAdapterScaleType, null, followingAdapterAvatarOptions, followingAdapterAvatarSize, null);
        }
        // The click listener and the rhythm view's fixed look are set only on a full rebind.
        // Variable changes leave them as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.aristocracyLayout.setOnClickListener(clickListener);
            SoundRhythmBindings.bindRhythmColor(this.rhythmView, getColorFromResource(this.rhythmView, R.color.white));
            SoundRhythmBindings.bindRhythmGap(this.rhythmView, 2);
            SoundRhythmBindings.bindRhythmHeight(this.rhythmView, 10);
            SoundRhythmBindings.bindRhythmCount(this.rhythmView, 3);
            SoundRhythmBindings.bindRhythmWidth(this.rhythmView, 2);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because only listener id 1 exists. Nothing happens without a
        // followInfo, and userInfo is passed even when it is null.
        UserInfo userInfo = this.userInfo;
        FollowingAdapter followInfo = this.followInfo;
        boolean followInfoJavaLangObjectNull = (followInfo) != (null);
        if (followInfoJavaLangObjectNull) {
            followInfo.notifyItemClick(userInfo);
        }
    }
}
