/*
 * Binds the gift panel's views to an activity and a view model. The activity supplies the click
 * actions and the pager adapter setup. The view model supplies LiveData for the tab index,
 * selected member, selected gift count, span count, coin text and enabled flag. Setters and
 * observer callbacks only set bits in mDirtyFlags and request a rebind; executeBindings then
 * snapshots and clears those bits, rereads just the sources whose bits are set, and writes only
 * the affected views. Pager page changes flow back into the view model's tab index through
 * giftCountCallback, so the tab index is bound both ways.
 */
package com.pellerix.voice.binding2;

import app.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.live.LiveRoomGiftActivity;
import com.pellerix.voice.model.live.GiftCount;
import com.pellerix.voice.model.live.LiveRoomMember;
import com.pellerix.voice.live.gift.LiveRoomGiftViewModel;

import vector.listener.ViewClickAction;
import vector.binding.adapter.ImageBinder;
import vector.binding.adapter.ViewBindings;
import vector.binding.adapter.ViewPagerBindings;
import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;
import vector.view.pager.ViewPager2;
import vector.pager.adapter.PagerConfig;
import vector.pager.adapter.PagerFragmentAdapter;

/**
 * Views the superclass exposes (titleText, contentLayout, divider, viewPager, tabLayout, moneyText
 * and others) reach it through the super call, while the views that only this class writes are
 * kept as private final fields below.
 */
