/*
 * Binds a FriendOperatorPopup to a layout made of a root LinearLayout and one ListView. The
 * ListView is filled with the popup's operators through its adapter, and item clicks go to its
 * item binder. setOperatorModel stores the model, marks it dirty and requests a rebind.
 * executeBindings later reads the dirty bits, pulls the adapter, binder and list from the model
 * and pushes them into the ListView. Every access to dirtyFlags is guarded by synchronizing on the
 * binding.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.design.ui.dialog.me.FriendOperatorPopup;
import com.pellerix.voice.model.HomePageOperator;
import com.pellerix.voice.feedback.HomePageOperatorAdapter;

import java.util.List;

import vector.listener.ViewIntAction;
import vector.binding.adapter.ListViewBindingAdapter;

public class HomePageListBinding extends FriendOperatorDialogBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds = null;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final vector.view.scrollable.ListView listView;
    /**
     * Bit 0x1 marks a new operator model and bit 0x2 a full invalidation; the constructor replaces
     * the initial -1 with 0x2 through invalidateAll.
     */
    private long dirtyFlags = -1;
    public HomePageListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills two slots: index 0 is the root LinearLayout and index 1 the ListView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private HomePageListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Clearing each mapped view's tag releases the tag that mapBindings matched on.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView = (vector.view.scrollable.ListView) bindings[1];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this binding passes to notifyPropertyChanged for operatorModel.
        if (3 == variableId) {

            setOperatorModel((FriendOperatorPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setOperatorModel(@androidx.annotation.Nullable FriendOperatorPopup operatorModel) {
        // operatorModel is a field inherited from FriendOperatorDialogBinding.
        this.operatorModel = operatorModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.pellerix.voice.design.ui.dialog.me.FriendOperatorPopup operatorModel = this.operatorModel;
        ViewIntAction operatorModelItemBinder = null;
        List<HomePageOperator> operatorModelOperators = null;
        HomePageOperatorAdapter operatorModelOperatorAdapter = null;
        // Mask 0x3 covers both a new model and a full invalidation. With a null model, null is
        // passed for the adapter, the items and the click action.
        if ((dirtyFlags & 0x3) != 0) {
            if (operatorModel != null) {
                operatorModelOperatorAdapter = operatorModel.getOperatorAdapter();
                operatorModelItemBinder = operatorModel.getItemBinder();
                operatorModelOperators = operatorModel.getOperators();
            }
        }

        if ((dirtyFlags & 0x3) != 0) {
            ListViewBindingAdapter.bindAdapter(listView, operatorModelOperatorAdapter, null, operatorModelOperators, null, null, null);
            ListViewBindingAdapter.setOnItemClick(listView, operatorModelItemBinder, null, null);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the super call passes 0, so field changes
        // never mark anything dirty.
        return false;
    }
}
