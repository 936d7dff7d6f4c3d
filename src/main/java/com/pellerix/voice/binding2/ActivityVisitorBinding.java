/*
 * Declares the typed binding for activity_visitor: one ListView field plus two bindable variables,
 * a VisitorActivity and a VisitorViewModel held as the presenter. Both setters are abstract for a
 * concrete subclass, and each getter reads the protected field that subclass writes. The static
 * inflate and bind overloads pass R.layout.activity_visitor to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, substituting DataBindingUtil's default component when none is given.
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
import com.pellerix.voice.design.ui.activity.me.VisitorActivity;
import com.pellerix.voice.design.viewModel.me.VisitorViewModel;

import vector.view.scrollable.ListView;

public abstract class ActivityVisitorBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected VisitorActivity mActivity;
    @Bindable
    protected VisitorViewModel mPresenter;

    @NonNull
    public final ListView listView;

    /**
     * Only the list view is handed in, so it is the single view callers can reach directly through
     * this binding.
     */
    protected ActivityVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
              ListView listView
            ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.listView = listView;
    }

    public abstract void setActivity(@Nullable VisitorActivity Activity);

    public @Nullable VisitorActivity getActivity() {
        return mActivity;
    }

    /**
     * setActivity and setPresenter are independent, so a binding may hold either, both or neither.
     * A getter returns null for any variable not yet stored.
     */
    public abstract void setPresenter(@Nullable VisitorViewModel Presenter);

    public @Nullable VisitorViewModel getPresenter() {
        return mPresenter;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view is not added to
     * it. With true, the inflated view is added to root. Either way the binding object is
     * returned.
     */
    @NonNull
    public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityVisitorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_visitor,
                    root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityVisitorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_visitor, null, false, bindingComponent);
    }
    /**
     * Expects view to be the root of a hierarchy already inflated from activity_visitor.
     */
    public static ActivityVisitorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVisitorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityVisitorBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_visitor);
    }
}
