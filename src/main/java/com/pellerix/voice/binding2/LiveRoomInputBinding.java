/*
 * Binds the live room bottom menu layout to a LiveRoomViewModel, whose room repository supplies
 * click actions, an input filter and nine LiveData values for icons, visibilities, chat text and
 * emoji insertion. Changes are tracked in the long bitmask mDirtyFlags. setBottomMenuHandler and
 * invalidateAll set high bits, a change in an observed LiveData sets its own low bit through
 * onFieldChange, and each change schedules a rebind. executeBindings takes and clears the mask
 * under the lock, recomputes only the values whose bits are set, re-registers the matching
 * LiveData slots and writes to the views. Slot numbers in updateLiveDataRegistration, case numbers
 * in onFieldChange and bit positions must stay aligned.
 */
package com.pellerix.voice.binding2;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.binding.AtEditTextBindingAdapter;
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity;
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel;
import com.pellerix.voice.event.gate.LiveRoomViewModel2;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.TextViewBindings;
import vector.binding.adapter.ViewBindingUtils;
import vector.listener.TextViewIntBooleanAction;
import vector.listener.ViewClickAction;

/**
 * Fills the view fields declared by LayoutLiveRoomBottomMenuBinding and keeps private references
 * to six views that the base type does not expose.
 */
