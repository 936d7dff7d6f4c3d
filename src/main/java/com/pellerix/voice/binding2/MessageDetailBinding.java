/*
 * Binds a PsmMessageDetail and its MessageAdapter to a LinearLayout row whose content TextView and
 * icon ImageView come from the parent binding. The message text fills contentText. The icon's
 * visibility comes from the adapter's isAdminAnnouncement, which receives the value of the
 * adapter's layout-state LiveData and the message. That LiveData is observed on slot 0, so its
 * changes set bit 0x1. The setters and the observer each set a dirty bit and request a rebind, and
 * a click on the icon reaches onClick, which passes the current message to dispatchMessageClick.
 */
package com.pellerix.voice.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageDetailBinding extends AnnouncementMessageItemBinding implements com.pellerix.voice.generated.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * {@inheritDoc}
     * @see #requestRebind()
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies within both 0xa and 0xf, and it is the only bit that attaches the
                // click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public MessageDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MessageDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // One local observable field, the layout-state LiveData on slot 0. bindings[1] and
        // bindings[2] become the parent's contentText and iconImage, whose tags are cleared next.
        super(bindingComponent, root, 1
            ,(android.widget.TextView) bindings[1]

            ,(android.widget.ImageView) bindings[2]

            );

        this.contentText.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);


        // listeners
        mCallback9 = new com.pellerix.voice.generated.callback.BindingClickListener(this, 1);

        // mCallback9 is created just before this call, so the first bind can attach it. Its id 1
        // comes back as callbackId in onClick.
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
        // Id 10 sets the message and id 1 sets the adapter; any other id returns false.
        if (10 == variableId) {
            setMessage((com.pellerix.voice.model.live.PsmMessageDetail) variable);
        }
        else if (1 == variableId) {
            setMessageViewModel((com.pellerix.voice.live.adapter.MessageAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled. A change on it sets bit 0x1, which lies only in mask 0xf, so it
        // refreshes the icon's visibility but not the text.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((app.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(app.ObservableBoolean Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMessageViewModel(@Nullable com.pellerix.voice.live.adapter.MessageAdapter MessageViewModel) {
        this.messageViewModel = MessageViewModel;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0xf, so a new adapter recomputes the icon's visibility
            // while the text is left as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.pellerix.voice.model.live.PsmMessageDetail Message) {
        this.message = Message;
        synchronized(this) {
            // Bit 0x2 lies in both 0xa and 0xf, so a new message refreshes both the text and the
            // icon's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // message
        com.pellerix.voice.model.live.PsmMessageDetail message = this.message;
        // messageViewModel
        com.pellerix.voice.live.adapter.MessageAdapter messageViewModel = this.messageViewModel;



        boolean messageViewModelDispatchMessageClickMessageMessage = false;

        // With no adapter the click is dropped; a null message is still passed to
        // dispatchMessageClick.
        messageViewModelDispatchMessageClickMessageMessage = (messageViewModel) != (null);
        if (messageViewModelDispatchMessageClickMessageMessage) {



            messageViewModel.dispatchMessageClick(message);
        }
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
        // messageViewModel.isAdminAnnouncement(Status, message) ? View.VISIBLE : View.GONE
        int messageViewModelIsAdminAnnouncementStatusMessageViewVISIBLEViewGONE = 0;
        // messageViewModel.isAdminAnnouncement(Status, message)
        boolean messageViewModelIsAdminAnnouncementStatusMessage = false;
        // Status.getValue()
        java.lang.Boolean statusGetValue = null;
        // message.getMessage()
        java.lang.String messageMessage = null;
        // Status
        androidx.lifecycle.LiveData status = null;
        // messageViewModel
        com.pellerix.voice.live.adapter.MessageAdapter messageViewModel = this.messageViewModel;
        // message
        com.pellerix.voice.model.live.PsmMessageDetail message = this.message;

        if ((dirtyFlags & 0xfL) != 0) {



                // Mask 0xa is message (0x2) and invalidate (0x8), so the text is not re-read when
                // only the status or the adapter changes.
                if ((dirtyFlags & 0xaL) != 0) {

                    if (message != null) {
                        // read message.getMessage()
                        messageMessage = message.getMessage();
                    }
                }
                // The layout state is read on any bit in 0xf. With a null adapter it stays null,
                // and the registration below then clears slot 0.
                if (messageViewModel != null) {
                    // read messageViewModel.Status
                    status = messageViewModel.getLayoutState();
                }
                updateLiveDataRegistration(0, status);


                if (status != null) {
                    // read messageViewModel.Status.getValue()
                    statusGetValue = (java.lang.Boolean) status.getValue();
                }


                // read messageViewModel.isAdminAnnouncement(Status, message)
                messageViewModelIsAdminAnnouncementStatusMessage = (messageViewModel == null) ? (false) : (messageViewModel.isAdminAnnouncement(androidx.databinding.ViewDataBinding.safeUnbox(statusGetValue), message));
            if((dirtyFlags & 0xfL) != 0) {
                if(messageViewModelIsAdminAnnouncementStatusMessage) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read messageViewModel.isAdminAnnouncement(Status, message) ? View.VISIBLE : View.GONE
                messageViewModelIsAdminAnnouncementStatusMessageViewVISIBLEViewGONE = ((messageViewModelIsAdminAnnouncementStatusMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xaL) != 0) {

            // The text may be null when no message is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, messageMessage);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The same listener stays attached; the setters never reattach it.
            this.iconImage.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The icon is shown only when isAdminAnnouncement returned true; otherwise it is GONE.
            this.iconImage.setVisibility(messageViewModelIsAdminAnnouncementStatusMessageViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): Status
        flag 1 (0x2L): message
        flag 2 (0x4L): messageViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): messageViewModel.isAdminAnnouncement(Status, message) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): messageViewModel.isAdminAnnouncement(Status, message) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
