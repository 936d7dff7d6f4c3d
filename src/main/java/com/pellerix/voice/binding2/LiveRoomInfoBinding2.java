/*
 * Binds the room information screen. A LiveRoomInfoActivity supplies click actions, the tab pager
 * adapter, the indicator items and the room's user type, while a RoomJoinViewModel supplies the
 * divider height and three observed LiveData values that drive the enabled state, text and
 * visibility of pageTitle. Setters and LiveData callbacks only set bits in mDirtyFlags and request
 * a rebind; executeBindings snapshots those bits and refreshes just the matching views. Bit 0x8 is
 * the activity, 0x10 the view model, 0x1, 0x2 and 0x4 the roomStatus, readyText and loading slots,
 * and 0x20 a full refresh, which is part of every mask.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ObservableBoolean;
import app.NullableString;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.live.LiveRoomInfoActivity;
import com.pellerix.voice.model.home.HomeRoomInfo;
import com.pellerix.voice.live.gift.RoomJoinViewModel;

import java.util.List;

import lib.pellerix.binding.IndicatorBindingAdapter;
import lib.ahleen.view.SlideIndicatorViewPager2;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ViewPager2BindingAdapter;
import vector.listener.ViewClickAction;
import vector.pager.adapter.PagerConfig;
import vector.view.pager.ViewPager2;

/**
 * The activity, viewModel and viewPager fields are inherited; the other six bound views are held
 * here as final fields.
 */
