/*
 * Binds the main screen layout to a MainActivity and a MainViewModel. The activity supplies the
 * pager adapter, a join-room callback and three click actions, while nine LiveData values from the
 * view model drive the pager position, titles, visibility flags and a push notification view.
 * Setters and LiveData callbacks only OR bits into dirtyFlags. executeBindings snapshots and
 * clears them, re-reads only the sources whose bits are set, and writes only the affected views.
 * The pager's current item is also written back into the view model's notificationIcon LiveData
 * through pageChangeCallback, making that value two-way.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.MainActivity;
import com.pellerix.voice.model.live.RoomPushNotification;
import com.pellerix.voice.viewmodel.MainViewModel;
import com.pellerix.voice.view.RoomPushNotificationView;

import vector.view.pager.ViewPager;

public class MainPageBinding extends MainActivityBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This view has no binding expression, so it is found by id and stored at index 11 of the
        // 12-slot bindings array.
        sViewsWithIds.put(R.id.main_msg_iv, 11);
    }
    // one bit per observed field and variable whose bindings must be re-run
    private long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final FrameLayout rootLayout3;
    @androidx.annotation.NonNull
    private final TextView countTextView;
    @androidx.annotation.NonNull
    private final RoomPushNotificationView pushNotificationView;
    @androidx.annotation.NonNull
    private final RelativeLayout leftLayout;
    @androidx.annotation.NonNull
    private final TextView nameTextView;
    @androidx.annotation.NonNull
    private final RelativeLayout rightLayout;
    @androidx.annotation.NonNull
    private final ImageView avatarImage;
    @androidx.annotation.NonNull
    private final View divider;
    @androidx.annotation.NonNull
    private final RelativeLayout bottomLayout;

    /**
     * mapBindings fills 12 slots: 0 root, 1 pager, 2 notification view, 3 to 10 bound views, and
     * 11 the id-only view.
     */
    public MainPageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed to super is the number of local observable slots, one for each LiveData
        // registered with ids 0 to 8 in executeBindings.
        super(bindingComponent, root, 9
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[8]
            , (ViewPager) bindings[1]
            );
        this.titleText.setTag(null);
        this.viewPager.setTag(null);
        this.rootLayout3 = (FrameLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.countTextView = (TextView) bindings[10];
        this.countTextView.setTag(null);
        this.pushNotificationView = (RoomPushNotificationView) bindings[2];
        this.pushNotificationView.setTag(null);
        this.leftLayout = (RelativeLayout) bindings[3];
        this.leftLayout.setTag(null);
        this.nameTextView = (TextView) bindings[4];
        this.nameTextView.setTag(null);
        this.rightLayout = (RelativeLayout) bindings[5];
        this.rightLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[6];
        this.avatarImage.setTag(null);
        this.divider = (View) bindings[7];
        this.divider.setTag(null);
        this.bottomLayout = (RelativeLayout) bindings[9];
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Runs after all view fields are assigned, because the pass it schedules writes into them.
        invalidateAll();
    }

    /**
     * Dirty bits by local field id: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10, 5 to 0x20,
     * 6 to 0x40, 7 to 0x80, 8 to 0x100. Then 0x200 is the activity, 0x400 the view model and 0x800
     * full invalidation. Each handler marks its bit only for fieldId 0.
     */
    private boolean onChangeTitle(app.IntSelector Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatar(app.NullableString Avatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(app.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(app.NullableString Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNumber(app.ObservableBoolean Number, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(app.NullableString Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(app.ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtra(app.ObservableBoolean Extra, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5 is the push notification LiveData. Its bit 0x20 feeds only the 0xc20 block,
     * which rebinds the notification view.
     */
    private boolean onChangePushNotification(app.ListState<RoomPushNotification> PushNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * True while any bit set by a setter, an observable change or invalidateAll is still
     * unconsumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts variable ids 15 (activity) and 29 (view model). A wrong object type for a matched id
     * fails at the cast. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setActivity((MainActivity) variable);
        }
        else if (29 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x800. Every sub-mask in executeBindings includes 0x800, so the next
                // pass refreshes every view and also runs the one-time pager setup.
                dirtyFlags = 0x800;
        }
        requestRebind();
    }
    /**
     * Dispatches by registration slot, so slot numbers here must match the first argument of each
     * updateLiveDataRegistration call.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((app.IntSelector) object, fieldId);
            case 1 :
                return onChangeNumber((app.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeName((app.NullableString) object, fieldId);
            case 3 :
                return onChangeStatus((app.NullableString) object, fieldId);
            case 4 :
                return onChangeAvatar((app.NullableString) object, fieldId);
            case 5 :
                return onChangePushNotification((app.ListState<RoomPushNotification>) object, fieldId);
            case 6 :
                return onChangeVisible((app.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeEnabled((app.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeExtra((app.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x200 appears only in the 0xa00 masks, so replacing the activity rebinds the pager
     * adapter, join callback and tab clicks, but no view model values.
     */
    @Override
    public void setActivity(@androidx.annotation.Nullable MainActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x200;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is in every view model mask (0xc01 to 0xc80, 0xd00), so a new view model
     * re-registers and re-reads all nine LiveData values.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x400;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Dirty bits are copied and cleared under the lock first. Bits set during the pass survive for
     * the next one, and each block below tests the local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainActivity activity = this.activity;
        MainViewModel viewModel = this.viewModel;
        vector.pager.adapter.PagerConfig activityTabAdapter = null;
        com.pellerix.voice.callback.StringPairCallback activityRoomJoinHandler = null;
        vector.listener.ViewClickAction activityThirdTab = null;
        boolean javaLangBooleanFalseUnboxed = false;
        boolean viewModelSystemPushStateUnboxed = false;
        boolean viewModelOpenPushStateUnboxed = false;
        vector.listener.ViewClickAction activitySecondTab = null;
        int vmNotificationIconGetValue = 0;
        vector.listener.ViewClickAction activityHomeTab = null;
        java.lang.String viewModelMessageTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSystemPushState = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNotificationIcon = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessageTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOpenPushState = null;
        java.lang.String viewModelMeTitleGetValue = null;
        java.lang.Boolean viewModelAnchorPushStateGetValue = null;
        java.lang.String viewModelHomeTitleGetValue = null;
        java.lang.Boolean viewModelOpenPushStateGetValue = null;
        androidx.lifecycle.LiveData<com.pellerix.voice.model.live.RoomPushNotification> viewModelPushNotification = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMeTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPushPrompt = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHomeTitle = null;
        int ViewModelPushPromptGetValueAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        java.lang.Boolean viewModelSystemPushStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAnchorPushState = null;
        com.pellerix.voice.model.live.RoomPushNotification ViewModelPushNotificationGetValue = null;
        java.lang.Boolean viewModelPushPromptGetValue = null;
        java.lang.Integer ViewModelNotificationIconGetValue = null;


        // 0xa00 is activity or full invalidation. The five values read here are all written
        // together in the 0xa00 block further down.
        if ((dirtyFlags & 0xa00L) != 0) {
                if(activity != null) {
                    // read the activity's pager adapter, join handler and tab click actions
                    activityTabAdapter = activity.getTabAdapter();
                    activityRoomJoinHandler = activity.getPushRoomCallback();
                    activityThirdTab = activity.getThirdTab();
                    activityHomeTab = activity.getHomeTab();
                    activitySecondTab = activity.getSecondTab();
                }
        }
        // 0xdff is every bit except the activity bit 0x200, so this outer test skips all LiveData
        // work when only the activity changed.
        if ((dirtyFlags & 0xdffL) != 0) {


                // Each inner mask is 0xc00 (view model or invalidation) plus one field bit. For
                // example, a message title change (0x4) matches only 0xc04, so only the title text
                // is re-read and rewritten.
                if ((dirtyFlags & 0xc01L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.getNotificationIcon()
                            ViewModelNotificationIcon = viewModel.getNotificationIcon();
                        }
                    // Slot 0 holds whichever LiveData is current. Passing null, when there is no
                    // view model, drops the previous observer.
                    updateLiveDataRegistration(0, ViewModelNotificationIcon);


                        if(ViewModelNotificationIcon != null) {
                            // read viewModel.getNotificationIcon().getValue()
                            ViewModelNotificationIconGetValue = ViewModelNotificationIcon.getValue();
                        }


                        // safeUnbox turns a null Integer into 0, so with no value the pager is
                        // asked for item 0.
                        vmNotificationIconGetValue = ViewDataBinding.safeUnbox(ViewModelNotificationIconGetValue);
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.getAnchorPushState()
                            viewModelAnchorPushState = viewModel.getAnchorPushState();
                        }
                    updateLiveDataRegistration(1, viewModelAnchorPushState);


                        if(viewModelAnchorPushState != null) {
                            // read viewModel.getAnchorPushState().getValue()
                            viewModelAnchorPushStateGetValue = viewModelAnchorPushState.getValue();
                        }


                        // A null Boolean unboxes to false, and the count view is then hidden by
                        // setVisible below.
                        javaLangBooleanFalseUnboxed = ViewDataBinding.safeUnbox(viewModelAnchorPushStateGetValue);
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.getMessageTitle()
                            viewModelMessageTitle = viewModel.getMessageTitle();
                        }
                    updateLiveDataRegistration(2, viewModelMessageTitle);


                        if(viewModelMessageTitle != null) {
                            // read viewModel.getMessageTitle().getValue()
                            viewModelMessageTitleGetValue = viewModelMessageTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.getMeTitle()
                            viewModelMeTitle = viewModel.getMeTitle();
                        }
                    updateLiveDataRegistration(3, viewModelMeTitle);


                        if(viewModelMeTitle != null) {
                            // read viewModel.getMeTitle().getValue()
                            viewModelMeTitleGetValue = viewModelMeTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.getHomeTitle()
                            viewModelHomeTitle = viewModel.getHomeTitle();
                        }
                    updateLiveDataRegistration(4, viewModelHomeTitle);


                        if(viewModelHomeTitle != null) {
                            // read viewModel.getHomeTitle().getValue()
                            viewModelHomeTitleGetValue = viewModelHomeTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.getPushNotification()
                            viewModelPushNotification = viewModel.getPushNotification();
                        }
                    updateLiveDataRegistration(5, viewModelPushNotification);


                        if(viewModelPushNotification != null) {
                            // read viewModel.getPushNotification().getValue()
                            ViewModelPushNotificationGetValue = viewModelPushNotification.getValue();
                        }
                }
                // The push prompt is local field 8, so its mask is 0xc00 plus 0x100, giving 0xd00.
                if ((dirtyFlags & 0xd00L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.getPushPrompt()
                            viewModelPushPrompt = viewModel.getPushPrompt();
                        }
                    updateLiveDataRegistration(8, viewModelPushPrompt);


                        if(viewModelPushPrompt != null) {
                            // read viewModel.getPushPrompt().getValue()
                            viewModelPushPromptGetValue = viewModelPushPrompt.getValue();
                        }


                        // A null value becomes false, so the divider is hidden by default. The
                        // 0x2000 and 0x1000 bits below are set only on the local copy of
                        // dirtyFlags.
                        boolean viewModelPushPromptUnboxed = ViewDataBinding.safeUnbox(viewModelPushPromptGetValue);
                        if((dirtyFlags & 0xd00L) != 0) {
                            if(viewModelPushPromptUnboxed) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // true gives VISIBLE and false gives GONE. GONE also removes the divider
                        // from layout, unlike INVISIBLE.
                        ViewModelPushPromptGetValueAndroidViewViewVISIBLEAndroidViewViewGONE = viewModelPushPromptUnboxed ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.getSystemPushState()
                            viewModelSystemPushState = viewModel.getSystemPushState();
                        }
                    updateLiveDataRegistration(6, viewModelSystemPushState);


                        if(viewModelSystemPushState != null) {
                            // read viewModel.getSystemPushState().getValue()
                            viewModelSystemPushStateGetValue = viewModelSystemPushState.getValue();
                        }


                        viewModelSystemPushStateUnboxed = ViewDataBinding.safeUnbox(viewModelSystemPushStateGetValue);
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.getOpenPushState()
                            viewModelOpenPushState = viewModel.getOpenPushState();
                        }
                    updateLiveDataRegistration(7, viewModelOpenPushState);


                        if(viewModelOpenPushState != null) {
                            // read viewModel.getOpenPushState().getValue()
                            viewModelOpenPushStateGetValue = viewModelOpenPushState.getValue();
                        }


                        viewModelOpenPushStateUnboxed = ViewDataBinding.safeUnbox(viewModelOpenPushStateGetValue);
                }
        }
        // Runs only on full invalidation: swiping is turned off and pageChangeCallback is attached
        // once, not on every value change.
        if ((dirtyFlags & 0x800L) != 0) {
                vector.binding.adapter.ViewPagerBindingAdapter.setScrollEnabled(this.viewPager, false);
                vector.binding.adapter.ViewPagerBindingAdapter.setOnPageChangeListener(this.viewPager, null, null, null, pageChangeCallback);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
                vector.binding.adapter.BindingAdapters.setVisible(this.countTextView, javaLangBooleanFalseUnboxed);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
                // Moves the pager to the view model's index without animation (the FALSE
                // argument). Its inverse is pageChangeCallback, which writes user page changes
                // back.
                vector.binding.adapter.ViewPagerBindingAdapter.setCurrentItem(this.viewPager, vmNotificationIconGetValue, Boolean.FALSE);
        }
        // With no activity, all five values are null, so the adapter, join handler and three click
        // actions are bound as null.
        if ((dirtyFlags & 0xa00L) != 0) {
                vector.binding.adapter.ViewPagerBindingAdapter.setAdapter(this.viewPager, null, null, activityTabAdapter, null, null);
                com.pellerix.voice.binding.RoomPushNotificationViewBindingAdapter.bindClickJoin(this.pushNotificationView, activityRoomJoinHandler);
                vector.binding.adapter.BindingAdapters.setOnClick(this.leftLayout, activityHomeTab);
                vector.binding.adapter.BindingAdapters.setOnClick(this.rightLayout, activitySecondTab);
                vector.binding.adapter.BindingAdapters.setOnClick(this.bottomLayout, activityThirdTab);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelMessageTitleGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countTextView, viewModelMeTitleGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
                com.pellerix.voice.binding.RoomPushNotificationViewBindingAdapter.bindData(this.pushNotificationView, ViewModelPushNotificationGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, viewModelHomeTitleGetValue);
        }
        // Both views follow the same system push flag, and a null value hides them.
        if ((dirtyFlags & 0xc40L) != 0) {
                vector.binding.adapter.BindingAdapters.setVisible(this.titleText, viewModelSystemPushStateUnboxed);
                vector.binding.adapter.BindingAdapters.setVisible(this.avatarImage, viewModelSystemPushStateUnboxed);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
                vector.binding.adapter.BindingAdapters.setVisible(this.nameTextView, viewModelOpenPushStateUnboxed);
        }
        // Uses the VISIBLE or GONE value computed in the 0xd00 block, with visibility set directly
        // instead of through an adapter.
        if ((dirtyFlags & 0xd00L) != 0) {
                this.divider.setVisibility(ViewModelPushPromptGetValueAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
    // callback impls
    // writes the pager's current item back into the view model
    private androidx.databinding.InverseBindingListener pageChangeCallback = new androidx.databinding.InverseBindingListener() {
        // Runs when the pager reports a page change. The current item is read first, then stored
        // only when both the view model and its notificationIcon LiveData are non-null.
        @Override
        public void onChange() {
            java.lang.Integer currentItem;
            MainViewModel callbackViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.Integer> notificationIcon;


            currentItem = vector.binding.adapter.ViewPagerBindingAdapter.getCurrentItem(viewPager);
            callbackViewModel = viewModel;
            if (callbackViewModel != null) {
                notificationIcon = callbackViewModel.getNotificationIcon();
                if (notificationIcon != null) {
                    // Storing the value fires slot 0, which sets bit 0x1. The next pass then calls
                    // setCurrentItem with the index the pager already shows.
                    notificationIcon.setValue(currentItem);
                }
            }
        }
    };
}
