/*
 * Abstract data binding for the dialog_friend_operator layout that carries one nullable
 * FriendOperatorPopup model and no view fields. Every static bind and inflate overload ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id and casts the result
 * to this type. The shorter overloads fill in DataBindingUtil's default component. A concrete
 * subclass must implement setOperatorModel, and getOperatorModel simply returns the protected
 * field.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.me.FriendOperatorPopup;

public abstract class FriendOperatorDialogBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected FriendOperatorPopup operatorModel;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected FriendOperatorDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FriendOperatorDialogBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FriendOperatorDialogBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (FriendOperatorDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_friend_operator);
    }

    @androidx.annotation.NonNull
    public static FriendOperatorDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FriendOperatorDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean z) {
        return inflate(inflater, root, z, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FriendOperatorDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean z, @androidx.annotation.Nullable Object bindingComponent) {
        return (FriendOperatorDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_friend_operator, root, z, bindingComponent);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FriendOperatorDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Same as inflating with no parent and attachToRoot false, so the returned root view is
        // detached and the caller must add it to a hierarchy.
        return (FriendOperatorDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_friend_operator, null, false, bindingComponent);
    }

    @androidx.annotation.Nullable
    public FriendOperatorPopup getOperatorModel() {
        return this.operatorModel;
    }

    /**
     * Left abstract here; getOperatorModel only reports what an implementation stores in
     * operatorModel, so it returns null until then.
     */
    public abstract void setOperatorModel(@androidx.annotation.Nullable FriendOperatorPopup friendOperatorPopup);
}
