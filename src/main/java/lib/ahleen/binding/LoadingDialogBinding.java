/*
 * Declares the abstract binding type for the dialog_loading layout and the static ways to get one:
 * bind wraps a view that is already inflated, and inflate creates the layout. Overloads without a
 * component argument supply DataBindingUtil's default component and delegate to the overloads that
 * take one, which call the base class and cast its result to this type.
 */
package lib.ahleen.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;

public abstract class LoadingDialogBinding extends ViewDataBinding {

    /**
     * localFieldCount is the number of observer slots the concrete binding uses;
     * LoadingDialogBindingImpl passes 0.
     */
    protected LoadingDialogBinding(Object bindingComponent,
                                View root,
                                int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public static LoadingDialogBinding bind(@NonNull View v) {
        return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoadingDialogBinding bind(@NonNull View v,
                                        @Nullable Object bindingComponent) {
        // Passes this layout's id to ViewDataBinding's bind, which creates the binding for that
        // layout, then casts the result to this type.
        return (LoadingDialogBinding)bind(bindingComponent, v, R.layout.dialog_loading);
    }
    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LoadingDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot,
                bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, the same as inflate(inflater, null,
        // false) with an explicit component.
        return (LoadingDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, null, false,
                bindingComponent);
    }
}
