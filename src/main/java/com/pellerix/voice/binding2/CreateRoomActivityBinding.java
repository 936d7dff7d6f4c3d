/*
 * Declares the abstract binding type for the activity_create_room layout, with a
 * CreateRoomActivity and a CreateRoomViewModel as its two bindable variables. Callers get an
 * instance through the static inflate or bind factories. Each of these routes into
 * ViewDataBinding's inflateInternal or bind with that layout id. A concrete subclass supplies the
 * two setters and the actual view updates.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.live.CreateRoomActivity;
import com.pellerix.voice.live.gift.CreateRoomViewModel;

public abstract class CreateRoomActivityBinding extends ViewDataBinding {

    /**
     * Read through getActivity and assigned by the concrete setActivity; it stays null until that
     * setter runs.
     */
    @androidx.databinding.Bindable
    protected CreateRoomActivity mActivity;

    @androidx.databinding.Bindable
    protected CreateRoomViewModel mViewModel;

    public abstract void setActivity(@androidx.annotation.Nullable CreateRoomActivity activity);

    public abstract void setViewModel(@androidx.annotation.Nullable CreateRoomViewModel viewModel);

    @androidx.annotation.Nullable
    public CreateRoomActivity getActivity() {
        return mActivity;
    }

    @androidx.annotation.Nullable
    public CreateRoomViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * _localFieldCount is the number of observable fields the concrete binding registers, handed
     * straight to ViewDataBinding.
     */
    protected CreateRoomActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @androidx.annotation.NonNull
    public static CreateRoomActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil, which is null unless
        // one was set with setDefaultComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CreateRoomActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // inflateInternal inflates activity_create_room into root, attaching it only when
        // attachToRoot is true, and returns a ViewDataBinding, hence the cast.
        return (CreateRoomActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_room, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static CreateRoomActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CreateRoomActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // With no parent the layout is inflated detached, so layout params that depend on a parent
        // are not applied.
        return (CreateRoomActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_room, null, false, bindingComponent
        );
    }
    public static CreateRoomActivityBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreateRoomActivityBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from activity_create_room instead of
        // inflating a new one.
        return (CreateRoomActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_create_room);
    }
}
