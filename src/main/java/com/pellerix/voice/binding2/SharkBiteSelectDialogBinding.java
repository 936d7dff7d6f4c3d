/*
 * Binds the shark-bite member-selection dialog layout to two variables: a SharkBiteViewModel held
 * as gameDialog and a SharkBiteDialog held as sharkBite. The setters and the LiveData change
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, re-reads only the values whose bits are set, and pushes them to the views.
 * Seven LiveData values of the view model are watched through local field slots 0 to 6, each
 * mapped to its own low bit. Bit 0x80 marks a new view model, 0x100 a new dialog and 0x200 a full
 * refresh, and every change to the flags happens inside synchronized(this).
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.binding.ViewAnimationBindings;
import com.pellerix.voice.binding.SvgaViewBindingAdapter;
import com.pellerix.voice.design.ui.dialog.live.game.SharkBiteDialog;
import com.pellerix.voice.design.ui.dialog.live.pwd.SharkBiteViewModel;
import com.pellerix.voice.model.SvgaInfo;
import com.pellerix.voice.model.live.game.Participant;
import com.pellerix.voice.live.adapter.sharkbite.SelectMemberAdapter;
import com.pellerix.voice.view.SvgaView;

import java.util.List;

import app.ObservableBoolean;
import app.IntSelector;
import app.ObservableList;
import vector.binding.adapter.ImageViewBindingAdapter;
import vector.binding.adapter.ListViewBindingAdapter;
import vector.binding.adapter.ViewBindingAdapter;
import vector.listener.ViewClickAction;
import vector.listener.ViewIntAction;
import vector.util.RecyclerLayouts;
import vector.view.scrollable.ListView;

public class SharkBiteSelectDialogBinding extends LayoutItemSharkBiteStartGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // bit set of the bindings to re-evaluate on the next executeBindings()
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ListView participantList;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView hintText;
    
    static {
        sIncludes = null;
        // Only the bg view is listed here, giving it binding slot 7 so mapBindings places it in
        // bindings[7] for the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 7);
    }

    public SharkBiteSelectDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: the root at 0 and the other views at 1 to 7, matching
        // the indexes the private constructor casts.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SharkBiteSelectDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable slots, which matches the seven cases handled in
        // onFieldChange.
        super(bindingComponent, root, 7
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (SvgaView) bindings[1]
        );
        // -1 sets every bit, but invalidateAll at the end of the constructor replaces it with
        // 0x200, so the first pass runs every binding.
        this.dirtyFlags = -1;
        // Clearing each tag removes the marker mapBindings used to find the view, once the view is
        // held in a field.
        rightIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.participantList = (ListView) bindings[2];
        this.participantList.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.hintText = (TextView) bindings[6];
        this.hintText.setTag(null);
        svgaView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 and 3 are the same ids the two setters pass to notifyPropertyChanged; any other id
        // returns false, and a value of the wrong type fails at the cast.
        if (17 == variableId) {
            setGameDialog((SharkBiteViewModel) variable);
        } else if (3 == variableId) {
            setSharkBite((SharkBiteDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 alone is inside every mask tested in executeBindings,
            // so it makes every binding run and makes the other bits redundant.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n, e.g. slot 4 (countdown shown) sets 0x10.
        switch (localFieldId) {
            case 0:
                return onChangeParticipantList((ObservableList<Participant>) object, fieldId);
            case 1:
                return onChangeViewModelFlagTwo((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelFlagFour((IntSelector) object, fieldId);
            case 3:
                return onChangeViewModelFlagEight((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelFlagSixteen((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelFlagTwenty((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelFlagSixtyFour((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParticipantList(ObservableList<Participant> ParticipantList, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id returns false and leaves the
        // flags untouched, and the six handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagTwo(ObservableBoolean viewModel_flagTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagFour(IntSelector viewModel_flagFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagEight(ObservableBoolean viewModel_flagEight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagSixteen(ObservableBoolean viewModel_flagSixteen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagTwenty(ObservableBoolean viewModel_flagTwenty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagSixtyFour(ObservableBoolean viewModel_flagSixtyFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSharkBite(@Nullable SharkBiteDialog sharkBite) {
        // 0x100 re-runs the participant and adapter work under mask 0x381 and the click handlers
        // under 0x300, so a new dialog also re-sends the current participant list.
        this.sharkBite = sharkBite;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setGameDialog(@Nullable SharkBiteViewModel gameDialog) {
        // 0x80 is part of every view-model mask, so a new view model re-registers all seven
        // LiveData slots and re-reads the list config and idle SVGA.
        this.gameDialog = gameDialog;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a change that arrives during the pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SharkBiteViewModel gameDialog = this.gameDialog;
        SharkBiteDialog sharkBite = this.sharkBite;
        Boolean gameDialogCountDownChangedValue;
        int participantListViewVISIBLEViewGONE;
        int hintTextViewVISIBLEViewGONE;
        boolean gameDialogFlagSixtyFour;
        Animation gameDialogCountDownChangedCreateFadeScaleAnimation;
        int timeTextViewVISIBLEViewGONE;
        List participantList;
        Integer gameDialogCountDownIcon;
        RecyclerLayouts.LayoutManagerFactory gameDialogListConfig;
        int rightIconViewVISIBLEViewGONE;
        SvgaInfo gameDialogIdleSvga;
        // 0x3ff covers all ten bits. When none is set, the locals keep defaults that are never
        // applied, because each view write below is gated by a mask that is also zero.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // 0x381 is participants (0x1), view model (0x80), dialog (0x100) and full refresh
            // (0x200). The dialog bit is included because setItems needs the list together with
            // the dialog's adapter.
            if ((dirtyFlags & 0x381L) != 0L) {
                LiveData gameDialogParticipants;
                if (gameDialog != null) {
                    gameDialogParticipants = gameDialog.getParticipants();
                } else {
                    gameDialogParticipants = null;
                }
                // Points slot 0 at the current participants LiveData, so its later value changes
                // come back through onFieldChange(0) as bit 0x1.
                updateLiveDataRegistration(0, gameDialogParticipants);
                if (gameDialogParticipants != null) {
                    participantList = (List) gameDialogParticipants.getValue();
                } else {
                    participantList = null;
                }
            } else {
                participantList = null;
            }
            if ((dirtyFlags & 0x282L) != 0L) {
                LiveData gameDialogCountDownChanged;
                if (gameDialog != null) {
                    gameDialogCountDownChanged = gameDialog.getCountDownChanged();
                    // A new animation object is taken from the view model on every pass where mask
                    // 0x282 matches, and it is handed to bindAnimation together with the
                    // countdown-changed value.
                    gameDialogCountDownChangedCreateFadeScaleAnimation = gameDialog.createFadeScaleAnimation();
                } else {
                    gameDialogCountDownChanged = null;
                    gameDialogCountDownChangedCreateFadeScaleAnimation = null;
                }
                updateLiveDataRegistration(1, gameDialogCountDownChanged);
                gameDialogCountDownChangedValue = gameDialogCountDownChanged != null
                        ? (Boolean) gameDialogCountDownChanged.getValue() : null;
            } else {
                gameDialogCountDownChangedValue = null;
                gameDialogCountDownChangedCreateFadeScaleAnimation = null;
            }
            // The list config and idle SVGA come from plain getters with no observer, so they
            // refresh only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x280L) != 0L && gameDialog != null) {
                gameDialogListConfig = gameDialog.getListConfig();
                gameDialogIdleSvga = gameDialog.getIdleSvga();
            } else {
                gameDialogListConfig = null;
                gameDialogIdleSvga = null;
            }
            if ((dirtyFlags & 0x284L) != 0L) {
                LiveData gameDialogCountDownIconData;
                if (gameDialog != null) {
                    gameDialogCountDownIconData = gameDialog.getCountDownIcon();
                } else {
                    gameDialogCountDownIconData = null;
                }
                updateLiveDataRegistration(2, gameDialogCountDownIconData);
                if (gameDialogCountDownIconData != null) {
                    gameDialogCountDownIcon = (Integer) gameDialogCountDownIconData.getValue();
                } else {
                    gameDialogCountDownIcon = null;
                }
            } else {
                gameDialogCountDownIcon = null;
            }
            long svgaReadyDirty = dirtyFlags & 0x288L;
            if (svgaReadyDirty != 0L) {
                LiveData gameDialogSvgaReady;
                if (gameDialog != null) {
                    gameDialogSvgaReady = gameDialog.getSvgaReady();
                } else {
                    gameDialogSvgaReady = null;
                }
                updateLiveDataRegistration(3, gameDialogSvgaReady);
                // safeUnbox turns a null into false, so a missing view model or an unset LiveData
                // counts as not ready.
                boolean gameDialogSvgaReadyValue = ViewDataBinding.safeUnbox(
                        gameDialogSvgaReady != null ? (Boolean) gameDialogSvgaReady.getValue() : null);
                if (svgaReadyDirty != 0L) {
                    dirtyFlags |= gameDialogSvgaReadyValue ? 131072L : 65536L;
                }
                // Example: svgaReady false gives 8 (View.GONE) and hides the participant list;
                // true gives 0 (View.VISIBLE).
                if (!gameDialogSvgaReadyValue) {
                    participantListViewVISIBLEViewGONE = 8;
                } else {
                    participantListViewVISIBLEViewGONE = 0;
                }
            } else {
                participantListViewVISIBLEViewGONE = 0;
            }
            long countDownShownDirty = dirtyFlags & 0x290L;
            if (countDownShownDirty != 0L) {
                LiveData gameDialogCountDownShown;
                if (gameDialog != null) {
                    gameDialogCountDownShown = gameDialog.getCountDownShown();
                } else {
                    gameDialogCountDownShown = null;
                }
                updateLiveDataRegistration(4, gameDialogCountDownShown);
                boolean gameDialogCountDownShownValue = ViewDataBinding.safeUnbox(
                        gameDialogCountDownShown != null ? (Boolean) gameDialogCountDownShown.getValue() : null);
                if (countDownShownDirty != 0L) {
                    long flagsWithShown;
                    long shownBit;
                    // Example: countdown shown true hides the hint text and the SVGA view and
                    // shows the right icon and the title; false does the reverse.
                    if (gameDialogCountDownShownValue) {
                        flagsWithShown = dirtyFlags | 0x800L;
                        shownBit = 32768L;
                    } else {
                        flagsWithShown = dirtyFlags | 0x400L;
                        shownBit = 16384L;
                    }
                    dirtyFlags = flagsWithShown | shownBit;
                }
                if (gameDialogCountDownShownValue) {
                    hintTextViewVISIBLEViewGONE = 8;
                } else {
                    hintTextViewVISIBLEViewGONE = 0;
                }
                rightIconViewVISIBLEViewGONE = gameDialogCountDownShownValue ? 0 : 8;
            } else {
                rightIconViewVISIBLEViewGONE = 0;
                hintTextViewVISIBLEViewGONE = 0;
            }
            long pendingStartDirty = dirtyFlags & 0x2a0L;
            if (pendingStartDirty != 0L) {
                LiveData gameDialogPendingStart;
                if (gameDialog != null) {
                    gameDialogPendingStart = gameDialog.getPendingStart();
                } else {
                    gameDialogPendingStart = null;
                }
                updateLiveDataRegistration(5, gameDialogPendingStart);
                boolean gameDialogPendingStartValue = ViewDataBinding.safeUnbox(
                        gameDialogPendingStart != null ? (Boolean) gameDialogPendingStart.getValue() : null);
                if (pendingStartDirty != 0L) {
                    dirtyFlags |= gameDialogPendingStartValue ? 8192L : 4096L;
                }
                // Pending start true shows timeText; false, or null unboxed to false, hides it.
                if (gameDialogPendingStartValue) {
                    timeTextViewVISIBLEViewGONE = 0;
                } else {
                    timeTextViewVISIBLEViewGONE = 8;
                }
            } else {
                timeTextViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x2c0L) != 0L) {
                LiveData gameDialogPending;
                if (gameDialog != null) {
                    gameDialogPending = gameDialog.getPending();
                } else {
                    gameDialogPending = null;
                }
                updateLiveDataRegistration(6, gameDialogPending);
                // The unboxed pending value feeds setPending on hintText, with null read as false.
                gameDialogFlagSixtyFour = ViewDataBinding.safeUnbox(
                        gameDialogPending != null ? (Boolean) gameDialogPending.getValue() : null);
            } else {
                gameDialogFlagSixtyFour = false;
            }
        } else {
            gameDialogFlagSixtyFour = false;
            gameDialogCountDownIcon = null;
            gameDialogCountDownChangedValue = null;
            rightIconViewVISIBLEViewGONE = 0;
            participantList = null;
            gameDialogCountDownChangedCreateFadeScaleAnimation = null;
            gameDialogIdleSvga = null;
            participantListViewVISIBLEViewGONE = 0;
            gameDialogListConfig = null;
            hintTextViewVISIBLEViewGONE = 0;
            timeTextViewVISIBLEViewGONE = 0;
        }
        long adapterDirty = dirtyFlags & 0x381L;
        SelectMemberAdapter sharkBiteSelectMemberAdapter;
        ViewIntAction sharkBiteSelectMemberItemClick;
        ViewClickAction sharkBiteOnClickStartGameUnsafe;
        if (adapterDirty != 0L) {
            // Click handlers are fetched only when the dialog changed or on a full refresh. After
            // a change to only participants or the view model they stay null here, but they are
            // applied only under the same 0x300 mask, so that null never reaches the views.
            if ((dirtyFlags & 0x300L) != 0L && sharkBite != null) {
                sharkBiteSelectMemberItemClick = sharkBite.getSharkBiteSelectMemberItemClick();
                sharkBiteOnClickStartGameUnsafe = sharkBite.getOnClickStartGame();
            } else {
                sharkBiteSelectMemberItemClick = null;
                sharkBiteOnClickStartGameUnsafe = null;
            }
            if (sharkBite != null) {
                sharkBiteSelectMemberAdapter = sharkBite.getSharkBiteSelectMemberAdapter();
            } else {
                sharkBiteSelectMemberAdapter = null;
            }
        } else {
            sharkBiteSelectMemberAdapter = null;
            sharkBiteSelectMemberItemClick = null;
            sharkBiteOnClickStartGameUnsafe = null;
        }
        // This write uses the same 0x290 mask that computed the values, so the default of 0 set
        // when the bit is clear is never applied.
        if ((dirtyFlags & 0x290L) != 0L) {
            rightIcon.setVisibility(rightIconViewVISIBLEViewGONE);
            titleText.setVisibility(rightIconViewVISIBLEViewGONE);
            hintText.setVisibility(hintTextViewVISIBLEViewGONE);
            svgaView.setVisibility(hintTextViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 0x284L) != 0L) {
            ImageViewBindingAdapter.setImageResource(rightIcon, gameDialogCountDownIcon);
        }
        if ((dirtyFlags & 0x282L) != 0L) {
            // The countdown icon is set before the animation call, and both write to rightIcon.
            ViewAnimationBindings.bindAnimation(rightIcon, gameDialogCountDownChangedCreateFadeScaleAnimation, gameDialogCountDownChangedValue);
        }
        if ((dirtyFlags & 0x288L) != 0L) {
            this.participantList.setVisibility(participantListViewVISIBLEViewGONE);
        }
        if (adapterDirty != 0L) {

            // The adapter and the item list are always passed together under mask 0x381, so a new
            // adapter never gets the previous list or the reverse.
            ListViewBindingAdapter.setItems(this.participantList, sharkBiteSelectMemberAdapter, null, participantList, null, null, null);
        }
        if ((dirtyFlags & 0x300L) != 0L) {

            ListViewBindingAdapter.setOnItemClick(this.participantList, sharkBiteSelectMemberItemClick, null, null);
            // The start-game click handler comes from the dialog and is bound to hintText, which
            // the countdown state can hide.
            ViewBindingAdapter.setOnClick(this.hintText, sharkBiteOnClickStartGameUnsafe);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            // Runs only on a new view model or a full refresh, at the same time as the idle SVGA
            // below.
            ListViewBindingAdapter.setLayoutManager(this.participantList, gameDialogListConfig, false);
            SvgaViewBindingAdapter.bindInfo(svgaView, gameDialogIdleSvga);
        }
        if ((dirtyFlags & 0x2a0L) != 0L) {
            timeText.setVisibility(timeTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2c0L) != 0L) {
            // hintText receives the pending state from slot 6, separately from its visibility,
            // which comes from the countdown-shown value.
            ViewBindingAdapter.setPending(this.hintText, gameDialogFlagSixtyFour);
        }
    }
}
