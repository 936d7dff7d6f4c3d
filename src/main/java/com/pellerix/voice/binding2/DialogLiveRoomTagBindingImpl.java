/*
 * Pushes state from a bound LiveRoomTagDialog onto the live-room tag dialog's views: top margin,
 * done action, tag adapter with its list, and loading bar. Setters and LiveData changes only set
 * bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits
 * and touches only the views whose mask overlaps them. The loading and tag-list LiveData objects
 * are registered as local fields 0 and 1 during each pass, so their changes come back through
 * onFieldChange. Clicks on the outside area and the close image come back through
 * _internalCallbackOnClick.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ObservableBoolean;
import app.ObservableList;
import com.pellerix.voice.R;
import com.pellerix.voice.binding.FlexLayoutBindingAdapter;
import com.pellerix.voice.design.ui.dialog.live.LiveRoomTagDialog;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.live.LiveRoomTag;
import com.pellerix.voice.live.adapter.RoomTagAdapter;
import com.pellerix.voice.view.FlexLayout;

import java.util.List;

import lib.basic.ui.dialog.BaseAhleenDialog;
import vector.binding.adapter.ImageViewBindingAdapter;
import vector.binding.adapter.BindingAdapters;
import vector.listener.ViewClickAction;

public class DialogLiveRoomTagBindingImpl extends LiveRoomTagDialogBinding implements BindingClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flags: 0x1 showLoading, 0x2 tagList, 0x4 dialog, 0x8 initial listener setup
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View outsideView;
    @NonNull
    private final ImageView closeImage;
    @NonNull
    private final TextView doneText;
    @NonNull
    private final FlexLayout tagLayout;
    @NonNull
    private final ProgressBar loadingBar;
    @Nullable
    private final View.OnClickListener outsideClickListener;
    @Nullable
    private final View.OnClickListener closeClickListener;

    // views that only carry an id
    static {
        // Slot 6 lies past the tagged views in slots 0–5, and it is the one passed to the
        // superclass constructor as a TextView.
        sViewsWithIds.put(R.id.title_tv, 6);
    }

    public DialogLiveRoomTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array: slots 0–5 for views tagged in the layout, slot 6
        // for title_tv found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogLiveRoomTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[6]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so it does not stay on the
        // view after binding.
        rootLayout.setTag(null);
        outsideView = (View) bindings[1];
        outsideView.setTag(null);
        closeImage = (ImageView) bindings[2];
        closeImage.setTag(null);
        doneText = (TextView) bindings[3];
        doneText.setTag(null);
        tagLayout = (FlexLayout) bindings[4];
        tagLayout.setTag(null);
        loadingBar = (ProgressBar) bindings[5];
        loadingBar.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the sourceId values switched on in _internalCallbackOnClick. A new
        // listener needs its own id and a matching case there.
        outsideClickListener = new BindingClickListener(this, 1);
        closeClickListener = new BindingClickListener(this, 2);
        // Called last so the first pass sees 0x8 and binds every view. Until then mDirtyFlags is
        // -1, so hasPendingBindings already reports true.
        invalidateAll();
    }

    private boolean onChangeShowLoading(ObservableBoolean showLoading, int fieldId) {
        // fieldId 0 means the observed object as a whole changed. Any other id returns false, and
        // no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTagList(ObservableList<LiveRoomTag> tagList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 start value, counts as pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Id 3 is the id setDialog passes to notifyPropertyChanged. Every other id returns false,
        // telling the caller this binding has no such variable.
        if (3 == variableId) {
            setDialog((LiveRoomTagDialog) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. That is enough because 0x8 alone overlaps all four masks in
            // executeBindings (0xc, 0x8, 0xe, 0xd), so every view is rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // both the outside area (1) and the close image (2) dismiss the dialog
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // this.dialog is read into a local so the null check and dismiss use the same
                // reference.
                BaseAhleenDialog dialog = this.dialog;
                // A click while no dialog is bound does nothing.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading LiveData and 1 the tag list, matching the indices given to
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeShowLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTagList((ObservableList) object, fieldId);
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable LiveRoomTagDialog Dialog) {
        // Stored before the flag and rebind request so the next pass reads the new dialog. 0x4
        // refreshes margin, done action, tag data and loading bar, but not the click listeners.
        this.dialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveRoomTagDialog dialog = this.dialog;
        int topMargin = 0;
        List list;
        ViewClickAction onClickDone;
        int loadingVisibility;
        RoomTagAdapter adapter;
        // Example: a tag-list change alone gives 0x2, so only the 0xe branch rereads adapter and
        // list and only bindAdapterData runs below. Margin, done action and loading bar keep their
        // values.
        if ((dirtyFlags & 0xfL) != 0L) {
            int dialogTopMargin;
            // With no dialog bound, the margin falls back to 0 and the done action to null, so the
            // views are reset rather than left stale.
            if ((dirtyFlags & 0xcL) != 0L && dialog != null) {
                onClickDone = dialog.getOnClickDone();
                dialogTopMargin = dialog.getTopMargin();
            } else {
                onClickDone = null;
                dialogTopMargin = 0;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData tagList;
                if (dialog != null) {
                    adapter = dialog.getAdapter();
                    tagList = dialog.getTagList();
                } else {
                    tagList = null;
                    adapter = null;
                }
                // Points local field 1 at the current dialog's list, so a list from a newly bound
                // dialog is observed and a null one leaves nothing observed.
                updateLiveDataRegistration(1, tagList);
                list = tagList != null ? (List) tagList.getValue() : null;
            } else {
                list = null;
                adapter = null;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData showLoading;
                if (dialog != null) {
                    showLoading = dialog.getShowLoading();
                } else {
                    showLoading = null;
                }
                updateLiveDataRegistration(0, showLoading);
                // safeUnbox turns a missing LiveData or a null value into false. The bar is shown
                // (0, View.VISIBLE) only when the value is true; otherwise it is hidden (8,
                // View.GONE).
                boolean loading = ViewDataBinding.safeUnbox(showLoading != null ? (Boolean) showLoading.getValue() : null);
                dirtyFlags |= loading ? 0x20L : 0x10L;
                loadingVisibility = loading ? 0 : 8;
            } else {
                loadingVisibility = 0;
            }
            topMargin = dialogTopMargin;
        } else {
            loadingVisibility = 0;
            adapter = null;
            list = null;
            onClickDone = null;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingAdapters.setTopMargin(rootLayout, topMargin);
            BindingAdapters.setOnClickAction(doneText, onClickDone);
        }
        // Click listeners and the close-image flag do not depend on the dialog, so they are set
        // only on the full-refresh pass.
        if ((dirtyFlags & 0x8L) != 0L) {
            outsideView.setOnClickListener(outsideClickListener);
            closeImage.setOnClickListener(closeClickListener);
            ImageViewBindingAdapter.bindFlag(closeImage, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // With no dialog bound, both adapter and list arrive as null.
            FlexLayoutBindingAdapter.bindAdapterData(tagLayout, adapter, list);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            loadingBar.setVisibility(loadingVisibility);
        }
    }
}
