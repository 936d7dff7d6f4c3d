/*
 * Binds a wallet goods item to a row showing its number and price, plus a buy button. Unlike the
 * presenter, goods is observed: setGoods registers it in field slot 0, so a property change on it
 * comes back through onFieldChange and onChangeGoods, sets bit 0x1 and leads to a rebind.
 * executeBindings reads the number and price only when bit 0x1 or 0x4 is set, and it attaches the
 * buy-button listener only on a full rebind. The presenter is used only by onClick, which passes
 * the current goods to its notifyClick.
 */
package com.pellerix.voice.binding2;

import android.view.View;

public class WalletGoodsBinding extends LayoutItemWalletBinding implements com.pellerix.voice.generated.callback.BindingClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout container;
    @androidx.annotation.NonNull
    private final android.widget.TextView numberView;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout buyButton;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener clickListener;

    public WalletGoodsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 4-slot array holds the container at 0, the number view at 1, the buy button at 2 and
        // the price text view at 3, which goes to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WalletGoodsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 given to the superclass reserves the single observed-field slot that setGoods uses
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.numberView = (android.widget.TextView) bindings[1];
        this.numberView.setTag(null);
        this.buyButton = (android.widget.RelativeLayout) bindings[2];
        this.buyButton.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.pellerix.voice.generated.callback.BindingClickListener(this, 1);
        // Sets only 0x4, which passes both the 0x4 and 0x5 masks, so the first pass attaches the
        // listener and writes both texts.
        invalidateAll();
    }

    // marks the goods binding dirty when any of its properties changes
    private boolean onChangeGoods(com.pellerix.voice.model.me.WalletGoods goods, int fieldId) {
        // Only fieldId 0 marks the goods dirty; any other fieldId returns false, so no rebind
        // follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setGoods((com.pellerix.voice.model.me.WalletGoods) variable);
        }
        else if (1 == variableId) {
            setPresenter((com.pellerix.voice.feedback.WalletAdapter) variable);
        }
        else {
            // Unknown ids are ignored and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending setter bits are discarded, but 0x4 passes every mask in executeBindings,
                // so nothing is skipped.
                mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // goods
        com.pellerix.voice.model.me.WalletGoods goods = this.goods;
        // presenter
        com.pellerix.voice.feedback.WalletAdapter presenter = this.presenter;
        // presenter != null
        boolean presenter1 = false;



        // The goods and presenter are read at tap time, so the latest goods is forwarded; a null
        // presenter drops the tap, and null goods is still passed on.
        presenter1 = (presenter) != (null);
        if (presenter1) {




            presenter.notifyClick(goods);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so changes reported for any other slot are
        // rejected.
        if (localFieldId != 0) {
            return false;
        }
        // Returning true here lets the base class schedule a rebind for the goods change.
        return onChangeGoods((com.pellerix.voice.model.me.WalletGoods) object, fieldId);
    }

    @Override
    public void setPresenter(@androidx.annotation.Nullable com.pellerix.voice.feedback.WalletAdapter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Example: flags 0x2 fail both the 0x4 and 0x5 masks, so setting only the presenter
            // rebinds no view; the new presenter is still picked up at the next tap.
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setGoods(@androidx.annotation.Nullable com.pellerix.voice.model.me.WalletGoods Goods) {
        // Registration comes before the field is stored; it moves observation from the previous
        // goods to the new one, so changes on the old object stop updating this row.
        updateRegistration(0, Goods);
        this.goods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a goods change or setter call
            // during this pass produces another pass rather than being lost.
            mDirtyFlags = 0;
        }
        // goods.getPrice()
        java.lang.String goodsPrice = null;
        // goods.getNum()
        java.lang.String goodsNum = null;
        // goods
        com.pellerix.voice.model.me.WalletGoods goods = this.goods;



        // With null goods, both strings stay null and the two text views are cleared.
        if ((dirtyFlags & 0x5L) != 0 && goods != null) {



                // read goods.getPrice()
                goodsPrice = goods.getPrice();
                // read goods.getNum()
                goodsNum = goods.getNum();
        }
        // The listener is attached only on a full rebind, since it reads the goods and presenter
        // fields at tap time and never needs replacing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buyButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberView, goodsNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, goodsPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): presenter
        flag 2 (0x4L): all
    flag mapping end*/
}
