/*
 * Binds one chat message row in a live room. The avatar loads the sender's url using the adapter's
 * image options and scale type, and the content text shows the sender's nickname. A tap on the
 * avatar or the text reaches onClick through two BindingClickListener instances, and onClick
 * forwards the sender's uid to the adapter's dispatchUserClick. Setters set dirty bits (0x1
 * message, 0x2 adapter) and request a rebind. executeBindings reloads the avatar on any change,
 * rewrites the nickname only on a message change or full rebind, and attaches the click listeners
 * only on a full rebind (0x4).
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.R;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.live.MessageDetail;
import com.pellerix.voice.model.live.MessageUser;
import com.pellerix.voice.live.adapter.MessageAdapter;

import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;
import vector.binding.adapter.ImageBinder;

public class MessageItemBinding extends LayoutItemLiveRoomMessageUndefinedBinding implements BindingClickListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Created once in the constructor with callback ids 1 and 2; both report to this binding's
     * onClick.
     */
    @Nullable
    private final View.OnClickListener mAvatarClickListener;
    @Nullable
    private final View.OnClickListener mNameClickListener;
    /**
     * Dirty bits: 0x1 message detail, 0x2 adapter, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public MessageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the avatar and the content text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; slot 1 (the avatar) and slot 2 (the content text) are held by the
        // superclass.
        super(bindingComponent, root, 0
                , (NImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.avatar.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll because the first full bind attaches them
        // to the views.
        this.mAvatarClickListener = new BindingClickListener(this, 1);
        this.mNameClickListener = new BindingClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setMessageDetail((MessageDetail) variable);
        } else if (1 == variableId) {
            setPresenter((MessageAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L << 2;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View v) {
        // Both ids behave the same way. The uid is forwarded only when the adapter, the message
        // and its user are all non-null; otherwise the click does nothing.
        switch (callbackId) {
            case 1:
                // The message and adapter are read when the click happens, so the listener follows
                // the latest setters without being reattached.
                MessageDetail messageDetail = this.messageDetail;
                MessageAdapter callback = presenter;
                // callback != null
                boolean callbackJavaLangObjectNull = (callback) != (null);
                // messageDetail != null
                boolean messageDetailJavaLangObjectNull = (messageDetail) != (null);
                // callback != null && messageDetail != null
                boolean CallbackMessageDetailJavaLangObjectNull = callbackJavaLangObjectNull && messageDetailJavaLangObjectNull;
                if (CallbackMessageDetailJavaLangObjectNull) {
                    MessageUser MessageDetailGetUser = messageDetail.getUser();
                    // messageDetail.getUser() != null
                    boolean messageDetailGetUserJavaLangObjectNull = (MessageDetailGetUser) != (null);
                    if (messageDetailGetUserJavaLangObjectNull) {
                        callback.dispatchUserClick(MessageDetailGetUser.getUid());
                    }
                }
                break;
            case 2:
                MessageDetail messageDetail1 = this.messageDetail;
                MessageAdapter callback1 = presenter;
                // callback1 != null
                boolean callback1JavaLangObjectNull = (callback1) != (null);
                // messageDetail1 != null
                boolean messageDetail1JavaLangObjectNull = (messageDetail1) != (null);
                // callback1 != null && messageDetail1 != null
                boolean Callback1MessageDetail1JavaLangObjectNull = callback1JavaLangObjectNull && messageDetail1JavaLangObjectNull;
                if (Callback1MessageDetail1JavaLangObjectNull) {
                    MessageUser MessageDetail1GetUser = messageDetail1.getUser();
                    // messageDetail1.getUser() != null
                    boolean messageDetail1GetUserJavaLangObjectNull = (MessageDetail1GetUser) != (null);
                    if (messageDetail1GetUserJavaLangObjectNull) {
                        callback1.dispatchUserClick(MessageDetail1GetUser.getUid());
                    }
                }
                break;
        }
    }

    @Override
    public void setPresenter(@Nullable MessageAdapter Callback) {
        this.presenter = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setMessageDetail(@Nullable MessageDetail MessageDetail) {
        this.messageDetail = MessageDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object
            object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected
    void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock so that a setter call made during binding
        // schedules a fresh pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageDetail messageDetail = this.messageDetail;
        MessageAdapter callback = this.presenter;
        String messageDetailGetUserUrl = null;
        String messageDetailGetUserNickName = null;
        CircleShaper callbackGetImageOptions = null;
        ImageScaleType callbackGetImageScaleType = null;
        MessageUser messageDetailGetUser = null;
        // 0x7 matches any change. The user and the adapter's image settings are both read so that
        // the avatar below can reload no matter which side changed.
        if ((dirtyFlags & 0x7L) != 0) {
            // read messageDetail.getUser()
            messageDetailGetUser = (messageDetail != null) ? messageDetail.getUser() : null;
            if (callback != null) {
                // read callback.getImageOptions()
                callbackGetImageOptions = callback.getImageOptions();
                // read callback.getImageScaleType()
                callbackGetImageScaleType = callback.getImageScaleType();
            }

            // The nickname depends only on the message, so an adapter-only change (0x2) leaves it
            // alone.
            if ((dirtyFlags & 0x5L) != 0) {
                if (messageDetailGetUser != null) {
                    // read messageDetail.getUser().getNickName()
                    messageDetailGetUserNickName = messageDetailGetUser.getNickName();
                }
            }

            // read messageDetail.getUser().getUrl()
            messageDetailGetUserUrl = (messageDetailGetUser != null) ? messageDetailGetUser.getUrl() : null;
        }
        // Listeners are attached only on a full rebind. Because they read the message and adapter
        // at click time, they do not need to be reset when those change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.avatar.setOnClickListener(mAvatarClickListener);
            this.content.setOnClickListener(mNameClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null message or user gives a null url. The default circle-avatar drawable is
            // passed with it, along with the adapter's scale type and image options, which are
            // null when the adapter is null.
            ImageBinder.loadImage(this.avatar, messageDetailGetUserUrl, null, null, null, null, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.default_ic_circle_avatar), null, null, callbackGetImageScaleType, null, callbackGetImageOptions, null, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.content, messageDetailGetUserNickName);
        }
    }
}
