/*
 * Binds one chat-message row to a PsmMessageDetail and a MessageAdapter: avatar, content text,
 * medal list, nickname and emotion image. The adapter supplies image options, the medal adapter,
 * the layout manager and the known-emotion check. Neither variable is observed, so views change
 * only when a setter (message 0x1, adapter 0x2) or invalidateAll (0x4) marks bits. executeBindings
 * reads from both objects, then applies groups of views by which bits are set. Avatar and content
 * clicks come back through BindingClickListener to onClick, which reports the message author's uid
 * to the adapter.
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
import com.pellerix.voice.binding.LiveRoomEmotionImageViewBindingAdapter;
import com.pellerix.voice.live.adapter.MessageAdapter;
import com.pellerix.voice.live.adapter.MessageMedalAdapter;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.live.PsmMessageDetail;
import com.pellerix.voice.model.live.PsmMessageEmotion;
import com.pellerix.voice.model.live.PsmMessageMedal;
import com.pellerix.voice.model.live.PsmMessageUser;
import com.pellerix.voice.view.LiveRoomEmotionImageView;

import java.util.List;

import vector.binding.adapter.ImageBinder;
import vector.binding.adapter.ListViewBindings;
import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;
import vector.util.RecyclerLayouts;
import vector.view.scrollable.ListView;

public class ItemPsmMessageBinding extends LiveRoomMessageEmotionMsgBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    @NonNull
    private final ConstraintLayout mRoot;

    @NonNull
    private final ListView mMedalList;

    /**
     * mCallback2 is attached to the content text and mCallback1 to the avatar; their ids, 2 and 1,
     * select the branch in onClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    @Nullable
    private final View.OnClickListener mCallback1;

    @NonNull
    private final TextView mNickname;

    @NonNull
    private final LiveRoomEmotionImageView mEmotion;

    // 0x1: message, 0x2: emotion, 0x4: initial bind
    private long mDirtyFlags = -1L;

    public ItemPsmMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 avatar, 2 content, 3 medal list, 4 nickname, 5 emotion image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemPsmMessageBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 0 means no observer slots, which is why onFieldChange has nothing to handle; slots 1
        // and 2 become the avatar and content fields of the base binding.
        super(component, view, 0, (NImageView) bindings[1], (TextView) bindings[2]);
        avatar.setTag(null);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        mMedalList = (ListView) bindings[3];
        mMedalList.setTag(null);
        mNickname = (TextView) bindings[4];
        mNickname.setTag(null);
        mEmotion = (LiveRoomEmotionImageView) bindings[5];
        mEmotion.setTag(null);
        content.setTag(null);
        setRootTag(view);
        // The callbacks are created before invalidateAll, so they already exist when the
        // initial-bind pass attaches them.
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 goes to setMessage and id 1 to setEmotion; any other id returns false.
        if (10 == variableId) {
            setMessage((com.pellerix.voice.model.live.PsmMessageDetail) variable);
        }
        else if (1 == variableId) {
            setEmotion((MessageAdapter) variable);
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
    public void setEmotion(@Nullable MessageAdapter emotion) {
        this.emotion = emotion;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable com.pellerix.voice.model.live.PsmMessageDetail message) {
        this.message = message;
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
            // Bits are copied and cleared in one locked step, so setters racing with this pass
            // schedule a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PsmMessageDetail message = this.message;
        MessageAdapter emotion = this.emotion;
        List<PsmMessageMedal> messageMedals = null;
        String messageUserHeadimgurl = null;
        String messageUserNickname = null;
        MessageMedalAdapter emotionUserViewModel = null;
        PsmMessageEmotion messageEmotion = null;
        PsmMessageUser messageUser = null;
        boolean emotionIsKnownEmotion = false;
        int nicknameVisibility = 0;
        int emotionVisibility = 0;
        CircleShaper emotionImageOptions = null;
        ImageScaleType emotionImageScaleType = null;
        RecyclerLayouts.LayoutManagerFactory emotionLayoutConfig = null;

        // Any bit reruns the reads; the adapter's medal adapter and emotion check both take the
        // message, so a change to either variable recomputes them.
        if ((dirtyFlags & 0x7L) != 0) {

                if (message != null) {
                    // read message.getUser()
                    messageUser = message.getUser();
                    // read message.getMedals()
                    messageMedals = message.getMedals();
                }
                if (emotion != null) {
                    // read emotion.getImageOptions()
                    emotionImageOptions = emotion.getImageOptions();
                    // read emotion.getImageScaleType()
                    emotionImageScaleType = emotion.getImageScaleType();
                    // read emotion.getUserViewModel(message)
                    emotionUserViewModel = emotion.getUserViewModel(message);
                    // read emotion.isKnownEmotion(message)
                    emotionIsKnownEmotion = emotion.isKnownEmotion(message);
                }

                if ((dirtyFlags & 0x7L) != 0) {
                    // The outcome here decides which of mNickname and mEmotion is shown.
                    if (emotionIsKnownEmotion) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                }

                // The nickname is read only for 0x5, message or initial, matching the 0x5 block
                // that applies it; with only 0x2 it stays null but is never written.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (messageUser != null) {
                        // read message.getUser().getNickname()
                        messageUserNickname = messageUser.getNickname();
                    }
                }
                if (messageUser != null) {
                    // read message.getUser().getHeadimgurl()
                    messageUserHeadimgurl = messageUser.getHeadimgurl();
                }

                // read emotion.isKnownEmotion(message) ? View.VISIBLE : View.GONE
                emotionVisibility = ((emotionIsKnownEmotion) ? (View.VISIBLE) : (View.GONE));
                // read emotion.isKnownEmotion(message) ? View.GONE : View.VISIBLE
                nicknameVisibility = ((emotionIsKnownEmotion) ? (View.GONE) : (View.VISIBLE));

                if ((dirtyFlags & 0x5L) != 0) {
                    if (message != null) {
                        // read message.getEmotion()
                        messageEmotion = message.getEmotion();
                    }
                }
                // The layout config follows 0x6, adapter or initial bind, so a new message alone
                // keeps the current layout manager.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (emotion != null) {
                        // read emotion.getLayoutConfig()
                        emotionLayoutConfig = emotion.getLayoutConfig();
                    }
                }
        }

        // Only on the initial bind or after invalidateAll: both click listeners are attached once
        // and nested scrolling of the medal list is turned off.
        if ((dirtyFlags & 0x4L) != 0) {
            this.avatar.setOnClickListener(this.mCallback1);
            ListViewBindings.setNestedScrolling(this.mMedalList, false);
            this.content.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The avatar is reloaded on any bit, with the default circle avatar drawable and the
            // adapter's scale type and shaper; a null adapter passes nulls for those two.
            ImageBinder.loadImage(this.avatar, messageUserHeadimgurl, null, null, null, null, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.default_ic_circle_avatar), null, null, emotionImageScaleType, null, emotionImageOptions, null, null);
            // The medal list's adapter is the one getUserViewModel(message) returns, and its items
            // are the message's medals.
            ListViewBindings.setItems(this.mMedalList, emotionUserViewModel, null, messageMedals, null, null, null);
            this.mNickname.setVisibility(nicknameVisibility);
            this.mEmotion.setVisibility(emotionVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ListViewBindings.setLayoutManager(this.mMedalList, emotionLayoutConfig, false);
        }
        // Example: setEmotion alone sets 0x2, and 0x2 & 0x5 is 0, so the emotion tag, the emotion
        // image and the content text keep their values while the 0x7 and 0x6 groups still run.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mEmotion.setTag(messageEmotion);
            LiveRoomEmotionImageViewBindingAdapter.bindEmotion(this.mEmotion, messageEmotion);
            // The content text receives the user's nickname; mNickname itself is only shown or
            // hidden above.
            TextViewBindingAdapter.setText(this.content, messageUserNickname);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Both sources behave the same; message and adapter are read at click time, so a click
        // after rebinding reports the new author, and a null adapter, message or user drops the
        // click.
        if (sourceId == 1) {
            PsmMessageDetail message = this.message;
            MessageAdapter emotion = this.emotion;

            // emotion != null && message != null
            if (emotion != null && message != null) {
                PsmMessageUser messageUser = message.getUser();
                if (messageUser != null) {
                    emotion.dispatchUserClick(messageUser.getUid());
                }
            }
        } else if (sourceId == 2) {
            PsmMessageDetail message = this.message;
            MessageAdapter emotion = this.emotion;

            // emotion != null && message != null
            if (emotion != null && message != null) {
                PsmMessageUser messageUser = message.getUser();
                if (messageUser != null) {
                    emotion.dispatchUserClick(messageUser.getUid());
                }
            }
        }
    }
}
