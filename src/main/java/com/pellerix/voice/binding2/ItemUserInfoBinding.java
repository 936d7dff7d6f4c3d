/*
 * Binds one follower row to a UserInfo and a FollowerAdapter: avatar, avatar frame, name, intro,
 * aristocracy layout and a sound-rhythm view. The UserInfo is registered as observable field 0, so
 * its change notifications mark bit 0x1 just as setUserInfo does. The adapter (0x2) supplies the
 * avatar shaper, size and scale type. executeBindings snapshots and clears bits under the lock; it
 * updates texts, the frame and visibilities only for user changes, reloads the avatar on any
 * change, and sets the click listener and rhythm styling only on a full rebind (0x4). A click on
 * the aristocracy layout hands the current UserInfo to the adapter.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.R;
import com.pellerix.voice.feedback.FollowerAdapter;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.Aristocracy;
import com.pellerix.voice.model.me.UserInfo;

import lib.basic.view.SoundRhythmView;
import lib.binding.adapter.SoundRhythmBindings;

import vector.binding.adapter.ImageBinder;
import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;
import vector.util2.IntSize;

public class ItemUserInfoBinding extends LayoutItemFollowersBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    @NonNull
    private final LinearLayout mRoot;

    /**
     * Attached to the aristocracy layout on a full rebind; it calls onClick with source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    @NonNull
    private final NImageView mAvatar;

    @NonNull
    private final TextView mIntro;

    @NonNull
    private final LinearLayout mAristocracyLayout;

    @NonNull
    private final NImageView mAvatarFrame;

    @NonNull
    private final SoundRhythmView mSoundRhythm;

    // 0x1: user info, 0x2: view model, 0x4: initial bind
    private long mDirtyFlags = -1L;

    public ItemUserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 avatar, 2 avatar frame, 3 name, 4 intro, 5 aristocracy layout, 6
        // sound rhythm.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemUserInfoBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 1 reserves one observer slot, for the UserInfo registered in setUserInfo; slot 3
        // becomes the base binding's nameText.
        super(component, view, 1, (TextView) bindings[3]);
        nameText.setTag(null);
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        mAvatar = (NImageView) bindings[1];
        mAvatar.setTag(null);
        mAvatarFrame = (NImageView) bindings[2];
        mAvatarFrame.setTag(null);
        mIntro = (TextView) bindings[4];
        mIntro.setTag(null);
        mAristocracyLayout = (LinearLayout) bindings[5];
        mAristocracyLayout.setTag(null);
        mSoundRhythm = (SoundRhythmView) bindings[6];
        mSoundRhythm.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the first pass has a listener to attach.
        mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 goes to setUserInfo and id 1 to setViewModel; any other id returns false.
        if (10 == variableId) {
            setUserInfo((com.pellerix.voice.model.me.UserInfo) variable);
        }
        else if (1 == variableId) {
            setViewModel((FollowerAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserInfo((com.pellerix.voice.model.me.UserInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserInfo(com.pellerix.voice.model.me.UserInfo UserInfo, int fieldId) {
        // Only fieldId 0 from the observed UserInfo marks it dirty (0x1); other property ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FollowerAdapter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable com.pellerix.voice.model.me.UserInfo userInfo) {
        // Registration comes first, so this binding follows notifications from the new UserInfo
        // instead of the previous one; passing null just drops the observation.
        updateRegistration(0, userInfo);
        this.userInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and clear happen in one locked step; bits set during this pass go to a
            // later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userInfo = this.userInfo;
        FollowerAdapter viewModel = this.viewModel;
        Aristocracy userInfoAristocracy = null;
        boolean userInfoShowRoomTrack = false;
        int userInfoAristocracyLevel = 0;
        boolean aristocracyLevelIsZero = false;
        String userInfoNicknameName = null;
        String userInfoIntr = null;
        String userInfoHeadimgurl = null;
        String aristocracyIcon = null;
        int aristocracyLayoutVisibility = 0;
        int avatarFrameVisibility = 0;
        CircleShaper viewModelAvatarOptions = null;
        ImageScaleType viewModelScaleType = null;
        IntSize viewModelAvatarSize = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // 0x5 is a user change or a full rebind; with only an adapter change these values
                // stay at their defaults and the 0x5 apply block is skipped, so the views keep
                // what they show.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (userInfo != null) {
                        // read userInfo.getAristocracy()
                        userInfoAristocracy = userInfo.getAristocracy();
                        // read userInfo.getNickname()
                        userInfoNicknameName = userInfo.getNickname();
                        // read userInfo.getIntr()
                        userInfoIntr = userInfo.getIntr();
                        // read userInfo.getShowRoomTrack()
                        userInfoShowRoomTrack = userInfo.getShowRoomTrack();
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= userInfoShowRoomTrack ? 0x10L : 0x8L;
                    }

                    // A null user or null aristocracy leaves the level at 0 and the icon null.
                    if (userInfoAristocracy != null) {
                        // read userInfo.getAristocracy().getIcon()
                        aristocracyIcon = userInfoAristocracy.getIcon();
                        // read userInfo.getAristocracy().getLevel()
                        userInfoAristocracyLevel = userInfoAristocracy.getLevel();
                    }

                    // read userInfo.getShowRoomTrack() ? View.VISIBLE : View.INVISIBLE
                    aristocracyLayoutVisibility = ((userInfoShowRoomTrack) ? (View.VISIBLE) : (View.INVISIBLE));
                    aristocracyLevelIsZero = userInfoAristocracyLevel == 0;
                    if ((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= aristocracyLevelIsZero ? 0x40L : 0x20L;
                    }
                    // read (userInfo.getAristocracy().getLevel() == 0) ? View.GONE : View.VISIBLE
                    avatarFrameVisibility = ((aristocracyLevelIsZero) ? (View.GONE) : (View.VISIBLE));
                }
                // The avatar URL is read on any bit because the avatar reload below runs for user
                // and adapter changes alike.
                if (userInfo != null) {
                    // read userInfo.getHeadimgurl()
                    userInfoHeadimgurl = userInfo.getHeadimgurl();
                }
                if (viewModel != null) {
                    // read viewModel.getAvatarOptions()
                    viewModelAvatarOptions = viewModel.getAvatarOptions();
                    // read viewModel.getAvatarSize()
                    viewModelAvatarSize = viewModel.getAvatarSize();
                    // read viewModel.getScaleType()
                    viewModelScaleType = viewModel.getScaleType();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, userInfoNicknameName);
            this.mAvatarFrame.setVisibility(avatarFrameVisibility);
            ImageBinder.loadImage(this.mAvatarFrame, aristocracyIcon, null, null, null, null, null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.mIntro, userInfoIntr);
            this.mAristocracyLayout.setVisibility(aristocracyLayoutVisibility);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The avatar uses the default circle avatar drawable and the adapter's scale type,
            // shaper and size; a null adapter passes nulls for those three.
            ImageBinder.loadImage(this.mAvatar, userInfoHeadimgurl, null, null, null, null, AppCompatResources.getDrawable(this.mAvatar.getContext(), R.drawable.default_ic_circle_avatar), null, null, viewModelScaleType, null, viewModelAvatarOptions, viewModelAvatarSize, null);
        }
        // Listener and rhythm styling are set only here, so later user or adapter passes never
        // reset them; invalidateAll applies them again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mAristocracyLayout.setOnClickListener(this.mCallback);

            SoundRhythmBindings.bindRhythmColor(this.mSoundRhythm, getColorFromResource(this.mSoundRhythm, R.color.white));
            SoundRhythmBindings.bindRhythmGap(this.mSoundRhythm, 2);
            SoundRhythmBindings.bindRhythmHeight(this.mSoundRhythm, 10);
            SoundRhythmBindings.bindRhythmCount(this.mSoundRhythm, 3);
            SoundRhythmBindings.bindRhythmWidth(this.mSoundRhythm, 2);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is not checked because only one callback exists; whenever the adapter is
        // non-null it receives the current userInfo, which may be null.
        com.pellerix.voice.model.me.UserInfo userInfo = this.userInfo;
        FollowerAdapter viewModel = this.viewModel;

        boolean androidIsNotNullViewModel = false;

        // viewModel != null
        androidIsNotNullViewModel = (viewModel) != (null);

        if (androidIsNotNullViewModel) {
            viewModel.notifyItemClick(userInfo);
        }
    }

}
