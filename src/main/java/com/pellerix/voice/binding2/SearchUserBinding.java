package com.pellerix.voice.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.R;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.Aristocracy;
import com.pellerix.voice.model.search.SearchUser;
import com.pellerix.voice.ui.search.adapter.SearchUserItem;

import lib.basic.view.SoundRhythmView;
import lib.binding.adapter.SoundRhythmBindings;

import vector.binding.adapter.ImageBinder;
import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;
import vector.util2.IntSize;

/**
 * Binds a SearchUser row: avatar, aristocracy badge, highlighted nickname, sex icon, formatted
 * uid, and a room entry with a rhythm view. Dirty bits: 0x1 user, 0x2 presenter, 0x4 full rebind.
 */
public class SearchUserBinding extends LayoutItemSearchUserBinding implements BindingClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout container;
    @androidx.annotation.NonNull
    private final NImageView avatar;
    @androidx.annotation.NonNull
    private final NImageView aristocracyIcon;
    @androidx.annotation.NonNull
    private final TextView nickname;
    @androidx.annotation.NonNull
    private final NImageView sexIcon;
    @androidx.annotation.NonNull
    private final TextView showUid;
    @androidx.annotation.NonNull
    private final LinearLayout roomLayout;
    @androidx.annotation.NonNull
    private final SoundRhythmView soundView;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener clickListener;

    public SearchUserBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight tagged views, mapped to slots 0 to 7 in the order assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.avatar = (NImageView) bindings[1];
        this.avatar.setTag(null);
        this.aristocracyIcon = (NImageView) bindings[2];
        this.aristocracyIcon.setTag(null);
        this.nickname = (TextView) bindings[3];
        this.nickname.setTag(null);
        this.sexIcon = (NImageView) bindings[4];
        this.sexIcon.setTag(null);
        this.showUid = (TextView) bindings[5];
        this.showUid.setTag(null);
        this.roomLayout = (LinearLayout) bindings[6];
        this.roomLayout.setTag(null);
        this.soundView = (SoundRhythmView) bindings[7];
        this.soundView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        // Leaves only the full-rebind bit, so the first pass binds every view and applies the
        // rhythm styling.
        invalidateAll();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 10 and 1 return false, so the caller knows this layout has no such
        // variable.
        if (10 == variableId) {
            setUser((SearchUser) variable);
        }
        else if (1 == variableId) {
            setPresenter((SearchUserItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // user
        SearchUser user = this.user;
        // presenter
        SearchUserItem presenter = this.presenter;
        // presenter != null
        boolean presenter1 = false;



        presenter1 = (presenter) != (null);
        // The user and presenter are read once into locals. With no presenter the click is
        // ignored. A null user is still passed to invokeClick.
        if (presenter1) {




            presenter.invokeClick(user);
        }
    }
    @Override
    public void setPresenter(@androidx.annotation.Nullable SearchUserItem presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUser(@androidx.annotation.Nullable SearchUser User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter during binding sets bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        // user
        SearchUser user = this.user;
        // presenter
        SearchUserItem presenter = this.presenter;
        // presenter.getSexIcon(user.getSex())
        int presenterGetSexIconUserSex = 0;
        // aristocracy.getIcon()
        String aristocracyGetIcon = null;
        // presenter.formatId(user.getShowUid())
        String presenterFormatIdUserGetShowUid = null;
        // user.getHeadimgurl()
        String userGetHeadimgurl = null;
        // presenter.getAvatarShaper()
        CircleShaper presenterGetAvatarShaper = null;
        // presenter.getAvatarSize()
        IntSize presenterGetAvatarSize = null;
        // presenter.getScaleType()
        ImageScaleType presenterGetScaleType = null;
        // presenter.highlight(user.getNickname())
        SpannableString presenterHighlightUserGetNickname = null;
        // aristocracy icon is hidden for level 0
        int aristocracyIconVisibility = 0;
        // room entry is shown only when the user has a room
        int roomLayoutVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            int userSex = 0;
            String userShowUid = null;
            String userNickname = null;
            // With no user, sex stays 0 and uid, nickname and avatar URL stay null. A set
            // presenter is still asked for getSexIcon(0), formatId(null) and highlight(null).
            if (user != null) {
                // read user.getSex()
                userSex = user.getSex();
                // read user.getShowUid()
                userShowUid = user.getShowUid();
                // read user.getNickname()
                userNickname = user.getNickname();
                // read user.getHeadimgurl()
                userGetHeadimgurl = user.getHeadimgurl();
            }
            if (presenter != null) {
                presenterGetAvatarShaper = presenter.getImageLoader();
                presenterGetAvatarSize = presenter.getGradient();
                presenterGetScaleType = presenter.getScaleType();
            }
            if (presenter != null) {
                presenterGetSexIconUserSex = presenter.getSexIcon(userSex);
                presenterFormatIdUserGetShowUid = presenter.formatId(userShowUid);
                presenterHighlightUserGetNickname = presenter.highlight(userNickname);
            }
            // The badge and room entry depend only on the user, so a presenter-only change (0x2)
            // skips this block and leaves them as they were.
            if ((dirtyFlags & 0x5L) != 0) {
                Aristocracy aristocracy = null;
                boolean userGetHasRoom = false;
                int aristocracyGetLevel = 0;
                if (user != null) {
                    // read user.getAristocracy()
                    aristocracy = user.getAristocracy();
                    // read user.getHasRoom()
                    userGetHasRoom = user.getHasRoom();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (userGetHasRoom) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if (aristocracy != null) {
                    // read aristocracy.getIcon()
                    aristocracyGetIcon = aristocracy.getIcon();
                    // read aristocracy.getLevel()
                    aristocracyGetLevel = aristocracy.getLevel();
                }
                // A null user counts as having no room, so the entry is GONE.
                roomLayoutVisibility = userGetHasRoom ? android.view.View.VISIBLE : android.view.View.GONE;
                // A null user or aristocracy counts as level 0 and hides the badge. A nonzero
                // level shows it even if getIcon returns null.
                boolean aristocracyLevelZero = aristocracyGetLevel == 0;
                if ((dirtyFlags & 0x5L) != 0) {
                    if (aristocracyLevelZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                aristocracyIconVisibility = aristocracyLevelZero ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the circle placeholder drawable. Scale type, shaper and size come from the
            // presenter and are null without one.
            ImageBinder.bindImage(this.avatar, userGetHeadimgurl, null, null, null, null, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.default_ic_circle_avatar), null, null, presenterGetScaleType, null, presenterGetAvatarShaper, presenterGetAvatarSize, null);
            TextViewBindingAdapter.setText(this.nickname, presenterHighlightUserGetNickname);
            // The sex icon goes in as an int in the fourth argument, and is 0 when no presenter is
            // set.
            ImageBinder.bindImage(this.sexIcon, null, null, presenterGetSexIconUserSex, null, null, null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.showUid, presenterFormatIdUserGetShowUid);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.aristocracyIcon.setVisibility(aristocracyIconVisibility);
            ImageBinder.bindImage(this.aristocracyIcon, aristocracyGetIcon, null, null, null, null, null, null, null, null, null, null, null, null);
            this.roomLayout.setVisibility(roomLayoutVisibility);
        }
        // The room listener and the fixed rhythm styling (white, gap 2, height 10, count 3, width
        // 2) are applied only on a full rebind, so once after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.roomLayout.setOnClickListener(this.clickListener);
            SoundRhythmBindings.bindRhythmColor(this.soundView, androidx.databinding.ViewDataBinding.getColorFromResource(this.soundView, R.color.white));
            SoundRhythmBindings.bindRhythmGap(this.soundView, 2);
            SoundRhythmBindings.bindRhythmHeight(this.soundView, 10);
            SoundRhythmBindings.bindRhythmCount(this.soundView, 3);
            SoundRhythmBindings.bindRhythmWidth(this.soundView, 2);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never cause a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
