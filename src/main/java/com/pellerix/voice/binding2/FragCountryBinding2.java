/*
 * Binds a single ListView to a list of CountryCode values from the presenter's LiveData, using the
 * adapter and item click listener that the fragment supplies. setFragment and setPresenter store
 * their object, set a dirty bit and request a rebind. executeBindings copies and clears the bits,
 * gathers the values it needs and passes them to ListViewBindingAdapter. The LiveData is
 * registered in slot 0, so a new list value comes back through onFieldChange and sets bit 0.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.design.ui.frag.me.CountryFrag;
import com.pellerix.voice.model.login.CountryCode;
import com.pellerix.voice.feedback.CountryItemAdapter;
import com.pellerix.voice.design.viewModel.me.CountryCodeViewModel;

import java.util.List;

import app.ObservableList;
import vector.binding.adapter.ListViewBindingAdapter;
import vector.listener.ViewIntAction;
import vector.view.scrollable.ListView;

public class FragCountryBinding2 extends FragCountryBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @androidx.annotation.NonNull
    private final ListView countryList;

    // bit 0: countries data, bit 1: fragment, bit 2: presenter, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public FragCountryBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Only one view is mapped, and slot 0 becomes the ListView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragCountryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is used for the countries LiveData.
        super(bindingComponent, root, 1);
        countryList = (ListView) bindings[0];
        countryList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit. It passes both mask 15 and mask 10 in executeBindings, so
            // the first pass binds the data and the click listener.
            mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 15 is the fragment and 29 is the presenter, the same ids each setter passes to
        // notifyPropertyChanged. Any other id returns false.
        if (15 == variableId) {
            setFragment((CountryFrag) variable);
        } else if (29 == variableId) {
            setPresenter((CountryCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the LiveData registered in executeBindings. Changes from any other
                // slot are ignored.
                return onChangeCountries((ObservableList<CountryCode>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCountries(ObservableList<CountryCode> countries, int fieldId) {
        // Only fieldId 0 marks the country list dirty. Other ids return false and request no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable CountryFrag fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@androidx.annotation.Nullable CountryCodeViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountryFrag fragment = this.fragment;
        CountryCodeViewModel presenter = this.presenter;
        ViewIntAction itemClickListener = null;
        CountryItemAdapter countryAdapter = null;
        List countries = null;

        // Mask 15 is all four bits, so any change rebinds the data. Mask 10 is the fragment bit
        // (2) plus the full-rebind bit (8). For example, setPresenter sets 4: 4 & 15 = 4 refreshes
        // the list, while 4 & 10 = 0 leaves the click listener unchanged.
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 10L) != 0 && fragment != null) {
                itemClickListener = fragment.getItemClickListener();
            }
            // Read on every pass, not only when the fragment changes, because bindData below
            // receives the adapter whenever anything is dirty.
            if (fragment != null) {
                countryAdapter = fragment.getCountryAdapter();
            }
            LiveData countriesData = null;
            if (presenter != null) {
                countriesData = presenter.getSelectedCountryEvent();
            }
            // Re-registered on every pass, so a new presenter's LiveData replaces the old one in
            // slot 0, and null unregisters it when no presenter is set.
            updateLiveDataRegistration(0, countriesData);
            if (countriesData != null) {
                // Raw cast: the value is taken as a List without checking the element type.
                countries = (List) countriesData.getValue();
            }
        }
        if ((dirtyFlags & 15L) != 0) {
            // countries is null when there is no presenter or the LiveData holds no value yet.
            ListViewBindingAdapter.bindData(countryList, countryAdapter, null, countries, null, null, null);
        }
        if ((dirtyFlags & 10L) != 0) {
            // Runs only when the fragment bit or the full-rebind bit is set. itemClickListener is
            // null when no fragment is set.
            ListViewBindingAdapter.bindItemClick(countryList, itemClickListener, null, null);
        }
    }
}
