/*
 * Binds one room card in the home list from a HomeRoomInfo and styles its cover using the
 * HomeRoomAdapter. Room fields fill the name, intro, user count and tag texts, a country image,
 * the lock icon's visibility and the tag's visibility. The cover image combines the room's cover
 * url with the adapter's loader, size and scale type, and also passes a default cover drawable.
 * Each setter sets a dirty bit (0x1 room, 0x2 adapter) and requests a rebind, and executeBindings
 * refreshes only the views whose inputs changed. Nothing is observed, so onFieldChange always
 * returns false.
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
import com.pellerix.voice.model.home.HomeRoomInfo;
import com.pellerix.voice.home.adapter.HomeRoomAdapter;

import vector.network.image.CornerShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;
import vector.binding.adapter.ImageBinder;
import vector.util2.IntSize;

public class HomeRoomItemBinding extends LayoutItemHomeRoomBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final NImageView mRoomCover;
    @NonNull
    private final ImageView mFlagImage;
    @NonNull
    private final TextView mRoomName;
    @NonNull
    private final TextView mRoomIntro;
    @NonNull
    private final TextView mRoomUserNum;
    @NonNull
    private final TextView mRoomTag;
    /**
     * Dirty bits: 0x1 room info, 0x2 adapter, 0x4 full rebind. The constructor's invalidateAll
     * replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // These two image views are found by id, not by tag, so they are listed for mapBindings at
        // slots 8 and 9 and passed to the superclass.
        sViewsWithIds.put(R.id.home_all_item_iv_flag2, 8);
        sViewsWithIds.put(R.id.home_all_item_iv_flag1, 9);
    }

    public HomeRoomItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 7 are tagged views, and 8 and 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes,
                sViewsWithIds));
    }

    private HomeRoomItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. The three image views from slots 9, 8 and 3 are handed to the
        // superclass's fields.
        super(bindingComponent, root, 0
                , (NImageView) bindings[9]
                , (NImageView) bindings[8]
                , (NImageView) bindings[3]
        );
        this.thirdImage.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mRoomCover = (NImageView) bindings[1];
        this.mRoomCover.setTag(null);
        this.mFlagImage = (ImageView) bindings[2];
        this.mFlagImage.setTag(null);
        this.mRoomName = (TextView) bindings[4];
        this.mRoomName.setTag(null);
        this.mRoomIntro = (TextView) bindings[5];
        this.mRoomIntro.setTag(null);
        this.mRoomUserNum = (TextView) bindings[6];
        this.mRoomUserNum.setTag(null);
        this.mRoomTag = (TextView) bindings[7];
        this.mRoomTag.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object
            object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setRoomInfo((HomeRoomInfo) variable);
        } else if (1 == variableId) {
            setPresenter((HomeRoomAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L << 2;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable HomeRoomAdapter RoomSource) {
        this.presenter = RoomSource;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setRoomInfo(@Nullable HomeRoomInfo RoomInfo) {
        this.roomInfo = RoomInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected
    void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter call during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeRoomInfo RoomInfo = this.roomInfo;
        HomeRoomAdapter RoomSource = this.presenter;
        String RoomInfoGetCountryImg = null;
        CornerShaper RoomSourceGetImageLoader = null;
        String RoomInfoGetRoomCover = null;
        String RoomInfoRoomTag = null;
        ImageScaleType RoomSourceGetScaleType = null;
        boolean RoomInfoTagIsEmpty = false;
        String RoomInfoRoomIntro = null;
        IntSize RoomSourceGetSize2 = null;
        String RoomInfoRoomUserNum = null;
        // Holds 0 until it is computed, but it is only applied under the same 0x5 check that
        // computes it, so the uncomputed value never reaches the view.
        int RoomInfoLockViewVISIBLERoomInfoLockGONE = 0;
        int RoomInfoTagIsEmptyViewGONERoomInfoTagIsEmptyVISIBLE = 0;
        String RoomInfoRoomName = null;
        boolean RoomInfoGetLock = false;
        // 0x7 matches any change. 0x5 (room info or full rebind) gates every room field except the
        // cover, which is read under 0x7 because the cover load also depends on the adapter.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null room every string stays null and both flags stay false. The texts
                // then get null, the lock icon becomes GONE and the tag stays VISIBLE.
                if (RoomInfo != null) {
                    // read RoomInfo.countryImg
                    RoomInfoGetCountryImg = RoomInfo.getCountryImg();
                    // read RoomInfo.roomTag
                    RoomInfoRoomTag = RoomInfo.getRoomTag();
                    // read RoomInfo.roomIntro
                    RoomInfoRoomIntro = RoomInfo.getRoomIntro();
                    // read RoomInfo.tagIsEmpty()
                    RoomInfoTagIsEmpty = RoomInfo.tagIsEmpty();
                    // read RoomInfo.roomUserNum
                    RoomInfoRoomUserNum = RoomInfo.getRoomUserNum();
                    // read RoomInfo.roomName
                    RoomInfoRoomName = RoomInfo.getRoomName();
                    // read RoomInfo.lock
                    RoomInfoGetLock = RoomInfo.getLock();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (RoomInfoTagIsEmpty) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (RoomInfoGetLock) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read RoomInfo.tagIsEmpty() ? View.GONE : View.VISIBLE
                RoomInfoTagIsEmptyViewGONERoomInfoTagIsEmptyVISIBLE = RoomInfoTagIsEmpty ? View.GONE : View.VISIBLE;
                // read RoomInfo.lock ? View.VISIBLE : View.GONE
                RoomInfoLockViewVISIBLERoomInfoLockGONE = RoomInfoGetLock ? View.VISIBLE : View.GONE;
            }

            if (RoomInfo != null) {
                // read RoomInfo.roomCover
                RoomInfoGetRoomCover = RoomInfo.getRoomCover();
            }
            // With a null adapter, the loader, size and scale type stay null for the cover load.
            if (RoomSource != null) {
                // read RoomSource.imageLoader
                RoomSourceGetImageLoader = RoomSource.getImageLoader();
                // read RoomSource.size2
                RoomSourceGetSize2 = RoomSource.getSize2();
                // read RoomSource.scaleType
                RoomSourceGetScaleType = RoomSource.getScaleType();
            }
        }
        // These views depend only on the room. Example: setPresenter alone gives flags 0x2, which
        // fails 0x5, so only the cover below is reloaded.
        if ((dirtyFlags & 0x5L) != 0) {

            ImageBinder.loadImage(this.thirdImage, RoomInfoGetCountryImg, null, null, null, null, null, null, null, null, null, null, null, null);
            this.mFlagImage.setVisibility(RoomInfoLockViewVISIBLERoomInfoLockGONE);
            TextViewBindingAdapter.setText(this.mRoomName, RoomInfoRoomName);
            TextViewBindingAdapter.setText(this.mRoomIntro, RoomInfoRoomIntro);
            TextViewBindingAdapter.setText(this.mRoomUserNum, RoomInfoRoomUserNum);
            TextViewBindingAdapter.setText(this.mRoomTag, RoomInfoRoomTag);
            // The tag view is hidden when tagIsEmpty() is true and shown otherwise.
            this.mRoomTag.setVisibility(RoomInfoTagIsEmptyViewGONERoomInfoTagIsEmptyVISIBLE);
        }
        // The cover is reloaded on any change because it mixes room and adapter values.
        if ((dirtyFlags & 0x7L) != 0) {
            NImageView mRoomCoverView = this.mRoomCover;
            // The default room-cover drawable is passed along with the url and the adapter's scale
            // type, loader and size.
            ImageBinder.loadImage(mRoomCoverView, RoomInfoGetRoomCover, null, null, null, null, AppCompatResources.getDrawable(mRoomCoverView.getContext(), R.drawable.default_ic_room_cover), null, null, RoomSourceGetScaleType, null, RoomSourceGetImageLoader, RoomSourceGetSize2, null);
        }
    }
}
