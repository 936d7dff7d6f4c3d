/*
 * Declares the binding contract for the frag_home_all layout. It holds five public view references
 * (app bar, outer list, page indicator, collapsing toolbar and view pager), set at construction.
 * It also holds two bindable variables, a HomeAllFragment and a HomeAllViewModel, whose setters a
 * concrete subclass implements. Static bind and inflate overloads obtain an instance from
 * ViewDataBinding for that layout id; the shorter overloads fill in DataBindingUtil's default
 * component.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.viewModel.home.HomeAllViewModel;
import com.pellerix.voice.design.ui.frag.home.HomeAllFragment;
import com.pellerix.voice.view.OuterListView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import vector.view.pager.ViewPager;
import vector.view.pager.indicator.IconPageIndicator;

public abstract class FragHomeAllBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final AppBarLayout appBar;
    @androidx.annotation.NonNull
    public final OuterListView outerList;
    @androidx.annotation.NonNull
    public final IconPageIndicator pageIndicator;
    @androidx.annotation.NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @androidx.annotation.NonNull
    public final ViewPager viewPager;
    // variables
    @Bindable
    protected HomeAllFragment homePresenter;
    @Bindable
    protected HomeAllViewModel listPresenter;

    /**
     * Subclasses pass in the views they resolved; each is stored once, and the final fields keep
     * them from being reassigned.
     */
    protected FragHomeAllBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar, OuterListView outerList, IconPageIndicator pageIndicator, CollapsingToolbarLayout collapsingToolbar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.outerList = outerList;
        this.pageIndicator = pageIndicator;
        this.collapsingToolbar = collapsingToolbar;
        this.viewPager = viewPager;
    }
    /**
     * Abstract: storing the value and any rebind it needs are left to the subclass.
     */
    public abstract void setHomePresenter(@androidx.annotation.Nullable HomeAllFragment homePresenter);

    @androidx.annotation.Nullable
    public HomeAllFragment getHomePresenter() {
        return homePresenter;
    }
    public abstract void setListPresenter(@androidx.annotation.Nullable HomeAllViewModel listPresenter);

    @androidx.annotation.Nullable
    public HomeAllViewModel getListPresenter() {
        return listPresenter;
    }
    /**
     * Uses DataBindingUtil's default component; the cast assumes the binding found for
     * frag_home_all is a FragHomeAllBinding.
     */
    public static FragHomeAllBinding bind(@androidx.annotation.NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragHomeAllBinding bind(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragHomeAllBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.frag_home_all);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @androidx.annotation.NonNull
    public static FragHomeAllBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return  inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the parent and the attach flag through to inflateInternal, together with the default
     * component.
     */
    @androidx.annotation.NonNull
    public static FragHomeAllBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return  inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static FragHomeAllBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragHomeAllBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_home_all, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static FragHomeAllBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Same as the three-argument form with a null parent and attachToRoot false.
        return (FragHomeAllBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_home_all, null, false, bindingComponent);
    }
}
