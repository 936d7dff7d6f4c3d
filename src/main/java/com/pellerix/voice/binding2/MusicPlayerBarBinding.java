/*
 * Drives one music row. It shows the track name and a highlighted title and subtitle, swaps the
 * title for a rhythm view when this row's track matches the playing one, and switches to a second
 * row while searching. Each setter stores its variable, sets a dirty bit and requests a rebind,
 * and observed objects report changes through onFieldChange, which sets bits the same way.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * inputs changed. The player adapter supplies the playing LiveData, the search state and the
 * alpha, so most output stays blank until it is set.
 */
package com.pellerix.voice.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ListState;

import com.pellerix.voice.live.adapter.music.MusicPlayingAdapter;
import com.pellerix.voice.model.live.Music;

import lib.basic.view.SoundRhythmView;
import lib.binding.adapter.SoundRhythmBindings;
import vector.binding.adapter.BindingAdapters;

public class MusicPlayerBarBinding extends LayoutItemMusicPlayingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final SoundRhythmView soundRhythmView;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final TextView subtitleView;
    /**
     * Bits: 1 music, 2 the playing music changed, 4 the playing LiveData changed, 8 musicName, 16
     * playerHolder, 32 full rebind. Starting at -1 marks everything pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public MusicPlayerBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MusicPlayerBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 covers the music, playing-music and playing-LiveData
        // registrations. bindings[2] is the title view held by the superclass.
        super(bindingComponent, root, 3, (TextView) bindings[2]);
        this.frameLayout = (FrameLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.frameLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.soundRhythmView = (SoundRhythmView) bindings[4];
        this.soundRhythmView.setTag(null);
        this.linearLayout = (LinearLayout) bindings[5];
        this.linearLayout.setTag(null);
        this.subtitleView = (TextView) bindings[6];
        this.subtitleView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10, 21 and 1 select music, musicName and playerHolder. Any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (10 == variableId) {
            setMusic((Music) variable);

        } else if (21 == variableId) {
            setMusicName((String) variable);

        } else if (1 == variableId) {
            setPlayerHolder((MusicPlayingAdapter) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces pending bits with 32, which every mask in
            // executeBindings includes, so all views refresh.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots: 0 is this row's music, 1 the playing
        // music, 2 the playing LiveData.
        switch (localFieldId) {
            case 0:
                return this.onChangeMusic((Music) object, fieldId);
            case 1:
                return this.onChangeMusicPlaying((Music) object, fieldId);
            case 2:
                return this.onChangeLiveDataMusic((ListState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMusic(Music Music, int fieldId) {
        // Only a whole-object change, field id 0, marks the row dirty; property-level ids return
        // false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeMusicPlaying(Music MusicPlaying, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeLiveDataMusic(ListState<Music> Music, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    @Override
    public void setPlayerHolder(@Nullable MusicPlayingAdapter playerHolder) {
        // Bit 16 is in every mask except the name-only one (40), so a new adapter recomputes
        // alpha, highlight, search state and playing state.
        this.playerHolder = playerHolder;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so a change arriving during binding sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Music Music = this.music;
        float alpha = 0.0F;
        String musicName2 = this.musicName;
        MusicPlayingAdapter playerHolder = this.playerHolder;
        boolean isPlaying = false;
        SpannableString highLightTitle;
        boolean isSameMusic;
        int gone;
        int searchVisible;
        int searchVisibleInverse;
        int rhythmVisible;
        // 55 is 1+2+4+16+32, every input except the name, so any of them recomputes the derived
        // values. A name-only change (8) skips to setting the text.
        if ((dirtyFlags & 55L) != 0L) {
            // Alpha and highlight depend only on music and adapter (49 = 1+16+32). Without an
            // adapter, alpha stays 0.0F and the highlight is null.
            if ((dirtyFlags & 49L) != 0L && playerHolder != null) {
                alpha = playerHolder.getAlpha(Music);
                highLightTitle = playerHolder.highlightTitle(Music);
            } else {
                highLightTitle = null;
            }

            // 48 = 16+32, so search mode is read only when the adapter changes or on a full
            // rebind.
            long dirtySearchVisible = dirtyFlags & 48L;
            if (dirtySearchVisible != 0L) {
                boolean searchVisible2;
                if (playerHolder != null) {
                    searchVisible2 = playerHolder.isSearching();
                } else {
                    searchVisible2 = false;
                }
                if (dirtySearchVisible != 0L) {
                    if (searchVisible2) {
                        dirtyFlags |= 128L;
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 64L;
                        dirtyFlags |= 1024L;
                    }
                }
                // the search row is shown in place of the player bar
                searchVisible = searchVisible2 ? View.VISIBLE : View.GONE;
                searchVisibleInverse = searchVisible2 ? View.GONE : View.VISIBLE;
            } else {
                searchVisibleInverse = 0;
                searchVisible = 0;
            }

            LiveData liveDataMusic;
            if (playerHolder != null) {
                // The LiveData is re-registered on every pass, so a new adapter moves the observer
                // to its playing data and a null adapter drops it.
                liveDataMusic = playerHolder.getPlayingData();
            } else {
                liveDataMusic = null;
            }
            updateLiveDataRegistration(2, liveDataMusic);
            Music musicPlaying = liveDataMusic != null ? (Music) liveDataMusic.getValue() : null;
            // Observing the playing Music object itself lets changes inside it mark bit 2, not
            // only its replacement in the LiveData.
            updateRegistration(1, musicPlaying);

            if (playerHolder != null) {
                // Both checks compare this row's music with the playing one. isSameMusic picks
                // between the title and the rhythm view, while isPlaying is only handed to the
                // rhythm view.
                isPlaying = playerHolder.isSameTrackPlaying(Music, musicPlaying);
                isSameMusic = playerHolder.isSameTrack(Music, musicPlaying);
            } else {
                isSameMusic = false;
                isPlaying = false;
            }

            if ((dirtyFlags & 55L) != 0L) {
                if (isSameMusic) {
                    dirtyFlags |= 512L;
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 4096L;
                }
            }
            // the music being played swaps the title for the rhythm view
            gone = isSameMusic ? View.GONE : View.VISIBLE;
            rhythmVisible = isSameMusic ? View.VISIBLE : View.GONE;
        } else {
            highLightTitle = null;
            searchVisibleInverse = 0;
            searchVisible = 0;
            gone = 0;
            rhythmVisible = 0;
            isSameMusic = false;
        }

        // Applied under the same 48 mask they were computed under, because outside it both values
        // default to 0, which is View.VISIBLE.
        if ((dirtyFlags & 48L) != 0L) {
            this.constraintLayout.setVisibility(searchVisibleInverse);
            this.linearLayout.setVisibility(searchVisible);
        }
        if ((dirtyFlags & 40L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, musicName2);
        }
        if ((dirtyFlags & 55L) != 0L) {
            this.titleView.setVisibility(gone);
            SoundRhythmBindings.bindPlaying(this.soundRhythmView, isPlaying);
            this.soundRhythmView.setVisibility(rhythmVisible);
            // The superclass title is marked selected for the row whose track matches the playing
            // one.
            BindingAdapters.selected(this.title, isSameMusic);
        }
        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, highLightTitle);
            TextViewBindingAdapter.setText(this.title, highLightTitle);
            // View.setAlpha exists only from API 11, hence the version check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.subtitleView.setAlpha(alpha);
                this.title.setAlpha(alpha);
            }
        }
    }

    @Override
    public void setMusic(@Nullable Music music) {
        // Registering before the assignment moves the observer from the old music object to the
        // new one, so only the current row data can set bit 1.
        updateRegistration(0, music);
        this.music = music;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setMusicName(@Nullable String musicName) {
        // The name feeds only the title text, which is applied under mask 40 (8+32).
        this.musicName = musicName;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

}
