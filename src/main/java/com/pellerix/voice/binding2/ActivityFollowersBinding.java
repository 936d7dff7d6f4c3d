/*
 * Binds the activity_followers layout to a follower view model and to the activity that hosts it,
 * and exposes the layout's list view as a field. Every bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with this layout id, and each casts the result to this
 * type. When no component is passed, DataBindingUtil's default component is used. The variable
 * setters are abstract, so the implementing subclass decides how a new value is applied, and the
 * getters return the protected fields it fills.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.me.FollowersActivity;
import com.pellerix.voice.design.viewModel.me.FollowerViewModel;

import vector.view.scrollable.ListView;

public abstract class ActivityFollowersBinding extends ViewDataBinding {

    @NonNull
    public final ListView listView;
    @Bindable
    protected FollowerViewModel mViewModel;
    @Bindable
    protected FollowersActivity mActivity;

    /**
     * The list view is found by the caller and passed in, so it stays the same final reference for
     * the binding's whole lifetime.
     */
    protected ActivityFollowersBinding(Object bindingComponent, View root, int localFieldCount, ListView listView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }

    public static ActivityFollowersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFollowersBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds for a view inflated from activity_followers, because the binding is
        // looked up by that layout id.
        return (ActivityFollowersBinding) ViewDataBinding.bind(component, view, R.layout.activity_followers);
    }

    @NonNull
    public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFollowersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_followers, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ActivityFollowersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_followers, null, false, component);
    }

    /**
     * Abstract, so how the assignment reaches mViewModel and triggers a rebind is left to the
     * subclass.
     */
    public abstract void setViewModel(@Nullable FollowerViewModel viewModel);

    @Nullable
    public FollowersActivity getActivity() {
        return mActivity;
    }

    public abstract void setActivity(@Nullable FollowersActivity activity);

    @Nullable
    public FollowerViewModel getViewModel() {
        return mViewModel;
    }

}
