/*
 * Declares the data binding for the dialog_aristocracy_upgrade layout, exposing the layout's
 * SvgaView directly and holding the AristocracyUpgradeDialog that the layout's expressions read.
 * The inflate overloads create the view tree from that layout, and the bind overloads attach to an
 * existing one. The overloads without a component use DataBindingUtil's default component. The
 * dialog is null until the subclass's setDialog stores it.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.me.AristocracyUpgradeDialog;
import com.pellerix.voice.view.SvgaView;

public abstract class DialogAristocracyUpgradeBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected AristocracyUpgradeDialog dialog;
    /**
     * Handed in by the subclass constructor and final, so callers reach the animation view without
     * a findViewById lookup.
     */
    @androidx.annotation.NonNull
    public final SvgaView svgaView;

    protected DialogAristocracyUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount, SvgaView svgaView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svgaView = svgaView;
    }

    @androidx.annotation.NonNull
    public static DialogAristocracyUpgradeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogAristocracyUpgradeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is detached and must be added
        // to a hierarchy by the caller.
        return (DialogAristocracyUpgradeBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.dialog_aristocracy_upgrade, null, false, component);
    }

    @androidx.annotation.NonNull
    public static DialogAristocracyUpgradeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogAristocracyUpgradeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // root provides layout params, and with attachToRoot true the inflated tree is also added
        // under it.
        return (DialogAristocracyUpgradeBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.dialog_aristocracy_upgrade, root, attachToRoot, component);
    }

    public static DialogAristocracyUpgradeBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAristocracyUpgradeBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Wraps a view that must already come from dialog_aristocracy_upgrade, and casts the
        // result to this binding type.
        return (DialogAristocracyUpgradeBinding) ViewDataBinding.bind(component, view, R.layout.dialog_aristocracy_upgrade);
    }

    @androidx.annotation.Nullable
    public AristocracyUpgradeDialog getDialog() {
        // Returns null until setDialog has been called.
        return dialog;
    }

    /**
     * Implemented by the concrete subclass, which stores the dialog for the layout's expressions
     * to read.
     */
    public abstract void setDialog(@androidx.annotation.Nullable AristocracyUpgradeDialog dialog);
}
