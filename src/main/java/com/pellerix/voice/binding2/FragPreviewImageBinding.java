/*
 * Binding type for the frag_preview_image layout. Its constructor receives a photo view, a
 * placeholder view and a progress bar from the concrete subclass, exposes them as public final
 * fields, and also holds a bindable ToolbarViewModel. Static factories inflate the layout or wrap
 * an existing view, and the short overloads add the default DataBindingComponent.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.viewmodel.ToolbarViewModel;

import vector.network.photo.PhotoView;

public abstract class FragPreviewImageBinding extends ViewDataBinding {
    /**
     * The views arrive already found, so this class only stores them and never searches the view
     * tree.
     */
    protected FragPreviewImageBinding(Object bindingComponent, View root, int localFieldCount
        , PhotoView photoView
        , View placeholderView
        , ProgressBar loadingBar
        ) {
        super(bindingComponent, root, localFieldCount
        );
        this.photoView = photoView;
        this.placeholderView = placeholderView;
        this.loadingBar = loadingBar;
    }
    /**
     * Public final fields let callers reach the views directly, without calling findViewById.
     */
    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final View placeholderView;
    @NonNull
    public final ProgressBar loadingBar;
    @Bindable
    protected ToolbarViewModel viewModel;
    @Nullable
    public ToolbarViewModel getViewModel() {
        return viewModel;
    }
    /**
     * Implemented by the concrete subclass that inflate and bind return.
     */
    public abstract void setViewModel(@Nullable ToolbarViewModel ViewModel);

    @NonNull
    public static FragPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal selects the binding generated for frag_preview_image, which the cast
        // assumes extends this class.
        return (FragPreviewImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_preview_image, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragPreviewImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_preview_image, null, false, bindingComponent);
    }
    public static FragPreviewImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragPreviewImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a frag_preview_image layout.
        return (FragPreviewImageBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.frag_preview_image);
    }

}
