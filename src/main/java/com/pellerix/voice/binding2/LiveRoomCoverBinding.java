/*
 * Binds the live room cover layout. It maps five view slots and hands the card, close icon,
 * network image and SVGA player to the parent binding. On a bind pass it loads the default room
 * cover drawable into the network image. No variables or observed fields are declared, so the only
 * work executeBindings does, whenever invalidateAll has marked the bit, is that one image call.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.opensource.svgaplayer.SVGAImageView;

import vector.util.BitmapHelper2;

import vector.binding.adapter.ImageBinder;
import vector.network.image.NImageView;

public class LiveRoomCoverBinding extends DragViewRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.card_view, 2);
        viewsWithIds.put(R.id.svga_iv, 3);
        viewsWithIds.put(R.id.close_iv, 4);
    }

    private long dirtyFlags = -1;

    @NonNull
    private final FrameLayout rootFrame;

    public LiveRoomCoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped, indices 0 to 4, matching the id table plus the root and the
        // tagged network image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private LiveRoomCoverBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[2], (ImageView) bindings[4], (NImageView) bindings[1], (SVGAImageView) bindings[3]
        );
        // Only views bound by expressions carry a binding tag, so only the network image and the
        // root have it cleared.
        this.networkImage.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 0x1 is set only by invalidateAll. The default cover is therefore applied on the
        // first pass and again after any later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            ImageBinder.setImage(this.networkImage, null, null, null, null, null, BitmapHelper2.getDrawable(this.networkImage.getContext(),R.drawable.default_ic_room_cover), null, null, null, null, null, null, null);
        }
    }
}
