package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.binding.CountDownTextViewBindingAdapter;
import com.pellerix.voice.binding.LiveRoomGiftStreamerLayoutBindingAdapter;
import com.pellerix.voice.binding.ListViewBindingAdapter;
import com.pellerix.voice.binding.TextSwitcherBindingAdapter;
import com.pellerix.voice.binding.TimingGiftBindings;
import com.pellerix.voice.binding.ViewAnimationBindings;
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity;
import com.pellerix.voice.model.live.EnterRoom;
import com.pellerix.voice.model.live.PsmMessageDetail;
import com.pellerix.voice.view.CountDownTextView;
import com.pellerix.voice.view.LiveRoomGiftStreamerLayout;
import com.pellerix.voice.view.TextSwitcher;
import com.pellerix.voice.view.TimingGiftView;
import com.pellerix.voice.live.adapter.MessageAdapter;
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel;
import com.pellerix.voice.event.gate.PsmPluginImpl;
import com.pellerix.voice.callback.ActionCallback;
import com.opensource.svgaplayer.SVGAImageView;

import app.ObservableBoolean;
import app.IntSelector;
import app.ObservableList;
import app.ListState;
import app.ObservableLong;

import java.util.List;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ScrollableListBindings;
import vector.listener.ViewClickAction;
import vector.scroll.action.ScrollToPositionAction;
import vector.view.scrollable.ListView;

/**
 * Binds the live room public screen to presenter.micStateHandler and the activity's message
 * adapter. Bits 0x1 to 0x800 match local field ids 0 to 11, one LiveData each. 0x1000 is the
 * activity, 0x2000 the presenter, and 0x4000 a full invalidation. 0x7fff covers all of them.
 */
