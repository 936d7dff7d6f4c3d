package vector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;

import vector.design.ui.dialog.LoadingDialog2;

/**
 * Base type for R.layout.layout_dialog_loading, with its one variable, the dialog.
 */
public abstract class LayoutDialogLoadingBinding extends ViewDataBinding {

    @Bindable
    protected LoadingDialog2 mDialog;

    protected LayoutDialogLoadingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDialog(@Nullable LoadingDialog2 dialog);

    @Nullable
    public LoadingDialog2 getDialog() {
        return mDialog;
    }

    @NonNull
    public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return (LayoutDialogLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_loading,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object bindingComponent) {
        return (LayoutDialogLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_loading,
                null, false, bindingComponent);
    }

    public static LayoutDialogLoadingBinding bind(@NonNull View view) {
        return (LayoutDialogLoadingBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.layout_dialog_loading);
    }
}
