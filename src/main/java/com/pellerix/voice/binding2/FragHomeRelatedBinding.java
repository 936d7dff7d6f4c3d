/*
 * Abstract binding for the frag_home_related layout. It exposes the root RelativeLayout, an
 * OuterListView, a container LinearLayout, a title TextView and a CollapsingToolbarLayout as final
 * public fields. It holds two bindable variables, a HomeRelatedFragment as detailCallback and a
 * HomeRelatedViewModel as itemCallback; each is written by an abstract setter and read back by a
 * plain getter. The static bind and inflate factories resolve to ViewDataBinding.bind or
 * inflateInternal with R.layout.frag_home_related, using the default component when none is given.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.home.HomeRelatedFragment;
import com.pellerix.voice.design.viewModel.home.HomeRelatedViewModel;
import com.pellerix.voice.view.OuterListView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragHomeRelatedBinding extends ViewDataBinding {
    /**
      * Variables
      */
    @Bindable
    protected HomeRelatedFragment detailCallback;
    @Bindable
    protected HomeRelatedViewModel itemCallback;
    protected FragHomeRelatedBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout,
            OuterListView listView, LinearLayout containerLayout, TextView titleView, CollapsingToolbarLayout
            toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.toolbarLayout = toolbarLayout;
    }

    public static FragHomeRelatedBinding bind( @NonNull View root) {
        // Wraps a view already inflated from frag_home_related, delegating with the default
        // component.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragHomeRelatedBinding bindWithComponent( @NonNull View root,  @Nullable Object bindingComponent) {
        return (FragHomeRelatedBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.frag_home_related);
    }

    @NonNull
    public static FragHomeRelatedBinding inflate( @NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHomeRelatedBinding inflateWithRoot( @NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot) {
        // root supplies layout parameters, and attachToRoot true also adds the view to it. In both
        // cases the returned binding's root is the inflated layout.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragHomeRelatedBinding inflateWithRootAndComponent( @NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragHomeRelatedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_home_related,
                root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragHomeRelatedBinding inflateWithComponent( @NonNull LayoutInflater inflater,  @Nullable
            Object bindingComponent) {
        return (FragHomeRelatedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_home_related,
                null, false, bindingComponent);
    }

    /**
     * detailCallback is typed as the fragment itself, so getDetailCallback returns that fragment
     * once set and null before.
     */
    public abstract void setDetailCallback( @Nullable HomeRelatedFragment detailCallback);

    @Nullable
    public HomeRelatedFragment getDetailCallback() {
        return detailCallback;
    }

    /**
     * itemCallback holds the view model and stays null until the concrete setter stores it.
     */
    public abstract void setItemCallback( @Nullable HomeRelatedViewModel itemCallback);

    @Nullable
    public HomeRelatedViewModel getItemCallback() {
        return itemCallback;
    }

    /**
     * rootLayout, listView, containerLayout, titleView and toolbarLayout are assigned once by the
     * constructor and never reassigned.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final OuterListView listView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

}
