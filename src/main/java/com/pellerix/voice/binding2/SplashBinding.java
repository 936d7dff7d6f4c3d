/*
 * Abstract data binding for the activity_splash layout. It has no bindable variables and no view
 * fields, so it only gives typed access to inflating or binding that layout. Each static overload
 * reaches ViewDataBinding.bind or inflateInternal with the activity_splash id and casts the result
 * to SplashBinding. The short forms pass DataBindingUtil's default component.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;

public abstract class SplashBinding extends ViewDataBinding {
    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected SplashBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SplashBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (SplashBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_splash);
    }

    @androidx.annotation.NonNull
    public static SplashBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static SplashBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean z) {
        // z is LayoutInflater's attachToRoot flag: true adds the new view under root, false only
        // uses root for layout parameters.
        return inflate(inflater, root, z, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SplashBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean z, @androidx.annotation.Nullable Object obj) {
        return (SplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, z, obj);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SplashBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object obj) {
        // Inflates with no parent and attachToRoot false, so the caller gets a detached root view
        // to place itself.
        return (SplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, obj);
    }
}
