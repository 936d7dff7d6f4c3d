/*
 * Binds a profile homepage screen's views to a ProfileViewModel and a HomepageActivity, and redoes
 * only the view updates whose inputs changed. Setters and observable callbacks OR bits into
 * mDirtyFlags under the object's lock and request a rebind. executeBindings then snapshots and
 * clears that mask, re-reads the view model's LiveData values and the current UserInfo, and
 * re-registers them as observables under local ids 0 to 6. It then pushes text, images,
 * visibility, click actions and tag-list data to whichever views the set bits select.
 * invalidateAll, called at the end of construction, sets a bit that every mask contains, so the
 * first pass binds everything, including the fixed rhythm attributes.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ObservableBoolean;
import app.NullableString;

import com.pellerix.voice.R;
import com.pellerix.voice.binding.FlexLayoutBindingAdapter;
import com.pellerix.voice.design.ui.activity.me.HomepageActivity;
import com.pellerix.voice.feedback.LiveRoomTagAdapter;
import com.pellerix.voice.design.viewModel.me.ProfileViewModel;
import com.pellerix.voice.model.Aristocracy;
import com.pellerix.voice.model.live.LiveRoomTag;
import com.pellerix.voice.model.me.UserInfo;
import com.pellerix.voice.view.FlexLayout;

import eth.model.Live;

import java.util.List;

import lib.basic.view.SoundRhythmView;
import lib.binding.adapter.SoundRhythmBindings;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBinder;
import vector.listener.ViewClickAction;
import vector.network.image.CircleShaper;
import vector.network.image.NImageView;
import vector.network.image.transform.BitmapTransformation;

/**
 * Holds the views the HomepageBinding base does not expose as fields; the base holds the rest of
 * the views plus the homepage and viewModel variables that the setters below assign.
 */