public class LiveRoomInfoBinding2 extends LiveRoomInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both tables are null, so the seven slots requested in the public constructor are filled
        // without any include or id table.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final SlideIndicatorViewPager2 bannerPager;
    @NonNull
    private final ImageView leftArrow;
    @NonNull
    private final ImageView rightArrow;
    @NonNull
    private final TextView pageTitle;

    private long mDirtyFlags;


    public LiveRoomInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LiveRoomInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching cases 0 to 2 in onFieldChange; slot 5
        // becomes the inherited viewPager.
        super(bindingComponent, root, 3
                , (ViewPager2) bindings[5]
        );
        // invalidateAll at the end of the constructor replaces this -1 with the full-refresh bit
        // 0x20.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.bannerPager = (SlideIndicatorViewPager2) bindings[2];
        this.bannerPager.setTag(null);
        this.leftArrow = (ImageView) bindings[3];
        this.leftArrow.setTag(null);
        this.rightArrow = (ImageView) bindings[4];
        this.rightArrow.setTag(null);
        this.pageTitle = (TextView) bindings[6];
        this.pageTitle.setTag(null);
        this.viewPager.setTag(null);
        // Associates this binding with the root view once every bound view has had its tag
        // cleared.
        setRootTag(root);
        // invalidate all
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
        // Id 15 routes to setActivity and 29 to setViewModel; any other id returns false.
        if (15 == variableId) {
            setActivity((LiveRoomInfoActivity) variable);
        } else if (29 == variableId) {
            setViewModel((RoomJoinViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is bit 0x20; every mask in executeBindings includes it, so one full pass updates
            // every view and runs the one-time pager and indicator setup.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 are the roomStatus, readyText and loading LiveData registered in
        // executeBindings; other slots return false.
        switch (localFieldId) {
            case 0:
                return onUserTypeChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onTitleChanged((NullableString) object, fieldId);
            case 2:
                return onBannerChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onUserTypeChanged(ObservableBoolean userTypeFlag, int fieldId) {
        // Despite the parameter type, slot 0 carries roomStatus; field id 0 sets bit 0x1, which
        // refreshes only the pageTitle enabled state (mask 0x31).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(NullableString title, int fieldId) {
        // Slot 1 carries readyText; bit 0x2 refreshes only the pageTitle text (mask 0x32).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBannerChanged(ObservableBoolean banner, int fieldId) {
        // Slot 2 carries loading; bit 0x4 refreshes only the pageTitle visibility (mask 0x34).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable LiveRoomInfoActivity activity) {
        // Bit 0x8 makes the next pass re-read every value the activity supplies, including the
        // room's user type.
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RoomJoinViewModel viewModel) {
        // Bit 0x10 makes the next pass re-read pageSize and re-register all three LiveData slots
        // against the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive mid-pass set new bits
        // and schedule another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveRoomInfoActivity activity1 = activity;
        RoomJoinViewModel viewModel1 = viewModel;
        // Starts true so that user type 1 keeps the right arrow shown without comparing against 2.
        boolean arrowShown = true;
        ViewClickAction activityCloseClick = null;
        PagerConfig activityPagerAdapter = null;
        int activityRoomInfoUserType = 0;
        boolean activityRoomInfoUserType1 = false;
        ViewClickAction activityRightArrowClick = null;
        List<Integer> activityBannerItems = null;
        ViewClickAction activityTitleClick = null;

        // 0x28 is activity or full refresh; every activity-supplied value is read again together
        // in this block.
        if ((dirtyFlags & 0x28L) != 0) {
            HomeRoomInfo activityRoomInfo = null;

            if (activity1 != null) {
                activityCloseClick = activity1.getCloseClickListener();

                activityPagerAdapter = activity1.getTabPager();

                activityRightArrowClick = activity1.getSettingClickListener();

                activityBannerItems = activity1.getTabTitles();

                activityTitleClick = activity1.getJoinClickListener();

                activityRoomInfo = activity1.getRoomInfo();
            }

            // read activity.getRoomInfo().getUserType()
            if (activityRoomInfo != null)
                activityRoomInfoUserType = activityRoomInfo.getUserType();

            // With no activity or no room info the user type stays 0, which later hides the right
            // arrow.
            activityRoomInfoUserType1 = activityRoomInfoUserType == 1;


            // Type 1 sets 0x80, any other type sets 0x40, and only 0x40 lets the later comparison
            // with 2 run.
            if ((dirtyFlags & 0x28L) != 0) {
                if (activityRoomInfoUserType1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }


        // 8 is GONE, the visibility used when the arrow is not shown.
        int arrowControlVisibilityInt8 = 8;
        int viewModelPageSize = 0;
        boolean viewModelRoomStatusBooleanTrueVISIBLE = false;
        java.lang.String viewModelReadyTextAndroidTextString = null;
        int controlVisibility = 0;

        if ((dirtyFlags & 0x37L) != 0) {


            // pageSize is a plain getter, not LiveData, so it is re-read only when the view model
            // is set or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0 && viewModel1 != null) {
                // read viewModel.pageSize
                viewModelPageSize = viewModel1.getPageSize();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> viewModelRoomStatus = null;
                java.lang.Boolean viewModelRoomStatusValue = null;

                if (viewModel1 != null) {
                    // read viewModel.roomStatus
                    viewModelRoomStatus = viewModel1.getRoomStatus();
                }

                // Re-points slot 0 at the current view model's roomStatus so its changes arrive
                // through onFieldChange.
                updateLiveDataRegistration(0, viewModelRoomStatus);

                if (viewModelRoomStatus != null) {
                    // read viewModel.roomStatus.getValue()
                    viewModelRoomStatusValue = viewModelRoomStatus.getValue();
                }

                // safeUnbox turns a null value into false, leaving pageTitle disabled until
                // roomStatus holds true.
                viewModelRoomStatusBooleanTrueVISIBLE = ViewDataBinding.safeUnbox(viewModelRoomStatusValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<String> viewModelReadyText = null;

                if (viewModel1 != null) {
                    // read viewModel.readyText
                    viewModelReadyText = viewModel1.getReadyText();
                }

                // Slot 1 follows readyText; a null LiveData or value leaves the text null.
                updateLiveDataRegistration(1, viewModelReadyText);

                if (viewModelReadyText != null) {
                    // read viewModel.readyText.getValue()
                    viewModelReadyTextAndroidTextString = viewModelReadyText.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                java.lang.Boolean viewModelLoadingValue = null;

                if (viewModel1 != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel1.getLoading();
                }

                updateLiveDataRegistration(2, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingValue = viewModelLoading.getValue();
                }


                // A null loading value unboxes to false, which keeps pageTitle visible.
                boolean viewModelLoadingUnboxed = ViewDataBinding.safeUnbox(viewModelLoadingValue);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelLoadingUnboxed) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Example: loading true gives 8 (GONE) for pageTitle, loading false or unset gives
                // 0 (VISIBLE).
                controlVisibility = viewModelLoadingUnboxed ? 8 : 0;
            }
        }
        boolean bindingActivityRoomInfoUserType2 = false;
        // Only set when the user type is not 1, so the type 2 check is skipped when type 1 already
        // shows the arrow.
        if ((dirtyFlags & 0x40L) != 0) {

            // read activity.getRoomInfo().getUserType() == 2
            bindingActivityRoomInfoUserType2 = activityRoomInfoUserType == 2;
        }
        int arrowControlVisibility = 0;
        // Example: type 1 keeps arrowShown true, type 2 sets it true through the check above, and
        // type 0 or any other value sets it false, giving GONE.
        if ((dirtyFlags & 0x28L) != 0) {
            if (!activityRoomInfoUserType1) {
                arrowShown = bindingActivityRoomInfoUserType2;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (arrowShown) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            arrowControlVisibility = arrowShown ? 0 : arrowControlVisibilityInt8;
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The divider's height comes from the view model's pageSize, which is 0 while no view
            // model is set.
            BindingAdapters.setHeight(this.divider, viewModelPageSize);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The divider and leftArrow share the close action, rightArrow gets the setting action
            // and pageTitle gets the join action; with no activity each receives null.
            BindingAdapters.bindClickAction(this.divider, activityCloseClick);
            IndicatorBindingAdapter.bindItems(this.bannerPager, activityBannerItems);
            BindingAdapters.bindClickAction(this.leftArrow, activityCloseClick);
            BindingAdapters.bindClickAction(this.rightArrow, activityRightArrowClick);
            this.rightArrow.setVisibility(arrowControlVisibility);
            BindingAdapters.bindClickAction(this.pageTitle, activityTitleClick);
            // The tab pager from the activity becomes the viewPager's adapter whenever the
            // activity changes.
            ViewPager2BindingAdapter.setAdapter(this.viewPager, null, activityPagerAdapter);
        }
        if ((0x20L & dirtyFlags) != 0) {

            // Runs only on a full refresh: links the banner indicator to the room_info_vp pager
            // with two colour resources, disables swiping on viewPager and keeps two offscreen
            // pages.
            IndicatorBindingAdapter.bindIndicator(this.bannerPager, R.id.room_info_vp, null, null, 0xF, null, null, null, null, ViewDataBinding.getColorFromResource(this.bannerPager, R.color.color_66212121), ViewDataBinding.getColorFromResource(this.bannerPager, R.color.color_212121), null, null, null, null, null, null, null);
            ViewPager2BindingAdapter.setUserInputEnabled(this.viewPager, false);
            ViewPager2BindingAdapter.setOffscreenPageLimit(this.viewPager, 2);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Enables pageTitle only when roomStatus holds true.
            BindingAdapters.setEnabledState(this.pageTitle, viewModelRoomStatusBooleanTrueVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.pageTitle, viewModelReadyTextAndroidTextString);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Uses the visibility computed from loading, so pageTitle hides while loading is true.
            this.pageTitle.setVisibility(controlVisibility);
        }
    }

}
