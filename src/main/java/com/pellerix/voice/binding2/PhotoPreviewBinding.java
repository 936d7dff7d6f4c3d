/*
 * Connects the image-preview layout to its view fields. A static table maps three view ids to
 * binding slots, and the constructor hands those slots to the superclass. Nothing is data-bound,
 * so executeBindings only clears the dirty flags. The ToolbarViewModel variable is stored without
 * requesting a rebind.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.viewmodel.ToolbarViewModel;

import vector.network.photo.PhotoView;

public class PhotoPreviewBinding extends FragPreviewImageBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // mapBindings uses this table to place the views with these ids at indices 1 to 3; index 0
        // is the root RelativeLayout.
        VIEWS_WITH_IDS.put(R.id.preview_layout, 1);
        VIEWS_WITH_IDS.put(R.id.preview_iv, 2);
        VIEWS_WITH_IDS.put(R.id.progress_view, 3);
    }

    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public PhotoPreviewBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 4 is the root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private PhotoPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slot 2 is the PhotoView, slot 1 a plain View and slot 3 the ProgressBar, in the order
        // the superclass constructor takes them.
        super(bindingComponent, root, 0
                , (PhotoView) bindings[2]
                , (View) bindings[1]
                , (ProgressBar) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expression in this layout reads a variable, so a pass has nothing to apply beyond
            // resetting the flags.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setViewModel((ToolbarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ToolbarViewModel viewModel) {
        // No dirty bit is set and no rebind is requested, because no view depends on the view
        // model.
        this.viewModel = viewModel;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
