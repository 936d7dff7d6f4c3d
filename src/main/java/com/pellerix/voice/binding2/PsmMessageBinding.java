/*
 * Binds a live-room gift message row: the sender's avatar and nickname, a medal list, a span-built
 * message text, and the gift image with its count. Two variables drive it: the message (bit 0x1)
 * and a MessageAdapter set through setUser (bit 0x2), plus bit 0x4 for a full invalidation.
 * Nothing is observed, so only the setters and invalidateAll request rebinds. executeBindings
 * reads each value only when one of the bits it depends on is set. Two BindingClickListener
 * instances route clicks on the avatar and the nickname text to onClick, which passes the sender's
 * uid to the adapter.
 */
package com.pellerix.voice.binding2;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.R;
import com.pellerix.voice.binding.GiftCountViewBindingAdapter;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.live.PsmMessageDetail;
import com.pellerix.voice.model.live.PsmMessageGift;
import com.pellerix.voice.model.live.PsmMessageMedal;
import com.pellerix.voice.model.live.PsmMessageUser;
import com.pellerix.voice.live.adapter.MessageAdapter;
import com.pellerix.voice.live.adapter.MessageMedalAdapter;
import com.pellerix.voice.view.GiftCountView;
import com.pellerix.voice.view.SpannableTextView;

import java.util.List;

import vector.binding.adapter.ImageBinder;
import vector.binding.adapter.ListBindingAdapters;
import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;
import vector.util.RecyclerLayouts.LayoutManagerFactory;
import vector.view.scrollable.ListView;

