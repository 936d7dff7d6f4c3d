/*
 * Declares the binding contract for layout_item_live_room_message_emotion_msg: the avatar and
 * content views plus two bindable variables, an emotion handler of type MessageAdapter and a
 * PsmMessageDetail message. The static bind and inflate overloads all end in ViewDataBinding calls
 * tied to that layout id and cast the result. The setters are abstract and are implemented by a
 * concrete subclass.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.live.PsmMessageDetail;
import com.pellerix.voice.live.adapter.MessageAdapter;

import vector.network.image.NImageView;

public abstract class LiveRoomMessageEmotionMsgBinding extends ViewDataBinding {
    @NonNull
    public final NImageView avatar;
    @NonNull
    public final TextView content;
    @Bindable
    protected MessageAdapter emotion;
    @Bindable
    protected PsmMessageDetail message;

    /**
     * The subclass passes in its two mapped views; i is the number of observable fields handed on
     * to ViewDataBinding.
     */
    protected LiveRoomMessageEmotionMsgBinding(Object obj, View view, int i, NImageView nImageView, TextView textView) {
        super(obj, view, i);
        this.avatar = nImageView;
        this.content = textView;
    }

    /**
     * Uses the app-wide default binding component, which is null unless one has been set.
     */
    public static LiveRoomMessageEmotionMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveRoomMessageEmotionMsgBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binding goes through the layout id, so the view must come from this layout.
        return (LiveRoomMessageEmotionMsgBinding) ViewDataBinding.bind(obj, view, R.layout.layout_item_live_room_message_emotion_msg);
    }

    @NonNull
    public static LiveRoomMessageEmotionMsgBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveRoomMessageEmotionMsgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveRoomMessageEmotionMsgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LiveRoomMessageEmotionMsgBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_item_live_room_message_emotion_msg, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static LiveRoomMessageEmotionMsgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes no parent and false, so the root is inflated without parent layout parameters and
        // stays detached.
        return (LiveRoomMessageEmotionMsgBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_item_live_room_message_emotion_msg, null, false, obj);
    }

    /**
     * Both getters return what the subclass setter last stored, null until then.
     */
    @Nullable
    public MessageAdapter getEmotion() {
        return this.emotion;
    }

    @Nullable
    public PsmMessageDetail getMessage() {
        return this.message;
    }

    public abstract void setEmotion(@Nullable MessageAdapter messageAdapter);

    public abstract void setMessage(@Nullable PsmMessageDetail psmMessageDetail);
}