public class LiveRoomGiftBinding extends ActivityLiveRoomGiftBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists views that carry an id but no binding tag, so that mapBindings can still place them in
     * slots 16 to 18 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Two-way binding: writes the pager's current page back to the view model's tab index
    private InverseBindingListener giftCountCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Takes the page the pager shows now and stores it as the view model's tab index; if
            // the view model or its tabIndex is null the change is dropped. Storing it marks slot
            // 0 dirty, so the tab block in executeBindings runs again and updates the selected tab
            // views.
            int currentItem = ViewPagerBindings.getCurrentItem(LiveRoomGiftBinding.this.viewPager);
            LiveRoomGiftViewModel viewModel = LiveRoomGiftBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Integer> tabIndex = viewModel.getTabIndex();
                if (tabIndex != null) {
                    tabIndex.setValue(currentItem);
                }
            }
        }
    };
    /**
     * Bit 1 << n marks a change of the observable in local slot n (n = 0 to 7), 256 the activity,
     * 512 the view model, 1024 and 2048 member property ids 7 and 13, 4096 a full refresh. It
     * starts at -1 (all bits set), but the constructor's invalidateAll narrows it to 4096.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout2;
    @NonNull
    private final NImageView avatarImage;
    @NonNull
    private final TextView giftCountText;
    @NonNull
    private final TextView nicknameText;
    @NonNull
    private final ImageView arrowImage;
    @NonNull
    private final TextView titleText2;
    @NonNull
    private final TextView bottomText;
    @NonNull
    private final FrameLayout giftPanelFrame;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final View bottomLine;

    // Views that carry an id but no binding expression
    static {
        // The constructor casts slots 16, 17 and 18 to ConstraintLayout, LinearLayout and View and
        // passes them to the superclass.
        sViewsWithIds.put(R.id.gift_panel, 16);
        sViewsWithIds.put(R.id.vp_title, 17);
        sViewsWithIds.put(R.id.bottom_line, 18);
    }

    public LiveRoomGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, slots 0 to 18, which covers the highest index the
        // private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private LiveRoomGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observer slots, matching field ids 0 to 7 in onFieldChange and
        // the registration calls in executeBindings.
        super(bindingComponent, root, 8
                , (View) bindings[18], (TextView) bindings[2], (RelativeLayout) bindings[12], (View) bindings[1]
                , (ConstraintLayout) bindings[16], (ViewPager2) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[15]
                , (LinearLayout) bindings[17]);
        // Clearing each tag removes the binding marker that mapBindings used to find the view, so
        // the tag is free for other use afterwards.
        this.titleText.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.divider.setTag((Object) null);
        this.viewPager.setTag((Object) null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag((Object) null);
        this.avatarImage = (NImageView) bindings[10];
        this.avatarImage.setTag((Object) null);
        this.nicknameText = (TextView) bindings[11];
        this.nicknameText.setTag((Object) null);
        this.giftCountText = (TextView) bindings[13];
        this.giftCountText.setTag((Object) null);
        this.arrowImage = (ImageView) bindings[14];
        this.arrowImage.setTag((Object) null);
        this.titleText2 = (TextView) bindings[3];
        this.titleText2.setTag((Object) null);
        this.bottomText = (TextView) bindings[4];
        this.bottomText.setTag((Object) null);
        this.giftPanelFrame = (FrameLayout) bindings[5];
        this.giftPanelFrame.setTag((Object) null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag((Object) null);
        this.bottomLine = (View) bindings[7];
        this.bottomLine.setTag((Object) null);
        this.tabLayout.setTag((Object) null);
        this.moneyText.setTag((Object) null);
        setRootTag(root);
        // Schedules the first full bind (bit 4096), which is the only pass that also runs the
        // one-time pager listener block.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is still waiting for executeBindings to clear it.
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
        // Only ids 15 (activity) and 29 (view model) are accepted; any other id returns false, and
        // a value of the wrong type fails at the cast.
        if (15 == variableId) {
            setActivity((LiveRoomGiftActivity) variable);
        } else if (29 == variableId) {
            setViewModel((LiveRoomGiftViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing into them: 4096 alone matches every mask in
            // executeBindings, because each one includes 0x1000.
            mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration.
        // Each handler sets bit 1 << localFieldId and returns true when it marked something dirty,
        // which leads to a rebind request.
        switch (localFieldId) {
            case 0:
                return onChangeGiftFlag1((app.IntSelector) object, fieldId);
            case 1:
                return onChangeMemberList((app.ListState<LiveRoomMember>) object, fieldId);
            case 2:
                return onChangeGiftCountList((app.ListState<GiftCount>) object, fieldId);
            case 3:
                return onChangeGiftFlag8((app.IntSelector) object, fieldId);
            case 4:
                return onChangeGiftCount((GiftCount) object, fieldId);
            case 5:
                return onChangeGiftFlag20((app.NullableString) object, fieldId);
            case 6:
                return onChangeMember((LiveRoomMember) object, fieldId);
            case 7:
                return onChangeGiftFlag80((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeGiftFlag8(app.IntSelector GiftFlag8, int fieldId) {
        // fieldId 0 means the whole observed object changed. Other property ids are ignored, so
        // only slot 6, the selected member, reacts to individual properties.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGiftFlag20(app.NullableString GiftFlag20, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGiftFlag1(app.IntSelector GiftFlag1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGiftCountList(app.ListState<GiftCount> GiftCountList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGiftFlag80(ObservableBoolean GiftFlag80, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGiftCount(GiftCount GiftCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMemberList(app.ListState<LiveRoomMember> MemberList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMember(LiveRoomMember Member, int fieldId) {
        // Besides whole-object changes (bit 64), member property 7 sets 1024 and property 13 sets
        // 2048. 1024 reloads only the avatar (mask 0x1642) and 2048 rewrites only the nickname
        // (mask 0x1a42), while both reread the member.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable LiveRoomGiftActivity Activity) {
        // Bit 256 appears only in mask 0x1100, so a new activity re-fetches and rebinds every
        // click action and the pager adapter and leaves the view-model values untouched.
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LiveRoomGiftViewModel ViewModel) {
        // Bit 512 is in every view-model mask, so setting a view model (or null) rereads all
        // LiveData and re-registers the observers. With null, the views get null text, a count of
        // "0", tab 0 selected, height 0 and a hidden arrow.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveRoomGiftActivity activity = this.activity;
        LiveRoomGiftViewModel viewModel = this.viewModel;
        ViewClickAction selectCountView = null;
        PagerConfig pagerAdapterConfig = null;
        ViewClickAction sendView = null;
        ViewClickAction headWearTab = null;
        ViewClickAction walletView = null;
        ViewClickAction closeView = null;
        PagerFragmentAdapter topTabsAdapter = null;
        ViewClickAction selectReceiverView = null;
        ViewClickAction giftTab = null;
        ViewClickAction firstTab = null;
        int count = 0;
        // Activity values are fetched only for bit 256 or a full refresh. With a null activity
        // every action stays null and count stays 0, and those values are still passed to the
        // bindings below.
        if ((dirtyFlags & 0x1100L) != 0L) {
            if (activity != null) {
                selectCountView = activity.getSelectCountView();
                pagerAdapterConfig = activity.getPagerAdapter();
                sendView = activity.getSendView();
                headWearTab = activity.getHeadWearTab();
                walletView = activity.getWalletView();
                closeView = activity.getCloseView();
                topTabsAdapter = activity.getTopTabs();
                selectReceiverView = activity.getSelectReceiverView();
                giftTab = activity.getBagView();
                firstTab = activity.getGiftTab();
            }
            if (pagerAdapterConfig != null) {
                count = pagerAdapterConfig.getItemCount();
            }
        }
        Integer tabIndex = null;
        boolean spanCountInt0 = false;
        boolean spanCountInt1 = false;
        boolean spanCountInt2 = false;
        String headImgUrl = null;
        String nickname = null;
        String giftCountCountText = null;
        int coverHeight = 0;
        int spanCountVisibility = 0;
        String coinsText = null;
        ImageScaleType imageScaleType = null;
        CircleShaper circleShaper = null;
        boolean roomMemberEnabled = false;
        int arrowVisibility = 0;
        // 0x1eff covers every bit except 256, so an activity-only change skips all view-model
        // reads.
        if ((dirtyFlags & 0x1effL) != 0L) {
            if ((dirtyFlags & 0x1201L) != 0L) {
                LiveData viewModelTabIndex = null;
                if (viewModel != null) {
                    viewModelTabIndex = viewModel.getTabIndex();
                }
                updateLiveDataRegistration(0, viewModelTabIndex);
                if (viewModelTabIndex != null) {
                    tabIndex = (Integer) viewModelTabIndex.getValue();
                }
                // The ViewDataBinding unboxing helper turns a null index into 0. At most one of
                // the three flags is true, and none is for indexes outside 0 to 2. For example,
                // tabIndex 1 sets only spanCountInt1, so only bottomText is selected.
                int tabIndexValue = ViewDataBinding.safeUnbox(tabIndex);
                spanCountInt1 = tabIndexValue == 1;
                spanCountInt0 = tabIndexValue == 0;
                spanCountInt2 = tabIndexValue == 2;
            }
            if ((dirtyFlags & 0x1e42L) != 0L) {
                LiveData viewModelSelectedMember = null;
                if (viewModel != null) {
                    viewModelSelectedMember = viewModel.getSelectedMember();
                }
                // Slot 1 observes the LiveData itself, while the member it holds is observed
                // separately in slot 6, so changes to that member's properties also reach this
                // binding.
                updateLiveDataRegistration(1, viewModelSelectedMember);
                LiveRoomMember selectedMember = null;
                if (viewModelSelectedMember != null) {
                    selectedMember = (LiveRoomMember) viewModelSelectedMember.getValue();
                }
                updateRegistration(6, selectedMember);
                // URL and nickname use different masks, so a change to property 7 alone doesn't
                // reread the nickname, and property 13 alone doesn't reload the image.
                if ((dirtyFlags & 0x1642L) != 0L && selectedMember != null) {
                    headImgUrl = selectedMember.getHeadimgurl();
                }
                if ((dirtyFlags & 0x1a42L) != 0L && selectedMember != null) {
                    nickname = selectedMember.getNickname();
                }
            }
            if ((dirtyFlags & 0x1214L) != 0L) {
                LiveData viewModelSelectedCount = null;
                if (viewModel != null) {
                    viewModelSelectedCount = viewModel.getSelectedCount();
                }
                updateLiveDataRegistration(2, viewModelSelectedCount);
                GiftCount selectedCount = null;
                if (viewModelSelectedCount != null) {
                    selectedCount = (GiftCount) viewModelSelectedCount.getValue();
                }
                updateRegistration(4, selectedCount);
                // A missing selection shows "0": a null GiftCount gives String.valueOf(0).
                giftCountCountText = String.valueOf(selectedCount != null ? selectedCount.getCount() : 0);
            }
            if ((dirtyFlags & 0x1200L) != 0L && viewModel != null) {
                coverHeight = viewModel.getCoverHeight();
            }
            if ((dirtyFlags & 0x1208L) != 0L) {
                LiveData viewModelSpanCount = null;
                if (viewModel != null) {
                    viewModelSpanCount = viewModel.getSpanCount();
                }
                updateLiveDataRegistration(3, viewModelSpanCount);
                // The span count integer is used directly as bottomLine's visibility; null unboxes
                // to 0, which is View.VISIBLE.
                spanCountVisibility = ViewDataBinding.safeUnbox(viewModelSpanCount != null ? (Integer) viewModelSpanCount.getValue() : null);
            }
            if ((dirtyFlags & 0x1220L) != 0L) {
                LiveData viewModelCoinsText = null;
                if (viewModel != null) {
                    viewModelCoinsText = viewModel.getCoinsText();
                }
                updateLiveDataRegistration(5, viewModelCoinsText);
                if (viewModelCoinsText != null) {
                    coinsText = (String) viewModelCoinsText.getValue();
                }
            }
            // Scale type and shaper share the avatar's mask, so every input of the image load is
            // read again whenever the image is reloaded.
            if ((dirtyFlags & 0x1642L) != 0L && viewModel != null) {
                imageScaleType = viewModel.getImageScaleType();
                circleShaper = viewModel.getImageConfig();
            }
            long enabledFlags = dirtyFlags & 0x1280L;
            if (enabledFlags != 0L) {
                LiveData viewModelEnabled = null;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.getEnabled();
                }
                updateLiveDataRegistration(7, viewModelEnabled);
                roomMemberEnabled = ViewDataBinding.safeUnbox(viewModelEnabled != null ? (Boolean) viewModelEnabled.getValue() : null);
                if (enabledFlags != 0L) {
                    dirtyFlags |= roomMemberEnabled ? 16384L : 8192L;
                }
                // The arrow is visible only when enabled is true; a null value unboxes to false
                // and sets it to GONE.
                arrowVisibility = roomMemberEnabled ? View.VISIBLE : View.GONE;
            }
        }

        // Each write block below uses the same mask as the read that produced its value, so a view
        // is written only when its source was read again in this pass.
        if ((dirtyFlags & 0x1220L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, coinsText);
        }
        if ((dirtyFlags & 0x1100L) != 0L) {
            ViewBindings.bindClick(this.titleText, walletView);
            ViewBindings.bindClick(this.contentLayout, selectCountView);
            ViewBindings.bindClick(this.divider, closeView);
            // The pager receives the item count from the activity's PagerConfig along with the
            // adapter, and both are reset whenever the activity changes.
            ViewPagerBindings.setItemCount(this.viewPager, count);
            ViewPagerBindings.setAdapter(this.viewPager, topTabsAdapter, pagerAdapterConfig);
            ViewBindings.bindClickAction(this.titleText2, firstTab);
            ViewBindings.bindClickAction(this.bottomText, headWearTab);
            ViewBindings.bindClickAction(this.giftPanelFrame, giftTab);
            ViewBindings.bindClick(this.tabLayout, selectReceiverView);
            ViewBindings.bindClick(this.moneyText, sendView);
        }
        if ((dirtyFlags & 0x1280L) != 0L) {
            ViewBindings.setEnabled(this.contentLayout, roomMemberEnabled);
            this.arrowImage.setVisibility(arrowVisibility);
        }
        // Runs only on a full refresh, so the false scroll flag and the page listener are set once
        // rather than on each variable change. The callback goes in the last listener slot.
        if ((0x1000L & dirtyFlags) != 0L) {
            ViewPagerBindings.setScrollEnabled(this.viewPager, false);
            ViewPagerBindings.setPageListeners(this.viewPager, null, null, null, giftCountCallback);
        }
        if ((dirtyFlags & 0x1200L) != 0L) {
            // The pager's height follows the view model's coverHeight, which is 0 when there is no
            // view model.
            ViewBindings.setHeight(this.viewPager, coverHeight);
        }
        if ((dirtyFlags & 0x1201L) != 0L) {
            // The index is passed on as read, so it can be null, while the selected flags treat
            // null as 0.
            ViewPagerBindings.setCurrentItem(this.viewPager, tabIndex, null);
            ViewBindings.setSelected(this.titleText2, spanCountInt0);
            ViewBindings.setSelected(this.bottomText, spanCountInt1);
            ViewBindings.setSelected(this.statusText, spanCountInt2);
        }
        if ((dirtyFlags & 0x1642L) != 0L) {
            NImageView avatarImage = this.avatarImage;
            // Loads headImgUrl into the avatar together with the default circle avatar drawable,
            // resolved from the view's own context. The scale type and shaper come from the view
            // model.
            ImageBinder.loadImage(avatarImage
                    , headImgUrl, null, null, null, null, AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.default_ic_circle_avatar)
                    , null, null, imageScaleType, null, circleShaper, null, null);
        }
        if ((dirtyFlags & 0x1a42L) != 0L) {
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
        }
        if ((dirtyFlags & 0x1214L) != 0L) {
            // Shows the selected gift count as text, "0" when there is no selection.
            TextViewBindingAdapter.setText(this.giftCountText, giftCountCountText);
        }
        if ((dirtyFlags & 0x1208L) != 0L) {
            // bottomLine's visibility follows the span count read above.
            this.bottomLine.setVisibility(spanCountVisibility);
        }
    }
}
