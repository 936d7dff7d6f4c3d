/*
 * Binds a feedback-detail row that holds two network images: a feedback picture whose URL comes
 * from a MyFeedbackImg, and a second image whose URL and options all come from the
 * FeedbackDetailAdapter handler. Each setter stores its value, marks a dirty bit (0x1 for the
 * picture model, 0x2 for the handler) and requests a rebind; invalidateAll marks 0x4.
 * executeBindings snapshots and clears the bits, reads the values those bits need, then rebinds
 * the matching views. A click listener on the feedback picture leads to onClick, which passes the
 * current MyFeedbackImg to the handler when one is set.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.me.MyFeedbackImg;
import com.pellerix.voice.feedback.FeedbackDetailAdapter;

import vector.network.image.CircleShaper;
import vector.network.image.CornerShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;
import vector.binding.adapter.ImageBinder;
import vector.util2.IntSize;

public class FeedbackImgItemBinding2 extends LayoutItemMyFeedbackDetailMyImgBinding implements BindingClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bits: 0x1 means the picture model changed, 0x2 means the handler changed, and
     * 0x4 means a full refresh that also attaches the click listener.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    private final NImageView feedbackImage;

    /**
     * Built once in the constructor and attached in executeBindings only on the full-refresh pass
     * (0x4). It never needs rebinding because onClick reads the current fields at click time.
     */
    @androidx.annotation.Nullable
    private final View.OnClickListener mCallback;

    public FeedbackImgItemBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3-slot array: index 0 is the root RelativeLayout, 1 is the feedback picture, and 2 goes
        // to the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FeedbackImgItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: neither setter registers its value, so property changes inside
        // the model or handler do not by themselves trigger a rebind.
        super(bindingComponent, root, 0
                , (vector.network.image.NImageView) bindings[2]
        );
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.feedbackImage = (NImageView) bindings[1];
        this.feedbackImage.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new BindingClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. 0x4 alone passes every mask in executeBindings, so both
                // images and the listener are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only ids 10 and 1 are accepted; any other id returns false.
            if (10 == variableId) {
                setFeedbackImg((com.pellerix.voice.model.me.MyFeedbackImg) variable);
            }
            else if (1 == variableId) {
                setImgHandler((FeedbackDetailAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered as an observed local field.
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackView) {
        // Both values are read when the click happens, so the most recently set model and handler
        // are used even though the listener was attached only once.
        com.pellerix.voice.model.me.MyFeedbackImg myImageGetModel = this.feedbackImg;
        FeedbackDetailAdapter myImgModel = this.imgHandler;
        boolean MyImgModelBooleanCoordinate = false;

        // With no handler the click is dropped. A null feedbackImg is still passed on when a
        // handler exists.
        MyImgModelBooleanCoordinate = (myImgModel) != (null);
        if (MyImgModelBooleanCoordinate) {
            myImgModel.notifyMyImgClick(myImageGetModel);
        }
    }
    @Override
    public void setImgHandler(@androidx.annotation.Nullable FeedbackDetailAdapter ImgHandler) {
        this.imgHandler = ImgHandler;
        synchronized(this) {
            // 0x2 drives the second image and also the feedback picture's scale type, size and
            // corner options, because all of these come from the handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setFeedbackImg(@androidx.annotation.Nullable com.pellerix.voice.model.me.MyFeedbackImg FeedbackImg) {
        this.feedbackImg = FeedbackImg;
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
        com.pellerix.voice.model.me.MyFeedbackImg feedbackImg = this.feedbackImg;
        FeedbackDetailAdapter imgHandler = this.imgHandler;
        java.lang.String urlGet = null;
        ImageScaleType cropImageScaleType1 = null;
        IntSize feedbackImageSize = null;
        CornerShaper roundedOptionsHolder = null;
        IntSize sizeHolder = null;
        ImageScaleType modelHolder = null;
        CircleShaper placeholderOptions = null;
        java.lang.String avatarImageImageUrl = null;

        // 0x7 covers any change. The picture's scale type, size and corner options come from the
        // handler and stay null without one. Example: after only setFeedbackImg (0x1), the URL and
        // the handler's picture options are reread, the 0x6 block is skipped, and only the
        // feedback picture is rebound.
        if ((dirtyFlags & 0x7L) != 0L) {
                    if (feedbackImg != null) {
                            // read FeedbackImg.url
                        urlGet = feedbackImg.getUrl();
                    }
                    if (imgHandler != null) {
                        cropImageScaleType1 = imgHandler.getAvatarScaleType();
                        feedbackImageSize = imgHandler.getAvatarSize();
                        roundedOptionsHolder = imgHandler.getRoundedOptions();
                    }
            // 0x6 means handler changed or full refresh; the picture model plays no part in the
            // second image.
            if (((dirtyFlags & 0x6L) != 0L)) {
                    if (imgHandler != null) {
                            // read imgHandler.getImageSize()
                        sizeHolder = imgHandler.getImageSize();
                            // read imgHandler.getScaleType()
                        modelHolder = imgHandler.getScaleType();
                            // read imgHandler.getPlaceholderOptions()
                        placeholderOptions = imgHandler.getPlaceholderOptions();
                            // read imgHandler.getUserHeader()
                        avatarImageImageUrl = imgHandler.getUserHeader();
                    }
            }
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // Attached only on full refresh, since the listener object never changes.
            this.feedbackImage.setOnClickListener(mCallback);
        }
        if ((0x7L & dirtyFlags) != 0) {
                // Every one of the three bits reaches this call, so each rebind reloads the
                // feedback picture with the handler's scale type, corner options and size.
                ImageBinder.bindImage(
                    this.feedbackImage, urlGet, null, null, null, null,
                    AppCompatResources.getDrawable(this.feedbackImage.getContext(), R.drawable.shape_live_room_img_bg), null, null, cropImageScaleType1, null, roundedOptionsHolder,
                    feedbackImageSize, null);
        }
        // Skipped when only the picture model changed (0x1), so the second image is not reloaded
        // for that.
        if ((dirtyFlags & 0x6L) != 0) {
                ImageBinder.bindImage(
                    this.imageView, avatarImageImageUrl, null, null, null, null,
                    AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.default_ic_circle_avatar), null, null, modelHolder, null, placeholderOptions,
                    sizeHolder, null);
        }
    }
}
