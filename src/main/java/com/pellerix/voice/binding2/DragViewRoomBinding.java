/*
 * Exposes the four widgets of the drag_view_room layout as final fields, and offers factories that
 * either wrap an existing root view or inflate the layout anew. It declares no bindable variables,
 * so once created the binding serves as a typed holder for these views. Every bind and inflate
 * overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal, and the shorter ones
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.opensource.svgaplayer.SVGAImageView;

import vector.network.image.NImageView;

public abstract class DragViewRoomBinding extends ViewDataBinding {

    /**
     * Each widget field is assigned once in the constructor and never replaced.
     */
    @androidx.annotation.NonNull
    public final CardView cardView;

    @androidx.annotation.NonNull
    public final ImageView imageView;

    @androidx.annotation.NonNull
    public final NImageView networkImage;

    /**
     * Typed as SVGAImageView rather than a plain ImageView, so callers reach its own methods
     * without a cast.
     */
    @androidx.annotation.NonNull
    public final SVGAImageView svgaImage;

    /**
     * The superclass records the component, root and local field count before the four widgets are
     * stored in the order cardView, imageView, networkImage, svgaImage.
     */
    protected DragViewRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ImageView imageView, NImageView networkImage, SVGAImageView svgaImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.networkImage = networkImage;
        this.svgaImage = svgaImage;
    }

    public static DragViewRoomBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DragViewRoomBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object _bindingComponent) {
        // Resolves the binding through the layout id; the cast holds only when the view was
        // inflated from drag_view_room.
        return (DragViewRoomBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.drag_view_room);
    }

    @androidx.annotation.NonNull
    public static DragViewRoomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * For example, inflate(inflater, parent, false) returns a detached root whose layout params
     * come from parent, while true also adds it to parent.
     */
    @androidx.annotation.NonNull
    public static DragViewRoomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DragViewRoomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable
        Object _bindingComponent) {
        return (DragViewRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.drag_view_room, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DragViewRoomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object _bindingComponent) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false, using
        // the component passed in.
        return (DragViewRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.drag_view_room, null, false, _bindingComponent);
    }
}
