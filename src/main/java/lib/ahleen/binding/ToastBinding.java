/*
 * Abstract binding for the layout_toast layout, holding the CustomToast to display in a bindable
 * field and leaving setToast to the concrete class so that setting it can schedule a rebind. The
 * static bind and inflate overloads supply the default binding component when none is given and
 * cast the base class's result to this type.
 */
package lib.ahleen.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;

import lib.pellerix.view.CustomToast;

public abstract class ToastBinding extends ViewDataBinding {
    /**
     * Bindable gives the property a BR.toast id, which setVariable and notifyPropertyChanged use;
     * ToastBindingImpl writes the field only in setToast.
     */
    @androidx.databinding.Bindable
    protected CustomToast toast;

    /**
     * No views are passed up because ToastBindingImpl keeps its card and message views private; it
     * passes 0 for localFieldCount.
     */
    protected ToastBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * ToastBindingImpl stores the toast, marks it dirty and requests a rebind of the card and
     * message views.
     */
    public abstract void setToast(@Nullable CustomToast toast);

    @Nullable
    public CustomToast getToast() {
        return toast;
    }

    public static ToastBinding bind(@NonNull View v) {
        return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToastBinding bind(@NonNull View v, @Nullable Object bindingComponent) {
        return (ToastBinding)bind(bindingComponent, v, R.layout.layout_toast);
    }
    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ToastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_toast, root, attachToRoot,
                bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, the same as inflate(inflater, null,
        // false) with an explicit component.
        return (ToastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_toast, null, false,
                bindingComponent);
    }
}
