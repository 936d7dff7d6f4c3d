/*
 * Binds one FeedbackImg and its FeedbackImgAdapter to a row made of a root RelativeLayout, a
 * network image and an ImageView that takes clicks. The two setters mark dirty bits and request a
 * rebind. executeBindings loads the image from the item's path or resource id, using the adapter's
 * scale type, corner shaper and size, and shows the ImageView only when the item's add flag is
 * false. A click on the ImageView goes through a BindingClickListener to onClick, which passes the
 * current item to the adapter's notifyItemClick.
 */
package com.pellerix.voice.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FeedbackImgBinding extends FeedbackImgItemBinding implements com.pellerix.voice.generated.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final vector.network.image.NImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * {@inheritDoc}
     * @see #requestRebind()
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls within both masks 0x7 and 0x5, and it is the only bit that
                // attaches the click listener. So the listener is attached on the first bind and
                // again after any full invalidate.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll overwrites it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FeedbackImgBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeedbackImgBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Zero local observable fields: nothing here is LiveData, so onFieldChange always returns
        // false and only the two setters cause rebinding.
        super(bindingComponent, root, 0
            );

        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (vector.network.image.NImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);


        // listeners
        mCallback2 = new com.pellerix.voice.generated.callback.BindingClickListener(this, 1);

        // The listener is created just before this call, so it already exists when the first bind
        // attaches it. The id 1 given to BindingClickListener comes back as callbackId in onClick.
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
        // Variable id 10 sets the item and id 1 sets the adapter; any other id returns false.
        if (10 == variableId) {
            setFeedbackImg((com.pellerix.voice.model.me.FeedbackImg) variable);
        }
        else if (1 == variableId) {
            setItemViewModel((com.pellerix.voice.feedback.FeedbackImgAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedbackImg(@Nullable com.pellerix.voice.model.me.FeedbackImg FeedbackImg) {
        // Bit 0x1 is in both 0x5 (visibility) and 0x7 (image load), so a new item refreshes both.
        this.feedbackImg = FeedbackImg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable com.pellerix.voice.feedback.FeedbackImgAdapter ItemViewModel) {
        // Bit 0x2 is only in mask 0x7, so a new adapter reloads the image but does not touch the
        // ImageView's visibility.
        this.itemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        // feedbackImg.add ? View.GONE : View.VISIBLE
        int feedbackImgAddViewGONEViewVISIBLE = 0;
        // itemViewModel.scaleType
        vector.network.image.ImageScaleType itemViewModelScaleType = null;
        // itemViewModel.imageSize
        vector.util2.IntSize itemViewModelImageSize = null;
        // feedbackImg.add
        boolean feedbackImgAdd = false;
        // itemViewModel.smallOptions
        vector.network.image.CornerShaper itemViewModelSmallOptions = null;
        // feedbackImg
        com.pellerix.voice.model.me.FeedbackImg feedbackImg = this.feedbackImg;
        // itemViewModel
        com.pellerix.voice.feedback.FeedbackImgAdapter itemViewModel = this.itemViewModel;
        // feedbackImg.getPath()
        java.lang.String feedbackImgPath = null;
        int feedbackImgResId = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // The add flag is read only when the item or invalidate bit is set. With a null item,
            // add stays false and the ImageView becomes VISIBLE.
            if ((dirtyFlags & 0x5L) != 0) {


                if (feedbackImg != null) {
                    // read feedbackImg.add
                    feedbackImgAdd = feedbackImg.getAdd();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(feedbackImgAdd) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // The condition is inverted: add false gives VISIBLE and add true gives GONE. For
                // example, an item whose getAdd() returns true hides the ImageView.
                if (!feedbackImgAdd) {

                        feedbackImgAddViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
                else {

                        feedbackImgAddViewGONEViewVISIBLE = android.view.View.GONE;
                }
            }

                // read feedbackImg.getPath()
                if (feedbackImg != null) {
                    // Path and resId are read on any bit in 0x7, even when only the adapter
                    // changed, because the single loadImage call needs the item values and the
                    // adapter values together.
                    feedbackImgPath = feedbackImg.getPath();
                    feedbackImgResId = feedbackImg.getResId();
                }


                // With a null adapter, scale type, image size and corner shaper all stay null for
                // the image load.
                if (itemViewModel != null) {
                    // read itemViewModel.scaleType, imageSize and smallOptions
                    itemViewModelScaleType = itemViewModel.getScaleType();
                    itemViewModelImageSize = itemViewModel.getImageSize();
                    itemViewModelSmallOptions = itemViewModel.getSmallOptions();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {


            // Path and resource id are both passed. With a null item, path is null and resId is 0.
            vector.binding.adapter.ImageBinder.loadImage(this.mboundView1, null, null, feedbackImgResId, null, feedbackImgPath, null, null, null, itemViewModelScaleType, null, itemViewModelSmallOptions, itemViewModelImageSize, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The same listener instance stays on the view; the setters never reattach it.
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(feedbackImgAddViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // feedbackImg
        com.pellerix.voice.model.me.FeedbackImg feedbackImg = this.feedbackImg;
        // itemViewModel
        com.pellerix.voice.feedback.FeedbackImgAdapter itemViewModel = this.itemViewModel;



        boolean itemViewModelNotifyItemClickComPellerixVoiceModelMeFeedbackImgFeedbackImg = false;

        // Both fields are read when the click happens, so the item reported is whichever one is
        // bound at that moment. With no adapter the click does nothing, while a null item is still
        // passed on.
        itemViewModelNotifyItemClickComPellerixVoiceModelMeFeedbackImgFeedbackImg = (itemViewModel) != (null);
        if (itemViewModelNotifyItemClickComPellerixVoiceModelMeFeedbackImgFeedbackImg) {



            itemViewModel.notifyItemClick(feedbackImg);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): feedbackImg
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): feedbackImg.add ? View.GONE : View.VISIBLE
        flag 4 (0x10L): feedbackImg.add ? View.GONE : View.VISIBLE
    flag mapping end*/
}
