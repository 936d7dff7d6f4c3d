/*
 * Binds one visitor row. A user supplies nickname, avatar, aristocracy icon and level, and whether
 * a room track is shown, while a visitor adapter supplies formatted time, image options and the
 * click handler. The user is registered in observable slot 0, so its whole-object change notices
 * set the user bit just as setUser does. executeBindings clears the bits and writes the changed
 * groups; the click listener and sound-rhythm setup run only on a full invalidation. Taps on the
 * follow container reach onClick, which forwards the current user to the adapter.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.R;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.Aristocracy;
import com.pellerix.voice.model.me.UserInfo;
import com.pellerix.voice.feedback.VisitorAdapter;

import lib.basic.view.SoundRhythmView;

import vector.binding.adapter.ImageBindingAdapter;
import vector.util2.IntSize;
import vector.network.image.CircleShaper;
import vector.network.image.NImageView;
import vector.network.image.ImageScaleType;

import lib.binding.adapter.SoundRhythmBindings;

public class UserItemBinding extends VisitorItemBinding implements BindingClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final LinearLayout itemContainer;
    @androidx.annotation.NonNull
    private final NImageView avatar;
    @androidx.annotation.NonNull
    private final NImageView levelIcon;
    @androidx.annotation.NonNull
    private final TextView nickname;
    @androidx.annotation.NonNull
    private final TextView status;
    @androidx.annotation.NonNull
    private final LinearLayout followContainer;
    @androidx.annotation.NonNull
    private final SoundRhythmView soundRhythm;
    @androidx.annotation.Nullable
    private final View.OnClickListener mClickListener;
    // Bit 1: user, bit 2: view model, bit 4: rebind everything.
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public UserItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven views are collected from the layout into the private fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, used for the user in setUser.
        super(bindingComponent, root, 1
        );
        this.mDirtyFlags = -1L;
        this.itemContainer = (LinearLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.avatar = (NImageView) bindings[1];
        this.avatar.setTag(null);
        this.levelIcon = (NImageView) bindings[2];
        this.levelIcon.setTag(null);
        this.nickname = (TextView) bindings[3];
        this.nickname.setTag(null);
        this.status = (TextView) bindings[4];
        this.status.setTag(null);
        this.followContainer = (LinearLayout) bindings[5];
        this.followContainer.setTag(null);
        this.soundRhythm = (SoundRhythmView) bindings[6];
        this.soundRhythm.setTag(null);
        setRootTag(root);
        // Created once here and attached in executeBindings only when bit 4 is set, which
        // invalidateAll sets for the first pass.
        this.mClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when the registered user reports a change; only field id 0
     * sets the user bit, other ids return false and schedule nothing.
     */
    private boolean onUserInfoChanged(UserInfo output, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setUser((UserInfo) variable);
        } else if (1 == variableId) {
            setViewModel((VisitorAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int localFieldId, View view) {
        final UserInfo user1 = this.user;
        final VisitorAdapter ViewModel = this.viewModel;
        boolean TmpCmp;
        TmpCmp = ViewModel != null;
        if (TmpCmp) {
            ViewModel.notifyClick(user1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onUserInfoChanged((UserInfo) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable VisitorAdapter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 only matches mask 7, so a new adapter refreshes the avatar image and time
            // text, not the nickname, level icon or follow container.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setUser(@androidx.annotation.Nullable UserInfo User) {
        // Registering before storing moves observation to this user, so its later changes schedule
        // rebinds through onUserInfoChanged.
        updateRegistration(0, User);
        this.user = User;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String nickname = null;
        int levelIconVisible = 0;
        String levelIconUrl = null;
        String status = null;
        int followContainerVisible = 0;
        String avatarUrl = null;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UserInfo user = this.user;
        VisitorAdapter viewModel = this.viewModel;

        int level = 0;

        boolean trackVisible = false;

        CircleShaper avatarOption = null;
        ImageScaleType nameMode = null;
        IntSize size = null;

        // Mask 7 covers any change; the inner mask 5 limits the user-only values to a user change
        // or a full invalidation.
        if ((dirtyFlags & 7) != 0) {

            if ((dirtyFlags & 5) != 0) {
                if (user != null) {
                    nickname = user.getNickname();
                }

                if (user != null) {
                    trackVisible = user.getShowRoomTrack();
                }

                if ((dirtyFlags & 5) != 0) {
                    dirtyFlags |= trackVisible ? 16 : 8;
                }

                // 0 is View.VISIBLE and 4 is View.INVISIBLE: with the room track off, the follow
                // container is hidden but keeps its space; a null user counts as off.
                followContainerVisible = trackVisible ? 0 : 4;

                if (user != null) {
                    final Aristocracy tmp = user.getAristocracy();
                    if (tmp != null) {
                        levelIconUrl = tmp.getIcon();
                        level = tmp.getLevel();
                    }
                }

                // A user with no aristocracy keeps level at 0; for example level 3 gives levelGone
                // false and visibility 0, while level 0 gives 8, View.GONE.
                boolean levelGone = level == 0;
                if ((dirtyFlags & 5) != 0) {
                    dirtyFlags |= levelGone ? 64 : 32;
                }

                levelIconVisible = levelGone ? 8 : 0;
            }
            if (user != null) {
                avatarUrl = user.getHeadimgurl();
            }

            if (viewModel != null) {
                // formatTime receives the user even when it is null.
                status = viewModel.formatTime(user);
            }

            if (viewModel != null) {
                nameMode = viewModel.getScaleType();
            }
            if (viewModel != null) {
                avatarOption = viewModel.getImageOptions();
            }

            if (viewModel != null) {
                size = viewModel.getImageSize();
            }

        }


        if ((dirtyFlags & 7) != 0) {
            // The adapter's scale type, circle options and size are used with a circle avatar
            // drawable as the default; with no adapter these three are null.
            ImageBindingAdapter.loadImage(this.avatar, avatarUrl, null, null, null, null,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), R.drawable.default_ic_circle_avatar), null, null, nameMode,
                    null, avatarOption, size, null);

            TextViewBindingAdapter.setText(this.status, status);
        }

        if ((dirtyFlags & 5) != 0) {
            this.levelIcon.setVisibility(levelIconVisible);

            // The icon URL is loaded with no options, and the load happens even when the icon has
            // just been hidden.
            ImageBindingAdapter.loadImage(this.levelIcon, levelIconUrl, null, null, null, null,
                    null, null, null, null,
                    null, null, null, null);

            TextViewBindingAdapter.setText(this.nickname, nickname);
            this.followContainer.setVisibility(followContainerVisible);
        }

        // Bit 4 is only set by invalidateAll, so the click listener and the fixed rhythm settings
        // are applied on the first pass and after a full invalidation, not on each user change.
        if ((dirtyFlags & 4) != 0) {
            this.followContainer.setOnClickListener(this.mClickListener);
            int sound_rhythm_count = 0;
            int sound_rhythm_width = 0;
            int sound_rhythm_gap = 0;
            int sound_rhythm_height = 0;
            int spaceColor = 0;


            spaceColor = ViewDataBinding.getColorFromResource(soundRhythm, R.color.white);
            // Gap, height, count and width are fixed ints handed to the SoundRhythmBindings
            // setters on each full pass.
            sound_rhythm_gap = 2;
            sound_rhythm_height = 10;
            sound_rhythm_count = 3;
            sound_rhythm_width = 2;
            SoundRhythmBindings.bindRhythmColor(this.soundRhythm, spaceColor);
            SoundRhythmBindings.bindRhythmGap(this.soundRhythm, sound_rhythm_gap);
            SoundRhythmBindings.bindRhythmHeight(this.soundRhythm, sound_rhythm_height);
            SoundRhythmBindings.bindRhythmCount(this.soundRhythm, sound_rhythm_count);
            SoundRhythmBindings.bindRhythmWidth(this.soundRhythm, sound_rhythm_width);
        }

    }

}
