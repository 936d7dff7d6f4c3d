/*
 * Binds one image message row: an avatar image, a content TextView showing the user's nickname, a
 * medal ListView, and the mLevelImage and mAvatarImage views. The data comes from a
 * PsmMessageDetail and from a MessageAdapter that supplies image options, sizes and the medal
 * adapter. Setters mark bit 0x1 for the message and 0x2 for the holder, and executeBindings clears
 * the flags under the lock and reapplies only the views whose masks match. Click listeners are
 * attached on a full rebind, and each routes through onClick with a source id that decides whether
 * a user uid or an image url goes to the holder. No observables are watched, so views refresh only
 * through the setters or invalidateAll.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import com.pellerix.voice.model.live.PsmMessageDetail;
import com.pellerix.voice.model.live.PsmMessageImg;
import com.pellerix.voice.model.live.PsmMessageMedal;
import com.pellerix.voice.model.live.PsmMessageUser;
import com.pellerix.voice.live.adapter.MessageAdapter;
import com.pellerix.voice.live.adapter.MessageMedalAdapter;

import java.util.List;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBinder;
import vector.binding.adapter.ListBindingAdapters;
import vector.network.image.CornerShaper;
import vector.network.image.Shaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;
import vector.util.RecyclerLayouts;
import vector.util2.IntSize;
import vector.view.scrollable.ListView;

public class PsmMessageBinding2 extends LayoutItemLiveRoomMessageImgBinding implements BindingClickListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final ListView mListMedals;
    @NonNull
    private final ImageView mLevelImage;
    @NonNull
    private final NImageView mAvatarImage;
    // listeners
    @Nullable
    private final View.OnClickListener mAvatarClickListener;
    @Nullable
    private final View.OnClickListener mImageClickListener;
    @Nullable
    private final View.OnClickListener mMedalClickListener;
    private long mDirtyFlags = -1;

    public PsmMessageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six mapped views, none found by id: the root at 0, avatar at 1, content at 2, the medal
        // list at 3, mLevelImage at 4 and mAvatarImage at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PsmMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (NImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mListMedals = (ListView) bindings[3];
        this.mListMedals.setTag(null);
        this.mLevelImage = (ImageView) bindings[4];
        this.mLevelImage.setTag(null);
        this.mAvatarImage = (NImageView) bindings[5];
        this.mAvatarImage.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        // listeners
        mAvatarClickListener = new BindingClickListener(this, 2);
        mImageClickListener = new BindingClickListener(this, 3);
        mMedalClickListener = new BindingClickListener(this, 1);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 sets the message and id 1 the holder; any other id returns false.
        if (10 == variableId) {
            setMessage((PsmMessageDetail) variable);
        } else if (1 == variableId) {
            setMessageHolder((MessageAdapter) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, and it is the only bit that attaches the click listeners
            // and applies the nested-scroll setting.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The fields are read at click time, so a click after setMessage acts on the new message
        // even before the rebind has run.
        switch(sourceId) {
            case 1: {
                // message
                PsmMessageDetail message = this.message;
                // messageHolder
                MessageAdapter messageHolder = this.messageHolder;
                // message.user
                PsmMessageUser messageUser = null;

                // Does nothing unless the holder and the message are both set and the message has
                // a user.
                if ((messageHolder != null) && (message != null)) {

                    messageUser = message.getUser();

                    if (messageUser != null) {

                        messageHolder.dispatchUserClick(messageUser.getUid());
                    }
                }
                break;
            }
            // Same action as source 1: the user's uid goes to dispatchUserClick.
            case 2: {
                // message
                PsmMessageDetail message = this.message;
                // messageHolder
                MessageAdapter messageHolder = this.messageHolder;
                // message.user
                PsmMessageUser messageUser = null;

                if ((messageHolder != null) && (message != null)) {

                    messageUser = message.getUser();

                    if (messageUser != null) {

                        messageHolder.dispatchUserClick(messageUser.getUid());
                    }
                }
                break;
            }
            case 3: {
                // message
                PsmMessageDetail message = this.message;
                // message.img
                PsmMessageImg messageImg = null;
                // messageHolder
                MessageAdapter messageHolder = this.messageHolder;

                // Needs a holder, a message and an image; the image url is passed on as it is,
                // even when it is null.
                if ((message != null) && (messageHolder != null)) {

                    messageImg = message.getImg();

                    if (messageImg != null) {

                    messageHolder.dispatchUrlClick(messageImg.getUrl());
                    }
                }
                break;
            }
        }
    }
    @Override
    public void setMessageHolder(@Nullable MessageAdapter MessageHolder) {
        this.messageHolder = MessageHolder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable PsmMessageDetail Message) {
        this.message = Message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so every view in this pass sees the same message and holder.
        PsmMessageDetail message = this.message;
        List<PsmMessageMedal> messageMedals = null;
        RecyclerLayouts.LayoutManagerFactory messageHolderLayoutConfig = null;
        PsmMessageImg messageImg = null;
        String messageUserNickname = null;
        MessageAdapter messageHolder = this.messageHolder;
        String messageUserHeadimgurl = null;
        Shaper messageHolderImageOptions = null;
        ImageScaleType messageHolderImageScaleType = null;
        CornerShaper messageHolderImageLoader = null;
        MessageMedalAdapter messageHolderUserViewModel = null;
        IntSize messageHolderComputeImageSize = null;
        String messageImgUrl = null;
        int messageHolderComputeImageHeight = 0;
        String messageImgLocalPath = null;
        PsmMessageUser messageUser = null;

        // 0x7 covers every bit, so any setter or a full rebind re-reads the values below, except
        // where a narrower mask is also tested.
        if ((dirtyFlags & 0x7L) != 0) {

                if (message != null) {
                    // read message.user
                    messageUser = message.getUser();
                    // read message.img
                    messageImg = message.getImg();
                    // read message.medals
                    messageMedals = message.getMedals();
                }


            // The holder's medal adapter, size and height are computed from message, which may be
            // null here; it is passed through unchanged.
            if (messageHolder != null) {
                // read messageHolder.imageOptions
                messageHolderImageOptions = messageHolder.getImageOptions();
                // read messageHolder.imageScaleType
                messageHolderImageScaleType = messageHolder.getImageScaleType();
                // read messageHolder.imageLoader
                messageHolderImageLoader = messageHolder.getImageLoader();
                // read messageHolder.getUserViewModel(message)
                messageHolderUserViewModel = messageHolder.getUserViewModel(message);
                // read messageHolder.computeImageSize(message)
                messageHolderComputeImageSize = messageHolder.computeImageSize(message);
                // read messageHolder.computeImageHeight(message)
                messageHolderComputeImageHeight = messageHolder.computeImageHeight(message);
            }
        // The nickname is read only for a message change or a full rebind (0x5). A holder-only
        // change (0x2) leaves it null, but the text is then not written either.
        if (((dirtyFlags & 0x5L) != 0) && (messageUser != null)) {
            // read message.user.nickname
            messageUserNickname = messageUser.getNickname();
        }

            if (messageUser != null) {
                // read message.user.headimgurl
                messageUserHeadimgurl = messageUser.getHeadimgurl();
            }
            if (messageImg != null) {
                // read message.img.url
                messageImgUrl = messageImg.getUrl();
                // read message.img.localPath
                messageImgLocalPath = messageImg.getLocalPath();
            }
            // The layout config is read only for a holder change or a full rebind (0x6).
            if (((dirtyFlags & 0x6L) != 0) && (messageHolder != null)) {
                // read messageHolder.layoutConfig
                messageHolderLayoutConfig = messageHolder.getLayoutConfig();
            }
        }
        // Only on a full rebind: avatar clicks get source 1, mAvatarImage clicks source 3 and
        // content clicks source 2, and the medal list gets bindNestedScroll with false.
        if ((dirtyFlags & 0x4L) != 0) {

            this.avatar.setOnClickListener(this.mMedalClickListener);

            ListBindingAdapters.bindNestedScroll(this.mListMedals, false);
            this.mAvatarImage.setOnClickListener(this.mImageClickListener);
            this.content.setOnClickListener(this.mAvatarClickListener);
        }
        // For example, setMessage alone gives 0x1. 0x1 & 0x7 runs this block (images, medal list,
        // heights), 0x1 & 0x5 sets the nickname, and 0x1 & 0x6 is 0, so the layout manager is left
        // as it is.
        if ((dirtyFlags & 0x7L) != 0) {

            // The avatar receives the user's head image url together with the default circle
            // avatar drawable and the holder's scale type and options; each of these is null when
            // its source is missing.
            ImageBinder.loadImage(avatar, messageUserHeadimgurl, null, null, null, null, AppCompatResources.getDrawable(avatar.getContext(), R.drawable.default_ic_circle_avatar), null, null, messageHolderImageScaleType, null, messageHolderImageOptions, null, null);
            ListBindingAdapters.bindAdapter(this.mListMedals, messageHolderUserViewModel, null, messageMedals, null, null, null);
            // One computed height from the holder goes to both mLevelImage and mAvatarImage; it is
            // 0 when there is no holder.
            BindingAdapters.setImageHeight(this.mLevelImage, messageHolderComputeImageHeight);
            BindingAdapters.setImageHeight(this.mAvatarImage, messageHolderComputeImageHeight);
            // The message image receives both its url and its localPath, plus the holder's loader
            // and computed size; the url and path are null when the message has no image.
            ImageBinder.loadImage(this.mAvatarImage, messageImgUrl, null, null, null, messageImgLocalPath, null, null, null, null, null, messageHolderImageLoader, messageHolderComputeImageSize, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ListBindingAdapters.bindLayoutManager(this.mListMedals, messageHolderLayoutConfig, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.content, messageUserNickname);
        }
    }
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): messageHolder
        flag 2 (0x4L): null
    flag mapping end*/
}
