/*
 * Binds an ad banner and a HomeBannerAdapter presenter to a linear layout that holds one banner
 * image view. The setters record dirty bits (0x1 banner, 0x2 presenter) and request a rebind.
 * executeBindings consumes those bits together with the 0x4 full-rebind bit set by invalidateAll.
 * It reads the banner's image string and the presenter's size and scale type, then calls
 * ImageBinder.bindImage with them and a drawable resource. Taps on the image return through a
 * BindingClickListener to onClick, which passes the current banner to the presenter's
 * dispatchClick.
 */
package com.pellerix.voice.binding2;

import android.view.View;

import com.pellerix.voice.R;

public class HomeBannerBinding2 extends LayoutItemHomeAllBannerBinding implements com.pellerix.voice.generated.callback.BindingClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout container;
    @androidx.annotation.NonNull
    private final vector.network.image.NImageView bannerImage;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener clickListener;

    public HomeBannerBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // With no id-mapped views, the 2-slot array holds only the root container at slot 0 and
        // the banner image at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeBannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.bannerImage = (vector.network.image.NImageView) bindings[1];
        this.bannerImage.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.pellerix.voice.generated.callback.BindingClickListener(this, 1);
        // Sets the flags to exactly 0x4 so the first pass both attaches the click listener and
        // binds the image.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setBanner((com.pellerix.voice.model.home.AdBanner) variable);
        }
        else if (1 == variableId) {
            setPresenter((com.pellerix.voice.home.adapter.HomeBannerAdapter) variable);
        }
        else {
            // Ids other than 10 and 1 change nothing and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any bits set by earlier setter calls are overwritten, but 0x4 satisfies the 0x7
                // mask, so the banner and presenter are both reread.
                mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // banner
        com.pellerix.voice.model.home.AdBanner banner = this.banner;
        // presenter
        com.pellerix.voice.home.adapter.HomeBannerAdapter presenter = this.presenter;
        // presenter != null
        boolean presenter1 = false;



        // The banner and presenter are read when the tap happens, so a tap forwards whatever
        // banner was set last. Without a presenter the tap is ignored, and a null banner is still
        // forwarded.
        presenter1 = (presenter) != (null);
        if (presenter1) {




            presenter.dispatchClick(banner);
        }
    }
    @Override
    public void setPresenter(@androidx.annotation.Nullable com.pellerix.voice.home.adapter.HomeBannerAdapter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // This bit alone triggers the image rebind under mask 0x7, but not the listener
            // attach, which checks only 0x4.
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setBanner(@androidx.annotation.Nullable com.pellerix.voice.model.home.AdBanner Banner) {
        this.banner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setter that fires during this
            // pass gets a new pass rather than having its bit lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter.getSize()
        vector.util2.IntSize presenterGetSize = null;
        // presenter.getScaleType()
        vector.network.image.ImageScaleType presenterGetScaleType = null;
        // presenter
        com.pellerix.voice.home.adapter.HomeBannerAdapter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // banner != null
        boolean bannerJavaLangObjectNull = false;
        // banner
        com.pellerix.voice.model.home.AdBanner banner = this.banner;
        // banner.getImg()
        java.lang.String bannerImg = null;



        // If the presenter is null, the size and scale type stay null; if the banner is null, the
        // image string stays null; bindImage is still called with those nulls.
        presenterJavaLangObjectNull = (presenter) != (null);
        if ((dirtyFlags & 0x7L) != 0) {

                // read banner != null
                bannerJavaLangObjectNull = (banner) != (null);
            if (bannerJavaLangObjectNull) {

                    // read banner.getImg()
                    bannerImg = banner.getImg();
            }
            if (presenterJavaLangObjectNull) {

                    // read presenter.getSize()
                    presenterGetSize = presenter.getSize();
                    // read presenter.getScaleType()
                    presenterGetScaleType = presenter.getScaleType();
            }
        }
        // The listener is set only on a full rebind. Example: a later setBanner leaves 0x1, which
        // fails this mask, so the listener from the first pass stays in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bannerImage.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The drawable is fetched from resources through AppCompatResources on every image
            // rebind, using the banner view's context.
            vector.binding.adapter.ImageBinder.bindImage(this.bannerImage, bannerImg, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bannerImage.getContext(), R.drawable.default_ic_home_banner), null, null, presenterGetScaleType, null, null, presenterGetSize, null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means changes inside the banner or presenter objects are never observed;
        // only the setters cause rebinds.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
