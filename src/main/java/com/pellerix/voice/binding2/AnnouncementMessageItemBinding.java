/*
 * Abstract data-binding holder for the announcement message row. Its static factories either
 * inflate layout_item_live_room_message_announcement or bind a view already inflated from it, and
 * every path ends in ViewDataBinding.bind or inflateInternal with that layout id. The two bindable
 * variables, a MessageAdapter and a PsmMessageDetail, live in protected fields that the concrete
 * binding fills through the abstract setters. The getters read those fields back. The content text
 * and icon image views are handed in once through the constructor and exposed as final fields.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.live.PsmMessageDetail;
import com.pellerix.voice.live.adapter.MessageAdapter;

public abstract class AnnouncementMessageItemBinding extends ViewDataBinding {
    /**
      * Variables
      */
    @Bindable
    protected MessageAdapter messageViewModel;

    @Bindable
    protected PsmMessageDetail message;

    protected AnnouncementMessageItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView contentText, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.iconImage = iconImage;
    }

    public static AnnouncementMessageItemBinding bind( @NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AnnouncementMessageItemBinding bindWithComponent( @NonNull View root,  @Nullable Object bindingComponent) {
        // The layout id tells the data-binding lookup which binding to build for root, so root is
        // expected to come from the announcement layout.
        return (AnnouncementMessageItemBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.layout_item_live_room_message_announcement);
    }

    @NonNull
    public static AnnouncementMessageItemBinding inflate( @NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AnnouncementMessageItemBinding inflateWithRoot( @NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AnnouncementMessageItemBinding inflateWithRootAndComponent( @NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false and a non-null root, the root only supplies layout parameters
        // and the inflated view is not added to it.
        return (AnnouncementMessageItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_item_live_room_message_announcement, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AnnouncementMessageItemBinding inflateWithComponent( @NonNull LayoutInflater inflater,  @Nullable
            Object bindingComponent) {
        // With no parent, the row gets no layout parameters from a container, and the caller must
        // attach it wherever it is shown.
        return (AnnouncementMessageItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_item_live_room_message_announcement, null, false, bindingComponent);
    }

    /**
     * The concrete binding decides how the value reaches messageViewModel. getMessageViewModel
     * reads that field directly, so it returns null until a setter has stored a value.
     */
    public abstract void setMessageViewModel( @Nullable MessageAdapter messageViewModel);

    @Nullable
    public MessageAdapter getMessageViewModel() {
        return messageViewModel;
    }

    public abstract void setMessage( @Nullable PsmMessageDetail message);

    @Nullable
    public PsmMessageDetail getMessage() {
        return message;
    }

    /**
     * contentText and iconImage are set once in the constructor and never reassigned, giving
     * callers direct access to the two views.
     */
    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView iconImage;

}
