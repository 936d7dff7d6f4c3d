/*
 * Binds a theme-list dialog layout to a LiveRoomThemeDialog. The dialog supplies the top margin,
 * the done and item click actions, a layout manager factory, an adapter and a LiveData list. The
 * list is registered as local field 0, so a new value sets bit 0 and pushes only the adapter data
 * again. The top view and close image get click listeners once, on the initial bind; both route to
 * onClick, which dismisses the dialog when one is set.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.LiveRoomThemeDialog;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.live.LiveRoomBg;
import com.pellerix.voice.live.adapter.RoomThemeAdapter;

import java.util.List;

import app.ObservableList;
import lib.basic.ui.dialog.BaseAhleenDialog;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ListBindings;
import vector.listener.ViewClickAction;
import vector.listener.ViewIntAction;
import vector.util.RecyclerLayouts.LayoutManagerFactory;

@SuppressWarnings("unchecked")
public class LiveRoomThemeDialogBinding extends DialogLiveRoomThemeBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title view has no binding expression; it is found by id into slot 5 and handed to
        // the superclass.
        sViewsWithIds.put(R.id.title_tv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View topView;
    @NonNull
    private final android.widget.ImageView closeImage;
    @NonNull
    private final android.widget.TextView doneText;
    @NonNull
    private final vector.view.scrollable.ListView themeList;
    // listeners
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener1;
    // runtime
    // bit 0: dialog data, bit 1: dialog, bit 2: initial bind
    private long mDirtyFlags;

    public LiveRoomThemeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views: slots 0 to 4 are bound here, and slot 5 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LiveRoomThemeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the dialog's data LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            );
        this.mDirtyFlags = -1L;


        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topView = (android.view.View) bindings[1];
        this.topView.setTag(null);
        this.closeImage = (android.widget.ImageView) bindings[2];
        this.closeImage.setTag(null);
        this.doneText = (android.widget.TextView) bindings[3];
        this.doneText.setTag(null);
        this.themeList = (vector.view.scrollable.ListView) bindings[4];
        this.themeList.setTag(null);

        this.setRootTag(root);
        // listeners
        this.clickListener2 = new BindingClickListener(this, 2);
        // Ids 1 and 2 match the cases in onClick. The listeners are created once and attached only
        // on the initial bind.
        this.clickListener1 = new BindingClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Only fieldId 0 sets bit 0 and returns true, which leads to a rebind; other field ids are
     * ignored.
     */
    private boolean onBgChanged(ObservableList<LiveRoomBg> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBgChanged((ObservableList<com.pellerix.voice.model.live.LiveRoomBg>) object, fieldId);
            default :
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = true;
        // Only id 3 sets the dialog; any other id returns false.
        if (3 == variableId) {
            setDialog((com.pellerix.voice.design.ui.dialog.live.LiveRoomThemeDialog) viewModel);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.pellerix.voice.design.ui.dialog.live.LiveRoomThemeDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            // Bit 1 alone causes every dialog property to be re-read, since masks 6 and 7 both
            // include it.
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                  // Bit 2 is in masks 4, 6 and 7, so the first pass runs every branch.
                  this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveRoomThemeDialog dialog = this.dialog;
        ViewClickAction dialogOnClickDone = null;
        LayoutManagerFactory dialogThemeLM = null;
        ViewIntAction dialogOnClickItem = null;
        int dialogTopMargin = 0;
        List dialogDataValue = null;
        RoomThemeAdapter dialogAdapter = null;
        // Mask 7 matches any change. The adapter and data are read for every change because
        // setAdapterData runs under the same mask.
        if ((dirtyFlags & 7L) != 0L) {
            // Mask 6 means the dialog changed or this is the initial bind. A data-only change
            // (flags 1) skips these getters and the branch that uses them.
            if ((dirtyFlags & 6L) != 0L && dialog != null) {
                dialogOnClickDone = dialog.getOnClickDone();
                dialogThemeLM = dialog.getThemeLM();
                dialogOnClickItem = dialog.getOnClickItem();
                dialogTopMargin = dialog.getTopMargin();
            }
            LiveData dialogData = null;
            if (dialog != null) {
                dialogAdapter = dialog.getAdapter();
                dialogData = dialog.getData();
            }
            // Keeps the observer on the current dialog's LiveData; a null dialog or LiveData drops
            // the earlier registration.
            updateLiveDataRegistration(0, dialogData);
            if (dialogData != null) {
                dialogDataValue = (List) dialogData.getValue();
            }
        }
        if ((dirtyFlags & 6L) != 0L) {
            BindingAdapters.setTopMargin(this.topView, dialogTopMargin);
            BindingAdapters.setOnClickAction(this.doneText, dialogOnClickDone);
            ListBindings.setOnItemClick(this.themeList, dialogOnClickItem, null, null);
            ListBindings.setLayoutManager(this.themeList, dialogThemeLM, false);
        }
        // Runs on the initial bind only, because the listeners and the disabled nested scrolling
        // do not depend on the dialog.
        if ((dirtyFlags & 4L) != 0L) {
            this.topView.setOnClickListener(this.clickListener1);
            this.closeImage.setOnClickListener(this.clickListener2);
            ListBindings.setNestedScrollingEnabled(this.themeList, false);
        }
        if ((dirtyFlags & 7L) != 0L) {
            // For example, flags 1 from a new list value: 1 & 7 is nonzero, so the adapter
            // receives the fresh list while the margin and click actions stay as bound.
            ListBindings.setAdapterData(this.themeList, dialogAdapter, null, dialogDataValue, null, null, null);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The dialog field is read at click time; with no dialog set, the click does
                // nothing.
                final BaseAhleenDialog dialog1 = dialog;
                if(dialog1 != null) {
                    dialog1.dismiss();
                }
                break;
            }
            // The close image dismisses the dialog the same way as the top view.
            case 2: {
                final BaseAhleenDialog dialog2 = dialog;
                if(dialog2 != null) {
                    dialog2.dismiss();
                }
                break;
            }
        }
    }
}
