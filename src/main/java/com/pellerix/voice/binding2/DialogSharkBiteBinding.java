/*
 * Binds the shark-bite game dialog layout to a SharkBiteDialog and a SharkBiteViewModel. The
 * dialog supplies the close and help click actions, while six LiveData values from the view model
 * decide which of three included game-stage layouts shows, whether the help image and SVGA view
 * are visible, and what animation data is bound. Setters and change callbacks record work as bits
 * in mDirtyFlags under the object lock, and executeBindings later takes and clears those bits and
 * re-reads only the values whose masks match. The three included bindings get the same dialog,
 * view model and lifecycle owner, and are executed at the end of every binding pass.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.binding.SvgaViewBindingAdapter;
import com.pellerix.voice.callback.FinishAction;
import com.pellerix.voice.callback.RunAction;
import com.pellerix.voice.callback.SkipAction;
import com.pellerix.voice.design.ui.dialog.live.game.SharkBiteDialog;
import com.pellerix.voice.design.ui.dialog.live.pwd.SharkBiteViewModel;
import com.pellerix.voice.model.SvgaInfo;
import com.pellerix.voice.view.SvgaView;

import app.ObservableBoolean;
import app.ListState;
import vector.listener.ViewClickAction;
import vector.binding.adapter.BindingAdapters;

public class DialogSharkBiteBinding extends SharkBiteDialogBinding2 {

    /**
     * Describes the three layouts included inside the view at binding index 1, which fill slots 5
     * to 7 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no view here is located by id alone; every view comes from its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout containerA;
    @NonNull
    private final ConstraintLayout containerB;
    @Nullable
    private final LayoutItemSharkBiteStartGameBinding includedStartGame;
    @Nullable
    private final LayoutItemSharkBiteInGameBinding includedInGame;
    @Nullable
    private final ItemSharkBiteGameOverBinding includedGameOver;
    @NonNull
    private final ImageView helpImage;
    @NonNull
    private final SvgaView svgaView;
    /**
     * Pending-work mask: bits 1, 2, 4, 8, 16 and 32 mark LiveData registrations 0 to 5 as changed,
     * 64 marks the presenter, 128 the dialog, and 256 a full invalidation that every mask in
     * executeBindings contains.
     */
    private long mDirtyFlags;

    public DialogSharkBiteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 and 1 are the two ConstraintLayouts, 2 the close image, 3 the help image,
        // 4 the SVGA view, and 5 to 7 the included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogSharkBiteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of six local fields matches the six LiveData registrations, ids 0 to 5, made
        // in executeBindings.
        super(bindingComponent, root, 6, (ImageView) bindings[2]);
        // The all-ones value is replaced with 256 by invalidateAll at the end of this constructor,
        // so the first pass binds everything.
        this.mDirtyFlags = -1L;
        this.closeImage.setTag((Object) null);
        this.containerA = (ConstraintLayout) bindings[0];
        this.containerA.setTag((Object) null);
        this.containerB = (ConstraintLayout) bindings[1];
        this.containerB.setTag((Object) null);
        this.includedStartGame = (LayoutItemSharkBiteStartGameBinding) bindings[5];
        this.setContainedBinding(this.includedStartGame);
        this.includedInGame = (LayoutItemSharkBiteInGameBinding) bindings[6];
        this.setContainedBinding(this.includedInGame);
        this.includedGameOver = (ItemSharkBiteGameOverBinding) bindings[7];
        this.setContainedBinding(this.includedGameOver);
        this.helpImage = (ImageView) bindings[3];
        this.helpImage.setTag((Object) null);
        this.svgaView = (SvgaView) bindings[4];
        this.svgaView.setTag((Object) null);
        // Tags the root view with this binding, so a later bind call on the same view returns this
        // instance.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Reacts only to field id 0, meaning any change of the observed value. Local field 3 sets bit
     * 8, which reruns the 0x148 group that reads getLoading and sets helpImage's visibility.
     */
    private boolean onChangeViewModelGameState(ObservableBoolean gameState, int type) {
        if (type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 5 sets bit 32, which reruns the 0x160 group that reads getInitVisible and shows
     * or hides the start-game layout. Other field ids return false.
     */
    private boolean onChangeViewModelHelpVisible(ObservableBoolean helpVisible, int type) {
        if (type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4 sets bit 16, which reruns the 0x150 group that reads getStartVisible and shows
     * or hides the in-game layout.
     */
    private boolean onChangeViewModelWinner(ObservableBoolean winner, int type) {
        if (type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1 sets bit 2, which reruns the 0x142 group that reads getStopVisible and shows
     * or hides the game-over layout.
     */
    private boolean onChangeViewModelIsPlaying(ObservableBoolean viewModelIsPlaying, int type) {
        if (type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0 sets bit 1, which reruns the 0x141 group that re-reads getSvgaInfo and passes
     * its value to SvgaViewBindingAdapter.bindInfo.
     */
    private boolean onChangeSvgaInfo(ListState<SvgaInfo> svgaInfo, int type) {
        if (type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2 sets bit 4, which reruns the 0x144 group that reads getSvgaPlaying and sets
     * the SVGA view's visibility.
     */
    private boolean onChangeViewModelTimer(ObservableBoolean timer, int type) {
        if (type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * The included bindings receive the same owner, so the LiveData they observe follows this
     * binding's lifecycle as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedStartGame.setLifecycleOwner(lifecycleOwner);
        this.includedInGame.setLifecycleOwner(lifecycleOwner);
        this.includedGameOver.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reports pending work if this binding's own bits are set or if any included binding still has
     * unbound changes. The lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedStartGame.hasPendingBindings()) {
            return true;
        }
        if (this.includedInGame.hasPendingBindings()) {
            return true;
        }
        if (this.includedGameOver.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 17 routes to setPresenter and id 3 to setDialog, the same ids each setter announces
     * through notifyPropertyChanged. Any other id returns false, so the caller learns this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (17 == variableId) {
            this.setPresenter((SharkBiteViewModel) variable);
        } else if (3 != variableId) {
            return false;
        } else {
            this.setDialog((SharkBiteDialog) variable);
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 256 alone is enough because every mask tested in
            // executeBindings contains that bit.
            this.mDirtyFlags = 256L;
        }
        // Invalidating the included bindings too means a full rebind also refreshes the three
        // stage layouts.
        this.includedStartGame.invalidateAll();
        this.includedInGame.invalidateAll();
        this.includedGameOver.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeSvgaInfo((ListState<SvgaInfo>) object, fieldId);
            case 1:
                return this.onChangeViewModelIsPlaying((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeViewModelTimer((ObservableBoolean) object, fieldId);
            case 3:
                return this.onChangeViewModelGameState((ObservableBoolean) object, fieldId);
            case 4:
                return this.onChangeViewModelWinner((ObservableBoolean) object, fieldId);
            case 5:
                return this.onChangeViewModelHelpVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 128 is outside the 0x17F mask, so a dialog change alone skips every view-model read.
     * Only the 0x180 blocks run, rebinding the click actions and handing the dialog to the
     * included layouts.
     */
    @Override
    public void setDialog(@Nullable SharkBiteDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 64 is in every view-model mask, so a new presenter re-reads and re-registers all six
     * LiveData values and rebinds the SVGA callbacks. The dialog-only 0x180 blocks do not run for
     * this change alone.
     */
    @Override
    public void setPresenter(@Nullable SharkBiteViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        ViewClickAction onClickClose = null;
        int presenterStopVisibleViewGONEViewVISIBLE = 0;
        LiveData<Boolean> presenterGetStopVisible = null;
        LiveData<Boolean> presenterGetLoading = null;
        LiveData<SvgaInfo> presenterGetSvgaInfo = null;
        SvgaInfo presenterGetSvgaInfoValue = null;
        FinishAction presenterGetSoundPlayer = null;
        int presenterGetLoadingBooleanTrueVISIBLE = 0;
        ViewClickAction onClickHelp = null;
        SkipAction presenterGetSvgaErrorHandler = null;
        LiveData<Boolean> presenterGetSvgaPlaying = null;
        RunAction presenterGetSvgaCompleteHandler = null;
        int presenterGetSvgaPlayingBooleanTrueVISIBLE = 0;
        LiveData<Boolean> presenterGetInitVisible = null;
        int presenterStartVisibleViewGONEViewVISIBLE = 0;
        LiveData<Boolean> presenterGetStartVisible = null;
        int presenterInitVisibleViewGONEViewVISIBLE = 0;
        Boolean presenterGetInitVisibleGetValue = null;
        Boolean presenterGetStopVisibleGetValue = null;
        Boolean presenterGetStartVisibleGetValue = null;
        Boolean presenterGetLoadingGetValue = null;
        Boolean presenterGetSvgaPlayingGetValue = null;
        long dirtyFlags;
        // Copying and clearing the bits under the lock means any change arriving while views are
        // updated sets fresh bits for another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SharkBiteViewModel presenter = this.presenter;
        SharkBiteDialog dialog = this.dialog;
        if ((dirtyFlags & 0x17FL) != 0L) {
            if ((dirtyFlags & 0x141L) != 0L) {
                if (presenter != null) {
                    presenterGetSvgaInfo = presenter.getSvgaInfo();
                } else {
                    presenterGetSvgaInfo = null;
                }
                // A null LiveData, which a missing presenter produces, unregisters local field 0,
                // so svgaInfo changes stop arriving until a presenter is set.
                this.updateLiveDataRegistration(0, presenterGetSvgaInfo);
                if (presenterGetSvgaInfo != null) {
                    presenterGetSvgaInfoValue = presenterGetSvgaInfo.getValue();
                }
            }
            if ((dirtyFlags & 0x142L) != 0L) {
                if (presenter != null) {
                    presenterGetStopVisible = presenter.getStopVisible();
                } else {
                    presenterGetStopVisible = null;
                }
                this.updateLiveDataRegistration(1, presenterGetStopVisible);
                if (presenterGetStopVisible != null) {
                    presenterGetStopVisibleGetValue = presenterGetStopVisible.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing presenter or an unset
                // value hides the game-over layout. True gives View.VISIBLE (0) and false gives 8,
                // which is View.GONE.
                boolean presenterStopVisibleBooleanTrue = safeUnbox(presenterGetStopVisibleGetValue);
                if ((dirtyFlags & 0x142L) != 0L) {
                    dirtyFlags |= presenterStopVisibleBooleanTrue ? 65536 : 32768;
                }
                presenterStopVisibleViewGONEViewVISIBLE = presenterStopVisibleBooleanTrue ? View.VISIBLE : 8;
            }
            if ((dirtyFlags & 0x144L) != 0L) {
                if (presenter != null) {
                    presenterGetSvgaPlaying = presenter.getSvgaPlaying();
                } else {
                    presenterGetSvgaPlaying = null;
                }
                this.updateLiveDataRegistration(2, presenterGetSvgaPlaying);
                if (presenterGetSvgaPlaying != null) {
                    presenterGetSvgaPlayingGetValue = presenterGetSvgaPlaying.getValue();
                }
                boolean presenterGetSvgaPlayingBooleanTrue = safeUnbox(presenterGetSvgaPlayingGetValue);
                if ((dirtyFlags & 0x144L) != 0L) {
                    dirtyFlags |= presenterGetSvgaPlayingBooleanTrue ? 4096 : 2048;
                }
                presenterGetSvgaPlayingBooleanTrueVISIBLE = presenterGetSvgaPlayingBooleanTrue ? View.VISIBLE : 8;
            }
            if ((dirtyFlags & 0x148L) != 0L) {
                if (presenter != null) {
                    presenterGetLoading = presenter.getLoading();
                } else {
                    presenterGetLoading = null;
                }
                this.updateLiveDataRegistration(3, presenterGetLoading);
                if (presenterGetLoading != null) {
                    presenterGetLoadingGetValue = presenterGetLoading.getValue();
                }
                boolean presenterGetLoadingBooleanTrue = safeUnbox(presenterGetLoadingGetValue);
                if ((dirtyFlags & 0x148L) != 0L) {
                    dirtyFlags |= presenterGetLoadingBooleanTrue ? 262144 : 131072;
                }
                presenterGetLoadingBooleanTrueVISIBLE = presenterGetLoadingBooleanTrue ? View.VISIBLE : 8;
            }
            if ((dirtyFlags & 0x150L) != 0L) {
                if (presenter != null) {
                    presenterGetStartVisible = presenter.getStartVisible();
                } else {
                    presenterGetStartVisible = null;
                }
                this.updateLiveDataRegistration(4, presenterGetStartVisible);
                if (presenterGetStartVisible != null) {
                    presenterGetStartVisibleGetValue = presenterGetStartVisible.getValue();
                }
                boolean presenterStartVisibleBooleanTrue = safeUnbox(presenterGetStartVisibleGetValue);
                if ((dirtyFlags & 0x150L) != 0L) {
                    dirtyFlags |= presenterStartVisibleBooleanTrue ? 1024 : 512;
                }
                presenterStartVisibleViewGONEViewVISIBLE = presenterStartVisibleBooleanTrue ? View.VISIBLE : 8;
            }
            // The three SVGA handlers are read only for a non-null presenter. Otherwise they stay
            // null, and bindCallbacks below receives nulls.
            if ((dirtyFlags & 0x140L) != 0L && presenter != null) {
                presenterGetSvgaErrorHandler = presenter.getSvgaErrorHandler();
                presenterGetSoundPlayer = presenter.getSoundPlayer();
                presenterGetSvgaCompleteHandler = presenter.getSvgaCompleteHandler();
            }
            if ((dirtyFlags & 0x160L) != 0L) {
                if (presenter != null) {
                    presenterGetInitVisible = presenter.getInitVisible();
                } else {
                    presenterGetInitVisible = null;
                }
                this.updateLiveDataRegistration(5, presenterGetInitVisible);
                if (presenterGetInitVisible != null) {
                    presenterGetInitVisibleGetValue = presenterGetInitVisible.getValue();
                }
                boolean presenterInitVisibleBooleanTrue = safeUnbox(presenterGetInitVisibleGetValue);
                if ((dirtyFlags & 0x160L) != 0L) {
                    dirtyFlags |= presenterInitVisibleBooleanTrue ? 16384 : 8192;
                }
                presenterInitVisibleViewGONEViewVISIBLE = presenterInitVisibleBooleanTrue ? View.VISIBLE : 8;
            }
        }
        // With a null dialog both click actions stay null, and null is what setOnClick receives
        // for both images.
        if ((dirtyFlags & 0x180L) != 0L) {
            if (dialog != null) {
                onClickClose = dialog.getOnClickClose();
                onClickHelp = dialog.getOnClickHelp();
            }
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            BindingAdapters.setOnClick(this.closeImage, onClickClose);
            this.includedStartGame.setSharkBite(dialog);
            this.includedInGame.setSharkBiteDialog(dialog);
            this.includedGameOver.setDialog(dialog);
            BindingAdapters.setOnClick(this.helpImage, onClickHelp);
        }
        // Each stage layout is shown by its own flag: initVisible for the start layout here, then
        // startVisible for the in-game layout and stopVisible for the game-over layout below, each
        // gated by the mask of its own LiveData.
        if ((dirtyFlags & 0x160L) != 0L) {
            this.includedStartGame.getRoot().setVisibility(presenterInitVisibleViewGONEViewVISIBLE);
        }
        // A presenter change (bit 64 or 256) passes the same view model into all three included
        // bindings under their own variable names and rebinds the SVGA callbacks.
        if ((dirtyFlags & 0x140L) != 0L) {
            this.includedStartGame.setGameDialog(presenter);
            this.includedInGame.setSharkBiteHandler(presenter);
            this.includedGameOver.setItem(presenter);
            SvgaViewBindingAdapter.bindCallbacks(this.svgaView, presenterGetSoundPlayer, presenterGetSvgaErrorHandler, presenterGetSvgaCompleteHandler);
        }
        if ((dirtyFlags & 0x150L) != 0L) {
            this.includedInGame.getRoot().setVisibility(presenterStartVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x142L) != 0L) {
            this.includedGameOver.getRoot().setVisibility(presenterStopVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x148L) != 0L) {
            this.helpImage.setVisibility(presenterGetLoadingBooleanTrueVISIBLE);
        }
        if ((dirtyFlags & 0x144L) != 0L) {
            this.svgaView.setVisibility(presenterGetSvgaPlayingBooleanTrueVISIBLE);
        }
        // Binds the current SvgaInfo value, which is null when the presenter, its LiveData or the
        // value is absent.
        if ((dirtyFlags & 0x141L) != 0L) {
            SvgaViewBindingAdapter.bindInfo(this.svgaView, presenterGetSvgaInfoValue);
        }
        // The included bindings were given new values above. Executing them here applies those
        // values in this same pass instead of waiting for their own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.includedStartGame);
        ViewDataBinding.executeBindingsOn(this.includedInGame);
        ViewDataBinding.executeBindingsOn(this.includedGameOver);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The three includes sit inside the view at index 1 and are listed in start, in-game and
        // game-over order, matching slots 5, 6 and 7.
        sIncludes.setIncludes(1, new String[]{"layout_item_shark_bite_start_game", "layout_item_shark_bite_in_game", "layout_item_shark_bite_game_over"}, new int[]{5, 6, 7}, new int[]{R.layout.layout_item_shark_bite_start_game, R.layout.layout_item_shark_bite_in_game, R.layout.layout_item_shark_bite_game_over});
        sViewsWithIds = null;
    }
}
