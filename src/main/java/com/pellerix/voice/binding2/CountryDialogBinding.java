/*
 * Provides the typed binding for the dialog_country layout. It exposes one view and a bindable
 * CountryDialog variable. Each inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.dialog_country. The overloads that lack a component first fetch DataBindingUtil's
 * default one and then delegate. The dialog is read through getDialog and written only through the
 * abstract setDialog, which a concrete subclass implements.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.me.CountryDialog;

public abstract class CountryDialogBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final View root;

    @Bindable
    protected CountryDialog dialog;

    protected CountryDialogBinding(Object _dbBindingComponent, View _root, int _localFieldCount,
                                   View root) {
        super(_dbBindingComponent, _root, _localFieldCount);
        // The subclass constructor hands in this view after mapping the layout, so callers can
        // reach it without looking it up by id.
        this.root = root;
    }

    public abstract void setDialog(@androidx.annotation.Nullable CountryDialog dialog);

    @androidx.annotation.Nullable
    public CountryDialog getDialog() {
        return dialog;
    }

    @androidx.annotation.NonNull
    public static CountryDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CountryDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent with attachToParent false returns a view that is in no hierarchy yet, so
        // the caller must add it, for example as a dialog's content.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_country, null, false, component);
    }

    @androidx.annotation.NonNull
    public static CountryDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CountryDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_country, parent, attachToParent, component);
    }

    public static CountryDialogBinding bind(@androidx.annotation.NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CountryDialogBinding bind(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object component) {
        // The cast holds only when root was inflated from dialog_country, the layout id passed
        // here.
        return (CountryDialogBinding) ViewDataBinding.bind(component, root, R.layout.dialog_country);
    }
}
