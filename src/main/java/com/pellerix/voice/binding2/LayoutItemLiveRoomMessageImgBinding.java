/*
 * Binds layout_item_live_room_message_img to a MessageAdapter and a PsmMessageDetail variable, and
 * exposes the avatar image and content text views as final fields. A subclass receives those views
 * and implements the abstract setters that fill the protected fields, while the getters only read
 * them back. Static inflate creates a new view tree from the layout and bind wraps one that
 * already exists. The shorter overloads supply DataBindingUtil's default component.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.live.PsmMessageDetail;
import com.pellerix.voice.live.adapter.MessageAdapter;

import vector.network.image.NImageView;

public abstract class LayoutItemLiveRoomMessageImgBinding extends ViewDataBinding {
    @Bindable
    protected MessageAdapter messageHolder;
    @Bindable
    protected PsmMessageDetail message;
    @NonNull
    public final NImageView avatar;
    @NonNull
    public final TextView content;

    /**
     * Both views arrive already located in the inflated tree, and the final fields keep them fixed
     * for the life of this binding.
     */
    protected LayoutItemLiveRoomMessageImgBinding(Object _bindingComponent, View _root, int localFieldCount, NImageView avatar, TextView content) {
        super(_bindingComponent, _root, localFieldCount);
        this.avatar = avatar;
        this.content = content;
    }
    /**
     * The fields start as null, so getMessageHolder and getMessage return null until something
     * assigns them.
     */
    public abstract void setMessageHolder(@Nullable MessageAdapter Messages);
    @Nullable
    public MessageAdapter getMessageHolder() {
        return messageHolder;
    }
    public abstract void setMessage(@Nullable PsmMessageDetail Message);
    @Nullable
    public PsmMessageDetail getMessage() {
        return message;
    }
    @NonNull
    public static LayoutItemLiveRoomMessageImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemLiveRoomMessageImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutItemLiveRoomMessageImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate and bind overload uses this same layout id, so all of them yield views of
        // this one layout.
        return (LayoutItemLiveRoomMessageImgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_live_room_message_img, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LayoutItemLiveRoomMessageImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutItemLiveRoomMessageImgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_live_room_message_img, null, false, bindingComponent);
    }
    public static LayoutItemLiveRoomMessageImgBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutItemLiveRoomMessageImgBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view came from this layout, and another binding type fails
        // here with ClassCastException.
        return (LayoutItemLiveRoomMessageImgBinding)bind(bindingComponent, view, R.layout.layout_item_live_room_message_img);
    }
}
