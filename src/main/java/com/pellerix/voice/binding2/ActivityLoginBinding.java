/*
 * Gives typed access to the views and bindable variables of the activity_login layout. Callers get
 * an instance through one of the static inflate or bind overloads. The shorter overloads pass
 * DataBindingUtil's default component to the longer deprecated ones, which hand
 * R.layout.activity_login to ViewDataBinding and cast the binding it returns. The nine view fields
 * are fixed once in the constructor. The activity and view model sit in protected fields that the
 * getters read back and that only a concrete subclass's setters assign.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.login.LoginActivity;
import com.pellerix.voice.login.country.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView forgotPasswordText;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    public final LinearLayout passwordLayout;
    @NonNull
    public final RelativeLayout loginRootLayout;
    @NonNull
    public final TextView registerText;
    @NonNull
    public final TextView agreementText;
    /**
     * Read by getActivity exactly as stored; this class never assigns it, so it stays null until
     * the subclass's setActivity runs.
     */
    @Bindable
    protected LoginActivity activity;
    @Bindable
    protected LoginViewModel loginViewModel;

    /**
     * Receives views that the subclass has already located in the inflated layout, so nothing is
     * looked up here; _localFieldCount sizes the parent's table of observed fields.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView forgotPasswordText, ImageView backIcon, ImageView logoImage,
            LinearLayout phoneLayout, LinearLayout codeLayout, LinearLayout passwordLayout,
            RelativeLayout loginRootLayout, TextView registerText, TextView agreementText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forgotPasswordText = forgotPasswordText;
        this.backIcon = backIcon;
        this.logoImage = logoImage;
        this.phoneLayout = phoneLayout;
        this.codeLayout = codeLayout;
        this.passwordLayout = passwordLayout;
        this.loginRootLayout = loginRootLayout;
        this.registerText = registerText;
        this.agreementText = agreementText;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the caller's parent and attach flag unchanged; only the binding component is
        // filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View root, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_login, since ViewDataBinding picks
        // the binding class from that layout id.
        return (ActivityLoginBinding) ViewDataBinding.bind(component, root, R.layout.activity_login);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the layout is inflated detached and the caller must
        // add the root view to a hierarchy itself.
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * Abstract here; storing the value and refreshing the views is left to the concrete binding.
     */
    public abstract void setActivity(@Nullable LoginActivity LoginActivity);

    @Nullable
    public LoginActivity getActivity() {
        return this.activity;
    }

    public abstract void setLoginViewModel(@Nullable LoginViewModel LoginViewModel);

    @Nullable
    public LoginViewModel getLoginViewModel() {
        return this.loginViewModel;
    }
}
