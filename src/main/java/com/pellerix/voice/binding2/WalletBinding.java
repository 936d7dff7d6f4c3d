/*
 * Binds the wallet screen layout to a WalletActivity and a WalletViewModel. The activity supplies
 * a list adapter, a header view and a click action for the balance text, and the view model
 * supplies the goods list as LiveData. Setters and the goods observer OR bits into dirtyFlags, and
 * executeBindings consumes them. Any change at all rebinds the list with the current adapter,
 * items and header together.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.design.ui.activity.me.WalletActivity;
import com.pellerix.voice.model.me.WalletGoods;
import com.pellerix.voice.design.viewModel.me.WalletViewModel;

import vector.view.scrollable.ListView;

public class WalletBinding extends WalletActivityBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null map means every view in this layout is located through its binding tag index, not
        // by id.
        sViewsWithIds = null;
    }
    // one bit per observed field and variable whose bindings must be re-run
    private long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final NestedScrollView scrollView;

    /**
     * mapBindings fills 3 slots: 0 the scroll view root, 1 the list, 2 the balance text.
     */
    public WalletBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the single local observable slot, used for the goods LiveData in
     * executeBindings.
     */
    private WalletBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ListView) bindings[1]
            , (TextView) bindings[2]
            );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.listView.setTag(null);
        this.balanceText.setTag(null);
        setRootTag(root);
        // Called last, so the scheduled first pass (bit 0x8) finds every view field assigned.
        invalidateAll();
    }

    /**
     * Bits: 0x1 goods (local field 0), 0x2 activity, 0x4 view model, 0x8 full invalidation. Only
     * fieldId 0 marks a change.
     */
    private boolean onChangeGoods(app.ObservableList<WalletGoods> Goods, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 15 is the activity and 29 the view model. Other ids are ignored and return
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setActivity((WalletActivity) variable);
        }
        else if (29 == variableId) {
            setViewModel((WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only 0x8. Both masks in executeBindings (0xf and 0xa) include it, so everything is
     * rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoods((app.ObservableList<WalletGoods>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x2 is in both masks, so a new activity refreshes the balance click and rebinds the
     * list.
     */
    @Override
    public void setActivity(@androidx.annotation.Nullable WalletActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is only in 0xf, so a new view model re-registers the goods observer and rebinds the
     * list, but leaves the balance click alone.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable WalletViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Bits are snapshot and cleared under the lock, so changes during the pass set fresh bits for
     * a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WalletViewModel viewModel = this.viewModel;
        com.pellerix.voice.design.ui.activity.me.WalletActivity activity = this.activity;
        com.pellerix.voice.feedback.WalletAdapter activityAdapter = null;
        vector.listener.ViewClickAction activityFeedbackClick = null;
        java.util.List<com.pellerix.voice.model.me.WalletGoods> viewModelGoodsGetValue = null;

        androidx.lifecycle.LiveData<java.util.List<com.pellerix.voice.model.me.WalletGoods>> viewModelGoods = null;
        android.view.View activityHeaderView = null;

        // 0xf covers every bit. For example, a goods change alone (0x1) still re-reads the
        // activity's adapter and header view, because all three go to bindItems together.
        if ((dirtyFlags & 0xfL) != 0) {


                if(activity != null) {
                    // read activity.getAdapter() and activity.getHeaderView()
                    activityAdapter = activity.getAdapter();
                    activityHeaderView = activity.getHeaderView();
                }
                if(viewModel != null) {
                    // read viewModel.getGoods()
                    viewModelGoods = viewModel.getGoods();
                }
            // Slot 0 follows the current view model's goods LiveData, and null clears it. Its
            // changes come back through onFieldChange as field 0.
            updateLiveDataRegistration(0, viewModelGoods);


                if(viewModelGoods != null) {
                    // read viewModel.getGoods().getValue()
                    viewModelGoodsGetValue = viewModelGoods.getValue();
                }
                // 0xa is activity or full invalidation, so the click action is read only when the
                // activity may have changed.
                if ((dirtyFlags & 0xaL) != 0 && activity != null) {
                    // read activity.getFeedbackClick()
                    activityFeedbackClick = activity.getFeedbackClick();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                vector.binding.adapter.BindingAdapters.setOnClick(this.balanceText, activityFeedbackClick);
        }
        // With no view model, or no value yet, the item list passed is null. The adapter and
        // header are still passed from the activity, if one is set.
        if ((dirtyFlags & 0xfL) != 0) {
                vector.binding.adapter.ListViewBindingAdapter.bindItems(this.listView, activityAdapter, null, viewModelGoodsGetValue, activityHeaderView, null, null);
        }
    }
}
