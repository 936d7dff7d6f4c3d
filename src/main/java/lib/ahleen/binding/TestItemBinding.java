/*
 * Abstract binding for the layout_item_test layout. It exposes the layout's name TextView, holds
 * the bound Test in a bindable field, and leaves setTest to the concrete class so that setting it
 * can also schedule a rebind. The static bind and inflate overloads supply the default binding
 * component when none is given and cast the base class's result to this type.
 */
package lib.ahleen.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;

import lib.ahleen.model.Test;

public abstract class TestItemBinding extends ViewDataBinding {
    /**
     * Bindable gives the property a BR.test id, which setVariable and notifyPropertyChanged use;
     * TestItemBindingImpl writes the field only in setTest.
     */
    @androidx.databinding.Bindable
    protected Test test;
@NonNull
public final TextView nameView;

    /**
     * The subclass passes the mapped name view up here, so the public final field is assigned
     * before the subclass constructor goes on to use it.
     */
    protected TestItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView nameView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
    }
    /**
     * TestItemBindingImpl stores the value, marks it dirty and requests a rebind; getTest only
     * returns the stored value.
     */
    public abstract void setTest(@Nullable Test test);

    @Nullable
    public Test getTest() {
        return test;
    }

    public static TestItemBinding bind(@NonNull View v) {
        return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TestItemBinding bind(@NonNull View v, @Nullable Object bindingComponent) {
        return (TestItemBinding)bind(bindingComponent, v, R.layout.layout_item_test);
    }
    @NonNull
    public static TestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout and casts the result; attachToRoot has an effect only when root is
        // not null.
        return (TestItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_test, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static TestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TestItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_test, null, false, bindingComponent);
    }
}