public class LiveRoomBinding2 extends LayoutLiveRoomPublicScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final CountDownTextView mboundView11;
    @NonNull
    private final TimingGiftView mboundView7;
    @NonNull
    private final SVGAImageView mboundView8;
    // writes the timing gift view's checked state back to presenter.micStateHandler.roomOpen
    private InverseBindingListener mboundView7androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view's state first. Then it follows presenter, micStateHandler and
            // roomOpen, and any null link drops the value with no write.
            boolean callbackArg_0 = TimingGiftBindings.getFinish(mboundView7);
            // localize variables for thread safety
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            LiveRoomViewModel presenter = LiveRoomBinding2.this.presenter;
            // presenter.micStateHandler != null
            boolean presenterMicStateHandlerJavaLangObjectNull = false;
            // presenter.micStateHandler.roomOpen != null
            boolean presenterMicStateHandlerRoomOpenJavaLangObjectNull = false;

            // this.presenter is copied into a local once, so a presenter swapped mid-call cannot be
            // seen half way down the chain.
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {

                PsmPluginImpl presenterMicStateHandler = presenter.getMicStateHandler();

                presenterMicStateHandlerJavaLangObjectNull = (presenterMicStateHandler) != (null);
                if (presenterMicStateHandlerJavaLangObjectNull) {

                    MutableLiveData<Boolean> presenterMicStateHandlerRoomOpen = presenterMicStateHandler.getRoomOpen();

                    presenterMicStateHandlerRoomOpenJavaLangObjectNull = (presenterMicStateHandlerRoomOpen) != (null);
                    if (presenterMicStateHandlerRoomOpenJavaLangObjectNull) {

                        presenterMicStateHandlerRoomOpen.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    // writes the message list's last-item visibility back to presenter.micStateHandler.chatVisible
    private InverseBindingListener messageListvectorVisibleAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same null-chain rule as the roomOpen listener. If any link is missing, the list's
            // state is not stored.
            boolean callbackArg_0 = ListViewBindingAdapter.getLastItemVisible(messageList);
            // localize variables for thread safety
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            LiveRoomViewModel presenter = LiveRoomBinding2.this.presenter;
            // presenter.micStateHandler != null
            boolean presenterMicStateHandlerJavaLangObjectNull = false;
            // presenter.micStateHandler.chatVisible != null
            boolean presenterMicStateHandlerChatVisibleJavaLangObjectNull = false;

            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {

                PsmPluginImpl presenterMicStateHandler = presenter.getMicStateHandler();

                presenterMicStateHandlerJavaLangObjectNull = (presenterMicStateHandler) != (null);
                if (presenterMicStateHandlerJavaLangObjectNull) {

                    MutableLiveData<Boolean> presenterMicStateHandlerChatVisible = presenterMicStateHandler.getChatVisible();

                    presenterMicStateHandlerChatVisibleJavaLangObjectNull = (presenterMicStateHandlerChatVisible) != (null);
                    if (presenterMicStateHandlerChatVisibleJavaLangObjectNull) {

                        presenterMicStateHandlerChatVisible.setValue(callbackArg_0);
                    }
                }
            }
        }
    };

    public LiveRoomBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 tagged views, indices 0 to 11. Six of them are handed to the superclass in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 11 must stay in step with the ids passed to updateLiveDataRegistration in
        // executeBindings. A mismatch would cast the LiveData to the wrong type here or mark the
        // wrong bit.
        switch (localFieldId) {
            case 0: {
                return onChangeTimingGiftCount((IntSelector) object, fieldId);
            }
            case 1: {
                return onChangePsmMessage((ListState<PsmMessageDetail>) object, fieldId);
            }
            case 2: {
                return onChangeCountdown((ObservableLong) object, fieldId);
            }
            case 3: {
                return onChangePlayerVisible((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onChangeContainerVisible((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onChangePsmMessageList((ObservableList<PsmMessageDetail>) object, fieldId);
            }
            case 6: {
                return onChangeIconVisible((ObservableBoolean) object, fieldId);
            }
            case 7: {
                return onChangeChatVisible((ObservableBoolean) object, fieldId);
            }
            case 8: {
                return onChangeInputBarVisible((ObservableBoolean) object, fieldId);
            }
            case 9: {
                return onChangeTextVisible((ObservableBoolean) object, fieldId);
            }
            case 10: {
                return onChangeRoomOpen((ObservableBoolean) object, fieldId);
            }
            case 11: {
                return onChangeEnterRoom((ListState<EnterRoom>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Each handler below reacts only to field id 0 and marks just the single bit of its own
     * LiveData. Any other id returns false and schedules no rebind.
     */
    private boolean onChangeEnterRoom(ListState<EnterRoom> EnterRoom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingGiftCount(IntSelector ViewModel1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoomOpen(ObservableBoolean ViewModel1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerVisible(ObservableBoolean ViewModel1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePsmMessage(ListState<PsmMessageDetail> PsmMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePsmMessageList(ObservableList<PsmMessageDetail> PsmMessageList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatVisible(ObservableBoolean ViewModel1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextVisible(ObservableBoolean ViewModel1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerVisible(ObservableBoolean ViewModel1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountdown(ObservableLong ViewModel1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputBarVisible(ObservableBoolean ViewModel1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconVisible(ObservableBoolean ViewModel1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 15 and 29 return false, so the caller knows the variable does not belong
        // here.
        if (15 == variableId) {
            setActivity((LiveRoomActivity) variable);
        }
        else if (29 == variableId) {
            setPresenter((LiveRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable LiveRoomActivity Activity) {
        // The activity only supplies the message adapter. Its bit 0x1000 appears only in masks
        // 0x7020 and 0x7fff.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable LiveRoomViewModel Presenter) {
        // 0x2000 is in every LiveData mask (0x6001 to 0x6800). A new presenter therefore rereads
        // micStateHandler and re-registers all twelve LiveData.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. 0x4000 is in every mask, and it is the only bit that opens
                // the one-time setup block in executeBindings.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Bits set by changes during binding trigger a further
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveRoomActivity mActivity1 = this.activity;
        LiveRoomViewModel mPresenter1 = this.presenter;
        MessageAdapter activityMessageAdapter = null;
        PsmPluginImpl presenterMicStateHandler = null;
        ViewClickAction micStateHandlerInputBarClick = null;
        ActionCallback micStateHandlerCountdownFinishCallback = null;
        ViewClickAction micStateHandlerIconClick = null;
        ViewClickAction micStateHandlerMessageListTouch = null;
        ScrollToPositionAction micStateHandlerScrollAction = null;
        ViewClickAction micStateHandlerPlayerClick = null;
        ViewClickAction micStateHandlerTextClick = null;
        ViewClickAction micStateHandlerContainerClick = null;
        LiveData micStateHandlerTimingGiftCount = null;
        Integer micStateHandlerTimingGiftCountValue = null;
        LiveData micStateHandlerGiftMessage = null;
        PsmMessageDetail micStateHandlerGiftMessageValue = null;
        LiveData micStateHandlerCountdown = null;
        Long micStateHandlerCountdownValue = null;
        LiveData micStateHandlerPlayerVisible = null;
        AnimationSet micStateHandlerHideAnimation = null;
        AnimationSet micStateHandlerShowAnimation = null;
        boolean micStateHandlerPlayerVisibleValue = false;
        LiveData micStateHandlerContainerVisible = null;
        boolean micStateHandlerContainerVisibleValue = false;
        int micStateHandlerContainerVisibleViewVISIBLEViewGONE = 0;
        LiveData micStateHandlerMessages = null;
        List micStateHandlerMessagesValue = null;
        LiveData micStateHandlerIconVisible = null;
        boolean micStateHandlerIconVisibleValue = false;
        int micStateHandlerIconVisibleViewVISIBLEViewGONE = 0;
        LiveData micStateHandlerChatVisible = null;
        Boolean micStateHandlerChatVisibleValue = null;
        LiveData micStateHandlerInputBarVisible = null;
        boolean micStateHandlerInputBarVisibleValue = false;
        int micStateHandlerInputBarVisibleViewVISIBLEViewGONE = 0;
        LiveData micStateHandlerTextVisible = null;
        boolean micStateHandlerTextVisibleValue = false;
        int micStateHandlerTextVisibleViewVISIBLEViewGONE = 0;
        LiveData micStateHandlerRoomOpen = null;
        Boolean micStateHandlerRoomOpenValue = null;
        boolean micStateHandlerRoomOpenValue1 = false;
        int micStateHandlerRoomOpenViewVISIBLEViewGONE = 0;
        LiveData micStateHandlerEnterRoom = null;
        EnterRoom micStateHandlerEnterRoomValue = null;

        // 0x7020 = activity | presenter | invalidation | messages (0x20). The adapter is read
        // whenever the list is rebound, because both go into one bindAdapter call.
        if (((dirtyFlags & 0x7020L) != 0) && (mActivity1 != null)) {
            // read activity.messageAdapter
            activityMessageAdapter = mActivity1.getInputHelper();
        }
        if ((dirtyFlags & 0x7fffL) != 0) {

            // With a null presenter, micStateHandler stays null. Every value below then falls to
            // null, false or GONE instead of being skipped.
            if (mPresenter1 != null) {
                // read presenter.micStateHandler
                presenterMicStateHandler = mPresenter1.getMicStateHandler();
            }
            // Click actions and callbacks are read only on a presenter change or an invalidation,
            // never on a LiveData change.
            if (((dirtyFlags & 0x6000L) != 0) && (presenterMicStateHandler != null)) {
                // read presenter.micStateHandler.inputBarClick
                micStateHandlerInputBarClick = presenterMicStateHandler.getShowGiftAction();
                // read presenter.micStateHandler.countdownFinishCallback
                micStateHandlerCountdownFinishCallback = presenterMicStateHandler.getTicker();
                // read presenter.micStateHandler.iconClick
                micStateHandlerIconClick = presenterMicStateHandler.getMusicAction();
                // read presenter.micStateHandler.messageListTouch
                micStateHandlerMessageListTouch = presenterMicStateHandler.getHideKeyboardAction();
                // read presenter.micStateHandler.scrollAction
                micStateHandlerScrollAction = presenterMicStateHandler.getMessageBus();
                // read presenter.micStateHandler.playerClick
                micStateHandlerPlayerClick = presenterMicStateHandler.getOpenMusicAction();
                // read presenter.micStateHandler.textClick
                micStateHandlerTextClick = presenterMicStateHandler.getCountdownAction();
                // read presenter.micStateHandler.containerClick
                micStateHandlerContainerClick = presenterMicStateHandler.getHideGiftAction();
            }
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (presenterMicStateHandler != null) {
                        // read presenter.micStateHandler.timingGiftCount
                        micStateHandlerTimingGiftCount = presenterMicStateHandler.getShakeCount();
                    }
                    // Registration runs even when the LiveData is null. That ends observation of
                    // whatever was registered under id 0 before. Ids 1 to 11 below follow the same
                    // rule, always before getValue.
                    updateLiveDataRegistration(0, micStateHandlerTimingGiftCount);

                    if (micStateHandlerTimingGiftCount != null) {
                        // read presenter.micStateHandler.timingGiftCount.value
                        micStateHandlerTimingGiftCountValue = (Integer) micStateHandlerTimingGiftCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (presenterMicStateHandler != null) {
                        // read presenter.micStateHandler.giftMessage
                        micStateHandlerGiftMessage = presenterMicStateHandler.getGiftData();
                    }
                    // A null giftMessage or an empty value passes null to bindGift.
                    updateLiveDataRegistration(1, micStateHandlerGiftMessage);

                    if (micStateHandlerGiftMessage != null) {
                        // read presenter.micStateHandler.giftMessage.value
                        micStateHandlerGiftMessageValue = (PsmMessageDetail) micStateHandlerGiftMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    if (presenterMicStateHandler != null) {
                        // read presenter.micStateHandler.countdown
                        micStateHandlerCountdown = presenterMicStateHandler.getCountdown();
                    }
                    // The countdown stays a boxed Long. It is null when there is no LiveData or no
                    // value yet.
                    updateLiveDataRegistration(2, micStateHandlerCountdown);

                    if (micStateHandlerCountdown != null) {
                        // read presenter.micStateHandler.countdown.value
                        micStateHandlerCountdownValue = (Long) micStateHandlerCountdown.getValue();
                    }
            }
            // The show and hide animations are read under the same mask as playerVisible, so they
            // always match the visibility passed to setVisibleAnimated.
            if ((dirtyFlags & 0x6008L) != 0) {
                    if (presenterMicStateHandler != null) {
                        // read presenter.micStateHandler.playerVisible
                        micStateHandlerPlayerVisible = presenterMicStateHandler.getPlayerState();
                        // read presenter.micStateHandler.hideAnimation
                        micStateHandlerHideAnimation = presenterMicStateHandler.getHideAnimation();
                        // read presenter.micStateHandler.showAnimation
                        micStateHandlerShowAnimation = presenterMicStateHandler.getShowAnimation();
                    }
                    // safeUnbox below turns a missing LiveData or a null value into false, so the
                    // player is hidden.
                    updateLiveDataRegistration(3, micStateHandlerPlayerVisible);

                    // read presenter.micStateHandler.playerVisible.value
                    micStateHandlerPlayerVisibleValue = ViewDataBinding.safeUnbox(micStateHandlerPlayerVisible != null ? (Boolean) micStateHandlerPlayerVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    if (presenterMicStateHandler != null) {
                        // read presenter.micStateHandler.containerVisible
                        micStateHandlerContainerVisible = presenterMicStateHandler.getGiftVisible();
                    }
                    // A missing container LiveData or a null value unboxes to false, which maps to
                    // View.GONE.
                    updateLiveDataRegistration(4, micStateHandlerContainerVisible);

                    // read presenter.micStateHandler.containerVisible.value
                    micStateHandlerContainerVisibleValue = ViewDataBinding.safeUnbox(micStateHandlerContainerVisible != null ? (Boolean) micStateHandlerContainerVisible.getValue() : null);
                if((dirtyFlags & 0x6010L) != 0) {
                    if(micStateHandlerContainerVisibleValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                    // read presenter.micStateHandler.containerVisible.value ? View.VISIBLE : View.GONE
                    micStateHandlerContainerVisibleViewVISIBLEViewGONE = ((micStateHandlerContainerVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x7020L) != 0) {
                    if (presenterMicStateHandler != null) {
                        // read presenter.micStateHandler.messages
                        micStateHandlerMessages = presenterMicStateHandler.getGiftMessages();
                    }
                    updateLiveDataRegistration(5, micStateHandlerMessages);

                    if (micStateHandlerMessages != null) {
                        // read presenter.micStateHandler.messages.value
                        micStateHandlerMessagesValue = (List) micStateHandlerMessages.getValue();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    if (presenterMicStateHandler != null) {
                        // read presenter.micStateHandler.iconVisible
                        micStateHandlerIconVisible = presenterMicStateHandler.getSharkStarted();
                    }
                    // Same null rule as containerVisible: no value means the icon is GONE.
                    updateLiveDataRegistration(6, micStateHandlerIconVisible);

                    // read presenter.micStateHandler.iconVisible.value
                    micStateHandlerIconVisibleValue = ViewDataBinding.safeUnbox(micStateHandlerIconVisible != null ? (Boolean) micStateHandlerIconVisible.getValue() : null);
                if((dirtyFlags & 0x6040L) != 0) {
                    if(micStateHandlerIconVisibleValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read presenter.micStateHandler.iconVisible.value ? View.VISIBLE : View.GONE
                    micStateHandlerIconVisibleViewVISIBLEViewGONE = ((micStateHandlerIconVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    if (presenterMicStateHandler != null) {
                        // read presenter.micStateHandler.chatVisible
                        micStateHandlerChatVisible = presenterMicStateHandler.getChatVisible();
                    }
                    updateLiveDataRegistration(7, micStateHandlerChatVisible);

                    // chatVisible is kept boxed and is not unboxed. bindLastItemVisible can
                    // receive null when there is no value.
                    if (micStateHandlerChatVisible != null) {
                        // read presenter.micStateHandler.chatVisible.value
                        micStateHandlerChatVisibleValue = (Boolean) micStateHandlerChatVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    if (presenterMicStateHandler != null) {
                        // read presenter.micStateHandler.inputBarVisible
                        micStateHandlerInputBarVisible = presenterMicStateHandler.getKeyboardOpen();
                    }
                    // No value means the input bar is GONE.
                    updateLiveDataRegistration(8, micStateHandlerInputBarVisible);

                    // read presenter.micStateHandler.inputBarVisible.value
                    micStateHandlerInputBarVisibleValue = ViewDataBinding.safeUnbox(micStateHandlerInputBarVisible != null ? (Boolean) micStateHandlerInputBarVisible.getValue() : null);
                if((dirtyFlags & 0x6100L) != 0) {
                    if(micStateHandlerInputBarVisibleValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                    // read presenter.micStateHandler.inputBarVisible.value ? View.VISIBLE : View.GONE
                    micStateHandlerInputBarVisibleViewVISIBLEViewGONE = ((micStateHandlerInputBarVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    if (presenterMicStateHandler != null) {
                        // read presenter.micStateHandler.textVisible
                        micStateHandlerTextVisible = presenterMicStateHandler.getCountdownActive();
                    }
                    // No value means the text view is GONE.
                    updateLiveDataRegistration(9, micStateHandlerTextVisible);

                    // read presenter.micStateHandler.textVisible.value
                    micStateHandlerTextVisibleValue = ViewDataBinding.safeUnbox(micStateHandlerTextVisible != null ? (Boolean) micStateHandlerTextVisible.getValue() : null);
                if((dirtyFlags & 0x6200L) != 0) {
                    if(micStateHandlerTextVisibleValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // read presenter.micStateHandler.textVisible.value ? View.VISIBLE : View.GONE
                    micStateHandlerTextVisibleViewVISIBLEViewGONE = ((micStateHandlerTextVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    if (presenterMicStateHandler != null) {
                        // read presenter.micStateHandler.roomOpen
                        micStateHandlerRoomOpen = presenterMicStateHandler.getRoomOpen();
                    }
                    updateLiveDataRegistration(10, micStateHandlerRoomOpen);

                    // roomOpen is used twice. The boxed Boolean, possibly null, goes to
                    // setChecked. The unboxed copy drives mboundView8's visibility, where null
                    // means GONE.
                    if (micStateHandlerRoomOpen != null) {
                        // read presenter.micStateHandler.roomOpen.value
                        micStateHandlerRoomOpenValue = (Boolean) micStateHandlerRoomOpen.getValue();
                    }
                    micStateHandlerRoomOpenValue1 = ViewDataBinding.safeUnbox(micStateHandlerRoomOpenValue);
                if((dirtyFlags & 0x6400L) != 0) {
                    if(micStateHandlerRoomOpenValue1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read presenter.micStateHandler.roomOpen.value ? View.VISIBLE : View.GONE
                    micStateHandlerRoomOpenViewVISIBLEViewGONE = ((micStateHandlerRoomOpenValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    if (presenterMicStateHandler != null) {
                        // read presenter.micStateHandler.enterRoom
                        micStateHandlerEnterRoom = presenterMicStateHandler.getEnterRoomData();
                    }
                    updateLiveDataRegistration(11, micStateHandlerEnterRoom);

                    // A null enterRoom LiveData or an empty value puts null into the notice
                    // switcher.
                    if (micStateHandlerEnterRoom != null) {
                        // read presenter.micStateHandler.enterRoom.value
                        micStateHandlerEnterRoomValue = (EnterRoom) micStateHandlerEnterRoom.getValue();
                    }
            }
        }
        // Handlers are reinstalled only on a presenter change or an invalidation. A handler read
        // as null replaces the previous one with null.
        if ((dirtyFlags & 0x6000L) != 0) {
            BindingAdapters.setOnClick(this.container, micStateHandlerContainerClick);
            CountDownTextViewBindingAdapter.bindOnFinish(this.mboundView11, micStateHandlerCountdownFinishCallback);
            BindingAdapters.setOnClick(this.mboundView2, micStateHandlerPlayerClick);
            BindingAdapters.setOnClick(this.mboundView5, micStateHandlerTextClick);
            ListViewBindingAdapter.bindOnShortTouch(this.messageList, micStateHandlerMessageListTouch);
            ScrollableListBindings.bindScrollAction(this.messageList, micStateHandlerScrollAction);
            BindingAdapters.setOnClick(this.inputBar, micStateHandlerInputBarClick);
            BindingAdapters.setOnClick(this.icon, micStateHandlerIconClick);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.container.setVisibility(micStateHandlerContainerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            LiveRoomGiftStreamerLayoutBindingAdapter.bindGift(this.giftStreamer, micStateHandlerGiftMessageValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // The two trailing nulls are passed on to bindCountDown unchanged.
            CountDownTextViewBindingAdapter.bindCountDown(this.mboundView11, micStateHandlerCountdownValue, null, null);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // Visibility is set through the animations, not setVisibility. The player view gets no
            // plain visibility update anywhere here.
            ViewAnimationBindings.bindIsEnter(this.mboundView2, micStateHandlerPlayerVisibleValue, micStateHandlerShowAnimation, micStateHandlerHideAnimation);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.mboundView5.setVisibility(micStateHandlerTextVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            TimingGiftBindings.bindDuration(this.mboundView7, micStateHandlerTimingGiftCountValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // The model drives the checked state here. The inverse listener installed at 845
            // carries changes on the view back into the same roomOpen LiveData.
            TimingGiftBindings.bindIsFinish(this.mboundView7, micStateHandlerRoomOpenValue);
            this.mboundView8.setVisibility(micStateHandlerRoomOpenViewVISIBLEViewGONE);
        }
        // Only a full invalidation reaches this block. The inverse listeners, the disabled flag
        // and the switcher durations are applied at construction or invalidateAll, not on every
        // rebind.
        if ((dirtyFlags & 0x4000L) != 0) {
            TimingGiftBindings.bindFinishListener(this.mboundView7, mboundView7androidCheckedAttrChanged);
            ListViewBindingAdapter.bindLastItemVisibleListener(this.messageList, messageListvectorVisibleAttrChanged);
            ScrollableListBindings.setEnabled(this.messageList, false);
            TextSwitcherBindingAdapter.bindDurations(this.notice, null, null, R.layout.layout_live_room_welcome_text_switcher);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // The list's last-item visibility follows chatVisible here. The listener installed at
            // 846 writes it back into the same LiveData.
            ListViewBindingAdapter.bindLastItemVisible(this.messageList, micStateHandlerChatVisibleValue);
        }
        if ((dirtyFlags & 0x7020L) != 0) {
            // Adapter and message list go in together. A change to either the activity or messages
            // rebinds both.
            ScrollableListBindings.bindAdapter(this.messageList, activityMessageAdapter, null, micStateHandlerMessagesValue, null, null, null);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            this.inputBar.setVisibility(micStateHandlerInputBarVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            this.icon.setVisibility(micStateHandlerIconVisibleViewVISIBLEViewGONE);
        }
        // Only enterRoom changes, the presenter or an invalidation push a new item into the notice
        // switcher.
        if ((dirtyFlags & 0x6800L) != 0) {
            TextSwitcherBindingAdapter.bindPut(this.notice, micStateHandlerEnterRoomValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    private LiveRoomBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observed local field ids (0 to 11). The six views passed here are
        // held by the superclass fields used below: container, giftStreamer, messageList,
        // inputBar, icon and notice.
        super(bindingComponent, root, 12
            , (FrameLayout) bindings[6]
            , (LiveRoomGiftStreamerLayout) bindings[4]
            , (vector.view.scrollable.ListView) bindings[1]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[9]
            , (TextSwitcher) bindings[3]);
        // mapBindings located every view by its layout tag. The tags are cleared once each view is
        // held.
        this.container.setTag(null);
        this.giftStreamer.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (CountDownTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TimingGiftView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (SVGAImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.messageList.setTag(null);
        this.inputBar.setTag(null);
        this.icon.setTag(null);
        this.notice.setTag(null);
        setRootTag(root);
        // Sets 0x4000 so the first executeBindings binds every view and installs the one-time
        // listeners.
        invalidateAll();
    }

}
