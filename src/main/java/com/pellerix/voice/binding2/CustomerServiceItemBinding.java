/*
 * Binds one customer-service message row: the title and time text views show the text and time of
 * a CustomerServiceText. setCustomerServiceText sets bit 0x1 and requests a rebind, invalidateAll
 * sets 0x4, and executeBindings writes both strings when either bit is set. The presenter is
 * stored, but no view reads it, so setting it marks nothing dirty. No field is observed, so
 * onFieldChange always returns false.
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

import com.pellerix.voice.R;
import com.pellerix.voice.model.me.CustomerServiceText;
import com.pellerix.voice.feedback.FeedbackDetailAdapter;

public class CustomerServiceItemBinding extends LayoutItemMyFeedbackDetailCustomerTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final TextView mTimeText;
    private long mDirtyFlags = -1L;

    static {
        // The avatar is found by id rather than by tag, so it is listed here for mapBindings to
        // place in slot 3, which is handed to the superclass.
        sViewsWithIds.put(R.id.my_feedback_detail_iv_service_avatar, 3);
    }

    public CustomerServiceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private CustomerServiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. Slot 1 (the title text) and slot 3 (the avatar) are passed to the
        // superclass.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
        );
        // Clears the tag that mapBindings used to find the title view.
        this.titleText.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTimeText = (TextView) bindings[2];
        this.mTimeText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object
            object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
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
        if (10 == variableId) {
            setCustomerServiceText((CustomerServiceText) variable);
        } else if (1 == variableId) {
            setPresenter((FeedbackDetailAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 requests a full rebind and falls inside the 0x5 mask that executeBindings
            // checks.
            mDirtyFlags = 1L << 2;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable FeedbackDetailAdapter ServiceHandler) {
        this.presenter = ServiceHandler;
    }

    @Override
    public void setCustomerServiceText(@Nullable CustomerServiceText CustomerServiceText) {
        this.customerServiceText = CustomerServiceText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected
    void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under the lock means an update made during binding
            // schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomerServiceText CustomerServiceText = this.customerServiceText;
        String CustomerServiceTextText = null;
        String CustomerServiceTextTime = null;
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item both strings stay null, so the title and time views receive null
            // text.
            if (CustomerServiceText != null) {
                // read CustomerServiceText.time
                CustomerServiceTextTime = CustomerServiceText.getTime();
                // read CustomerServiceText.text
                CustomerServiceTextText = CustomerServiceText.getText();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both views are written together because both depend only on the one item.
            TextViewBindingAdapter.setText(this.titleText, CustomerServiceTextText);
            TextViewBindingAdapter.setText(this.mTimeText, CustomerServiceTextTime);
        }
    }
}
