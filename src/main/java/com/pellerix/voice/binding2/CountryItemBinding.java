/*
 * Binds one CountryCode to a country-list row. Its selected state goes to an inner layout, its
 * image to a flag view and its name to a text view. Setting a CountryCode, or a change
 * notification from the observed one, sets a dirty bit and requests a rebind. executeBindings then
 * snapshots the bits, reads the three getters and pushes the values to the views. The CountryCode
 * is registered as observable local field 0, and that is how its notifications reach
 * onFieldChange.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.model.login.CountryCode;
import com.pellerix.voice.feedback.CountryItemAdapter;

import vector.network.image.NImageView;

public class CountryItemBinding extends ItemCountryBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final LinearLayout selectedLayout;
    @androidx.annotation.NonNull
    private final NImageView flagImage;
    @androidx.annotation.NonNull
    private final TextView nameText;

    /**
     * Bit 0x1 means the CountryCode changed and 0x4 means a full refresh, and mask 0x5 tests both.
     * The initial -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public CountryItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private CountryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 1
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view, which
        // leaves the tag free for other uses.
        this.rootLayout.setTag(null);
        this.selectedLayout = (LinearLayout) bindings[1];
        this.selectedLayout.setTag(null);
        this.flagImage = (NImageView) bindings[2];
        this.flagImage.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so a newly created row fills its views even if no setter runs
        // afterwards.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CountryCode countryCodeGetSelectedGetImageJavaLangObjectOGetName = countryCode;
        java.lang.String countryCodeGetImage = null;
        boolean countryCodeGetSelected = false;
        java.lang.String countryCodeGetName = null;

        if ((dirtyFlags & 0x5L) != 0) {

            // With a null CountryCode the defaults stay in place: not selected, a null image and a
            // null name. The second block still pushes these defaults to the views.
            if (countryCodeGetSelectedGetImageJavaLangObjectOGetName != null) {
                // read countryCode.getSelected()
                countryCodeGetSelected = countryCodeGetSelectedGetImageJavaLangObjectOGetName.getSelected();
                // read countryCode.getImage()
                countryCodeGetImage = countryCodeGetSelectedGetImageJavaLangObjectOGetName.getImage();
                // read countryCode.getName()
                countryCodeGetName = countryCodeGetSelectedGetImageJavaLangObjectOGetName.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            vector.binding.adapter.ViewAdapter.setSelected(this.selectedLayout, countryCodeGetSelected);
            vector.binding.adapter.ImageAdapter.loadImage(this.flagImage, countryCodeGetImage, null, null, null, null, null, null, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, countryCodeGetName);
        }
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 10 or 1 returns false, which tells the caller the variable does not
        // belong to this layout.
        if (10 == variableId) {
            setCountryCode((CountryCode) variable);
        } else if (1 == variableId) {
            setItem((CountryItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCountryCode(@androidx.annotation.Nullable CountryCode CountryCode) {
        // Moves the change observer from the previous CountryCode to the new one before the field
        // is replaced.
        updateRegistration(0, CountryCode);
        this.countryCode = CountryCode;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setItem(@androidx.annotation.Nullable CountryItemAdapter Item) {

        // No dirty bit is set here, because executeBindings never reads item.
        this.item = Item;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChange((CountryCode) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChange(CountryCode CountryCode, int fieldId) {
        switch (fieldId) {
            // A change reported with field id 0 marks the CountryCode dirty. Any other field id is
            // ignored and returns false, so no rebind follows.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
