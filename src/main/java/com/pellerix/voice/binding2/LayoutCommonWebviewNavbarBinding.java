/*
 * Gives typed access to the layout_common_webview_navbar layout, exposing only its navIcon image
 * view and declaring no binding variables. The inflate overloads create the view tree from that
 * layout, and the bind overloads wrap a view already inflated from it. The shorter overloads pass
 * DataBindingUtil's default component to the ones that take a component.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;

import vector.network.image.NImageView;

public abstract class LayoutCommonWebviewNavbarBinding extends ViewDataBinding {
    @NonNull
    public final NImageView navIcon;

    /**
     * Receives navIcon already found in the view tree and keeps it final, while the remaining
     * arguments go unchanged to ViewDataBinding.
     */
    protected LayoutCommonWebviewNavbarBinding(Object _bindingComponent, View _root, int localFieldCount, NImageView navIcon) {
        super(_bindingComponent, _root, localFieldCount);
        this.navIcon = navIcon;
    }
    @NonNull
    public static LayoutCommonWebviewNavbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCommonWebviewNavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCommonWebviewNavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutCommonWebviewNavbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_webview_navbar, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LayoutCommonWebviewNavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent and no attach, so the caller must add the returned root to a
        // container.
        return (LayoutCommonWebviewNavbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_webview_navbar, null, false, bindingComponent);
    }
    public static LayoutCommonWebviewNavbarBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommonWebviewNavbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from this layout, and a binding of another type
        // fails here with ClassCastException.
        return (LayoutCommonWebviewNavbarBinding)bind(bindingComponent, view, R.layout.layout_common_webview_navbar);
    }
}
