/*
 * Binds a PsmMessageMedal to a FrameLayout that holds one network image, and loads the medal's URL
 * into that image. setMedal marks bit 0x1 and requests a rebind; executeBindings then loads the
 * URL, or null when no medal is set. setViewModel only stores the MessageMedalAdapter, without
 * marking a bit or requesting a rebind, so setting it alone does not change the view.
 */
package com.pellerix.voice.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MedalBinding extends MessageMedalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final vector.network.image.NImageView medalImage;

    /**
     * {@inheritDoc}
     * @see #requestRebind()
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies within mask 0x5, so a full invalidate reloads the image.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public MedalBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views, the root and the medal image, are mapped by tag.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MedalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Zero observable fields are registered, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );

        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.medalImage = (vector.network.image.NImageView) bindings[1];
        this.medalImage.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 sets the medal and id 1 stores the adapter; any other id returns false.
        if (10 == variableId) {
            setMedal((com.pellerix.voice.model.live.PsmMessageMedal) variable);
        }
        else if (1 == variableId) {
            setViewModel((com.pellerix.voice.live.adapter.MessageMedalAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.pellerix.voice.live.adapter.MessageMedalAdapter ViewModel) {
        // No dirty bit is set and no rebind is requested here, unlike setMedal.
        this.viewModel = ViewModel;
    }
    @Override
    public void setMedal(@Nullable com.pellerix.voice.model.live.PsmMessageMedal Medal) {
        // Bit 0x1 is within mask 0x5, so the next executeBindings reloads the image.
        this.medal = Medal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // medal != null
        boolean medalJavaLangObjectNull = false;
        // medal
        com.pellerix.voice.model.live.PsmMessageMedal medal = this.medal;
        // medal.getUrl()
        java.lang.String medalUrl = null;

        // Mask 0x5 is medal (0x1) and invalidate (0x4). For example, after setMedal the flags are
        // 0x1, which passes this test.
        if ((dirtyFlags & 0x5L) != 0) {



                // read medal != null
                medalJavaLangObjectNull = (medal) != (null);
            // With a null medal, medalUrl stays null.
            if (medalJavaLangObjectNull) {


                // read medal.getUrl()
                medalUrl = medal.getUrl();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Every argument except the view and the URL is null, so no placeholder, shaper or
            // size is applied to this image.
            vector.binding.adapter.ImageBinder.loadImage(this.medalImage, medalUrl, null, null, null, null, null, null, null, null, null, null, null, null);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): medal
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