public class LiveRoomInputBinding extends LayoutLiveRoomBottomMenuBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 14 and 15 are views found by ID that carry no bindings of their own; the
        // constructor passes them to the base type as its plain View and FrameLayout arguments.
        sViewsWithIds.put(R.id.start_padding, 14);
        sViewsWithIds.put(R.id.input_layout, 15);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView11;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView4;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView6;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView8;
    // one bit per observed LiveData and variable; 0x800 marks the initial full rebind
    private long mDirtyFlags = -1;
    public LiveRoomInputBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings walks the view tree under root and fills a 16-element array by index, using
        // sViewsWithIds for the two ID-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LiveRoomInputBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 9 is the number of observed-field slots; it must match slots 0 through 8 used by
        // updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 9
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[13]
                , (com.pellerix.voice.view.AtEditText) bindings[7]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[12]
                , (android.view.View) bindings[14]
                , (android.widget.LinearLayout) bindings[3]
                );
        // Clearing each tag removes the marker mapBindings used to locate the view, so the view's
        // tag is free for other use.
        this.micButton.setTag(null);
        this.cameraButton.setTag(null);
        this.giftButton.setTag(null);
        this.chatInput.setTag(null);
        this.unreadBadge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.shareContainer.setTag(null);
        this.moreButton.setTag(null);
        this.menuContainer.setTag(null);
        setRootTag(root);
        // The field starts at -1, and this call replaces it with the full-rebind bit 0x800 and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock that setters, change callbacks and executeBindings
        // use when they write it.
        synchronized(this)
        {
            // Any set bit counts as pending, including the 0x800 full-rebind bit set at
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {

        // Variable ID 15 routes to setActivity and 29 to setBottomMenuHandler; a wrong object type
        // here throws ClassCastException.
        if (15 == variableId)
        {
            setActivity((LiveRoomActivity) variable);
        }
        else if (29 == variableId)
        {
            setBottomMenuHandler((LiveRoomViewModel) variable);
        }
        else
        {
            // Returning false tells the caller this binding has no variable with that ID.
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops earlier bits, which does no harm because every
            // view-update mask in executeBindings includes 0x800.
            mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so case N must
        // handle the LiveData registered in slot N.
        switch (localFieldId)
        {
            case 0:
                return onChangeRoomPopularity((app.ListState<SpannableStringBuilder>) object, fieldId);
            case 1:
                return onChangeAristocracyVisibility((app.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeRoomNameLive((app.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeLeftIcon((app.IntSelector) object, fieldId);
            case 4:
                return onChangeMiddleIcon((app.IntSelector) object, fieldId);
            case 5:
                return onChangeIndicatorVisibility((app.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeInsertEmoji((app.NullableString) object, fieldId);
            case 7:
                return onChangeMicIcon((app.IntSelector) object, fieldId);
            case 8:
                return onChangeRightButtonVisibility((app.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the nine handlers ORs bit 1 << slot into mDirtyFlags; for example slot 3, the volume
     * icon, sets 0x8, which executeBindings tests as 0xc08 together with the handler and
     * full-rebind bits.
     */
    private boolean onChangeRoomPopularity(app.ListState<SpannableStringBuilder> object, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false, which tells the caller
        // nothing changed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAristocracyVisibility(app.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoomNameLive(app.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeftIcon(app.IntSelector object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiddleIcon(app.IntSelector object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndicatorVisibility(app.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInsertEmoji(app.NullableString object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMicIcon(app.IntSelector object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightButtonVisibility(app.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@androidx.annotation.Nullable com.pellerix.voice.design.ui.activity.live.LiveRoomActivity Activity) {
        // This setter only stores the reference: it sets no dirty bit and requests no rebind.
        this.activity = Activity;
    }
    @Override
    public void setBottomMenuHandler(@androidx.annotation.Nullable com.pellerix.voice.design.viewModel.live.LiveRoomViewModel BottomMenuHandler) {
        this.bottomMenuHandler = BottomMenuHandler;
        synchronized(this) {
            // Bit 0x400 makes the next pass re-read the repository, rewire every click action and
            // re-register all nine LiveData slots.
            mDirtyFlags |= 0x400L;
        }
        // Sends change notice under the same ID that setVariable maps to this setter.
        notifyPropertyChanged(29);
        // Schedules executeBindings instead of running it here, so several setter calls before the
        // next pass collapse into one rebind.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means that a change arriving during
            // this pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on one handler even if setBottomMenuHandler
        // runs meanwhile.
        LiveRoomViewModel bottomMenuHandler = this.bottomMenuHandler;
        ViewClickAction sendMsgIcon;
        ViewClickAction heartIcon;
        int roomNameLiveGoneVisibility;
        int roomNameLiveVisibility;
        Integer middleIcon;
        SpannableStringBuilder roomPopularity;
        String insertEmoji;
        Integer leftIcon;
        ViewClickAction exitIcon;
        TextViewIntBooleanAction clickMessageA;
        InputFilter filter;
        ViewClickAction feedClick;
        Integer micIcon;
        int rightButtonVisibility;
        int aristocracyVisibility;
        boolean roomNameLive;
        ViewClickAction themeClick;
        ViewClickAction statusIcon;
        int indicatorVisibility;
        ViewClickAction chatClick;

        // 0xdff covers bits 0–8 (one per LiveData slot), 0x400 (handler changed) and 0x800 (full
        // rebind); when none is set, every local gets its default in the else branch.
        if ((dirtyFlags & 0xdffL) != 0) {
            LiveRoomViewModel2 roomRepository;
            // A null handler gives a null repository, so every action becomes null, every dirty
            // slot is unregistered and every Boolean unboxes to false.
            if (bottomMenuHandler != null) {
                // read bottomMenuHandler.roomRepository
                roomRepository = bottomMenuHandler.getRoomRepository();
            } else {
                roomRepository = null;
            }

            // Actions are read only when the handler changed or on a full rebind. After a lone
            // LiveData change such as 0x10 they stay null, but the click-wiring step also requires
            // 0xc00, so those nulls never reach the views.
            if ((dirtyFlags & 0xc00L) != 0 && roomRepository != null) {
                sendMsgIcon = roomRepository.getSendMsgClick();
                heartIcon = roomRepository.getGiftClick();
                exitIcon = roomRepository.getHideKeyboardClick();
                themeClick = roomRepository.getThemeClick();
                clickMessageA = roomRepository.getSendEditorAction();
                filter = roomRepository.getInputFilter();
                feedClick = roomRepository.getLeaveClick();
                chatClick = roomRepository.getKeyboardClick();
                statusIcon = roomRepository.getMicClick();
            } else {
                sendMsgIcon = null;
                heartIcon = null;
                exitIcon = null;
                themeClick = null;
                clickMessageA = null;
                filter = null;
                feedClick = null;
                chatClick = null;
                statusIcon = null;
            }

            // Each LiveData block repeats one pattern under its own mask 0xc00 | bit: fetch the
            // LiveData, register it in its slot, then read the current value.
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData roomPopularityData;
                if (roomRepository != null) {
                    roomPopularityData = roomRepository.getSpannableLive();
                } else {
                    roomPopularityData = null;
                }
                // Registering slot 0 replaces any earlier LiveData in that slot, so a new
                // repository stops updates from the old one; passing null clears the slot.
                updateLiveDataRegistration(0, roomPopularityData);
                if (roomPopularityData != null) {
                    // getValue can be null before anything is posted, and the text step below
                    // passes that null on to setText.
                    roomPopularity = (SpannableStringBuilder) roomPopularityData.getValue();
                } else {
                    roomPopularity = null;
                }
            } else {
                roomPopularity = null;
            }

            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData aristocracyVisibilityData;
                if (roomRepository != null) {
                    aristocracyVisibilityData = roomRepository.getAristocracyVisible();
                } else {
                    aristocracyVisibilityData = null;
                }
                updateLiveDataRegistration(1, aristocracyVisibilityData);
                // safeUnbox turns a missing LiveData or a null value into false, so the
                // aristocracy view then becomes GONE (8).
                boolean aristocracyVisible = safeUnbox(aristocracyVisibilityData != null ? (Boolean) aristocracyVisibilityData.getValue() : null);
                if ((dirtyFlags & 0xc02L) != 0) {
                    dirtyFlags |= aristocracyVisible ? 0x200000L : 0x100000L;
                }
                if (!aristocracyVisible) {
                    aristocracyVisibility = 8;
                } else {
                    aristocracyVisibility = 0;
                }
            } else {
                aristocracyVisibility = 0;
            }

            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData roomNameLiveData;
                if (roomRepository != null) {
                    // The expand-state LiveData drives the roomNameLive flag, which switches the
                    // menu between its two view sets below.
                    roomNameLiveData = roomRepository.getExpandState();
                } else {
                    roomNameLiveData = null;
                }
                updateLiveDataRegistration(2, roomNameLiveData);
                // roomNameLive is kept as a boolean because bindState takes the raw flag, while
                // the two visibility ints are derived from it.
                roomNameLive = safeUnbox(roomNameLiveData != null ? (Boolean) roomNameLiveData.getValue() : null);
                if ((dirtyFlags & 0xc04L) != 0) {
                    if (roomNameLive) {
                        dirtyFlags |= 0x2000L | 0x8000L;
                    } else {
                        dirtyFlags |= 0x1000L | 0x4000L;
                    }
                }
                // Example: expand state true gives roomNameLiveGoneVisibility 8 (GONE) and
                // roomNameLiveVisibility 0 (VISIBLE); false or null reverses both.
                if (roomNameLive) {
                    roomNameLiveGoneVisibility = 8;
                } else {
                    roomNameLiveGoneVisibility = 0;
                }
                if (!roomNameLive) {
                    roomNameLiveVisibility = 8;
                } else {
                    roomNameLiveVisibility = 0;
                }
            } else {
                roomNameLive = false;
                roomNameLiveGoneVisibility = 0;
                roomNameLiveVisibility = 0;
            }

            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData leftIconData;
                if (roomRepository != null) {
                    leftIconData = roomRepository.getVolumeIcon();
                } else {
                    leftIconData = null;
                }
                updateLiveDataRegistration(3, leftIconData);
                if (leftIconData != null) {
                    // The Integer may be null, and it is passed unchanged to bindResource for the
                    // image.
                    leftIcon = (Integer) leftIconData.getValue();
                } else {
                    leftIcon = null;
                }
            } else {
                leftIcon = null;
            }

            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData middleIconData;
                if (roomRepository != null) {
                    middleIconData = roomRepository.getEmojiIcon();
                } else {
                    middleIconData = null;
                }
                updateLiveDataRegistration(4, middleIconData);
                if (middleIconData != null) {
                    middleIcon = (Integer) middleIconData.getValue();
                } else {
                    middleIcon = null;
                }
            } else {
                middleIcon = null;
            }

            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData indicatorVisibilityData;
                if (roomRepository != null) {
                    // The mic-button-visible LiveData sets the visibility of mboundView11 only.
                    indicatorVisibilityData = roomRepository.getMicButtonVisible();
                } else {
                    indicatorVisibilityData = null;
                }
                updateLiveDataRegistration(5, indicatorVisibilityData);
                boolean indicatorVisible = safeUnbox(indicatorVisibilityData != null ? (Boolean) indicatorVisibilityData.getValue() : null);
                if ((dirtyFlags & 0xc20L) != 0) {
                    dirtyFlags |= indicatorVisible ? 0x80000L : 0x40000L;
                }
                if (!indicatorVisible) {
                    indicatorVisibility = 8;
                } else {
                    indicatorVisibility = 0;
                }
            } else {
                indicatorVisibility = 0;
            }

            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData insertEmojiData;
                if (roomRepository != null) {
                    // The name-state LiveData supplies the string that is inserted into the chat
                    // input.
                    insertEmojiData = roomRepository.getNameState();
                } else {
                    insertEmojiData = null;
                }
                updateLiveDataRegistration(6, insertEmojiData);
                if (insertEmojiData != null) {
                    insertEmoji = (String) insertEmojiData.getValue();
                } else {
                    insertEmoji = null;
                }
            } else {
                insertEmoji = null;
            }

            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData micIconData;
                if (roomRepository != null) {
                    micIconData = roomRepository.getMicIcon();
                } else {
                    micIconData = null;
                }
                updateLiveDataRegistration(7, micIconData);
                if (micIconData != null) {
                    micIcon = (Integer) micIconData.getValue();
                } else {
                    micIcon = null;
                }
            } else {
                micIcon = null;
            }

            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData rightButtonVisibilityData;
                if (roomRepository != null) {
                    // The mic-switch-visible LiveData sets the visibility of shareContainer, whose
                    // click is the mic action.
                    rightButtonVisibilityData = roomRepository.getMicSwitchVisible();
                } else {
                    rightButtonVisibilityData = null;
                }
                updateLiveDataRegistration(8, rightButtonVisibilityData);
                boolean rightButtonVisible = safeUnbox(rightButtonVisibilityData != null ? (Boolean) rightButtonVisibilityData.getValue() : null);
                if ((dirtyFlags & 0xd00L) != 0) {
                    dirtyFlags |= rightButtonVisible ? 0x20000L : 0x10000L;
                }
                // true maps to VISIBLE (0); false, or a missing LiveData or value, maps to GONE
                // (8).
                rightButtonVisibility = rightButtonVisible ? 0 : 8;
            } else {
                rightButtonVisibility = 0;
            }
        } else {
            // None of these defaults reach a view, because every update step below needs one of
            // bits 0–8, 0x400 or 0x800, and none of those is set on this path.
            feedClick = null;
            statusIcon = null;
            clickMessageA = null;
            sendMsgIcon = null;
            heartIcon = null;
            roomNameLive = false;
            micIcon = null;
            chatClick = null;
            filter = null;
            themeClick = null;
            roomNameLiveGoneVisibility = 0;
            roomNameLiveVisibility = 0;
            exitIcon = null;
            rightButtonVisibility = 0;
            aristocracyVisibility = 0;
            indicatorVisibility = 0;
            insertEmoji = null;
            roomPopularity = null;
            leftIcon = null;
            middleIcon = null;
        }

        if ((dirtyFlags & 0xc80L) != 0) {
            // The mic button image follows the mic-icon LiveData in slot 7.
            ViewBindingUtils.bindResource(this.micButton, micIcon);
        }
        // The expand flag sets the state of five views through bindState and the visibility of six
        // views. cameraButton, giftButton, unreadBadge and menuContainer hide when it is true,
        // while mboundView6 and moreButton show only when it is true.
        if ((dirtyFlags & 0xc04L) != 0) {
            BindingAdapters.bindState(this.micButton, roomNameLive);
            this.cameraButton.setVisibility(roomNameLiveGoneVisibility);
            this.giftButton.setVisibility(roomNameLiveGoneVisibility);
            BindingAdapters.bindState(this.chatInput, roomNameLive);
            this.unreadBadge.setVisibility(roomNameLiveGoneVisibility);
            BindingAdapters.bindState(this.mboundView0, roomNameLive);
            BindingAdapters.bindState(this.mboundView2, roomNameLive);
            BindingAdapters.bindState(this.mboundView4, roomNameLive);
            this.mboundView6.setVisibility(roomNameLiveVisibility);
            this.moreButton.setVisibility(roomNameLiveVisibility);
            this.menuContainer.setVisibility(roomNameLiveGoneVisibility);
        }
        // Clicks, the editor action and the input filter are rewired only when the handler changes
        // or on a full rebind; a LiveData change alone leaves them as they are.
        if ((dirtyFlags & 0xc00L) != 0) {
            BindingAdapters.bindClick(this.cameraButton, sendMsgIcon);
            BindingAdapters.bindClick(this.giftButton, heartIcon);
            TextViewBindings.bindAction(this.chatInput, clickMessageA);
            TextViewBindings.bindInputFilter(this.chatInput, filter);
            BindingAdapters.bindClick(this.unreadBadge, themeClick);
            // mboundView8 receives the hide-keyboard action here, and its visibility follows the
            // aristocracy LiveData further down.
            BindingAdapters.bindViewClick(this.mboundView8, exitIcon);
            BindingAdapters.bindViewClick(this.shareContainer, statusIcon);
            BindingAdapters.bindClick(this.moreButton, feedClick);
            BindingAdapters.bindViewClick(this.menuContainer, chatClick);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // When both bits are dirty in one pass, the emoji insert runs before the text is
            // replaced by the spannable below.
            AtEditTextBindingAdapter.bindInsertEmoji(this.chatInput, insertEmoji);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // The chat input text comes from the spannable LiveData in slot 0; a null value is
            // passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatInput, roomPopularity);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Runs only on a full rebind; a handler change alone (0x400) does not repeat it.
            BindingAdapters.bindFlag(this.chatInput, true);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // mboundView11 shows or hides with the mic-button-visible LiveData in slot 5.
            this.mboundView11.setVisibility(indicatorVisibility);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // mboundView2 and mboundView4 take their images from the volume-icon and emoji-icon
            // LiveData in slots 3 and 4.
            ViewBindingUtils.bindResource(this.mboundView2, leftIcon);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            ViewBindingUtils.bindResource(this.mboundView4, middleIcon);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // mboundView8 shows or hides with the aristocracy LiveData in slot 1, separately from
            // its click wiring.
            this.mboundView8.setVisibility(aristocracyVisibility);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // The mask 0xd00 combines bit 0x100 for slot 8 with the handler and full-rebind bits.
            this.shareContainer.setVisibility(rightButtonVisibility);
        }
    }
}
