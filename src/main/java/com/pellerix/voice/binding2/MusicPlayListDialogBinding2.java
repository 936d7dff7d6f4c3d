/*
 * Binds the music play list dialog layout to a MusicPlayListDialog, showing either an included
 * play list or an included search list according to the dialog's search-visibility LiveData.
 * setDialog, the LiveData observer and invalidateAll each record a change as a bit in dirtyFlags.
 * executeBindings later reads and clears those bits, updates only the affected views, then runs
 * the two included bindings. Lifecycle owner, invalidation and pending-binding checks are
 * forwarded to both included bindings. Clicks from the two listeners route through onClick, where
 * each source dismisses the dialog.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.design.ui.dialog.live.music.MusicPlayListDialog;

import lib.basic.ui.dialog.BaseAhleenDialog;
import vector.binding.adapter.BindingAdapters;
import vector.listener.ViewClickAction;

public class MusicPlayListDialogBinding2 extends MusicPlayListDialogBinding implements BindingClickListener.ClickHandler{

    /**
     * Nine binding slots are used. Slot 2 is the container holding the two included layouts at
     * slots 5 and 6, and the title and line views get slots 7 and 8, which the constructor passes
     * up to the parent class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2,
                new String[] {"layout_item_music_play_list", "layout_item_search_music_list"},
                new int[] {5, 6},
                new int[] {R.layout.layout_item_music_play_list, R.layout.layout_item_search_music_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 7);
        sViewsWithIds.put(R.id.line, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @Nullable
    private final com.pellerix.voice.binding2.LayoutItemMusicPlayListBinding playListBinding;
    @Nullable
    private final com.pellerix.voice.binding2.ItemSearchMusicListBinding searchListBinding;
    @NonNull
    private final android.widget.ImageView playButton;
    @NonNull
    private final android.widget.ImageView addButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener addClickListener;
    @Nullable
    private final android.view.View.OnClickListener playClickListener;
    /**
     * Bit 0x1 marks a search-mode change, 0x2 a new dialog and 0x4 a full refresh. The initial -1
     * is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public MusicPlayListDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns views and included bindings indexed
        // by the slot numbers from the static tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MusicPlayListDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.playListBinding = (com.pellerix.voice.binding2.LayoutItemMusicPlayListBinding) bindings[5];
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.playListBinding);
        this.searchListBinding = (com.pellerix.voice.binding2.ItemSearchMusicListBinding) bindings[6];
        setContainedBinding(this.searchListBinding);
        this.playButton = (android.widget.ImageView) bindings[3];
        this.playButton.setTag(null);
        this.addButton = (android.widget.ImageView) bindings[4];
        this.addButton.setTag(null);
        setRootTag(root);
        // listeners
        addClickListener = new BindingClickListener(this, 2);
        playClickListener = new BindingClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings sets listeners, heights and
        // visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse into the full-refresh bit.
                // That bit is included in all three masks used in executeBindings: 0x7, 0x6 and
                // 0x4.
                dirtyFlags = 0x4L;
        }
        playListBinding.invalidateAll();
        searchListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's own flags, so a dirty child still reports
        // pending work when this binding is clean.
        if (playListBinding.hasPendingBindings()) {
            return true;
        }
        if (searchListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the dialog variable. Any other id is left unset and reported by returning false.
        if (3 == variableId) {
            setDialog((com.pellerix.voice.design.ui.dialog.live.music.MusicPlayListDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.pellerix.voice.design.ui.dialog.live.music.MusicPlayListDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // The new dialog reaches the views only in the next executeBindings, which requestRebind
        // schedules.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bindings observe LiveData under the same owner as this
        // binding.
        playListBinding.setLifecycleOwner(lifecycleOwner);
        searchListBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, the search-mode source registered in executeBindings.
        // Returning true tells ViewDataBinding that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((app.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1. Since 0x1 & 0x6 is 0, only the visibility updates run afterwards,
     * not the height or click updates.
     */
    private boolean onChangeData(app.ObservableBoolean ObservableData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means flags set during this pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MusicPlayListDialog Dialog = this.dialog;
        ViewClickAction dialogOnClickAdd = null;
        int dialogStatusBarHeight = 0;
        int searchListVisibility;
        int playListVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> dialogSearchMode;
            if (Dialog != null) {
                dialogSearchMode = Dialog.getSearchVisible();
            }
            else {
                dialogSearchMode = null;
            }
            // Re-registers local field 0 on each visibility pass, so a new dialog's LiveData
            // replaces the old observation, and a null source drops it.
            updateLiveDataRegistration(0, dialogSearchMode);
            // safeUnbox turns a null dialog, null LiveData or null value into false. The default
            // is therefore play list visible and search list gone.
            boolean searchMode = ViewDataBinding.safeUnbox(dialogSearchMode != null ? dialogSearchMode.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (searchMode) {
                    dirtyFlags = (dirtyFlags | 0x10L) | 0x40L;
                }
                else {
                    dirtyFlags = (dirtyFlags | 0x8L) | 0x20L;
                }
            }
            // search mode shows the search list and hides the play list
            searchListVisibility = View.GONE;
            playListVisibility = searchMode ? View.GONE : View.VISIBLE;
            if (searchMode) {
                searchListVisibility = View.VISIBLE;
            }
            // Example: setDialog alone leaves 0x2, and 0x2 & 0x6 is nonzero, so the height and add
            // action are read here. A LiveData change alone leaves 0x1, so this step is skipped
            // and they are not reapplied.
            if ((dirtyFlags & 0x6L) != 0 && Dialog != null) {
                dialogStatusBarHeight = Dialog.getStatusBarHeight();
                dialogOnClickAdd = Dialog.getOnClickAdd();
            }
        }
        else {
            // These values are never applied, because the visibility update below needs the same
            // 0x7 mask that failed here.
            searchListVisibility = 0;
            playListVisibility = 0;
        }
        // Runs whenever the dialog changes or everything is refreshed. With a null dialog it
        // passes height 0 and a null add action, and hands null to both children.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setViewHeight(this.divider, dialogStatusBarHeight);
            this.playListBinding.setDialog(Dialog);
            this.searchListBinding.setDialog(Dialog);
            BindingAdapters.setClickAction(this.addButton, dialogOnClickAdd);
        }
        // Listeners are attached only on a full refresh, since they do not depend on the dialog
        // and dispatch through onClick.
        if ((dirtyFlags & 0x4L) != 0) {
            this.divider.setOnClickListener(playClickListener);
            this.playButton.setOnClickListener(addClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.playListBinding.getRoot().setVisibility(playListVisibility);
            this.searchListBinding.getRoot().setVisibility(searchListVisibility);
        }
        // The included bindings run after this layout's own updates, so the dialog just handed to
        // them is applied in the same pass.
        executeBindingsOn(playListBinding);
        executeBindingsOn(searchListBinding);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Both source ids dismiss the dialog if one is set; with no dialog the click does nothing.
        switch(sourceId) {
            case 1: {
                // Reading the field into a local first means the null check and the dismiss call
                // see the same object.
                BaseAhleenDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                BaseAhleenDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
