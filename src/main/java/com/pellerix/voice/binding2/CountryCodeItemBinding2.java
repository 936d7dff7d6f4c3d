/*
 * Shows the title of a CountryCode in one country-list row. Setting the code registers it as
 * observed local field 0, marks dirty bit 0x1 and requests a rebind. A whole-object change
 * notification (field id 0) also marks 0x1 through onFieldChange. executeBindings takes and clears
 * the bits under the lock and rereads the title when bit 0x1 or the full-refresh bit 0x4 is set.
 * The group handler is only stored: no binding here reads it, so setting it marks nothing dirty.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.model.login.CountryCode;
import com.pellerix.voice.country.CountryCodeAdapter;

public class CountryCodeItemBinding2 extends LayoutItemSelectCountryGroupBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bits: 0x1 means the country code changed and 0x4 means a full refresh from
     * invalidateAll. Writers set them under the lock, and executeBindings reads and clears them
     * under the same lock.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final TextView titleText;

    public CountryCodeItemBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a 2-slot array: index 0 is the root LinearLayout and index 1 is the
        // title TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CountryCodeItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the title is set before any variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so older bits are dropped; 0x4 alone still passes the
                // 0x5 mask in executeBindings.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only ids 10 and 1 are accepted. Any other id returns false, so the caller learns
            // this row does not take that variable.
            if (10 == variableId) {
                setCountryCode((com.pellerix.voice.model.login.CountryCode) variable);
            }
            else if (1 == variableId) {
                setCountryGroupHandler((CountryCodeAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCountryGroupHandler(@androidx.annotation.Nullable CountryCodeAdapter CountryGroupHandler) {
        this.countryGroupHandler = CountryGroupHandler;
    }
    @Override
    public void setCountryCode(@androidx.annotation.Nullable com.pellerix.voice.model.login.CountryCode CountryCode) {
        // Moves the observer from the previous code to the new one before storing it, so changes
        // on an old code no longer mark this row dirty.
        updateRegistration(0, CountryCode);
        this.countryCode = CountryCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCodeChanged((com.pellerix.voice.model.login.CountryCode) object, fieldId);
        }
        return false;
    }
    private boolean onCodeChanged(com.pellerix.voice.model.login.CountryCode code, int fieldId) {
        // Only field id 0 (the whole object) is handled; other property ids return false and leave
        // the title as it is.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellerix.voice.model.login.CountryCode code = this.countryCode;
        java.lang.String titleGet = null;

        // 0x5 means code changed (0x1) or full refresh (0x4). With a null code, titleGet stays
        // null and the TextView is given null text.
        if ((dirtyFlags & 0x5L) != 0L) {
                if (code != null) {
                        // read countryCode.getTitle()
                    titleGet = code.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
    }

}
