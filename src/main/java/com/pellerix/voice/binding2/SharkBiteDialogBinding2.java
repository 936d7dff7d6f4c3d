/*
 * Declares the binding contract for the dialog_shark_bite layout. It holds one public close image
 * view, stored at construction, and two bindable variables, a SharkBiteDialog and a
 * SharkBiteViewModel, whose setters a concrete subclass implements. The static bind and inflate
 * overloads create an instance through ViewDataBinding for R.layout.dialog_shark_bite. The
 * overloads without a component argument fill in DataBindingUtil's default.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.game.SharkBiteDialog;
import com.pellerix.voice.design.ui.dialog.live.pwd.SharkBiteViewModel;

public abstract class SharkBiteDialogBinding2 extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final ImageView closeImage;
    // variables
    @Bindable
    protected SharkBiteDialog dialog;
    /**
     * Null until setPresenter stores a value; getPresenter returns the field directly.
     */
    @Bindable
    protected SharkBiteViewModel presenter;

    /**
     * closeImage is the only view kept as a field, and the final modifier keeps it fixed once set
     * here.
     */
    protected SharkBiteDialogBinding2(Object bindingComponent, View root, int localFieldCount
            , ImageView closeImage) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
    }
    /**
     * Abstract: storing the dialog and any rebind it needs are the subclass's job.
     */
    public abstract void setDialog(@androidx.annotation.Nullable SharkBiteDialog dialog);

    @androidx.annotation.Nullable
    public SharkBiteDialog getDialog() {
        return dialog;
    }
    public abstract void setPresenter(@androidx.annotation.Nullable SharkBiteViewModel presenter);

    @androidx.annotation.Nullable
    public SharkBiteViewModel getPresenter() {
        return presenter;
    }
    /**
     * Uses the default component; the cast assumes the layout maps to this binding type.
     */
    public static SharkBiteDialogBinding2 bind(@androidx.annotation.NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SharkBiteDialogBinding2 bind(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object bindingComponent) {
        return (SharkBiteDialogBinding2)ViewDataBinding.bind(bindingComponent, root, R.layout.dialog_shark_bite);
    }
    @androidx.annotation.NonNull
    public static SharkBiteDialogBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller places the returned root view.
        return  inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static SharkBiteDialogBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the parent and the attach flag to inflateInternal, together with the default
        // component.
        return  inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static SharkBiteDialogBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (SharkBiteDialogBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_shark_bite, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static SharkBiteDialogBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (SharkBiteDialogBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_shark_bite, null, false, bindingComponent);
    }
}
