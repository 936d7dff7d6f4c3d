/*
 * Binds one room theme item: a background image, a selectable overlay, a status image and a name
 * text. Two variables, the LiveRoomBg theme and a RoomThemeAdapter presenter, are stored in
 * inherited fields. Setting either one, or a whole-object change on the observed theme, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings clears the bits, refreshes selection,
 * status and name when the theme changes, and reloads the background when either variable changes.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.R;
import com.pellerix.voice.model.live.LiveRoomBg;
import com.pellerix.voice.live.adapter.RoomThemeAdapter;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBinder;
import vector.network.image.CornerShaper;
import vector.network.image.NImageView;

public class LiveRoomBgItemBinding extends ItemLiveRoomThemeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView statusImage;
    @NonNull
    private final TextView nameText;

    /**
     * Bits: 0x1 theme, 0x2 presenter, 0x4 full refresh. The all-ones start value is replaced by
     * 0x4 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LiveRoomBgItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveRoomBgItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the theme. mapBindings supplies 5 view slots, and slots 1 and
        // 2 go to the inherited overlay and background.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (NImageView) bindings[2]
            );
        this.overlay.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusImage = (ImageView) bindings[3];
        this.statusImage.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.background.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 1 set theme and presenter; any other id returns false.
        if (10 == variableId) {
            setTheme((LiveRoomBg) variable);
        }
        else if (1 == variableId) {
            setPresenter((RoomThemeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onBgChange((LiveRoomBg) object, fieldId);
        }
        return false;
    }
    private boolean onBgChange(LiveRoomBg theme, int fieldId) {
        // Only field id 0 counts as a theme change; other ids return false and request nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void setPresenter(@Nullable RoomThemeAdapter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public void setTheme(@Nullable LiveRoomBg theme) {
        // Registers the new theme as local field 0, so its whole-object notifications reach
        // onBgChange.
        updateRegistration(0, theme);
        this.theme = theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveRoomBg theme = this.theme;
        RoomThemeAdapter presenter = this.presenter;
        boolean isThemeSelect = false;
        String themeImg;
        CornerShaper presenterGetImageLoader;
        int statusImageVisibility;
        String themeName;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 is theme or full refresh. A presenter-only change (0x2) skips this block and
            // leaves isThemeSelect false, and the overlay update below is skipped under the same
            // mask.
            long themeDirty = dirtyFlags & 0x5L;
            if (themeDirty != 0) {
                int themeSelect;
                if (theme != null) {
                    themeName = theme.getName();
                    themeSelect = theme.isSelect();
                } else {
                    themeName = null;
                    themeSelect = 0;
                }
                // Selection is an int and only 1 counts. isSelect() of 1 selects the overlay and
                // shows the status image, while 0 or any other value hides it; a null theme is
                // treated as 0.
                isThemeSelect = themeSelect == 1;
                if (themeDirty != 0) {
                    dirtyFlags |= isThemeSelect ? 0x10L : 0x8L;
                }
                statusImageVisibility = isThemeSelect ? View.VISIBLE : View.GONE;
            } else {
                themeName = null;
                statusImageVisibility = 0;
            }
            // Image URL and loader are read on any dirty bit, because the background depends on
            // both variables.
            if (theme != null) {
                themeImg = theme.getImg();
            } else {
                themeImg = null;
            }
            if (presenter != null) {
                presenterGetImageLoader = presenter.getImageLoader();
            } else {
                presenterGetImageLoader = null;
            }
        } else {
            statusImageVisibility = 0;
            themeName = null;
            themeImg = null;
            presenterGetImageLoader = null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setSelected(this.overlay, isThemeSelect);
            this.statusImage.setVisibility(statusImageVisibility);
            TextViewBindingAdapter.setText(this.nameText, themeName);
        }
        // Example: only the presenter changes (0x2). 0x5 misses and 0x7 hits, so the background
        // reloads with the current theme image and the presenter's loader, using the default
        // little room background as placeholder.
        if ((dirtyFlags & 0x7L) != 0) {
            NImageView backgroundView = this.background;
            ImageBinder.loadImage(backgroundView, themeImg, null, null, null, null, AppCompatResources.getDrawable(backgroundView.getContext(), R.drawable.default_ic_live_room_little_bg), null, null, null, null, presenterGetImageLoader, null, null);
        }
    }
}
