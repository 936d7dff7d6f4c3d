/*
 * Binds one country row: a flag image and two text views are filled from a CountryCode, and both
 * texts come from the CountryCodeAdapter's highlight methods. Setters and observed changes set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. The country code is registered as observable
 * field 0, so its own property changes come back through onFieldChange and onCountryCodeChanged
 * and mark it dirty the same way a new value would.
 */
package com.pellerix.voice.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.model.login.CountryCode;
import com.pellerix.voice.country.CountryCodeAdapter;

import vector.network.image.NImageView;
import vector.binding.adapter.ImageBinder;

public class CountryCodeItemBinding extends LayoutItemSelectCountryChildBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final NImageView mFlagImage;
    @NonNull
    private final TextView mNameText;
    @NonNull
    private final TextView mNativeNameText;
    /**
     * Dirty bits: 0x1 country code, 0x2 presenter, 0x4 full rebind. The field starts at -1, but
     * the constructor's invalidateAll replaces that with 0x4 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public CountryCodeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views from the layout into slots 0 to 3, which the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private CountryCodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 is used for the country code in
        // setCountryCode.
        super(bindingComponent, root, 1
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, leaving the view's tag free.
        this.mRootLayout.setTag(null);
        this.mFlagImage = (NImageView) bindings[1];
        this.mFlagImage.setTag(null);
        this.mNameText = (TextView) bindings[2];
        this.mNameText.setTag(null);
        this.mNativeNameText = (TextView) bindings[3];
        this.mNativeNameText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then forces the first
        // full bind.
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Reached for observed field slot 0. Only property id 0 marks the country code dirty and
     * returns true; any other id returns false and causes no rebind.
     */
    private boolean onCountryCodeChanged(CountryCode CountryCode, int fieldId) {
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
        // Unknown ids return false so the caller knows the variable was not taken. The accepted
        // ids match the ones the setters pass to notifyPropertyChanged.
        if (10 == variableId) {
            setCountryCode((CountryCode) variable);
        } else if (1 == variableId) {
            setPresenter((CountryCodeAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L << 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object
            object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onCountryCodeChanged((CountryCode) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable CountryCodeAdapter CountryHandler) {
        this.presenter = CountryHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setCountryCode(@Nullable CountryCode CountryCode) {
        // Registering first moves observation off any previous country code and onto this one.
        // After that, changes on the old object no longer reach onFieldChange.
        updateRegistration(0, CountryCode);
        this.countryCode = CountryCode;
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
            // The flags are read and zeroed under the lock. A change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountryCode CountryCode = this.countryCode;
        String CountryCodeName = null;
        String CountryCodeImage = null;
        CountryCodeAdapter CountryHandler = this.presenter;
        SpannableString CountryHandlerHighlightCountry = null;
        SpannableString CountryHandlerHighlightText = null;
        // 0x7 matches any change. Example: if only setPresenter ran, the flags are 0x2; 0x7
        // matches, so both texts are recomputed, but 0x5 fails, so the flag image is not reloaded.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {

                if (CountryCode != null) {
                    // read countryCode.image
                    CountryCodeImage = CountryCode.getImage();
                }
            }

            if (CountryCode != null) {
                // read countryCode.name
                CountryCodeName = CountryCode.getName();
            }


            // With a null presenter both highlights stay null, and the two text views receive null
            // text.
            if (CountryHandler != null) {
                // read CountryHandler.highlightCountry(countryCode)
                CountryHandlerHighlightCountry = CountryHandler.highlightCountry(CountryCode);
            }
            // highlightText gets the name read above, which is null when the country code is null.
            if (CountryHandler != null) {
                // read CountryHandler.highlightText(countryCode.name)
                CountryHandlerHighlightText = CountryHandler.highlightText(CountryCodeName);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the image url is passed; every other loadImage argument is null.
            ImageBinder.loadImage(this.mFlagImage, CountryCodeImage, null, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mNameText, CountryHandlerHighlightText);
            TextViewBindingAdapter.setText(this.mNativeNameText, CountryHandlerHighlightCountry);
        }
    }
}
