/*
 * Binds one seat in a live room's member grid. A LiveRoomMember supplies the avatar URL, nickname,
 * wave flag, headwear, mic-aristocracy image and popularity text; a status string fills two
 * labels; a MikeMemberAdapter decides visibilities, the role icon, image options and the crown and
 * popularity display. The member is observed as local field 0, and three LiveData taken from the
 * adapter are observed as local fields 1–3, so their changes arrive through onFieldChange as dirty
 * bits beside the bits the setters and invalidateAll set. executeBindings snapshots and clears the
 * bits, reads each value only when a mask covering its inputs is set, then applies each group of
 * view updates under the same mask. Bit 0x2000 from invalidateAll is in every mask, so a full
 * refresh rewrites every view.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.binding.SoundWaveViewBindingAdapter;
import com.pellerix.voice.binding.SvgaViewBindingAdapter;
import com.pellerix.voice.model.SvgaInfo;
import com.pellerix.voice.model.live.LiveRoomMember;
import com.pellerix.voice.live.adapter.MikeMemberAdapter;
import com.pellerix.voice.view.SoundWaveView;
import com.pellerix.voice.view.SvgaView;

import app.ObservableBoolean;
import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;
import vector.binding.adapter.ImageBinder;
import vector.binding.adapter.ViewBindingUtils;

public class LiveRoomMemberItemBinding2 extends LayoutItemLiveRoomMikeBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression, mapped to fixed slots 15–24 of the bindings array; all of
     * them are handed only to the superclass constructor.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vertical_middle_line, 15);
        sViewsWithIds.put(R.id.user_niv_place_holder, 16);
        sViewsWithIds.put(R.id.popular_space, 17);
        sViewsWithIds.put(R.id.medal_space, 18);
        sViewsWithIds.put(R.id.highlight_left_bg, 19);
        sViewsWithIds.put(R.id.highlight_middle_bg, 20);
        sViewsWithIds.put(R.id.bg_space, 21);
        sViewsWithIds.put(R.id.highlight_right_bg, 22);
        sViewsWithIds.put(R.id.crown_iv, 23);
        sViewsWithIds.put(R.id.popular_value_space, 24);
    }

    /**
     * Bit map: 0x1 member, 0x2 highlight LiveData, 0x4 crown LiveData, 0x8 open-state LiveData,
     * 0x10 status string, 0x20 adapter, 0x40–0x1000 single member properties as marked in
     * onMemberChanged, and 0x2000 full refresh.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final SoundWaveView soundWaveView;
    @androidx.annotation.NonNull
    private final NImageView avatarImage4;
    @androidx.annotation.NonNull
    private final ConstraintLayout highlightContainer;
    @androidx.annotation.NonNull
    private final LinearLayout medalLayout;
    @androidx.annotation.NonNull
    private final TextView popularValueText;
    @androidx.annotation.NonNull
    private final SvgaView svgaView;
    @androidx.annotation.NonNull
    private final NImageView headwearImage;
    @androidx.annotation.NonNull
    private final ImageView crownImage;
    @androidx.annotation.NonNull
    private final TextView nicknameText;

    public LiveRoomMemberItemBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 25 slots: 0–14 are tagged views kept here or in the superclass, and 15–24 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private LiveRoomMemberItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields with ids 0–3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.Space) bindings[21]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.Space) bindings[18]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Space) bindings[17]
                , (android.widget.Space) bindings[24]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (vector.network.image.NImageView) bindings[3]
                , (android.view.View) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.soundWaveView = (com.pellerix.voice.view.SoundWaveView) bindings[1];
        this.soundWaveView.setTag(null);
        this.avatarImage4 = (vector.network.image.NImageView) bindings[10];
        this.avatarImage4.setTag(null);
        this.highlightContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.highlightContainer.setTag(null);
        this.medalLayout = (android.widget.LinearLayout) bindings[13];
        this.medalLayout.setTag(null);
        this.popularValueText = (android.widget.TextView) bindings[14];
        this.popularValueText.setTag(null);
        this.svgaView = (com.pellerix.voice.view.SvgaView) bindings[4];
        this.svgaView.setTag(null);
        this.headwearImage = (vector.network.image.NImageView) bindings[5];
        this.headwearImage.setTag(null);
        this.crownImage = (android.widget.ImageView) bindings[6];
        this.crownImage.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[9];
        this.nicknameText.setTag(null);
        // Views held by the superclass that carry bindings get their tag reset here as well.
        this.nameText.setTag(null);
        this.hostBadge.setTag(null);
        this.levelText.setTag(null);
        this.scoreText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs; 0x2000 alone passes every mask in executeBindings.
                mDirtyFlags = 0x2000L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only ids 10, 21 and 1 are accepted; any other id returns false.
            if (10 == variableId) {
                setMikeUser((LiveRoomMember) variable);
            }
            else if (21 == variableId) {
                setMikeStatus((java.lang.String) variable);
            }
            else if (1 == variableId) {
                setMikeModel((MikeMemberAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMikeUser(@androidx.annotation.Nullable LiveRoomMember MikeUser) {
        // Registers the new member as local field 0 and drops the observer on the previous one
        // before storing it.
        updateRegistration(0, MikeUser);
        this.mikeUser = MikeUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setMikeStatus(@androidx.annotation.Nullable java.lang.String MikeStatus) {
        // The status string is not observed, so only this setter marks 0x10. The string feeds
        // nicknameText and scoreText only.
        this.mikeStatus = MikeStatus;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setMikeModel(@androidx.annotation.Nullable MikeMemberAdapter MikeModel) {
        // The adapter itself is not registered. Its three LiveData are registered in
        // executeBindings instead, and since every mask that reads them contains 0x20, a new
        // adapter gets its LiveData fetched and registered again.
        this.mikeModel = MikeModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration calls: 0 is the member from setMikeUser; 1
        // highlight, 2 crown and 3 open state come from executeBindings.
        switch (localFieldId) {
            case 0 :
                return onMemberChanged((LiveRoomMember) object, fieldId);
            case 1 :
                return onLiveStatusChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onSeatStatusChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onMicStatusChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onMemberChanged(LiveRoomMember MikeUser, int fieldId) {
        // Field id 0 means the whole member changed and marks 0x1, which every member-derived mask
        // contains. The other ids mark one narrower bit, so only that value is reread. Example:
        // property id 25 sets 0x40, which passes 0x3fef and then only 0x2041, so isShowWave is
        // reread and bindWave runs while images and text stay untouched.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L; // showWave
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L; // headimgurl
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L; // headwearPng
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L; // nickname
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L; // showMicAristocracy
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L; // micAristocracyUrl
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L; // popularValueStr
            }
            return true;
        }
        // Any other property id returns false and leaves the views as they are.
        return false;
    }
    private boolean onLiveStatusChanged(ObservableBoolean Live, int fieldId) {
        // 0x2 is read only through the crown mask 0x2027, so a highlight change recomputes just
        // the crown.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSeatStatusChanged(ObservableBoolean seat, int fieldId) {
        // 0x4 likewise reaches only the crown mask 0x2027.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onMicStatusChanged(ObservableBoolean mic, int fieldId) {
        // 0x8 reaches only the 0x2029 mask, which recomputes the popularity container and medal
        // layout.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A change that lands after this snapshot sets fresh bits for the next pass instead of
            // being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveRoomMember mikeUser = this.mikeUser;
        java.lang.String mikeStatus = this.mikeStatus;
        MikeMemberAdapter mikeModel = this.mikeModel;
        int roleImgRes = 0;
        LiveData openStateGet = null;
        java.lang.String popularValueStrGet = null;
        LiveData highlightStateGet = null;
        java.lang.String headimgurlGet = null;
        CircleShaper mikeModelAvatarOptions = null;
        boolean mikeModelHasHeadImage = false;
        boolean mikeModelShouldShowCrown = false;
        boolean mikeModelShouldShowPopular = false;
        SvgaInfo mikeModelHeadwearInfo = null;
        boolean mikeModelHasHeadwearUser = false;
        boolean mikeUserShowWave = false;
        boolean mikeModelShouldShowPopularHint = false;
        boolean showMicAristocracyGet = false;
        java.lang.String micAristocracyUrlGet = null;
        LiveData crownStateGet = null;
        java.lang.String headwearPngGet = null;
        boolean mikeModelHasSvgaHeadwearUser = false;
        java.lang.Boolean crownStateGetValue = null;
        ImageScaleType avatarImageScaleType = null;
        int mikeModeShowPopularVisibility = 0;
        int mikeModeShowCrownVisibility = 0;
        java.lang.Boolean openStateGetValue = null;
        int popularHintVisibility = 0;
        java.lang.Boolean highlightStateGetValue = null;
        int avatarImageVisibility = 0;
        int noAvatarVisibility = 0;
        int micAristocracyVisibility = 0;
        int svgaVisibility = 0;
        int headwearImageVisibility = 0;
        java.lang.String mikeUserNickname = null;

        // 0x3fef is every bit up to 0x2000 except 0x10. A status-only change (0x10) therefore
        // skips all member and adapter reads and reaches only the 0x2010 label update. With a null
        // member the strings stay null and the flags false.
        if ((dirtyFlags & 0x3fefL) != 0L) {
            if (((dirtyFlags & 0x3001L) != 0L)) {
                    if (mikeUser != null) {
                            // read MikeUser.PopularValueStr
                        popularValueStrGet = mikeUser.getPopularValueStr();
                    }
            }
            if (((dirtyFlags & 0x2041L) != 0L)) {
                    if (mikeUser != null) {
                            // read MikeUser.ShowWave
                        mikeUserShowWave = mikeUser.isShowWave();
                    }
            }
            if (((dirtyFlags & 0x2801L) != 0L)) {
                    if (mikeUser != null) {
                            // read MikeUser.MicAristocracyUrl
                        micAristocracyUrlGet = mikeUser.getMicAristocracyUrl();
                    }
            }
            if (((dirtyFlags & 0x2201L) != 0L)) {
                    if (mikeUser != null) {
                            // read MikeUser.Nickname
                        mikeUserNickname = mikeUser.getNickname();
                    }
            }
            if (((dirtyFlags & 0x20a1L) != 0L)) {
                    if (mikeUser != null) {
                            // read MikeUser.headimgurl
                        headimgurlGet = mikeUser.getHeadimgurl();
                    }
            }
            // With no member the flag stays false, so the mic-aristocracy image ends up GONE.
            if (((dirtyFlags & 0x2401L) != 0L)) {
                    if (mikeUser != null) {
                            // read MikeUser.ShowMicAristocracy
                        showMicAristocracyGet = mikeUser.getShowMicAristocracy();
                    }
                if((dirtyFlags & 0x2401L) != 0) {
                    if(showMicAristocracyGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // 0 and 8 are View.VISIBLE and View.GONE, as in every visibility below.
                    micAristocracyVisibility = showMicAristocracyGet ? 0 : 8;
            }
            if (((dirtyFlags & 0x2101L) != 0L)) {
                    if (mikeUser != null) {
                            // read MikeUser.headwearPng
                        headwearPngGet = mikeUser.getHeadwearPng();
                    }
            }
        }
        // 0x20af covers the member, the adapter, its three LiveData, the avatar URL and full
        // refresh; the inner masks narrow it further for each decision.
        if ((dirtyFlags & 0x20afL) != 0L) {
            // 0x2027: the crown decision depends on the member, the adapter, and the highlight and
            // crown LiveData values.
            if ((dirtyFlags & 0x2027L) != 0L) {
                    if (mikeModel != null) {
                            // read MikeModel.highlightState
                        highlightStateGet = mikeModel.getHighlightState();
                            // read MikeModel.crownState
                        crownStateGet = mikeModel.getCrownState();
                    }
                    // Registers the current LiveData as local fields 1 and 2, replacing any
                    // earlier ones. With no adapter, null is passed and the values read below stay
                    // null.
                    updateLiveDataRegistration(1, highlightStateGet);
                    updateLiveDataRegistration(2, crownStateGet);

                    if (highlightStateGet != null) {
                        // read MikeModel.highlightState.getValue()
                        highlightStateGetValue = (java.lang.Boolean) highlightStateGet.getValue();
                    }
                    if (crownStateGet != null) {
                        // read MikeModel.crownState.getValue()
                        crownStateGetValue = (java.lang.Boolean) crownStateGet.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so a LiveData that holds no value
                    // counts as false. Example: a null highlight value and a true crown value give
                    // shouldShowCrown(false, true, member).
                    if (mikeModel != null) {
                            // read MikeModel.ShouldShowCrown(Boolean, Boolean, MikeUser)
                        mikeModelShouldShowCrown = mikeModel.shouldShowCrown(ViewDataBinding.safeUnbox(highlightStateGetValue), ViewDataBinding.safeUnbox(crownStateGetValue), mikeUser);
                    }
                if((dirtyFlags & 0x2027L) != 0) {
                    if(mikeModelShouldShowCrown) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    mikeModeShowCrownVisibility = mikeModelShouldShowCrown ? 0 : 8;
            }
            // 0x20a1 feeds a member value into an adapter decision. hasHeadImage takes the URL
            // read in the first block, which is why 0x80 (headimgurl) is in this mask.
            if ((dirtyFlags & 0x20a1L) != 0L) {
                    if (mikeModel != null) {
                            // read MikeModel.avatarOptions
                        mikeModelAvatarOptions = mikeModel.getAvatarOptions();
                            // read MikeModel.hasHeadImage(String)
                        mikeModelHasHeadImage = mikeModel.hasHeadImage(headimgurlGet);
                            // read MikeModel.avatarScaleType
                        avatarImageScaleType = mikeModel.getAvatarScaleType();
                    }
                if((dirtyFlags & 0x20a1L) != 0) {
                    if(mikeModelHasHeadImage) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // The two visibilities are always opposite. With a head image, the wave,
                    // avatar, name and score views show while nicknameText and hostBadge hide.
                    // Without one, or with no adapter, it is the reverse.
                    avatarImageVisibility = mikeModelHasHeadImage ? 0 : 8;
                    noAvatarVisibility = mikeModelHasHeadImage ? 8 : 0;
            }
            // 0x2021: the role icon, headwear and SVGA headwear are computed from the whole member
            // object. They refresh when the member is replaced or changes as a whole (0x1), but
            // not on single-property bits such as 0x100.
            if ((dirtyFlags & 0x2021L) != 0L) {
                    if (mikeModel != null) {
                            // read MikeModel.getMikeIcon(MikeUser)
                        roleImgRes = mikeModel.getMikeIcon(mikeUser);
                            // read MikeModel.hasHeadwear(MikeUser)
                        mikeModelHasHeadwearUser = mikeModel.hasHeadwear(mikeUser);
                            // read MikeModel.getHeadwearInfo(MikeUser)
                        mikeModelHeadwearInfo = mikeModel.getHeadwearInfo(mikeUser);
                            // read MikeModel.hasSvgaHeadwear(MikeUser)
                        mikeModelHasSvgaHeadwearUser = mikeModel.hasSvgaHeadwear(mikeUser);
                    }
                if((dirtyFlags & 0x2021L) != 0) {
                    if(mikeModelHasHeadwearUser) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x2021L) != 0) {
                    if(mikeModelHasSvgaHeadwearUser) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    headwearImageVisibility = mikeModelHasHeadwearUser ? 0 : 8;
                    svgaVisibility = mikeModelHasSvgaHeadwearUser ? 0 : 8;
            }
            // 0x2029: the popularity decisions depend on the member, the adapter and the
            // open-state LiveData.
            if ((dirtyFlags & 0x2029L) != 0L) {
                    if (mikeModel != null) {
                            // read MikeModel.openState
                        openStateGet = mikeModel.getOpenState();
                    }
                    // Registers the open-state LiveData as local field 3; null is passed when
                    // there is no adapter.
                    updateLiveDataRegistration(3, openStateGet);

                    if (openStateGet != null) {
                        // read MikeModel.openState.getValue()
                        openStateGetValue = (java.lang.Boolean) openStateGet.getValue();
                    }

                    // Both decisions use the same unboxed open value. A null adapter leaves both
                    // false, so the highlight container and the medal layout become GONE.
                    if (mikeModel != null) {
                            // read MikeModel.ShouldShowPopular(Boolean, MikeUser)
                        mikeModelShouldShowPopular = mikeModel.shouldShowPopular(ViewDataBinding.safeUnbox(openStateGetValue), mikeUser);
                            // read MikeModel.ShouldShowPopularHint(Boolean, MikeUser)
                        mikeModelShouldShowPopularHint = mikeModel.shouldShowPopularHint(ViewDataBinding.safeUnbox(openStateGetValue), mikeUser);
                    }
                if((dirtyFlags & 0x2029L) != 0) {
                    if(mikeModelShouldShowPopular) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x2029L) != 0) {
                    if(mikeModelShouldShowPopularHint) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    mikeModeShowPopularVisibility = mikeModelShouldShowPopular ? 0 : 8;
                    popularHintVisibility = mikeModelShouldShowPopularHint ? 0 : 8;
            }
        }
        // Runs on whole-member change, showWave (0x40) or full refresh.
        if ((0x2041L & dirtyFlags) != 0) {
            SoundWaveViewBindingAdapter.bindWave(this.soundWaveView, mikeUserShowWave);
        }
        if ((0x20a1L & dirtyFlags) != 0) {
            this.soundWaveView.setVisibility(avatarImageVisibility);
            this.nicknameText.setVisibility(noAvatarVisibility);
            this.nameText.setVisibility(avatarImageVisibility);
            this.hostBadge.setVisibility(noAvatarVisibility);
            this.scoreText.setVisibility(avatarImageVisibility);
            this.avatarImage.setVisibility(avatarImageVisibility);
                // The avatar reloads whenever the member, its headimgurl or the adapter changes,
                // using the adapter's scale type and circle options. With no adapter both are
                // null.
                ImageBinder.bindImage(
                    this.avatarImage, headimgurlGet, null, null, null, null,
                    AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.default_ic_circle_avatar), null, null, avatarImageScaleType, null, mikeModelAvatarOptions,
                    null, null);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            // Visibility follows showMicAristocracy (0x400) while the image below follows its URL
            // (0x800), so each can change without the other.
            this.avatarImage4.setVisibility(micAristocracyVisibility);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
                ImageBinder.bindImage(
                    this.avatarImage4, micAristocracyUrlGet, null, null, null, null,
                    null, null, null, null, null, null,
                    null, null);
        }
        if ((dirtyFlags & 0x2029L) != 0) {
            this.highlightContainer.setVisibility(mikeModeShowPopularVisibility);
            this.medalLayout.setVisibility(popularHintVisibility);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // popularValueText and levelText always show the same string.
            TextViewBindingAdapter.setText(this.popularValueText, popularValueStrGet);
            TextViewBindingAdapter.setText(this.levelText, popularValueStrGet);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
                // SVGA info, both headwear visibilities and the role icon all come from the 0x2021
                // pass. roleImgRes stays 0 when there is no adapter.
                SvgaViewBindingAdapter.bindInfo(this.svgaView, mikeModelHeadwearInfo);
            this.svgaView.setVisibility(svgaVisibility);
            this.headwearImage.setVisibility(headwearImageVisibility);
            ViewBindingUtils.setImageResource(this.hostBadge, roleImgRes);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
                // The headwear PNG reloads only on 0x100 or a whole-member change, while its
                // visibility is set by the 0x2021 block above.
                ImageBinder.bindImage(
                    this.headwearImage, headwearPngGet, null, null, null, null,
                    null, null, null, null, null, null,
                    null, null);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // Runs only on full refresh, before the crown visibility below. Because 0x2027
                // also contains 0x2000, the computed crown visibility is applied after this on the
                // same pass.
                ViewBindingUtils.setVisible(this.crownImage, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x2027L) != 0) {
            this.crownImage.setVisibility(mikeModeShowCrownVisibility);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            // nicknameText and scoreText both show the status string, not the member's nickname;
            // the nickname goes to nameText below.
            TextViewBindingAdapter.setText(this.nicknameText, mikeStatus);
            TextViewBindingAdapter.setText(this.scoreText, mikeStatus);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            // Reached on whole-member change, nickname (0x200) or full refresh. A null member
            // gives null text.
            TextViewBindingAdapter.setText(this.nameText, mikeUserNickname);
        }
    }

}
