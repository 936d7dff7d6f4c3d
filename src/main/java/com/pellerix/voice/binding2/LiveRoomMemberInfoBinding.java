/*
 * Binds a live-room member info dialog layout of twenty-two views to a LiveRoomMemberInfoDialog.
 * The dialog supplies click actions, a circle shaper and a MiniInfo LiveData. executeBindings
 * reads the current MiniInfo and asks the dialog's helper methods for the device-id, owner,
 * country, badge and manage-member results. It turns these into text, images, selection states and
 * VISIBLE or GONE values. In mDirtyFlags, 0x1 marks a MiniInfo change, 0x2 a new dialog and 0x4 a
 * full invalidation; setDialog, the LiveData observer and invalidateAll set these bits and request
 * a rebind, and executeBindings consumes them.
 */
package com.pellerix.voice.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LiveRoomMemberInfoBinding extends LiveRoomMemberInfoDialogBinding {
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the one view that is located by id instead of by tag; the static block fills it before
     * any instance is built.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * infoLayout, in slot 0, only has its tag cleared; executeBindings does not update it.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
    @androidx.annotation.NonNull
    private final android.view.View dividerTop;
    @androidx.annotation.NonNull
    private final android.widget.ImageView notMineIcon;
    @androidx.annotation.NonNull
    private final android.view.View dividerBottom;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout friendLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView setAdminButton;
    @androidx.annotation.NonNull
    private final android.widget.ImageView closeMicButton;
    @androidx.annotation.NonNull
    private final android.widget.ImageView kickButton;
    @androidx.annotation.NonNull
    private final vector.network.image.NImageView levelIcon;
    @androidx.annotation.NonNull
    private final android.view.View vipDivider;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The info_cl view lands in slot 21, which the constructor passes to the superclass as a
        // CardView.
        sViewsWithIds.put(com.pellerix.voice.R.id.info_cl, 21);
    }

    public LiveRoomMemberInfoBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
                                     @androidx.annotation.NonNull View root) {
        // Asks for 22 slots, indices 0 to 21, which matches the highest index read in the
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private LiveRoomMemberInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve slots go to the superclass constructor, along with one local observable field;
        // the ten remaining slots (0, 9, 11, 13 to 18 and 20) become the private fields below.
        // Every cast must match the view type in its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[12], (android.widget.ImageView) bindings[1], (vector.network.image.NImageView) bindings[19], (vector.network.image.NImageView) bindings[5], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (androidx.cardview.widget.CardView) bindings[21], (android.widget.TextView) bindings[2], (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[10], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[7]);
        // Tags are reset to null after mapBindings has run; the private fields are cleared as they
        // are assigned, and the remaining superclass views after them.
        this.root.setTag(null);
        this.icon.setTag(null);
        this.avatar.setTag(null);
        this.banner.setTag(null);
        this.nickname.setTag(null);
        this.level.setTag(null);
        this.infoLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.infoLayout.setTag(null);
        this.dividerTop = (android.view.View) bindings[11];
        this.dividerTop.setTag(null);
        this.notMineIcon = (android.widget.ImageView) bindings[13];
        this.notMineIcon.setTag(null);
        this.dividerBottom = (android.view.View) bindings[14];
        this.dividerBottom.setTag(null);
        this.friendLayout = (android.widget.LinearLayout) bindings[15];
        this.friendLayout.setTag(null);
        this.setAdminButton = (android.widget.ImageView) bindings[16];
        this.setAdminButton.setTag(null);
        this.closeMicButton = (android.widget.ImageView) bindings[17];
        this.closeMicButton.setTag(null);
        this.kickButton = (android.widget.ImageView) bindings[18];
        this.kickButton.setTag(null);
        this.levelIcon = (vector.network.image.NImageView) bindings[20];
        this.levelIcon.setTag(null);
        this.vipDivider = (android.view.View) bindings[9];
        this.vipDivider.setTag(null);
        this.title.setTag(null);
        this.actions.setTag(null);
        this.buttons.setTag(null);
        this.close.setTag(null);
        this.confirm.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit, so the first executeBindings pass applies both the data group and the
        // click group.
        invalidateAll();
    }

    /**
     * True while any bit is pending in mDirtyFlags, including right after construction.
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

    /**
     * Only variable id 3 is handled, by casting to LiveRoomMemberInfoDialog and calling setDialog;
     * a wrong type throws ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setDialog((com.pellerix.voice.design.ui.dialog.live.LiveRoomMemberInfoDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces all pending bits with 0x4, which lies inside both masks that executeBindings tests
     * (0x7 and 0x6).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeMiniInfo(app.ListState<com.pellerix.voice.model.live.MiniInfo> MiniInfo, int fieldId) {
        // Only fieldId 0 sets the MiniInfo bit and returns true; other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 is the MiniInfo LiveData registered in executeBindings; other local ids report
     * no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMiniInfo((app.ListState<com.pellerix.voice.model.live.MiniInfo>) observable, fieldId);
        }
        return false;
    }

    /**
     * The 0x2 bit makes the next pass reread the click actions, the circle shaper and the MiniInfo
     * LiveData from the new dialog; a null dialog leaves all of them at their defaults.
     */
    @Override
    public void setDialog(@androidx.annotation.Nullable com.pellerix.voice.design.ui.dialog.live.LiveRoomMemberInfoDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and mDirtyFlags cleared under one lock, so updates that arrive
        // during the pass set fresh bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // this.dialog is read once, so the whole pass works on the same dialog even if setDialog
        // runs meanwhile.
        com.pellerix.voice.design.ui.dialog.live.LiveRoomMemberInfoDialog dialog = this.dialog;
        // These defaults apply when the dialog or its MiniInfo value is null: numbers are 0,
        // booleans false, and strings and objects null.
        int miniInfoSex = 0;
        boolean miniInfoMine = false;
        int miniInfoMic = 0;
        int miniInfoFriend = 0;
        java.lang.String miniInfoUrl = null;
        com.pellerix.voice.model.Aristocracy miniInfoAristocracy = null;
        java.lang.String miniInfoUserTypeStr = null;
        java.lang.String miniInfoWealthValueStr = null;
        java.lang.String miniInfoCountry = null;
        java.lang.String miniInfoUidStr = null;
        java.lang.String miniInfoNickName = null;
        java.lang.String miniInfoAristocracyIcon = null;
        int miniInfoAristocracyLevel = 0;
        com.pellerix.voice.model.live.MiniInfo miniInfoGet = null;
        androidx.lifecycle.LiveData<?> miniInfo = null;
        vector.network.image.CircleShaper dialogCircleShaper = null;
        vector.listener.ViewClickAction dialogOnClickHead = null;
        vector.listener.ViewClickAction dialogOnClickMessage = null;
        vector.listener.ViewClickAction dialogOnClickSendGift = null;
        vector.listener.ViewClickAction dialogOnClickCloseMic = null;
        vector.listener.ViewClickAction dialogOnClickAddFriend = null;
        vector.listener.ViewClickAction dialogOnClickKick = null;
        vector.listener.ViewClickAction dialogOnClickAt = null;
        vector.listener.ViewClickAction dialogOnClickSetAdmin = null;
        boolean dialogHasDeviceId = false;
        boolean dialogIsOwner = false;
        int dialogMemberBadge = 0;
        boolean dialogHasCountry = false;
        boolean dialogCanManageMember = false;
        boolean miniInfoSex0 = false;
        boolean miniInfoSex1 = false;
        boolean miniInfoMic1 = false;
        boolean miniInfoFriend0 = false;
        boolean miniInfoAristocracyLevel0 = false;
        boolean miniInfoMineFalseTrue = false;
        int dialogHasDeviceIdViewVISIBLEViewGONE = 0;
        int dialogIsOwnerViewVISIBLEViewGONE = 0;
        int dialogHasCountryViewVISIBLEViewGONE = 0;
        int dialogCanManageMemberViewVISIBLEViewGONE = 0;
        int dialogCanManageMemberViewGONEViewVISIBLE = 0;
        int miniInfoSex0ViewGONEViewVISIBLE = 0;
        int miniInfoMic1ViewVISIBLEViewGONE = 0;
        int miniInfoFriend0ViewVISIBLEViewGONE = 0;
        int miniInfoFriend0ViewGONEViewVISIBLE = 0;
        int miniInfoAristocracyLevel0ViewGONEViewVISIBLE = 0;

        // Any of the three bits recomputes the data-driven values.
        if ((dirtyFlags & 0x7L) != 0) {


            // Click actions are read only for a new dialog or a full invalidation; a MiniInfo-only
            // change (0x1) leaves them null here, and the 0x6 check at the end then skips applying
            // them.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (dialog != null) {
                        // read dialog.onClickSendGift
                        dialogOnClickSendGift = dialog.getOnClickSendGift();
                        // read dialog.onClickSetAdmin
                        dialogOnClickSetAdmin = dialog.getOnClickSetAdmin();
                        // read dialog.onClickHead
                        dialogOnClickHead = dialog.getOnClickHead();
                        // read dialog.onClickCloseMic
                        dialogOnClickCloseMic = dialog.getOnClickCloseMic();
                        // read dialog.onClickAt
                        dialogOnClickAt = dialog.getOnClickAt();
                        // read dialog.onClickMessage
                        dialogOnClickMessage = dialog.getOnClickMessage();
                        // read dialog.onClickKick
                        dialogOnClickKick = dialog.getOnClickKick();
                        // read dialog.onClickAddFriend
                        dialogOnClickAddFriend = dialog.getOnClickAddFriend();
                    }
            }

                // The circle shaper and the MiniInfo LiveData are reread on every pass, unlike the
                // click actions.
                if (dialog != null) {
                    // read dialog.circleShaper
                    dialogCircleShaper = dialog.getCircleShaper();
                    // read dialog.miniInfo
                    miniInfo = dialog.getMiniInfo();
                }
                // Registers the LiveData as local field 0 so its changes reach onFieldChange;
                // passing null, when dialog is null, drops any earlier registration.
                updateLiveDataRegistration(0, miniInfo);


                if (miniInfo != null) {
                    // read dialog.miniInfo.getValue()
                    miniInfoGet = (com.pellerix.voice.model.live.MiniInfo) miniInfo.getValue();
                }


                // A null value leaves every MiniInfo-derived local at its default.
                if (miniInfoGet != null) {
                    // read dialog.miniInfo.getValue().sex
                    miniInfoSex = miniInfoGet.getSex();
                    // read dialog.miniInfo.getValue().country
                    miniInfoCountry = miniInfoGet.getCountry();
                    // read dialog.miniInfo.getValue().mic
                    miniInfoMic = miniInfoGet.isMic();
                    // read dialog.miniInfo.getValue().friend
                    miniInfoFriend = miniInfoGet.isFriend();
                    // read dialog.miniInfo.getValue().mine
                    miniInfoMine = miniInfoGet.isMine();
                    // read dialog.miniInfo.getValue().url
                    miniInfoUrl = miniInfoGet.getUrl();
                    // read dialog.miniInfo.getValue().aristocracy
                    miniInfoAristocracy = miniInfoGet.getAristocracy();
                    // read dialog.miniInfo.getValue().userTypeStr
                    miniInfoUserTypeStr = miniInfoGet.getUserTypeStr();
                    // read dialog.miniInfo.getValue().wealthValueStr
                    miniInfoWealthValueStr = miniInfoGet.getWealthValueStr();
                    // read dialog.miniInfo.getValue().uidStr
                    miniInfoUidStr = miniInfoGet.getUidStr();
                    // read dialog.miniInfo.getValue().nickName
                    miniInfoNickName = miniInfoGet.getNickName();
                }
                // The helpers receive miniInfoGet as read, which is null when the LiveData holds
                // no value.
                if (dialog != null) {
                    // read dialog.hasDeviceId(dialog.miniInfo.getValue())
                    dialogHasDeviceId = dialog.hasDeviceId(miniInfoGet);
                    // read dialog.isOwner(dialog.miniInfo.getValue())
                    dialogIsOwner = dialog.isOwner(miniInfoGet);
                    // read dialog.getMemberBadge(dialog.miniInfo.getValue())
                    dialogMemberBadge = dialog.getMemberBadge(miniInfoGet);
                    // read dialog.hasCountry(dialog.miniInfo.getValue())
                    dialogHasCountry = dialog.hasCountry(miniInfoGet);
                    // read dialog.canManageMember(dialog.miniInfo.getValue())
                    dialogCanManageMember = dialog.canManageMember(miniInfoGet);
                }
            // Each branch records its outcome as a bit in the local dirtyFlags copy only, leaving
            // mDirtyFlags untouched; hasDeviceId later decides the visibility of icon.
            if((dirtyFlags & 0x7L) != 0) {
                if(dialogHasDeviceId) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // isOwner decides setAdminButton's visibility; the result is applied in the final
            // block, not here.
            if((dirtyFlags & 0x7L) != 0) {
                if(dialogIsOwner) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // hasCountry decides banner's visibility; the country string is still handed to
            // ImageBinder when banner is GONE.
            if((dirtyFlags & 0x7L) != 0) {
                if(dialogHasCountry) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // canManageMember true later shows friendLayout and hides dividerTop, dividerBottom
            // and vipDivider; false does the reverse.
            if((dirtyFlags & 0x7L) != 0) {
                if(dialogCanManageMember) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200000L;
                }
            }

            // Integer fields become booleans by exact comparison. For example, sex 0 hides close,
            // sex 1 shows it selected, and sex 2 shows it unselected.
            miniInfoSex1 = miniInfoSex == 1;
            miniInfoSex0 = miniInfoSex == 0;
            miniInfoMic1 = miniInfoMic == 1;
            miniInfoFriend0 = miniInfoFriend == 0;
            // Inverted: notMineIcon is selected when isMine() is false, including when no MiniInfo
            // is loaded.
            miniInfoMineFalseTrue = !miniInfoMine;

            // read dialog.hasDeviceId(dialog.miniInfo.getValue()) ? (View.VISIBLE) : (View.GONE)
            dialogHasDeviceIdViewVISIBLEViewGONE = ((dialogHasDeviceId) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (dialog.isOwner(dialog.miniInfo.getValue())) ? (View.VISIBLE) : (View.GONE)
            dialogIsOwnerViewVISIBLEViewGONE = ((dialogIsOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (dialog.hasCountry(dialog.miniInfo.getValue())) ? (View.VISIBLE) : (View.GONE)
            dialogHasCountryViewVISIBLEViewGONE = ((dialogHasCountry) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (dialog.canManageMember(dialog.miniInfo.getValue())) ? (View.VISIBLE) : (View.GONE)
            dialogCanManageMemberViewVISIBLEViewGONE = ((dialogCanManageMember) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (dialog.canManageMember(dialog.miniInfo.getValue())) ? (View.GONE) : (View.VISIBLE)
            dialogCanManageMemberViewGONEViewVISIBLE = ((dialogCanManageMember) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            if((dirtyFlags & 0x7L) != 0) {
                if(miniInfoSex0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Only mic equal to 1 shows closeMicButton; 0 or any other value hides it.
            if((dirtyFlags & 0x7L) != 0) {
                if(miniInfoMic1) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // friend 0 shows this.root and hides buttons, and any other value, such as 1, does the
            // reverse; with no MiniInfo, friend defaults to 0.
            if((dirtyFlags & 0x7L) != 0) {
                if(miniInfoFriend0) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }

                // A missing aristocracy leaves level 0 and a null icon, so levelIcon ends up GONE.
                if(miniInfoAristocracy != null) {
                    // read dialog.miniInfo.getValue().aristocracy.icon
                    miniInfoAristocracyIcon = miniInfoAristocracy.getIcon();
                    // read dialog.miniInfo.getValue().aristocracy.level
                    miniInfoAristocracyLevel = miniInfoAristocracy.getLevel();
                }

            // read miniInfoSex0 ? (View.GONE) : (View.VISIBLE)
            miniInfoSex0ViewGONEViewVISIBLE = ((miniInfoSex0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read miniInfoMic1 ? (View.VISIBLE) : (View.GONE)
            miniInfoMic1ViewVISIBLEViewGONE = ((miniInfoMic1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read miniInfoFriend0 ? (View.VISIBLE) : (View.GONE)
            miniInfoFriend0ViewVISIBLEViewGONE = ((miniInfoFriend0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read miniInfoFriend0 ? (View.GONE) : (View.VISIBLE)
            miniInfoFriend0ViewGONEViewVISIBLE = ((miniInfoFriend0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // Example: level 0 gives GONE for levelIcon, while level 3 gives VISIBLE; the icon
            // string is passed to ImageBinder in both cases.
            miniInfoAristocracyLevel0 = miniInfoAristocracyLevel == 0;
            if ((dirtyFlags & 0x7L) != 0) {
                if(miniInfoAristocracyLevel0) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // read miniInfoAristocracyLevel0 ? (View.GONE) : (View.VISIBLE)
            miniInfoAristocracyLevel0ViewGONEViewVISIBLE = ((miniInfoAristocracyLevel0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Data values are applied for any of the three bits, and click actions only when 0x2 or
        // 0x4 is set.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                this.root.setVisibility(miniInfoFriend0ViewVISIBLEViewGONE);
                this.icon.setVisibility(dialogHasDeviceIdViewVISIBLEViewGONE);
                // avatar gets the MiniInfo url, together with the dialog's circle shaper and a
                // default circular avatar drawable resolved from the avatar's own context.
                vector.binding.adapter.ImageBinder.load(this.avatar, miniInfoUrl, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), com.pellerix.voice.R.drawable.default_ic_circle_avatar), null, null, null, null, dialogCircleShaper, null, null);
                this.banner.setVisibility(dialogHasCountryViewVISIBLEViewGONE);
                // The country string is passed to ImageBinder as banner's image source.
                vector.binding.adapter.ImageBinder.load(this.banner, miniInfoCountry, null, null, null, null, null, null, null, null, null, null, null, null);
                // nickname shows the uid string, while title further down shows the nick name.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, miniInfoUidStr);
                // level gets the getMemberBadge result as its background resource and the user
                // type string as its text.
                vector.binding.adapter.BindingAdapters.setBackgroundRes(this.level, dialogMemberBadge);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.level, miniInfoUserTypeStr);
                this.dividerTop.setVisibility(dialogCanManageMemberViewGONEViewVISIBLE);
                vector.binding.adapter.BindingAdapters.bindSelected(this.notMineIcon, miniInfoMineFalseTrue);
                this.dividerBottom.setVisibility(dialogCanManageMemberViewGONEViewVISIBLE);
                this.friendLayout.setVisibility(dialogCanManageMemberViewVISIBLEViewGONE);
                this.setAdminButton.setVisibility(dialogIsOwnerViewVISIBLEViewGONE);
                this.closeMicButton.setVisibility(miniInfoMic1ViewVISIBLEViewGONE);
                this.levelIcon.setVisibility(miniInfoAristocracyLevel0ViewGONEViewVISIBLE);
                vector.binding.adapter.ImageBinder.load(this.levelIcon, miniInfoAristocracyIcon, null, null, null, null, null, null, null, null, null, null, null, null);
                this.vipDivider.setVisibility(dialogCanManageMemberViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, miniInfoNickName);
                // buttons takes the inverse of root's friend-based visibility.
                this.buttons.setVisibility(miniInfoFriend0ViewGONEViewVISIBLE);
                vector.binding.adapter.BindingAdapters.bindSelected(this.close, miniInfoSex1);
                this.close.setVisibility(miniInfoSex0ViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirm, miniInfoWealthValueStr);
            }
            // kickButton gets only a click action; this binding does not change its visibility.
            if ((dirtyFlags & 0x6L) != 0) {
                // The add-friend action goes on this.root, which is visible only when friend is 0.
                vector.binding.adapter.BindingAdapters.bindClickAction(this.root, dialogOnClickAddFriend);
                vector.binding.adapter.BindingAdapters.bindClickAction(this.icon, dialogOnClickAt);
                vector.binding.adapter.BindingAdapters.bindClickAction(this.avatar, dialogOnClickHead);
                vector.binding.adapter.BindingAdapters.bindClickAction(this.setAdminButton, dialogOnClickSetAdmin);
                vector.binding.adapter.BindingAdapters.bindClickAction(this.closeMicButton, dialogOnClickCloseMic);
                vector.binding.adapter.BindingAdapters.bindClickAction(this.kickButton, dialogOnClickKick);
                // actions receives the send-gift action, and buttons the message action.
                vector.binding.adapter.BindingAdapters.bindClickAction(this.actions, dialogOnClickSendGift);
                vector.binding.adapter.BindingAdapters.bindClickAction(this.buttons, dialogOnClickMessage);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
