/*
 * Binds a music play-list dialog's state to a layout holding the play list, a song-name marquee, a
 * seek bar, previous, play and next buttons, a divider and a count text. Calling setDialog, or a
 * change in one of the dialog's five observed LiveData values, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes those bits and reads from the dialog only the
 * values the bits cover. It re-registers the LiveData observers in slots 0 to 4 and pushes the
 * results into the views. Bit 0x20 marks a new dialog and 0x40 a full invalidation, and either one
 * refreshes every value group.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.binding.MarqueeTextViewBindingAdapter;
import com.pellerix.voice.binding.SeekBarBindingAdapter;
import com.pellerix.voice.callback.IntCallback;
import com.pellerix.voice.design.ui.dialog.live.music.MusicPlayListDialog;
import com.pellerix.voice.model.live.Music;
import com.pellerix.voice.live.adapter.music.MusicPlayingAdapter;
import com.pellerix.voice.view.MarqueeTextView;

import java.util.List;

import app.ObservableBoolean;
import app.ObservableInt;
import app.ListState;
import app.NullableString;

import vector.binding.adapter.RecyclerViews;
import vector.binding.adapter.ViewBindings;
import vector.listener.ViewIntBooleanAction;
import vector.listener.ViewClickAction;
import vector.listener.ViewIntAction;
import vector.scroll.action.ScrollToPositionAction;
import vector.view.scrollable.ListView;

public class MusicPlayListBinding extends LayoutItemMusicPlayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bit set of pending work: 0x1 playing state, 0x2 volume, 0x4 play list, 0x8 current-music
     * colour, 0x10 playing-music name, 0x20 dialog, 0x40 full invalidation. It starts at -1, so
     * every bit is set until the constructor's invalidateAll replaces it with 0x40. Every read and
     * write of the field happens under synchronized(this).
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final SeekBar progressSeekBar;

    @NonNull
    private final ImageView prevButton;

    @NonNull
    private final ImageView playButton;

    @NonNull
    private final ImageView nextButton;

    public MusicPlayListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped from the layout, and the private constructor below expects them at
        // fixed indices 0 to 8 of the returned array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private MusicPlayListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of locally observed fields, matching slots 0 to 4 used by
        // onFieldChange and updateLiveDataRegistration; indices 1 to 4 of bindings are handed to
        // the base class as its public views.
        super(bindingComponent, root, 5
                , (View) bindings[3]
                , (MarqueeTextView) bindings[4]
                , (ListView) bindings[2]
                , (TextView) bindings[1]
            );
        // Each view's binding tag from the layout is cleared once the view has been captured in a
        // field.
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressSeekBar = (SeekBar) bindings[5];
        this.progressSeekBar.setTag(null);
        this.prevButton = (ImageView) bindings[6];
        this.prevButton.setTag(null);
        this.playButton = (ImageView) bindings[7];
        this.playButton.setTag(null);
        this.nextButton = (ImageView) bindings[8];
        this.nextButton.setTag(null);
        this.songName.setTag(null);
        this.playList.setTag(null);
        this.countText.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // binding
        invalidateAll();
    }

    /**
     * Handles observer slot 3; like the four handlers below, it reacts only to field id 0 by
     * setting its own dirty bit and returning true so a rebind is scheduled, and any other field
     * id returns false with the flags untouched.
     */
    private boolean onCurrentMusicColorChanged(ObservableInt state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsPlayingChanged(ObservableBoolean state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMusicVolumeChanged(ObservableInt state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayMusicListChanged(ListState<Music> state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayingMusicNameChanged(NullableString state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any bit remains, including the all-ones start state, until
        // executeBindings clears the flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3, the dialog, belongs to this layout; any other id returns false so
        // the caller can tell it was not applied, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setDialog((MusicPlayListDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse into 0x40, which alone
                // still refreshes every group because each group mask below includes it.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order here must match the updateLiveDataRegistration calls in executeBindings
        // (0 playing state, 1 volume, 2 play list, 3 colour, 4 name), or a change would set the
        // wrong dirty bit.
        switch (localFieldId) {
            case 0 :
                return onIsPlayingChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onMusicVolumeChanged((ObservableInt) object, fieldId);
            case 2 :
                return onPlayMusicListChanged((ListState<Music>) object, fieldId);
            case 3 :
                return onCurrentMusicColorChanged((ObservableInt) object, fieldId);
            case 4 :
                return onPlayingMusicNameChanged((NullableString) object, fieldId);
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable MusicPlayListDialog dialog) {
        // Marks 0x20 and notifies property id 3, the same id setVariable accepts; the requested
        // rebind re-reads every value and re-registers all five slots against the new dialog.
        this.dialog = dialog;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives while binding
        // runs sets fresh bits for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MusicPlayListDialog dialog1 = this.dialog;
        ScrollToPositionAction playingAdapterMusicScrollTrigger;
        ViewClickAction musicDialogOnClickPreMusic;
        boolean musicModelIsPlayingValueGet;
        int intState;
        int viewsVISIBLEIsEmptyTrueViewGONEViewVISIBLE;
        String musicModelPlayingMusicNameValueNull;
        List listStateMusicValue;
        ViewClickAction musicDialogOnClickSearch;
        IntCallback musicDialogOnSeekBarChange;
        ViewIntBooleanAction musicDialogOnLongClickMusicItem;
        ViewClickAction musicDialogOnClickNextMusic;
        ViewIntAction musicDialogOnClickPlayingMusicItem;
        MusicPlayingAdapter playingAdapter;
        Integer musicModelCurrentMusicColorValueNull;
        ViewClickAction musicDialogOnClickPlay;

        // Each later mask names the bits a value depends on. For example, if only the volume
        // LiveData changed, the flags are 0x2: 0x2 & 0x62 rebinds the seek-bar progress, while 0x2
        // & 0x60 is zero, so listeners and actions are left as they are.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Listeners and actions are read only on a new dialog or a full invalidation; with no
            // dialog they are all bound as null.
            if ((dirtyFlags & 0x60L) != 0 && dialog1 != null) {
                playingAdapterMusicScrollTrigger = dialog1.getMusicScrollTrigger();
                musicDialogOnClickPreMusic = dialog1.getOnClickPreMusic();
                musicDialogOnClickSearch = dialog1.getOnClickSearch();
                musicDialogOnSeekBarChange = dialog1.getOnSeekBarChange();
                musicDialogOnClickPlay = dialog1.getOnClickPlay();
                musicDialogOnLongClickMusicItem = dialog1.getOnLongClickMusicItem();
                musicDialogOnClickNextMusic = dialog1.getOnClickNextMusic();
                musicDialogOnClickPlayingMusicItem = dialog1.getOnClickPlayingMusicItem();
            } else {
                playingAdapterMusicScrollTrigger = null;
                musicDialogOnClickPreMusic = null;
                musicDialogOnClickSearch = null;
                musicDialogOnSeekBarChange = null;
                musicDialogOnClickPlay = null;
                musicDialogOnLongClickMusicItem = null;
                musicDialogOnClickNextMusic = null;
                musicDialogOnClickPlayingMusicItem = null;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData playingState;
                if (dialog1 != null) {
                    playingState = dialog1.getPlayingState();
                } else {
                    playingState = null;
                }
                // Re-registering slot 0 on each pass points the observer at the current dialog's
                // LiveData, and a null dialog passes null here; safeUnbox turns a missing value
                // into false.
                updateLiveDataRegistration(0, playingState);
                musicModelIsPlayingValueGet = ViewDataBinding.safeUnbox(playingState != null ? (Boolean) playingState.getValue() : null);
            } else {
                musicModelIsPlayingValueGet = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData musicVolume;
                if (dialog1 != null) {
                    musicVolume = dialog1.getMusicVolume();
                } else {
                    musicVolume = null;
                }
                // Same pattern as slot 0; a missing volume binds progress 0.
                updateLiveDataRegistration(1, musicVolume);
                intState = ViewDataBinding.safeUnbox(musicVolume != null ? (Integer) musicVolume.getValue() : null);
            } else {
                intState = 0;
            }
            long listDirty = dirtyFlags & 0x64L;
            if (listDirty != 0) {
                LiveData playMusicList;
                if (dialog1 != null) {
                    playMusicList = dialog1.getPlayMusicList();
                    // The adapter is read in the list group rather than the 0x60 group, so it is
                    // passed again whenever only the list changes.
                    playingAdapter = dialog1.getPlayingAdapter();
                } else {
                    playMusicList = null;
                    playingAdapter = null;
                }
                updateLiveDataRegistration(2, playMusicList);
                if (playMusicList != null) {
                    listStateMusicValue = (List) playMusicList.getValue();
                } else {
                    listStateMusicValue = null;
                }
                boolean listStateMusicValueJavaUtilListIsEmpty;
                // A null LiveData or null value leaves the list null and counts as not empty, so
                // the divider and count stay VISIBLE; only a real empty list hides them.
                if (listStateMusicValue != null) {
                    listStateMusicValueJavaUtilListIsEmpty = listStateMusicValue.isEmpty();
                } else {
                    listStateMusicValueJavaUtilListIsEmpty = false;
                }
                if (listDirty != 0) {
                    dirtyFlags |= listStateMusicValueJavaUtilListIsEmpty ? 0x100L : 0x80L;
                }
                // the divider and the count are hidden for an empty play list
                viewsVISIBLEIsEmptyTrueViewGONEViewVISIBLE = listStateMusicValueJavaUtilListIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                listStateMusicValue = null;
                viewsVISIBLEIsEmptyTrueViewGONEViewVISIBLE = 0;
                playingAdapter = null;
            }
            // Colour and name share one group, so a change in either re-reads and re-registers
            // both; the colour stays a nullable Integer and the name may be null.
            if ((dirtyFlags & 0x78L) != 0) {
                LiveData currentMusicColor;
                LiveData playingMusicName;
                if (dialog1 != null) {
                    currentMusicColor = dialog1.getCurrentMusicColor();
                    playingMusicName = dialog1.getPlayingMusicName();
                } else {
                    playingMusicName = null;
                    currentMusicColor = null;
                }
                updateLiveDataRegistration(3, currentMusicColor);
                updateLiveDataRegistration(4, playingMusicName);
                musicModelCurrentMusicColorValueNull = currentMusicColor != null ? (Integer) currentMusicColor.getValue() : null;
                if (playingMusicName != null) {
                    musicModelPlayingMusicNameValueNull = (String) playingMusicName.getValue();
                } else {
                    musicModelPlayingMusicNameValueNull = null;
                }
            } else {
                musicModelCurrentMusicColorValueNull = null;
                musicModelPlayingMusicNameValueNull = null;
            }
        } else {
            musicDialogOnClickSearch = null;
            playingAdapterMusicScrollTrigger = null;
            musicDialogOnClickPreMusic = null;
            intState = 0;
            musicDialogOnSeekBarChange = null;
            musicModelIsPlayingValueGet = false;
            viewsVISIBLEIsEmptyTrueViewGONEViewVISIBLE = 0;
            musicDialogOnClickPlay = null;
            musicDialogOnLongClickMusicItem = null;
            musicModelCurrentMusicColorValueNull = null;
            musicModelPlayingMusicNameValueNull = null;
            playingAdapter = null;
            listStateMusicValue = null;
            musicDialogOnClickNextMusic = null;
            musicDialogOnClickPlayingMusicItem = null;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.divider.setVisibility(viewsVISIBLEIsEmptyTrueViewGONEViewVISIBLE);
            // Items are bound together with the adapter, whenever the list, the dialog or
            // everything changed.
            RecyclerViews.bindItems(this.playList, playingAdapter, null, listStateMusicValue, null, null, R.layout.layout_my_music_empty);
            this.countText.setVisibility(viewsVISIBLEIsEmptyTrueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            SeekBarBindingAdapter.bindProgress(this.progressSeekBar, intState);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            SeekBarBindingAdapter.bindProgressListener(this.progressSeekBar, musicDialogOnSeekBarChange);
            ViewBindings.setOnClick(this.prevButton, musicDialogOnClickPreMusic);
            ViewBindings.setOnClick(this.playButton, musicDialogOnClickPlay);
            ViewBindings.setOnClick(this.nextButton, musicDialogOnClickNextMusic);
            RecyclerViews.setScrollToPosition(this.playList, playingAdapterMusicScrollTrigger);
            RecyclerViews.setOnItemClick(this.playList, musicDialogOnClickPlayingMusicItem, null, null);
            RecyclerViews.setOnItemLongClick(this.playList, musicDialogOnLongClickMusicItem, null, null);
            ViewBindings.setOnClick(this.countText, musicDialogOnClickSearch);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The play button's selected state mirrors the playing flag, which is false with no
            // dialog or no value.
            ViewBindings.setSelected(this.playButton, musicModelIsPlayingValueGet);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            // Text and colour are passed in one call, so both refresh when either LiveData changes
            // or the dialog is replaced.
            MarqueeTextViewBindingAdapter.bindMarquee(this.songName, musicModelPlayingMusicNameValueNull, 12, musicModelCurrentMusicColorValueNull, Boolean.TRUE, null, 320);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on a full invalidation, so countText starts unselected and no later
            // binding changes its selected state.
            ViewBindings.setSelected(this.countText, false);
        }
    }
}
