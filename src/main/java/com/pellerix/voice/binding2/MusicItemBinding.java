/*
 * Binds a local-music row: the ImageView shows the selection state and the TextView shows a
 * highlighted title. The Music object is observed in local field 0. Apart from its setter, a
 * whole-object change (fieldId 0, bit 0x1) or a change of its select property (fieldId 22, bit
 * 0x4) also schedules a rebind. executeBindings splits the work into a selection group under mask
 * 0xd and a title group under mask 0xb, and both masks include the refresh-all bit 0x8.
 */
package com.pellerix.voice.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.model.live.Music;
import com.pellerix.voice.live.adapter.music.LocalMusicAdapter;

import vector.binding.adapter.BindingAdapters;

public class MusicItemBinding extends ItemLocalMusicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout frame;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView titleView;
    private long mDirtyFlags = -1;

    public MusicItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no id table: slot 0 is the frame, slot 1 the image and slot 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MusicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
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
        switch(variableId) {
            case 10 :
                setMusic((com.pellerix.voice.model.live.Music) variable);
                return true;
            case 1 :
                setPresenter((LocalMusicAdapter) variable);
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both 0xd and 0xb, so a full refresh sets the selection state and
                // recomputes the title.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMusic((Music) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMusic(Music Music, int fieldId) {
        // A whole-object change sets bit 0x1, which lies in both masks, so selection and title are
        // both redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Music music = this.music;
        boolean musicSelect = false;
        LocalMusicAdapter presenter = this.presenter;
        SpannableString presenterHighlightTitleMusic = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // A null music leaves select false, so the image is shown unselected.
                if ((dirtyFlags & 0xdL) != 0 && music != null) {
                    // read music.Select
                    musicSelect = music.isSelect();
                }
        }
        // Example: after setPresenter alone, the flags are 0x2. Since 0x2 & 0xd is 0 and 0x2 & 0xb
        // is 2, only the title is recomputed.
        if ((dirtyFlags & 0xbL) != 0) {

                // highlightTitle is called even when music is null. With no presenter the title
                // stays null and is passed to setText as null.
                if (presenter != null) {
                    // read presenter.highlightTitle(music)
                    presenterHighlightTitleMusic = presenter.highlightTitle(music);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setSelected(this.imageView, musicSelect);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, presenterHighlightTitleMusic);
        }
    }

    @Override
    public void setPresenter(@Nullable LocalMusicAdapter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x2 lies only in the title mask, because the presenter is used only to build the
            // highlighted title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMusic(@Nullable Music Music) {
        // updateRegistration moves the observation in slot 0 to the new Music, so select changes
        // on a replaced object stop marking this row dirty.
        updateRegistration(0, Music);
        this.music = Music;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): music
        flag 1 (0x2L): presenter
        flag 2 (0x4L): music.select
        flag 3 (0x8L): null
    flag mapping end*/
}
