/*
 * Abstract binding for dialog_take_photo, holding one TakePhotoDialog variable and no child views.
 * bind wraps an existing view and the inflate overloads create the layout. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on, and each path ends by casting the
 * result of ViewDataBinding.bind or inflateInternal for that layout id.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.TakePhotoDialog;

public abstract class TakePhotoDialogBinding extends ViewDataBinding {
    @Bindable
    protected TakePhotoDialog dialog;
    /**
     * Only the root and the observed field count are forwarded; no views are kept.
     */
    protected TakePhotoDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static TakePhotoDialogBinding bind( @NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TakePhotoDialogBinding bindWithComponent( @NonNull View root,  @Nullable Object bindingComponent) {
        // root should be a view inflated from dialog_take_photo, since that layout id selects the
        // binding built for it.
        return (TakePhotoDialogBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.dialog_take_photo);
    }

    @NonNull
    public static TakePhotoDialogBinding inflate( @NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TakePhotoDialogBinding inflateWithRoot( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TakePhotoDialogBinding inflateWithRootAndComponent( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the new view to root; false only takes root's layout parameters.
        return (TakePhotoDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_take_photo, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TakePhotoDialogBinding inflateWithComponent( @NonNull LayoutInflater inflater,  @Nullable Object bindingComponent) {
        return (TakePhotoDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_take_photo, null, false, bindingComponent);
    }

    /**
     * getDialog reads the protected field directly and returns null until a concrete setter has
     * stored a dialog.
     */
    public abstract void setDialog( @Nullable TakePhotoDialog dialog);

    @Nullable
    public TakePhotoDialog getDialog() {
        return dialog;
    }
}
