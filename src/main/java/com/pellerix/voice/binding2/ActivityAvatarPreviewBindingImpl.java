/*
 * Connects an avatar-preview screen to its two views and loads the activity's URL into the image
 * view. Setters mark what changed as bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object's lock, and it calls ImageBinder.setImage
 * only when bit 0x1 (new activity) or bit 0x4 (full refresh) is set. The constructor requests a
 * full refresh through invalidateAll, so the first pass loads the image even if no activity was
 * set.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.design.ui.activity.profile.AvatarPreviewActivity;

import vector.network.image.NImageView;

public class ActivityAvatarPreviewBindingImpl extends ActivityAvatarPreviewBinding  {

    /**
     * Both lookup tables are null, so mapBindings gets no included layouts and no extra
     * id-to-index entries.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final NImageView avatarImage2;

    /**
     * mapBindings is asked for two slots, which the private constructor reads as index 0, the root
     * layout, and index 1, the avatar image.
     */
    public ActivityAvatarPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private ActivityAvatarPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are registered, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage2 = (NImageView) bindings[1];
        this.avatarImage2.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 15 and 29 are handled; any other id changes nothing and returns false, and a
            // value of the wrong type throws ClassCastException from the cast.
            if (15 == variableId) {
                setAvatarPreviewActivity((AvatarPreviewActivity) variable);
            } else if (29 == variableId) {
                setAvatarImage((com.pellerix.voice.clipphoto.ClipPhotoBase) variable);
            } else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, replacing any earlier bits; 0x4 alone passes the 0x5
                // test in executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAvatarPreviewActivity(@Nullable AvatarPreviewActivity AvatarPreviewActivity) {
        this.mAvatarPreviewActivity = AvatarPreviewActivity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setAvatarImage(@Nullable com.pellerix.voice.clipphoto.ClipPhotoBase AvatarImage) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read this field.
        this.mAvatarImage = AvatarImage;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setter running during this pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String avatarPreviewActivityUrl = null;
        AvatarPreviewActivity avatarPreviewActivity = this.mAvatarPreviewActivity;

        // activity changed or full rebind requested
        if ((dirtyFlags & 0x5L) != 0) {
                // read avatar_preview_activity.url
                avatarPreviewActivityUrl = (avatarPreviewActivity != null) ? avatarPreviewActivity.getUrl() : null;
        }
        // Example: flags 0x1 give 0x1 & 0x5 = 0x1, so the image is set; with a null activity the
        // URL passed is null.
        if ((dirtyFlags & 0x5L) != 0) {
            vector.binding.adapter.ImageBinder.setImage(this.avatarImage2, avatarPreviewActivityUrl, null, null, null, null, null, null, null, null, null, null, null, null);
        }
    }
    // dirty flags: 0x1 avatarPreviewActivity, 0x4 invalidate all
    private  long dirtyFlags = 0xffffffffffffffffL;
}
