/*
 * Binds the live-room info settings layout to a LiveRoomInfoSettingDialog. The constructor
 * resolves eighteen views, and the dialog's tag, announcement, name and cover URL LiveData are
 * observed as local fields 0 to 3. executeBindings pushes their string values, the dialog's click
 * actions, top margin and image options into the views. A dirty mask ties this together:
 * observers, setDialog and invalidateAll each set their own bit and request a rebind, and each
 * group of views is rewritten only when a bit it depends on is set. Clicks on the profile icon and
 * header divider arrive through onClick, which closes the dialog.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.LiveRoomInfoSettingDialog;

public class LiveRoomInfoSettingDialogBinding2 extends LiveRoomInfoSettingDialogBinding  implements com.pellerix.voice.generated.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title is found by id and placed in slot 17, the one slot the superclass constructor
        // receives.
        sViewsWithIds.put(R.id.title_tv, 17);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final View mHeaderDivider;
    @NonNull
    private final TextView mAnnouncementText;
    @NonNull
    private final ImageView mAnnouncementArrow;
    @NonNull
    private final LinearLayout mTagContainer;
    @NonNull
    private final TextView mTagText;
    @NonNull
    private final ImageView mTagArrow;
    @NonNull
    private final LinearLayout mBlackListContainer;
    @NonNull
    private final ImageView mBlackListArrow;
    @NonNull
    private final ImageView mProfileIcon;
    @NonNull
    private final LinearLayout mProfileContainer;
    @NonNull
    private final vector.network.image.NImageView mRoomCover;
    @NonNull
    private final ImageView mCoverArrow;
    @NonNull
    private final LinearLayout mRoomNameContainer;
    @NonNull
    private final TextView mRoomNameText;
    @NonNull
    private final ImageView mRoomNameArrow;
    @NonNull
    private final LinearLayout mAnnouncementContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mProfileClickListener;
    @Nullable
    private final android.view.View.OnClickListener mAnnouncementClickListener;

    public LiveRoomInfoSettingDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns eighteen slots: 0 to 16 are cast into this class's view fields in
        // the private constructor, and 17 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LiveRoomInfoSettingDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching the ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (TextView) bindings[17]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mHeaderDivider = (View) bindings[1];
        this.mHeaderDivider.setTag(null);
        this.mAnnouncementText = (TextView) bindings[10];
        this.mAnnouncementText.setTag(null);
        this.mAnnouncementArrow = (ImageView) bindings[11];
        this.mAnnouncementArrow.setTag(null);
        this.mTagContainer = (LinearLayout) bindings[12];
        this.mTagContainer.setTag(null);
        this.mTagText = (TextView) bindings[13];
        this.mTagText.setTag(null);
        this.mTagArrow = (ImageView) bindings[14];
        this.mTagArrow.setTag(null);
        this.mBlackListContainer = (LinearLayout) bindings[15];
        this.mBlackListContainer.setTag(null);
        this.mBlackListArrow = (ImageView) bindings[16];
        this.mBlackListArrow.setTag(null);
        this.mProfileIcon = (ImageView) bindings[2];
        this.mProfileIcon.setTag(null);
        this.mProfileContainer = (LinearLayout) bindings[3];
        this.mProfileContainer.setTag(null);
        this.mRoomCover = (vector.network.image.NImageView) bindings[4];
        this.mRoomCover.setTag(null);
        this.mCoverArrow = (ImageView) bindings[5];
        this.mCoverArrow.setTag(null);
        this.mRoomNameContainer = (LinearLayout) bindings[6];
        this.mRoomNameContainer.setTag(null);
        this.mRoomNameText = (TextView) bindings[7];
        this.mRoomNameText.setTag(null);
        this.mRoomNameArrow = (ImageView) bindings[8];
        this.mRoomNameArrow.setTag(null);
        this.mAnnouncementContainer = (LinearLayout) bindings[9];
        this.mAnnouncementContainer.setTag(null);
        setRootTag(root);
        // listeners
        mProfileClickListener = new com.pellerix.voice.generated.callback.BindingClickListener(this, 2);
        mAnnouncementClickListener = new com.pellerix.voice.generated.callback.BindingClickListener(this, 1);
        // Sets the mask to 0x20 alone; every rewrite mask in executeBindings includes 0x20, so the
        // first pass writes every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setDialog((LiveRoomInfoSettingDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable LiveRoomInfoSettingDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x10 marks a new dialog. Every group except the one-time 0x20 block re-reads its
            // values, and the LiveData registrations move to the new dialog's objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    private boolean onChangeRoomTag(app.NullableString RoomTag, int fieldId) {
        // Only field id 0 counts as a change. Returning true makes the base class schedule a
        // rebind, while false leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls only under mask 0x31, so just the tag text is rewritten on the
                    // next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoomAnnouncement(app.NullableString RoomAnnouncement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls under mask 0x32, which rewrites only the announcement text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoomName(app.NullableString RoomName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls under mask 0x34, which rewrites only the room name text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoomUrl(app.NullableString RoomUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 falls under mask 0x38, which reloads only the cover image.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration, so each case must
        // match that registration: 0 tag, 1 announcement, 2 name, 3 URL. Each object is cast to
        // app.NullableString, and an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRoomTag((app.NullableString) object, fieldId);
            case 1 :
                return onChangeRoomAnnouncement((app.NullableString) object, fieldId);
            case 2 :
                return onChangeRoomName((app.NullableString) object, fieldId);
            case 3 :
                return onChangeRoomUrl((app.NullableString) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock lets a change that arrives during this
            // pass set new bits and cause another pass.
            mDirtyFlags = 0;
        }
        // field dialog.roomTag.value
        java.lang.String dialogRoomTagPrimitiveValue = null;
        // field dialog.roomAnnouncement.value
        java.lang.String dialogRoomAnnouncementPrimitiveValue = null;
        // field dialog.roomName.value
        java.lang.String dialogRoomNamePrimitiveValue = null;
        // field dialog.roomUrl.value
        java.lang.String dialogRoomUrlPrimitiveValue = null;
        LiveData<?> dialogRoomTag = null;
        LiveRoomInfoSettingDialog dialog = this.dialog;
        // field dialog.cornerShaper
        vector.network.image.CornerShaper dialogCornerShaper = null;
        // field dialog.onClickTag
        vector.listener.ViewClickAction dialogOnClickTag = null;
        // field dialog.onClickRoomName
        vector.listener.ViewClickAction dialogOnClickRoomName = null;
        // field dialog.roomAnnouncement
        LiveData<?> dialogRoomAnnouncement1 = null;
        // field dialog.onClickProfile
        vector.listener.ViewClickAction dialogOnClickProfile = null;
        LiveData<?> dialogRoomName = null;
        // field dialog.onClickAnnouncement
        vector.listener.ViewClickAction dialogOnClickAnnouncement = null;
        LiveData<?> dialogRoomUrl = null;
        // field dialog.topMargin
        int dialogTopMargin = 0;
        // field dialog.centerCrop
        vector.network.image.ImageScaleType dialogCenterCrop = null;
        // field dialog.onClickBlackList
        vector.listener.ViewClickAction dialogOnClickBlackList = null;

        // Mask 0x3f covers every bit. For example, a room name change leaves only 0x4, which
        // passes here and then only the 0x34 branch, so only the name is read and set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (dialog != null) {
                        // read dialog.roomTag
                        dialogRoomTag = dialog.getRoomTag();
                    }
                    // This runs even when the dialog is null: passing null drops the observer on
                    // slot 0. Registering a different LiveData swaps the observed object, so
                    // changes from an old dialog stop arriving.
                    updateLiveDataRegistration(0, dialogRoomTag);


                if (dialogRoomTag != null) {
                    // read dialog.roomTag.value
                    dialogRoomTagPrimitiveValue = (String) dialogRoomTag.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // The scale type and corner shaper are read under the URL's mask, so they are
                    // refreshed only when the URL changes, on a new dialog or on a full refresh.
                    if (dialog != null) {
                        // read dialog.cornerShaper
                        dialogCornerShaper = dialog.getCornerShaper();
                        // read dialog.centerCrop
                        dialogCenterCrop = dialog.getCenterCrop();
                        // read dialog.roomUrl
                        dialogRoomUrl = dialog.getRoomUrl();
                    }
                    updateLiveDataRegistration(3, dialogRoomUrl);


                if (dialogRoomUrl != null) {
                    // read dialog.roomUrl.value
                    dialogRoomUrlPrimitiveValue = (String) dialogRoomUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (dialog != null) {
                        // read dialog.roomAnnouncement
                        dialogRoomAnnouncement1 = dialog.getRoomAnnouncement();
                    }
                    updateLiveDataRegistration(1, dialogRoomAnnouncement1);


                if (dialogRoomAnnouncement1 != null) {
                    // read dialog.roomAnnouncement.value
                    dialogRoomAnnouncementPrimitiveValue = (String) dialogRoomAnnouncement1.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (dialog != null) {
                        // read dialog.roomName
                        dialogRoomName = dialog.getRoomName();
                    }
                    updateLiveDataRegistration(2, dialogRoomName);


                if (dialogRoomName != null) {
                    // read dialog.roomName.value
                    dialogRoomNamePrimitiveValue = (String) dialogRoomName.getValue();
                }
            }

            // Click actions and top margin are read only on a new dialog or a full refresh, never
            // on LiveData changes. With a null dialog they stay null and 0 and are still applied
            // below.
            if ((dirtyFlags & 0x30L) != 0) {
                if (dialog != null) {
                    // read dialog.onClickTag
                    dialogOnClickTag = dialog.getOnClickTag();
                    // read dialog.onClickRoomName
                    dialogOnClickRoomName = dialog.getOnClickRoomName();
                    // read dialog.onClickProfile
                    dialogOnClickProfile = dialog.getOnClickProfile();
                    // read dialog.onClickAnnouncement
                    dialogOnClickAnnouncement = dialog.getOnClickAnnouncement();
                    // read dialog.topMargin
                    dialogTopMargin = dialog.getTopMargin();
                    // read dialog.onClickBlackList
                    dialogOnClickBlackList = dialog.getOnClickBlackList();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            vector.binding.adapter.BindingAdapters.setTopMargin(this.mRootLayout, dialogTopMargin);
            vector.binding.adapter.BindingAdapters.setOnLayoutClick(this.mTagContainer, dialogOnClickTag);
            vector.binding.adapter.BindingAdapters.setOnLayoutClick(this.mBlackListContainer, dialogOnClickBlackList);
            vector.binding.adapter.BindingAdapters.setOnLayoutClick(this.mProfileContainer, dialogOnClickProfile);
            vector.binding.adapter.BindingAdapters.setOnLayoutClick(this.mRoomNameContainer, dialogOnClickRoomName);
            vector.binding.adapter.BindingAdapters.setOnLayoutClick(this.mAnnouncementContainer, dialogOnClickAnnouncement);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // This block runs only on a full refresh, because the two click listeners are fixed
            // objects and the arrows and profile icon are always made visible.
            this.mHeaderDivider.setOnClickListener(mAnnouncementClickListener);
            vector.binding.adapter.ViewBindingUtils.setVisible(this.mAnnouncementArrow, true);
            vector.binding.adapter.ViewBindingUtils.setVisible(this.mTagArrow, true);
            vector.binding.adapter.ViewBindingUtils.setVisible(this.mBlackListArrow, true);
            this.mProfileIcon.setOnClickListener(mProfileClickListener);
            vector.binding.adapter.ViewBindingUtils.setVisible(this.mProfileIcon, true);
            vector.binding.adapter.ViewBindingUtils.setVisible(this.mCoverArrow, true);
            vector.binding.adapter.ViewBindingUtils.setVisible(this.mRoomNameArrow, true);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null dialog or null LiveData leaves the value null, so the text is cleared rather
            // than kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAnnouncementText, dialogRoomAnnouncementPrimitiveValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTagText, dialogRoomTagPrimitiveValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Loads the cover from the URL value with a fallback drawable taken from resources,
            // the dialog's scale type and its corner shaper; all other arguments are null.
            vector.binding.adapter.ImageBinder.loadImage(this.mRoomCover, dialogRoomUrlPrimitiveValue, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mRoomCover.getContext(), R.drawable.default_ic_room_cover), null, null, dialogCenterCrop, null, dialogCornerShaper, null, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mRoomNameText, dialogRoomNamePrimitiveValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
        switch(sourceId) {
            // Source id 2 comes from the profile icon's listener; with no dialog set, the click
            // does nothing.
            case 2: {
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                LiveRoomInfoSettingDialog dialog = this.dialog;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.close();
                }
                break;
            }
            // Source id 1 comes from the header divider's listener and, like id 2, closes the
            // dialog when one is set; any other id is ignored.
            case 1: {
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                LiveRoomInfoSettingDialog dialog = this.dialog;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