public class HomepageActivityBinding extends HomepageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final NImageView avatarImage;
    @NonNull
    private final TextView constellationText;
    @NonNull
    private final NImageView countryFlagImage;
    @NonNull
    private final TextView visitorNumText;
    @NonNull
    private final TextView followsNumText;
    @NonNull
    private final TextView fansNumText;
    @NonNull
    private final LinearLayout sectionLayout;
    @NonNull
    private final SoundRhythmView soundRhythmView;
    @NonNull
    private final LinearLayout mineLayout;
    @NonNull
    private final CardView cardFirst;
    @NonNull
    private final CardView cardSecond;
    @NonNull
    private final CardView cardThird;
    @NonNull
    private final NImageView constellationImage;
    /**
     * Dirty bits, guarded by synchronized(this): 1 getFriend, 2 user-info wrapper, 4
     * getNotFollowing, 8 getBio, 16 getNotFriend, 32 UserInfo as a whole, 64 getShowRoomTrack, 128
     * homepage, 256 viewModel, 512 and 1024 two single UserInfo fields, and 2048 full
     * invalidation.
     */
    private long mDirtyFlags;

    // views that have an id but no binding expression
    static {
        // The slot numbers continue after the 33 expression-bound slots (0 to 32), so the 36-slot
        // array has a place for each view.
        sViewsWithIds.put(R.id.homepage_header_layout, 33);
        sViewsWithIds.put(R.id.right_line, 34);
        sViewsWithIds.put(R.id.homepage_tv_join, 35);
    }

    public HomepageActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy once and fills a 36-element array indexed by
        // binding slot; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds ));
    }

    private HomepageActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 tells the base how many local observable slots to track; it matches the local ids
        // 0 to 6 that executeBindings registers and onFieldChange dispatches on.
        super(bindingComponent, root, 7,
                (NImageView) bindings[3], (NImageView) bindings[2], (TextView) bindings[5], (LinearLayout) bindings[8],
                (LinearLayout) bindings[20], (LinearLayout) bindings[18], (ImageView) bindings[4], (FlexLayout) bindings[25],
                (ConstraintLayout) bindings[33], (TextView) bindings[22], (TextView) bindings[26], (TextView) bindings[35],
                (TextView) bindings[28], (TextView) bindings[27], (TextView) bindings[7], (View) bindings[17],
                (TextView) bindings[6], (TextView) bindings[14], (View) bindings[34], (ImageView) bindings[11],
                (LinearLayout) bindings[15], (TextView) bindings[13]
        );
        // Any non-zero value marks bindings as pending; invalidateAll below then replaces it with
        // the full-invalidation bit.
        this.mDirtyFlags = -1;

        // Clearing each tag removes the marker that mapBindings used to find the view, so the tag
        // is free for other uses after binding.
        avatarView.setTag(null);
        coverImage.setTag(null);
        nameText.setTag(null);
        infoLayout.setTag(null);
        statsLayout.setTag(null);
        actionLayout.setTag(null);
        badgeImage.setTag(null);
        tagLayout.setTag(null);
        followText.setTag(null);
        fansText.setTag(null);
        shareText.setTag(null);
        commentText.setTag(null);
        giftText.setTag(null);
        divider.setTag(null);

        // Slot 0 is the layout's root scroll view.
        scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);

        avatarImage = (NImageView) bindings[1];
        avatarImage.setTag(null);

        constellationText = (TextView) bindings[10];
        constellationText.setTag(null);

        countryFlagImage = (NImageView) bindings[12];
        countryFlagImage.setTag(null);

        visitorNumText = (TextView) bindings[16];
        visitorNumText.setTag(null);

        followsNumText = (TextView) bindings[19];
        followsNumText.setTag(null);

        fansNumText = (TextView) bindings[21];
        fansNumText.setTag(null);

        sectionLayout = (LinearLayout) bindings[23];
        sectionLayout.setTag(null);

        soundRhythmView = (SoundRhythmView) bindings[24];
        soundRhythmView.setTag(null);

        mineLayout = (LinearLayout) bindings[29];
        mineLayout.setTag(null);

        cardFirst = (CardView) bindings[30];
        cardFirst.setTag(null);

        cardSecond = (CardView) bindings[31];
        cardSecond.setTag(null);

        cardThird = (CardView) bindings[32];
        cardThird.setTag(null);

        constellationImage = (NImageView) bindings[9];
        constellationImage.setTag(null);

        levelText.setTag(null);
        signatureText.setTag(null);
        genderIcon.setTag(null);
        actionBar.setTag(null);
        countText.setTag(null);

        // Links the root view to this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings; without it the views
        // would show layout defaults until some variable or observable changed.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the writers use, so a flag set on another thread is
        // not missed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 15 routes to setHomepage and 29 to setViewModel; any other id returns false,
        // and a value of the wrong type fails with a ClassCastException at the cast.
        if (15 == variableId) {
            setHomepage((HomepageActivity) variable);
        } else {
            if (29 != variableId) {
                return false;
            }
            setViewModel((ProfileViewModel) variable);
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here because bit 2048 is included in every
            // mask executeBindings tests, so every block reruns anyway.
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    /**
     * Called through onFieldChange for local slot 1; only fieldId 0 (the whole value) counts,
     * which sets bit 2 and makes executeBindings re-read the UserInfo.
     */
    private boolean onChangeUserInfoWrapper(Live<UserInfo> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local slot 0: a change to the getFriend value sets bit 1, which reruns only the cardThird
     * visibility block (mask 0x901).
     */
    private boolean onChangeShowLiveData(ObservableBoolean liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local slot 2: sets bit 4, rerunning the cardSecond visibility block (mask 0x904).
     */
    private boolean onChangeFollowLiveData(ObservableBoolean liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local slot 3: sets bit 8, rerunning the signature text block (mask 0x908).
     */
    private boolean onChangeTitleLiveData(NullableString liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local slot 4: sets bit 16, rerunning the cardFirst visibility block (mask 0x910).
     */
    private boolean onChangeEnableLiveData(ObservableBoolean liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local slot 5, the UserInfo itself: fieldId 0 dirties all user views (bit 32), while fieldId
     * 6 and 5 dirty only the follows and fans counts. For example, fieldId 6 sets 512; 512 & 0x922
     * is 0, so the main user block is skipped, but 512 & 0xb22 is not, so only followsNumText is
     * refreshed.
     */
    private boolean onChangeUserInfo(UserInfo object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Local slot 6: sets bit 64, rerunning the sectionLayout visibility block (mask 0x940).
     */
    private boolean onChangeVipLiveData(ObservableBoolean liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeShowLiveData((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeUserInfoWrapper((Live<UserInfo>) object, fieldId);
        case 2 :
            return onChangeFollowLiveData((ObservableBoolean) object, fieldId);
        case 3 :
            return onChangeTitleLiveData((NullableString) object, fieldId);
        case 4 :
            return onChangeEnableLiveData((ObservableBoolean) object, fieldId);
        case 5 :
            return onChangeUserInfo((UserInfo) object, fieldId);
        case 6 :
            return onChangeVipLiveData((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setHomepage(@Nullable HomepageActivity Homepage) {
        // Bit 128 is in masks 0x880 and 0x9a2, so a new activity reloads the click actions and the
        // tag adapter, and also the interests list that the adapter is bound with.
        this.homepage = Homepage;
        synchronized(this) {
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel ViewModel) {
        // Bit 256 is in every view-model-driven mask, so swapping the view model re-reads and
        // re-registers all seven observables and rebinds every view that depends on them.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 256;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so changes arriving during binding set
        // fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomepageActivity homepage = this.homepage;
        ProfileViewModel homepageVM = this.viewModel;
        ViewClickAction homepageFansItem;
        ViewClickAction homepageAvatarItem;
        ViewClickAction homepageSecondCardItem;
        ViewClickAction homepageSectionItem;
        LiveRoomTagAdapter homepageTagAdapter;
        ViewClickAction homepageEditItem;
        ViewClickAction homepageFirstCardItem;
        ViewClickAction homepageHeaderActionItem;
        ViewClickAction homepageThirdCardItem;
        ViewClickAction homepageFollowsItem;
        // click handlers and tag adapter provided by the activity
        if ((dirtyFlags & 0x9a2L) != 0L) {
            // Click actions are only read when the activity changed or on full invalidation;
            // otherwise they stay null but are not applied, because the click block is also gated
            // by 0x880. A null activity binds null actions.
            if ((dirtyFlags & 0x880L) != 0L && homepage != null) {
                homepageFollowsItem = homepage.getFollowingItem();
                homepageFirstCardItem = homepage.getAddFriendItem();
                homepageEditItem = homepage.getVisitorItem();
                homepageThirdCardItem = homepage.getChatItem();
                homepageHeaderActionItem = homepage.getCharmItem();
                homepageFansItem = homepage.getFollowersItem();
                homepageAvatarItem = homepage.getAvatarItem();
                homepageSecondCardItem = homepage.getFollowItem();
                homepageSectionItem = homepage.getMessageItem();
            } else {
                homepageFollowsItem = null;
                homepageFirstCardItem = null;
                homepageEditItem = null;
                homepageThirdCardItem = null;
                homepageHeaderActionItem = null;
                homepageFansItem = null;
                homepageAvatarItem = null;
                homepageSecondCardItem = null;
                homepageSectionItem = null;
            }
            // The adapter is read whenever the activity is present in this branch, so a user-only
            // change still rebinds tags with the current adapter rather than a null one.
            if (homepage != null) {
                homepageTagAdapter = homepage.getLazyProfileHelper();
            } else {
                homepageTagAdapter = null;
            }
        } else {
            homepageTagAdapter = null;
            homepageFollowsItem = null;
            homepageFirstCardItem = null;
            homepageHeaderActionItem = null;
            homepageEditItem = null;
            homepageThirdCardItem = null;
            homepageFansItem = null;
            homepageAvatarItem = null;
            homepageSecondCardItem = null;
            homepageSectionItem = null;
        }
        int cardFirstVisibility;
        String userInfoFollowsNum;
        int constellationVisibility;
        int cardThirdVisibility;
        int sectionVisibility;
        int interestsVisibility;
        int mineVisibility;
        String userInfoCharm;
        String userInfoNickname;
        String userInfoVisitorNum;
        String userInfoFansNum;
        int notMineVisibility;
        String userInfoWealthValueStr;
        int languageVisibility;
        String userInfoAristocracyIcon;
        List<LiveRoomTag> userInfoInterests;
        CircleShaper circleShape;
        int aristocracyVisibility;
        int cardSecondVisibility;
        String signature;
        String userInfoUidStr;
        String userInfoCountry;
        String userInfoConstellationUrl;
        String userInfoJoinDaysStr;
        String userInfoLanguage;
        boolean userInfoMale;
        int genderVisibility;
        List<BitmapTransformation> bitmapTransformation;
        String userInfoConstellation;
        String userInfoHeadimgurl;
        // Skipped only when the snapshot is empty; then every computed value falls back to null, 0
        // or false and no view block below runs.
        if ((dirtyFlags & 0xfffL) != 0L) {
            // Bits 1, 256 and 2048: the getFriend value, a new view model, or full invalidation.
            long showDirty = dirtyFlags & 0x901L;
            if (showDirty != 0L) {
                LiveData showLiveData;
                if (homepageVM != null) {
                    showLiveData = homepageVM.getFriend();
                } else {
                    showLiveData = null;
                }
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // view model returns; a null LiveData drops the slot's observer.
                updateLiveDataRegistration(0, showLiveData);
                // safeUnbox turns a missing LiveData or a null value into false, so cardThird is
                // hidden (8, View.GONE) until the value is true (0, View.VISIBLE).
                boolean viewModelShow = ViewDataBinding.safeUnbox(showLiveData != null ? (Boolean) showLiveData.getValue() : null);
                if (showDirty != 0L) {
                    dirtyFlags |= viewModelShow ? 134217728L : 67108864L;
                }
                if (!viewModelShow) {
                    cardThirdVisibility = 8;
                } else {
                    cardThirdVisibility = 0;
                }
            } else {
                cardThirdVisibility = 0;
            }
            // Mask 0xfa2 covers every bit that affects any user-derived view, including the
            // single-field bits 512 and 1024 and the activity bit 128 for the interests list.
            if ((dirtyFlags & 0xfa2L) != 0L) {
                LiveData userInfoWrapper;
                if (homepageVM != null) {
                    userInfoWrapper = homepageVM.getUserInfo();
                } else {
                    userInfoWrapper = null;
                }
                updateLiveDataRegistration(1, userInfoWrapper);
                UserInfo userInfo;
                if (userInfoWrapper != null) {
                    userInfo = (UserInfo) userInfoWrapper.getValue();
                } else {
                    userInfo = null;
                }
                // Observing the UserInfo object itself (slot 5) lets property changes inside it
                // reach onChangeUserInfo, separately from the wrapper being given a new value.
                updateRegistration(5, userInfo);
                // Bits 2, 32, 256 and 2048 mean the whole user may have changed; the single-field
                // bits 512 and 1024 deliberately miss this block.
                long userInfoDirty = dirtyFlags & 0x922L;
                if (userInfoDirty != 0L) {
                    boolean userInfoHasConstellation;
                    boolean userInfoInterestsIsEmpty;
                    Aristocracy userInfoAristocracy;
                    boolean userInfoMine;
                    boolean userInfoHasLanguage;
                    int userInfoSex;
                    if (userInfo != null) {
                        userInfoHeadimgurl = userInfo.getHeadimgurl();
                        userInfoHasConstellation = userInfo.getHasConstellation();
                        userInfoInterestsIsEmpty = userInfo.getInterestsIsEmpty();
                        userInfoUidStr = userInfo.getUidStr();
                        userInfoCharm = userInfo.getCharm();
                        userInfoNickname = userInfo.getNickname();
                        userInfoCountry = userInfo.getCountry();
                        userInfoVisitorNum = userInfo.getVisitorNum();
                        userInfoConstellation = userInfo.getConstellation();
                        userInfoAristocracy = userInfo.getAristocracy();
                        userInfoConstellationUrl = userInfo.getConstellationUrl();
                        userInfoMine = userInfo.isMine();
                        userInfoWealthValueStr = userInfo.getWealthValueStr();
                        userInfoJoinDaysStr = userInfo.getJoinDaysStr();
                        userInfoHasLanguage = userInfo.getHasLanguage();
                        userInfoLanguage = userInfo.getLanguage();
                        userInfoSex = userInfo.getSex();
                    } else {
                        // With no user loaded, each flag is false, so the views below show the
                        // defaults: constellation, language, gender, aristocracy and the
                        // own-profile views hidden, and interests and the other-profile views
                        // shown.
                        userInfoSex = 0;
                        userInfoHeadimgurl = null;
                        userInfoHasConstellation = false;
                        userInfoInterestsIsEmpty = false;
                        userInfoUidStr = null;
                        userInfoCharm = null;
                        userInfoNickname = null;
                        userInfoCountry = null;
                        userInfoVisitorNum = null;
                        userInfoConstellation = null;
                        userInfoAristocracy = null;
                        userInfoConstellationUrl = null;
                        userInfoMine = false;
                        userInfoWealthValueStr = null;
                        userInfoJoinDaysStr = null;
                        userInfoHasLanguage = false;
                        userInfoLanguage = null;
                    }
                    if (userInfoDirty != 0L) {
                        dirtyFlags |= userInfoHasConstellation ? 536870912L : 268435456L;
                    }
                    if ((dirtyFlags & 0x922L) != 0L) {
                        dirtyFlags |= userInfoInterestsIsEmpty ? 2147483648L : 1073741824L;
                    }
                    if ((dirtyFlags & 0x922L) != 0L) {
                        long mineFlags;
                        long mineExtraFlags;
                        if (userInfoMine) {
                            mineFlags = dirtyFlags | 0x20000L;
                            mineExtraFlags = 8589934592L;
                        } else {
                            mineFlags = dirtyFlags | 0x10000L;
                            mineExtraFlags = 4294967296L;
                        }
                        dirtyFlags = mineFlags | mineExtraFlags;
                    }
                    if ((dirtyFlags & 0x922L) != 0L) {
                        dirtyFlags |= userInfoHasLanguage ? 8192L : 4096L;
                    }
                    // Visibility values follow View: 0 shows the view and 8 removes it from
                    // layout.
                    if (userInfoHasConstellation) {
                        constellationVisibility = 0;
                    } else {
                        constellationVisibility = 8;
                    }
                    if (userInfoInterestsIsEmpty) {
                        interestsVisibility = 8;
                    } else {
                        interestsVisibility = 0;
                    }
                    // mineVisibility and notMineVisibility are opposites, so exactly one of the
                    // own-profile group (divider, actionBar) and the other-profile group
                    // (mineLayout) is shown.
                    if (userInfoMine) {
                        mineVisibility = 0;
                    } else {
                        mineVisibility = 8;
                    }
                    if (userInfoMine) {
                        notMineVisibility = 8;
                    } else {
                        notMineVisibility = 0;
                    }
                    // Starts at 1 (no rank) and is cleared only when the aristocracy has a
                    // non-zero level, so a missing Aristocracy and level 0 both hide the badge.
                    int noAristocracy = 1;
                    if (userInfoHasLanguage) {
                        languageVisibility = 0;
                    } else {
                        languageVisibility = 8;
                    }
                    // Sex 1 selects the gender icon, sex 0 hides it, and any other value shows it
                    // unselected; for example, 2 gives userInfoMale false and genderVisibility 0.
                    if (userInfoSex == 1) {
                        userInfoMale = true;
                    } else {
                        userInfoMale = false;
                    }
                    int sexUnknown;
                    if (userInfoSex == 0) {
                        sexUnknown = 1;
                    } else {
                        sexUnknown = 0;
                    }
                    if ((dirtyFlags & 0x922L) != 0L) {
                        dirtyFlags |= sexUnknown != 0 ? 8388608L : 4194304L;
                    }
                    int userInfoAristocracyLevel;
                    // The icon is taken from the same object as the level, so a null Aristocracy
                    // yields both a null icon and level 0.
                    if (userInfoAristocracy != null) {
                        userInfoAristocracyIcon = userInfoAristocracy.getIcon();
                        userInfoAristocracyLevel = userInfoAristocracy.getLevel();
                    } else {
                        userInfoAristocracyLevel = 0;
                        userInfoAristocracyIcon = null;
                    }
                    if (sexUnknown != 0) {
                        genderVisibility = 8;
                    } else {
                        genderVisibility = 0;
                    }
                    if (userInfoAristocracyLevel != 0) {
                        noAristocracy = 0;
                    }
                    if ((dirtyFlags & 0x922L) != 0L) {
                        dirtyFlags |= noAristocracy != 0 ? 2097152L : 1048576L;
                    }
                    if (noAristocracy != 0) {
                        aristocracyVisibility = 8;
                    } else {
                        aristocracyVisibility = 0;
                    }
                } else {
                    // These defaults are never applied, because this branch means bits 2, 32, 256
                    // and 2048 are clear, and the view block that would use them is gated by the
                    // same 0x922 mask.
                    aristocracyVisibility = 0;
                    userInfoMale = false;
                    genderVisibility = 0;
                    constellationVisibility = 0;
                    userInfoHeadimgurl = null;
                    interestsVisibility = 0;
                    mineVisibility = 0;
                    userInfoUidStr = null;
                    userInfoCharm = null;
                    userInfoNickname = null;
                    userInfoCountry = null;
                    userInfoVisitorNum = null;
                    userInfoConstellation = null;
                    userInfoConstellationUrl = null;
                    notMineVisibility = 0;
                    userInfoWealthValueStr = null;
                    userInfoJoinDaysStr = null;
                    languageVisibility = 0;
                    userInfoLanguage = null;
                    userInfoAristocracyIcon = null;
                }
                // Mask 0xd22 adds bit 1024, so fieldId 5 on the UserInfo refreshes only the fans
                // count.
                if ((dirtyFlags & 0xd22L) != 0L && userInfo != null) {
                    userInfoFansNum = userInfo.getFansNum();
                } else {
                    userInfoFansNum = null;
                }
                // Mask 0x9a2 adds the activity bit 128, so a new activity re-reads the interests
                // list together with the adapter.
                if ((dirtyFlags & 0x9a2L) != 0L && userInfo != null) {
                    userInfoInterests = userInfo.getInterests();
                } else {
                    userInfoInterests = null;
                }
                // Mask 0xb22 adds bit 512, so fieldId 6 on the UserInfo refreshes only the follows
                // count.
                if ((dirtyFlags & 0xb22L) != 0L && userInfo != null) {
                    userInfoFollowsNum = userInfo.getFollowsNum();
                } else {
                    userInfoFollowsNum = null;
                }
            } else {
                aristocracyVisibility = 0;
                userInfoMale = false;
                genderVisibility = 0;
                userInfoFollowsNum = null;
                constellationVisibility = 0;
                userInfoHeadimgurl = null;
                interestsVisibility = 0;
                mineVisibility = 0;
                userInfoUidStr = null;
                userInfoCharm = null;
                userInfoNickname = null;
                userInfoCountry = null;
                userInfoVisitorNum = null;
                userInfoConstellation = null;
                userInfoFansNum = null;
                userInfoConstellationUrl = null;
                notMineVisibility = 0;
                userInfoWealthValueStr = null;
                userInfoJoinDaysStr = null;
                languageVisibility = 0;
                userInfoLanguage = null;
                userInfoAristocracyIcon = null;
                userInfoInterests = null;
            }
            // The image shaper and transformations come from the view model and are re-read on the
            // same bits as the avatar URL they are applied to.
            if ((dirtyFlags & 0x922L) != 0L && homepageVM != null) {
                circleShape = homepageVM.getImageConfig();
                bitmapTransformation = homepageVM.getImageSizes();
            } else {
                circleShape = null;
                bitmapTransformation = null;
            }
            // Bits 4, 256 and 2048: getNotFollowing drives cardSecond, which is shown only while
            // that value is true.
            long followDirty = dirtyFlags & 0x904L;
            if (followDirty != 0L) {
                LiveData followLiveData;
                if (homepageVM != null) {
                    followLiveData = homepageVM.getNotFollowing();
                } else {
                    followLiveData = null;
                }
                updateLiveDataRegistration(2, followLiveData);
                boolean viewModelFollow = ViewDataBinding.safeUnbox(followLiveData != null ? (Boolean) followLiveData.getValue() : null);
                if (followDirty != 0L) {
                    dirtyFlags |= viewModelFollow ? 32768L : 16384L;
                }
                if (!viewModelFollow) {
                    cardSecondVisibility = 8;
                } else {
                    cardSecondVisibility = 0;
                }
            } else {
                cardSecondVisibility = 0;
            }
            // The bio LiveData is read as a String; a null LiveData or value leaves the signature
            // text empty.
            if ((dirtyFlags & 0x908L) != 0L) {
                LiveData titleLiveData;
                if (homepageVM != null) {
                    titleLiveData = homepageVM.getBio();
                } else {
                    titleLiveData = null;
                }
                updateLiveDataRegistration(3, titleLiveData);
                if (titleLiveData != null) {
                    signature = (String) titleLiveData.getValue();
                } else {
                    signature = null;
                }
            } else {
                signature = null;
            }
            // Bits 16, 256 and 2048: getNotFriend drives cardFirst, which is shown only while that
            // value is true.
            long enableDirty = dirtyFlags & 0x910L;
            if (enableDirty != 0L) {
                LiveData enableLiveData;
                if (homepageVM != null) {
                    enableLiveData = homepageVM.getNotFriend();
                } else {
                    enableLiveData = null;
                }
                updateLiveDataRegistration(4, enableLiveData);
                boolean viewModelEnable = ViewDataBinding.safeUnbox(enableLiveData != null ? (Boolean) enableLiveData.getValue() : null);
                if (enableDirty != 0L) {
                    dirtyFlags |= viewModelEnable ? 33554432L : 16777216L;
                }
                if (!viewModelEnable) {
                    cardFirstVisibility = 8;
                } else {
                    cardFirstVisibility = 0;
                }
            } else {
                cardFirstVisibility = 0;
            }
            // Bits 64, 256 and 2048: getShowRoomTrack decides whether sectionLayout is shown.
            long vipDirty = dirtyFlags & 0x940L;
            if (vipDirty != 0L) {
                LiveData vipLiveData;
                if (homepageVM != null) {
                    vipLiveData = homepageVM.getShowRoomTrack();
                } else {
                    vipLiveData = null;
                }
                updateLiveDataRegistration(6, vipLiveData);
                boolean viewModelVip = ViewDataBinding.safeUnbox(vipLiveData != null ? (Boolean) vipLiveData.getValue() : null);
                if (vipDirty != 0L) {
                    dirtyFlags |= viewModelVip ? 524288L : 262144L;
                }
                sectionVisibility = viewModelVip ? 0 : 8;
            } else {
                sectionVisibility = 0;
            }
        } else {
            // Reached only with an empty snapshot; the defaults here are not written to any view,
            // because every block below tests a non-zero mask.
            userInfoVisitorNum = null;
            constellationVisibility = 0;
            interestsVisibility = 0;
            languageVisibility = 0;
            mineVisibility = 0;
            notMineVisibility = 0;
            userInfoConstellation = null;
            userInfoLanguage = null;
            aristocracyVisibility = 0;
            userInfoNickname = null;
            userInfoUidStr = null;
            userInfoCharm = null;
            userInfoJoinDaysStr = null;
            userInfoHeadimgurl = null;
            userInfoAristocracyIcon = null;
            circleShape = null;
            userInfoCountry = null;
            genderVisibility = 0;
            userInfoConstellationUrl = null;
            userInfoMale = false;
            bitmapTransformation = null;
            sectionVisibility = 0;
            cardFirstVisibility = 0;
            cardSecondVisibility = 0;
            cardThirdVisibility = 0;
            userInfoWealthValueStr = null;
            userInfoInterests = null;
            userInfoFollowsNum = null;
            userInfoFansNum = null;
            signature = null;
        }
        // Applies every field read from the user in one block, so these views always show values
        // from the same UserInfo snapshot.
        if ((dirtyFlags & 0x922L) != 0L) {
            avatarView.setVisibility(aristocracyVisibility);
            // avatarView shows the aristocracy rank icon and is hidden with aristocracyVisibility
            // when there is no rank.
            ImageBinder.bindImage(avatarView, userInfoAristocracyIcon, null, null, null, null, null, null, null, null, null, null, null, null);
            // coverImage gets the circle shaper and a default circle-avatar drawable. avatarImage
            // loads the same URL with the model's cover transformations instead.
            NImageView avatar = coverImage;
            ImageBinder.bindImage(avatar, userInfoHeadimgurl, null, null, null, null,
                    AppCompatResources.getDrawable(avatar.getContext(), R.drawable.default_ic_circle_avatar), null, null, null, null, circleShape,
                    null, null);
            TextViewBindingAdapter.setText(nameText, userInfoCharm);
            infoLayout.setVisibility(constellationVisibility);
            // One interests flag drives both tagLayout and its label, so neither shows without the
            // other. fansText and commentText share languageVisibility the same way.
            tagLayout.setVisibility(interestsVisibility);
            this.followText.setVisibility(interestsVisibility);
            fansText.setVisibility(languageVisibility);
            TextViewBindingAdapter.setText(shareText, userInfoJoinDaysStr);
            TextViewBindingAdapter.setText(commentText, userInfoLanguage);
            commentText.setVisibility(languageVisibility);
            TextViewBindingAdapter.setText(giftText, userInfoUidStr);
            divider.setVisibility(mineVisibility);
            // Same head-image URL as coverImage, but shaped by the view model's transformation
            // list instead of the circle shaper.
            ImageBinder.bindImage(avatarImage, userInfoHeadimgurl, null, null, null, null, null, null, null, null, bitmapTransformation, null, null, null);
            TextViewBindingAdapter.setText(constellationText, userInfoConstellation);
            ImageBinder.bindImage(countryFlagImage, userInfoCountry, null, null, null, null, null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(visitorNumText, userInfoVisitorNum);
            // mineLayout uses the inverse flag, so it appears only when the profile is not the
            // user's own.
            mineLayout.setVisibility(notMineVisibility);
            ImageBinder.bindImage(constellationImage, userInfoConstellationUrl, null, null, null, null, null, null, null, null, null, null, null,
                    null);
            TextViewBindingAdapter.setText(levelText, userInfoNickname);
            // The selected state carries the gender, shown only when sex is non-zero; a null user
            // binds false.
            BindingAdapters.bindSelected(genderIcon, userInfoMale);
            genderIcon.setVisibility(genderVisibility);
            this.actionBar.setVisibility(mineVisibility);
            TextViewBindingAdapter.setText(countText, userInfoWealthValueStr);
        }
        // Bits 128 and 2048 only: user or view-model changes never reset the click actions.
        if ((dirtyFlags & 0x880L) != 0L) {
            BindingAdapters.bindClick(coverImage, homepageAvatarItem);
            BindingAdapters.bindClick(statsLayout, homepageFansItem);
            BindingAdapters.bindClick(actionLayout, homepageFollowsItem);
            BindingAdapters.bindClick(badgeImage, homepageHeaderActionItem);
            BindingAdapters.bindLayoutClick(sectionLayout, homepageSectionItem);
            BindingAdapters.bindClick(this.cardFirst, homepageFirstCardItem);
            BindingAdapters.bindClick(cardSecond, homepageSecondCardItem);
            BindingAdapters.bindClick(cardThird, homepageThirdCardItem);
            BindingAdapters.bindClick(this.actionBar, homepageEditItem);
        }
        if ((dirtyFlags & 0x9a2L) != 0L) {
            // Adapter and list are bound together; with a null activity or user, null values are
            // passed through to FlexLayoutBindingAdapter.
            FlexLayoutBindingAdapter.bindAdapterData(tagLayout, homepageTagAdapter, userInfoInterests);
        }
        // Runs on bit 512 as well as the whole-user bits, matching the narrow fetch above.
        if ((dirtyFlags & 0xb22L) != 0L) {
            TextViewBindingAdapter.setText(followsNumText, userInfoFollowsNum);
        }
        if ((dirtyFlags & 0xd22L) != 0L) {
            // Runs on bit 1024 as well as the whole-user bits, matching the narrow fetch above.
            TextViewBindingAdapter.setText(fansNumText, userInfoFansNum);
        }
        if ((dirtyFlags & 0x940L) != 0L) {
            // sectionLayout's click action is set in the 0x880 block, but its visibility follows
            // getShowRoomTrack.
            sectionLayout.setVisibility(sectionVisibility);
        }
        // static rhythm attributes, bound only once
        if ((dirtyFlags & 0x800L) != 0L) {
            SoundRhythmView rhythmView = this.soundRhythmView;
            // Bit 2048 is set only by invalidateAll, so these fixed width, height, count, gap and
            // color values are reapplied on each full invalidation and on no other pass.
            SoundRhythmBindings.bindRhythmColor(rhythmView, ViewDataBinding.getColorFromResource(rhythmView, R.color.white));
            SoundRhythmBindings.bindRhythmWidth(this.soundRhythmView, 2);
            SoundRhythmBindings.bindRhythmHeight(this.soundRhythmView, 10);
            SoundRhythmBindings.bindRhythmCount(this.soundRhythmView, 3);
            SoundRhythmBindings.bindRhythmGap(this.soundRhythmView, 2);
        }
        if ((dirtyFlags & 0x910L) != 0L) {
            // Each card's visibility has its own mask, so a change to one LiveData does not touch
            // the other two cards.
            this.cardFirst.setVisibility(cardFirstVisibility);
        }
        if ((dirtyFlags & 0x904L) != 0L) {
            cardSecond.setVisibility(cardSecondVisibility);
        }
        if ((dirtyFlags & 0x901L) != 0L) {
            cardThird.setVisibility(cardThirdVisibility);
        }
        if ((dirtyFlags & 0x908L) != 0L) {
            // Rebinds the signature text on bits 8, 256 or 2048; a null bio clears the text.
            TextViewBindingAdapter.setText(this.signatureText, signature);
        }
    }
}
