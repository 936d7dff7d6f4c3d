/*
 * Declares the typed binding for the activity_login_home layout: two image views held as final
 * fields and one bindable LoginHomeActivity variable, whose setter a concrete subclass must
 * implement. Every static factory ends in either ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. When the caller gives no binding component,
 * DataBindingUtil's default component is filled in, and the result is cast to this type.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.login.LoginHomeActivity;

public abstract class ActivityLoginHomeBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected LoginHomeActivity mActivity;

    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;

    /**
     * The two image views arrive already resolved from the inflated hierarchy. _localFieldCount
     * tells the base class how many observable fields the subclass will track.
     */
    protected ActivityLoginHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
              ImageView leftImage,
              ImageView rightImage
            ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    public abstract void setActivity(@Nullable LoginHomeActivity Activity);

    /**
     * Returns whatever was last stored in mActivity. It stays null until a subclass assigns the
     * field.
     */
    public @Nullable LoginHomeActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads differ from the deprecated ones only in using
        // DataBindingUtil.getDefaultComponent(), which is null unless a default was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityLoginHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_home,
                    root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root comes back detached and any layout attributes that need
     * a parent are not applied.
     */
    @NonNull
    public static ActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityLoginHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_home, null, false, bindingComponent);
    }
    /**
     * Wraps a view hierarchy already inflated from activity_login_home instead of inflating a new
     * one.
     */
    public static ActivityLoginHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityLoginHomeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_login_home);
    }
}