public class PsmMessageBinding extends LayoutItemLiveRoomMessageGiftMsgBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Pending-work bits: 0x1 message, 0x2 adapter, 0x4 full invalidation; it starts as all ones
     * until invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener detailClickListener;

    @Nullable
    private final View.OnClickListener userClickListener;

    @NonNull
    private final ConstraintLayout containerLayout;

    @NonNull
    private final ListView giftList;

    @NonNull
    private final SpannableTextView messageText;

    @NonNull
    private final NImageView giftAvatar;

    @NonNull
    private final GiftCountView giftCountView;

    public PsmMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped, and the private constructor reads them at fixed indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private PsmMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange can only return false; indices 1 and 2
        // go to the base class as avatar and content.
        super(bindingComponent, root, 0
                , (NImageView) bindings[1]
                , (TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.giftList = (ListView) bindings[3];
        this.giftList.setTag(null);
        this.messageText = (SpannableTextView) bindings[4];
        this.messageText.setTag(null);
        this.giftAvatar = (NImageView) bindings[5];
        this.giftAvatar.setTag(null);
        this.giftCountView = (GiftCountView) bindings[6];
        this.giftCountView.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        // listeners
        detailClickListener = new BindingClickListener(this, 1);
        userClickListener = new BindingClickListener(this, 2);
        // binding
        invalidateAll();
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
        // Id 10 is the message and id 1 the adapter, the same ids the setters pass to
        // notifyPropertyChanged; other ids return false.
        boolean variableSet = true;
        if (10 == variableId) {
            setMessage((PsmMessageDetail) variable);
        }
        else if (1 == variableId) {
            setUser((MessageAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation, so changes inside a message that is already set
        // show up only after setMessage or invalidateAll is called again.
        return false;
    }

    @Override
    public void setUser(@Nullable MessageAdapter user) {
        this.user = user;
        synchronized(this) {
            // Marks 0x2; values that depend only on the message are not re-read for this bit.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable PsmMessageDetail message) {
        this.message = message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock keeps bits set during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PsmMessageDetail message1 = this.message;
        MessageAdapter user1 = this.user;
        MessageMedalAdapter medalViewModel = null;
        long bindDirty = dirtyFlags & 0x7L;
        int messageGiftGiftNum;
        List<PsmMessageMedal> messageMedals;
        CircleShaper messageAdapterImageOptions;
        ImageScaleType messageAdapterImageScaleType;
        SpannableStringBuilder messageMessageAdapterBuildSendToSpanMessage;
        String userNickname;
        String messageGiftGiftImg;
        String userHeadimgurl;
        LayoutManagerFactory messageAdapterLayoutConfig;

        // Any of the three bits enters here. Values that need the adapter (image options, scale
        // type, the medal adapter from getUserViewModel and the span from buildSendToSpan) are
        // recomputed on every pass. Those adapter methods receive message1 even when it is null.
        if (bindDirty != 0) {
            PsmMessageUser user;
            if (message1 != null) {
                user = message1.getUser();
                messageMedals = message1.getMedals();
            } else {
                user = null;
                messageMedals = null;
            }
            if (user1 != null) {
                messageAdapterImageOptions = user1.getImageOptions();
                messageAdapterImageScaleType = user1.getImageScaleType();
                medalViewModel = user1.getUserViewModel(message1);
                messageMessageAdapterBuildSendToSpanMessage = user1.buildSendToSpan(message1);
            } else {
                messageAdapterImageOptions = null;
                messageAdapterImageScaleType = null;
                medalViewModel = null;
                messageMessageAdapterBuildSendToSpanMessage = null;
            }
            long messageDirty = dirtyFlags & 0x5L;
            // The nickname is read only when the message or everything changed. After setUser
            // alone the flags are 0x2, so the nickname is null here, but the 0x5 block below is
            // skipped and the shown nickname is kept.
            userNickname = messageDirty != 0 && user != null ? user.getNickname() : null;
            // Read on any bit, because the avatar is rebound on any bit with the adapter's image
            // options.
            userHeadimgurl = user != null ? user.getHeadimgurl() : null;
            if (messageDirty != 0) {
                PsmMessageGift messageGift;
                if (message1 != null) {
                    messageGift = message1.getGift();
                } else {
                    messageGift = null;
                }
                // A message without a gift binds a null image and a count of 0.
                if (messageGift != null) {
                    messageGiftGiftImg = messageGift.getGiftImg();
                    messageGiftGiftNum = messageGift.getGiftNum();
                } else {
                    messageGiftGiftImg = null;
                    messageGiftGiftNum = 0;
                }
            } else {
                messageGiftGiftImg = null;
                messageGiftGiftNum = 0;
            }
            // The layout config is read only on 0x6, that is, a new adapter or a full
            // invalidation.
            messageAdapterLayoutConfig = (dirtyFlags & 0x6L) != 0 && user1 != null ? user1.getLayoutConfig() : null;
        } else {
            messageMessageAdapterBuildSendToSpanMessage = null;
            messageAdapterLayoutConfig = null;
            messageGiftGiftImg = null;
            userHeadimgurl = null;
            messageAdapterImageScaleType = null;
            messageAdapterImageOptions = null;
            messageMedals = null;
            userNickname = null;
            messageGiftGiftNum = 0;
        }
        // One-time setup on full invalidation: both click listeners are attached and
        // setRefreshEnabled(false) is applied to the medal list.
        if ((dirtyFlags & 0x4L) != 0) {
            this.avatar.setOnClickListener(detailClickListener);
            ListBindingAdapters.setRefreshEnabled(this.giftList, false);
            this.content.setOnClickListener(userClickListener);
        }
        if (bindDirty != 0) {
            // The circular default avatar drawable is looked up from resources on each rebind and
            // passed with the adapter's scale type and options.
            ImageBinder.bindImage(this.avatar, userHeadimgurl, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.default_ic_circle_avatar), null, null, messageAdapterImageScaleType, null, messageAdapterImageOptions, null, null);
            ListBindingAdapters.bindItems(this.giftList, medalViewModel, null, messageMedals, null, null, null);
            TextViewBindingAdapter.setText(this.messageText, messageMessageAdapterBuildSendToSpanMessage);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ListBindingAdapters.setLayoutManager(this.giftList, messageAdapterLayoutConfig, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Gift image, gift count and nickname all depend on the message alone.
            ImageBinder.bindImage(this.giftAvatar, messageGiftGiftImg, null, null, null, null, null, null, null, null, null, null, null, null);
            GiftCountViewBindingAdapter.bindCount(this.giftCountView, messageGiftGiftNum);
            TextViewBindingAdapter.setText(this.content, userNickname);
        }
    }

    // both the avatar and the nickname open the sender's profile
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 is the avatar listener; it reads both variables at click time and does
            // nothing if the adapter, the message or its user is missing.
            case 1: {
                PsmMessageDetail message = this.message;
                MessageAdapter user = this.user;
                if (user != null && message != null) {
                    PsmMessageUser messageUser = message.getUser();
                    if (messageUser != null) {
                        user.dispatchUserClick(messageUser.getUid());
                    }
                }
                break;
            }
            // Source id 2, the nickname text, applies the same null checks and dispatch.
            case 2: {
                PsmMessageDetail message = this.message;
                MessageAdapter user = this.user;
                if (user != null && message != null) {
                    PsmMessageUser messageUser = message.getUser();
                    if (messageUser != null) {
                        user.dispatchUserClick(messageUser.getUid());
                    }
                }
                break;
            }
        }
    }
}
