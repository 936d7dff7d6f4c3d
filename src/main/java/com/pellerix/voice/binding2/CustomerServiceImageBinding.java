/*
 * Binds a customer-service image model and a FeedbackDetailAdapter presenter to a relative layout
 * that holds an avatar image view. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits, reads the image URL and the
 * presenter's shaper, scale type and size, and passes them to ImageBinder.bindImage. A tap on the
 * avatar goes through a BindingClickListener back to onClick, which hands the current image to the
 * presenter. Bit 0x1 marks the image, 0x2 the presenter and 0x4 a full rebind; the constructor's
 * invalidateAll sets 0x4 so that the first pass attaches the click listener.
 */
package com.pellerix.voice.binding2;

import android.view.View;

import com.pellerix.voice.R;

public class CustomerServiceImageBinding extends LayoutItemMyFeedbackDetailCustomerImgBinding implements com.pellerix.voice.generated.callback.BindingClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id is placed in slot 2 of the array that mapBindings fills, and the
        // private constructor passes that slot to the superclass as an ImageView.
        sViewsWithIds.put(R.id.my_feedback_detail_iv_service_avatar, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout container;
    @androidx.annotation.NonNull
    private final vector.network.image.NImageView avatar;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener clickListener;

    public CustomerServiceImageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root and fills a 3-slot array: slot 0 is the root container, slot
        // 1 the avatar and slot 2 the id-mapped image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomerServiceImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.avatar = (vector.network.image.NImageView) bindings[1];
        this.avatar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.pellerix.voice.generated.callback.BindingClickListener(this, 1);
        // Replaces the all-ones starting value of the flags with just 0x4, so the first
        // executeBindings both attaches the click listener and binds the image.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any image, presenter or full-rebind bit is still waiting to be consumed
            // by executeBindings.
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
            setCustomerImg((com.pellerix.voice.model.me.CustomerServiceImg) variable);
        }
        else if (1 == variableId) {
            setPresenter((com.pellerix.voice.feedback.FeedbackDetailAdapter) variable);
        }
        else {
            // Any id other than 10 or 1 is left untouched and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so bits already set by the setters are dropped;
                // 0x4 alone still passes every mask in executeBindings, so both values are reread
                // anyway.
                mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // customerImg
        com.pellerix.voice.model.me.CustomerServiceImg customerImg = this.customerImg;
        // presenter
        com.pellerix.voice.feedback.FeedbackDetailAdapter presenter = this.presenter;
        // presenter != null
        boolean presenter1 = false;



        // The fields are read at click time rather than bind time, so a tap right after
        // setCustomerImg forwards the new image before any rebind has run. With no presenter the
        // tap does nothing, while a null image is still passed on.
        presenter1 = (presenter) != (null);
        if (presenter1) {




            presenter.notifyCustomerImgClick(customerImg);
        }
    }
    @Override
    public void setPresenter(@androidx.annotation.Nullable com.pellerix.voice.feedback.FeedbackDetailAdapter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Under mask 0x7 this bit alone reruns the image bind, but it does not reattach the
            // listener, which needs 0x4.
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setCustomerImg(@androidx.annotation.Nullable com.pellerix.voice.model.me.CustomerServiceImg CustomerImg) {
        this.customerImg = CustomerImg;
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
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter.getRoundedOptions()
        vector.network.image.CornerShaper presenterGetAvatarShaper = null;
        // presenter.getAvatarSize()
        vector.util2.IntSize presenterGetImgSize = null;
        // presenter.getAvatarScaleType()
        vector.network.image.ImageScaleType presenterGetImgScaleType = null;
        // presenter
        com.pellerix.voice.feedback.FeedbackDetailAdapter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // customerImg.getUrl()
        java.lang.String customerImgUrl = null;
        // customerImg != null
        boolean customerImgJavaLangObjectNull = false;
        // customerImg
        com.pellerix.voice.model.me.CustomerServiceImg customerImg = this.customerImg;



        // A null presenter or image leaves the matching locals null, and bindImage then receives a
        // null URL, shaper, scale type or size.
        presenterJavaLangObjectNull = (presenter) != (null);
        if ((dirtyFlags & 0x7L) != 0) {

                // read customerImg != null
                customerImgJavaLangObjectNull = (customerImg) != (null);
            if (customerImgJavaLangObjectNull) {

                    // read customerImg.getUrl()
                    customerImgUrl = customerImg.getUrl();
            }
            if (presenterJavaLangObjectNull) {

                    // read presenter.getRoundedOptions()
                    presenterGetAvatarShaper = presenter.getRoundedOptions();
                    // read presenter.getAvatarScaleType()
                    presenterGetImgScaleType = presenter.getAvatarScaleType();
                    // read presenter.getAvatarSize()
                    presenterGetImgSize = presenter.getAvatarSize();
            }
        }
        // Example: after construction the flags are 0x4, so the listener is attached once; a later
        // setCustomerImg leaves only 0x1, which skips this block and just rebinds the image.
        if ((dirtyFlags & 0x4L) != 0) {

            this.avatar.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            vector.binding.adapter.ImageBinder.bindImage(this.avatar, customerImgUrl, null, null, null, null, null, null, null, presenterGetImgScaleType, null, presenterGetAvatarShaper, presenterGetImgSize, null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the image or presenter objects
        // never cause a rebind; only calls to the setters do.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
