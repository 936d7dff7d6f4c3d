/*
 * Abstract data binding for the layout_item_system_message layout. It holds the icon ImageView and
 * text TextView as final fields, plus two nullable bindable variables: a SystemMessageItem and a
 * SystemCustomMessageContent. Every static bind or inflate overload reaches ViewDataBinding.bind
 * or inflateInternal with that layout id and casts the result. The short forms supply
 * DataBindingUtil's default component. The two variables are independent fields; subclasses
 * implement their setters, and the getters return whatever was stored.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.ui.message.adapter.SystemMessageItem;
import com.lib.im.model.SystemCustomMessageContent;

public abstract class SystemMessageItemBinding extends ViewDataBinding
{
    @androidx.databinding.Bindable
    protected SystemMessageItem message;
    @androidx.databinding.Bindable
    protected SystemCustomMessageContent content;
    @androidx.annotation.NonNull
    public final ImageView ivIcon;
    @androidx.annotation.NonNull
    public final TextView tvText;

    /**
     * The subclass passes in views it has already located, and they are stored once, so ivIcon and
     * tvText stay the same objects for the binding's life.
     */
    protected SystemMessageItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iv_icon, TextView tv_text) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = iv_icon;
        this.tvText = tv_text;
    }

    public static SystemMessageItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SystemMessageItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (SystemMessageItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_item_system_message);
    }

    @androidx.annotation.NonNull
    public static SystemMessageItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static SystemMessageItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean z) {
        // z is LayoutInflater's attachToRoot flag: true adds the view to root, false uses root
        // only to work out layout parameters.
        return inflate(inflater, root, z, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SystemMessageItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean z, @androidx.annotation.Nullable Object bindingComponent) {
        return (SystemMessageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_system_message, root, z, bindingComponent);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SystemMessageItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and
        // carries no layout parameters derived from a parent.
        return (SystemMessageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_system_message, null, false, bindingComponent);
    }

    @androidx.annotation.Nullable
    public SystemMessageItem getMessage() {
        return this.message;
    }

    @androidx.annotation.Nullable
    public SystemCustomMessageContent getContent() {
        return this.content;
    }

    /**
     * Abstract here; getMessage and getContent return null until an implementation stores values
     * in the protected fields.
     */
    public abstract void setMessage(@androidx.annotation.Nullable SystemMessageItem systemMessageItem);

    public abstract void setContent(@androidx.annotation.Nullable SystemCustomMessageContent systemCustomMessageContent);
}
