/*
 * Binds a layout whose root is a single TextView to a HomePageOperator, showing that operator's
 * content text. setOperator marks bit 0x1 and invalidateAll sets bit 0x4. executeBindings clears
 * the flags under the lock and writes the text when either bit is set. No observables are watched,
 * so the text changes only when a new operator is set or everything is invalidated.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.model.HomePageOperator;
import com.pellerix.voice.feedback.HomePageOperatorAdapter;

public class HomeOperatorBinding extends LayoutItemFriendOperatorBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mTextView;
    private long mDirtyFlags = -1;

    public HomeOperatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One mapped view: the root TextView at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HomeOperatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: no LiveData or observable fields back this binding, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mTextView = (TextView) bindings[0];
        this.mTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        boolean variableSet = true;
        // Accepts only ids 10 and 1; any other id leaves variableSet false.
        if (10 == variableId) {
            setOperator((HomePageOperator) variable);
        } else if (1 == variableId) {
            setOperatorItem((HomePageOperatorAdapter) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, and 0x5 in executeBindings includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void setOperatorItem(@Nullable HomePageOperatorAdapter OperatorItem) {
        this.operatorItem = OperatorItem;
    }

    @Override
    public void setOperator(@Nullable HomePageOperator Operator) {
        this.operator = Operator;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePageOperator operator = this.operator;
        String operatorContent = null;

        // Mask 0x5 covers a new operator (0x1) or a full rebind (0x4). A null operator leaves
        // operatorContent null, which clears the text instead of keeping the old value.
        if ((dirtyFlags & 0x5L) != 0) {

                if (operator != null) {
                    // read operator.content
                    operatorContent = operator.getContent();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mTextView, operatorContent);
        }
    }

    /* flag mapping
        flag 0 (0x1L): operator
        flag 2 (0x4L): null
    flag mapping end*/
}
