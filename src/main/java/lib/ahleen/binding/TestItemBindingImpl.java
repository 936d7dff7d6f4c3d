/*
 * Fills the item's name view from the bound Test. setTest stores the object and sets dirty bit
 * 0x1, invalidateAll sets 0x2, and executeBindings reads getName when either bit is present.
 * Nothing inside Test is observed, so a changed name appears only after setTest or invalidateAll
 * runs again.
 */
package lib.ahleen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import lib.ahleen.BR;
import lib.ahleen.model.Test;

public class TestItemBindingImpl extends TestItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirty flag
    private long mDirtyFlags = -1;

    public TestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views: bindings[0] is the root layout and bindings[1] is the name view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The name view goes to the base constructor first, so nameView is already assigned when
        // its tag is cleared below.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.nameView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; together with setTest's 0x1 it forms the 0x3 mask that
            // executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.test is accepted; other ids return false, and a value that is not a Test fails
        // the cast.
        boolean variableSet = true;
        if (BR.test == variableId) {
            setTest((Test) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTest(@Nullable Test Test) {
        // Sets 0x1 and requests a rebind, so the name is refreshed on the next pass even when the
        // same object is set again.
        this.test = Test;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.test);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observer slots (0 was passed to the base constructor), so no field change
        // can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock lets a setTest during the pass set a
        // new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String testNameGet = null;
        final Test test = this.test;

        // With a null Test, testNameGet stays null and the name view's text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (test != null) {
                    // read test.name
                    testNameGet = test.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, testNameGet);
        }
    }
}
