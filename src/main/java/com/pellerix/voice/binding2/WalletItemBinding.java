/*
 * Binds the wallet header: the title text gets the activity's wallet-detail click action, and the
 * balance text shows the value of the view model's balance LiveData. The balance LiveData is
 * registered as observable field 0. Each value it emits therefore comes back through onFieldChange
 * and onWalletChanged, sets bit 0x1 and triggers a rebind. executeBindings uses bit masks to
 * refresh the click action when the activity changes, and the balance when the view model or its
 * LiveData value changes.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.me.WalletActivity;
import com.pellerix.voice.design.viewModel.me.WalletViewModel;

import app.NullableString;
import vector.binding.adapter.BindingAdapters;
import vector.listener.ViewClickAction;

public class WalletItemBinding extends LayoutItemWalletHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final TextView mTitleText;
    @NonNull
    private final TextView mBalanceText;
    /**
     * Dirty bits: 0x1 balance value, 0x2 activity, 0x4 view model, 0x8 full rebind. The field
     * starts at -1 until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        // The header image is found by id rather than by tag, so it is listed here for mapBindings
        // to place in slot 3, which is passed to the superclass.
        sViewsWithIds.put(R.id.wallet_header_iv, 3);
    }

    public WalletItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private WalletItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field; slot 0 holds the balance LiveData.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (TextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mBalanceText = (TextView) bindings[2];
        this.mBalanceText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Reached for field slot 0. Only property id 0 marks the balance dirty and returns true.
     */
    private boolean onWalletChanged(NullableString NullableString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 15 and 29 match the ones setActivity and setPresenter report through
        // notifyPropertyChanged; any other id returns false.
        if (15 == variableId) {
            setActivity((WalletActivity) variable);
        } else if (29 == variableId) {
            setPresenter((WalletViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L << 3;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object
            object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onWalletChanged((NullableString) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable WalletActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable WalletViewModel ViewModel) {
        this.presenter = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected
    void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a LiveData emission during
            // binding sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        WalletActivity Activity = this.activity;
        WalletViewModel ViewModel = this.presenter;
        ViewClickAction ActivityWalletDetailClick = null;
        LiveData ViewModelGetBalance = null;
        String ViewModelGetBalanceValue = null;
        // 0xa is activity (0x2) or full rebind (0x8). Example: setActivity gives 0x2, which passes
        // 0xa but fails 0xd, so only the click action is rebound.
        if ((dirtyFlags & 0xaL) != 0) {

            if (Activity != null) {
                // read activity.walletDetailClick
                ActivityWalletDetailClick = Activity.getWalletDetailClick();
            }
        }
        // 0xd is balance value (0x1), view model (0x4) or full rebind (0x8). A new LiveData value
        // re-reads the balance without touching the click action.
        if ((dirtyFlags & 0xdL) != 0) {

            if (ViewModel != null) {
                // read presenter.getBalance()
                ViewModelGetBalance = ViewModel.getBalance();
            }
            // Called even when the LiveData is null, so replacing or clearing the view model moves
            // observation off the old LiveData.
            updateLiveDataRegistration(0, ViewModelGetBalance);

            // The value is cast to String, so the LiveData has to hold strings. A null view model
            // or a null value leaves the balance text null.
            if (ViewModelGetBalance != null) {
                // read presenter.getBalance().getValue()
                ViewModelGetBalanceValue = (String) ViewModelGetBalance.getValue();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null activity passes a null click action to the title.
            BindingAdapters.setClickAction(this.mTitleText, ActivityWalletDetailClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mBalanceText, ViewModelGetBalanceValue);
        }
    }
}
