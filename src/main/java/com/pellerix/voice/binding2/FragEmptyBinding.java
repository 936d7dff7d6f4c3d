/*
 * Binding type for the frag_empty layout, which exposes no views or variables. Its static methods
 * only inflate that layout or wrap an existing view, and the short overloads supply the default
 * DataBindingComponent before delegating to the deprecated ones.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;

public abstract class FragEmptyBinding extends ViewDataBinding {
    /**
     * localFieldCount is handed to ViewDataBinding, which sizes its observer slots from it.
     */
    protected FragEmptyBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    @NonNull
    public static FragEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding generated for frag_empty.
        return (FragEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_empty, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root's layout_ attributes are not turned into layout params and the
        // view is left unattached.
        return (FragEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_empty, null, false, bindingComponent);
    }
    public static FragEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragEmptyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view passed in must be the root of a frag_empty layout.
        return (FragEmptyBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.frag_empty);
    }

}
