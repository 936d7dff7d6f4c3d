/*
 * Shows one MicOperate as an icon and a title in a LinearLayout row. setMicOperate stores the item
 * and sets dirty bit 0x1, and invalidateAll sets 0x4. executeBindings copies the title and image
 * id into the TextView and ImageView when either bit is set. The operate handler is only stored
 * and never causes a rebind.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.model.live.MicOperate;
import com.pellerix.voice.live.adapter.MicOperateAdapter;

import vector.binding.adapter.ViewBindingUtils;

public class MicOperateItemBinding extends MicOperateBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds = null;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView iconView;
    @androidx.annotation.NonNull
    private final android.widget.TextView titleView;
    /**
     * Bit 0x1 means a new MicOperate and bit 0x4 a full invalidation; no bit is assigned to the
     * handler.
     */
    private long dirtyFlags = -1;
    public MicOperateItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: root at index 0, icon at 1, title at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private MicOperateItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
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
        // 10 selects the MicOperate and 1 the handler; 10 is also the id setMicOperate passes to
        // notifyPropertyChanged.
        if (10 == variableId) {

            setMicOperate((MicOperate) variable);
        }
        else if (1 == variableId) {

            setOperateHandler((MicOperateAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone suffices because the only binding mask, 0x5, includes it.
                dirtyFlags = 4;
        }
        requestRebind();
    }

    // The handler is not used by any binding expression, so no rebind is requested
    @Override
    public void setOperateHandler(@androidx.annotation.Nullable MicOperateAdapter operateHandler) {
        this.operateHandler = operateHandler;
    }

    @Override
    public void setMicOperate(@androidx.annotation.Nullable MicOperate micOperate) {
        this.micOperate = micOperate;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock so a setter call during the rebind leaves its bit for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int micOperateImgId = 0;
        com.pellerix.voice.model.live.MicOperate micOperate = this.micOperate;
        java.lang.String micOperateTitle = null;
        // Example: after setMicOperate, dirtyFlags is 0x1 and 0x1 & 0x5 is nonzero, so both views
        // refresh. With a null MicOperate, the icon receives 0 and the title null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (micOperate != null) {
                micOperateTitle = micOperate.getTitle();
                micOperateImgId = micOperate.getImgId();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingUtils.setImageResource(this.iconView, micOperateImgId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, micOperateTitle);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }
}
