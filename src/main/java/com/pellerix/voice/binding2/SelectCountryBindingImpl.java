/*
 * Binds a country-search screen to a SelectCountryActivity and a CountryCodeListViewModel. The
 * activity provides the list adapter, the search box's text watcher, focus and clear-click
 * listeners, an item-click action and a focus-state LiveData. The view model provides LiveData for
 * clear-button visibility, search text, the displayed country list and a no-results flag. Each of
 * the five LiveData values is observed through its own local field, whose change sets one of the
 * bits 0x1 to 0x10; the two setters set 0x20 and 0x40, and invalidateAll sets 0x80.
 * executeBindings tests combined masks, so each view is updated only when a value it reads has
 * changed.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.NullableString;
import app.ObservableBoolean;
import app.ObservableList;

import com.pellerix.voice.design.ui.activity.login.SelectCountryActivity;
import com.pellerix.voice.country.CountryCodeAdapter;
import com.pellerix.voice.login.country.CountryCodeListViewModel;
import com.pellerix.voice.model.login.CountryCode;

import java.util.List;

import vector.listener.CharSequenceChangeAction;
import vector.listener.ViewClickAction;
import vector.listener.ViewIntAction;
import vector.listener.ViewToggledAction;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.EditTextBindingAdapters;
import vector.binding.adapter.ListBindingAdapters;
import vector.view.scrollable.ListView;

public class SelectCountryBindingImpl extends ActivitySelectCountryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView5;

    public SelectCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the list at slot 4 goes to the superclass as countryList, and the others are
        // kept in the mboundView fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SelectCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five observable local fields, matching the registration indices 0 to 4 used in
        // executeBindings.
        super(bindingComponent, root, 5
            , (ListView) bindings[4]
            );
        this.countryList.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Bit 0x80 is part of every mask in executeBindings, so the first pass binds all views.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 15 and 29 route to the two setters; any other id returns false.
        if (15 == variableId) {
            setActivity((SelectCountryActivity) variable);
        }
        else if (29 == variableId) {
            setPresenter((CountryCodeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable SelectCountryActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x20 appears in masks 0xe8, 0xa0 and 0xa2, covering the adapter with the list
            // items, the four listeners, and the visibility of mboundView1.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable CountryCodeListViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x40 appears in masks 0xc1, 0xc4, 0xe8 and 0xd0, so a new presenter refreshes
            // the clear-button visibility, the search text, the list items and the no-results
            // views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the index passed to updateLiveDataRegistration: 0 is getQuery, 1 is
        // the activity's getFocusState, 2 is getSearchText, 3 is getDisplayItems and 4 is
        // getNoResults.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedCountry((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSearchKeyword((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCountryCodeText((NullableString) object, fieldId);
            case 3 :
                return onChangeCountryList((ObservableList<CountryCode>) object, fieldId);
            case 4 :
                return onChangeHintFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedCountry(ObservableBoolean SelectedCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 reaches only the 0xc1 block, so only the clear icon's visibility is
                    // recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchKeyword(ObservableBoolean SearchKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is only in 0xa2, which re-reads the focus state and toggles
                    // mboundView1.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountryCodeText(NullableString CountryCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is only in 0xc4, which rewrites the search box text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountryList(ObservableList<CountryCode> CountryList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is in 0xe8, which rebinds the list items and also re-reads the
                    // activity's adapter, because both go into bindItems.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintFlag(ObservableBoolean HintFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 is in 0xd0, which swaps the visibilities of the list and
                    // mboundView5.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        CountryCodeAdapter activityAdapter = null;
        CharSequenceChangeAction activityTextChange = null;
        ViewToggledAction activityFocusChange = null;
        ViewIntAction activityItemClick = null;
        ViewClickAction activityClearClick = null;
        LiveData activitySearching = null;
        boolean activitySearchingValue = false;
        LiveData presenterClearVisible = null;
        boolean presenterClearVisibleValue = false;
        int clearVisibility = 0;
        LiveData presenterSearchText = null;
        String presenterSearchTextValue = null;
        LiveData presenterCountryList = null;
        List presenterCountryListValue = null;
        LiveData presenterNoResults = null;
        boolean presenterNoResultsValue = false;
        int noResultsVisibility = 0;
        int countryListVisibility = 0;

        synchronized(this) {
            // Read and clear dirty flags.
            dirtyFlags = mDirtyFlags;
            // Copies and zeroes the bits under the lock, so changes that arrive during this pass
            // are kept for the next pass.
            mDirtyFlags = 0L;
        }
        SelectCountryActivity activity = this.activity;
        CountryCodeListViewModel presenter = this.presenter;
        // Mask 0xea gathers every bit that leads to an activity getter: 0x80, 0x40, 0x20, 0x8 and
        // 0x2.
        if ((dirtyFlags & 0xeaL) != 0) {
            // Mask 0xe8 includes the presenter and list bits because the adapter goes into
            // bindItems together with the list, so it is re-read whenever the list is rebound.
            if ((dirtyFlags & 0xe8L) != 0) {
                if (activity != null) {
                    // read activity.adapter
                    activityAdapter = activity.getAdapter();
                }
            }
            // The four listeners change only with the activity (0x20) or on full invalidation
            // (0x80).
            if ((dirtyFlags & 0xa0L) != 0) {
                if (activity != null) {
                    // read activity.textChange
                    activityTextChange = activity.getTextWatcher();
                    // read activity.focusChange
                    activityFocusChange = activity.getFocusChangeListener();
                    // read activity.itemClick
                    activityItemClick = activity.getItemClickListener();
                    // read activity.clearClick
                    activityClearClick = activity.getClearClickListener();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                if (activity != null) {
                    // read activity.searching
                    activitySearching = activity.getFocusState();
                }

                // Index 1 observes the activity's focus-state LiveData; a null activity drops the
                // registration.
                updateLiveDataRegistration(1, activitySearching);

                // safeUnbox turns a null LiveData or a null value into false, which hides
                // mboundView1.
                activitySearchingValue = ViewDataBinding.safeUnbox(activitySearching != null ? (Boolean) activitySearching.getValue() : null);
            }
        }
        // Mask 0xfd covers every bit that leads to a presenter getter, and it includes 0x20
        // because the list branch also runs when the activity changes.
        if ((dirtyFlags & 0xfdL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (presenter != null) {
                    // read presenter.clearVisible
                    presenterClearVisible = presenter.getQuery();
                }

                // Index 0 observes the LiveData from getQuery, whose boolean value drives the
                // clear icon.
                updateLiveDataRegistration(0, presenterClearVisible);

                presenterClearVisibleValue = ViewDataBinding.safeUnbox(presenterClearVisible != null ? (Boolean) presenterClearVisible.getValue() : null);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (presenterClearVisibleValue) {
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE, so true shows the clear icon, while
                // false or a null value removes it from the layout.
                clearVisibility = presenterClearVisibleValue ? 0 : 8;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (presenter != null) {
                    // read presenter.searchText
                    presenterSearchText = presenter.getSearchText();
                }

                // Index 2 observes the search-text LiveData; a null presenter, LiveData or value
                // leaves the text null.
                updateLiveDataRegistration(2, presenterSearchText);

                if (presenterSearchText != null) {
                    // read presenter.searchText.getValue()
                    presenterSearchTextValue = (String) presenterSearchText.getValue();
                }
            }
            if ((dirtyFlags & 0xe8L) != 0) {
                if (presenter != null) {
                    // read presenter.countryList
                    presenterCountryList = presenter.getDisplayItems();
                }

                // Index 3 observes the display-items LiveData, whose value becomes the list handed
                // to bindItems.
                updateLiveDataRegistration(3, presenterCountryList);

                if (presenterCountryList != null) {
                    // read presenter.countryList.getValue()
                    presenterCountryListValue = (List) presenterCountryList.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (presenter != null) {
                    // read presenter.noResults
                    presenterNoResults = presenter.getNoResults();
                }

                updateLiveDataRegistration(4, presenterNoResults);

                // A null presenter, LiveData or value unboxes to false here.
                presenterNoResultsValue = ViewDataBinding.safeUnbox(presenterNoResults != null ? (Boolean) presenterNoResults.getValue() : null);
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (presenterNoResultsValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                // The two visibilities are always opposites. Example: a true value gives 0 for
                // mboundView5 and 8 for the list, so the no-results view replaces the list; false
                // or null does the reverse.
                noResultsVisibility = presenterNoResultsValue ? 0 : 8;
                countryListVisibility = presenterNoResultsValue ? 8 : 0;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            this.countryList.setVisibility(countryListVisibility);
            this.mboundView5.setVisibility(noResultsVisibility);
        }
        if ((dirtyFlags & 0xe8L) != 0) {

            // Rebinds the items with the activity's adapter and the presenter's current list; the
            // list is null when the presenter, LiveData or value is missing.
            ListBindingAdapters.bindItems(this.countryList, activityAdapter, null, presenterCountryListValue, null, null, null);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // The item-click action goes on countryList, while the focus listener, text watcher
            // and clear click go on the search EditText and its clear icon.
            ListBindingAdapters.setItemClick(this.countryList, activityItemClick, null, null);
            BindingAdapters.onFocusChange(this.mboundView2, activityFocusChange);
            EditTextBindingAdapters.onTextChange(this.mboundView2, null, activityTextChange, null);
            BindingAdapters.onClick(this.mboundView3, activityClearClick);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // The container mboundView1 is shown while the activity's focus state is true.
            BindingAdapters.setVisible(this.mboundView1, activitySearchingValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Writes the presenter's search text into the search box whenever that LiveData, the
            // presenter or the whole binding changes.
            TextViewBindingAdapter.setText(this.mboundView2, presenterSearchTextValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The clear icon mboundView3 uses the visibility computed from the getQuery value.
            this.mboundView3.setVisibility(clearVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.clearVisible
        flag 1 (0x2L): activity.searching
        flag 2 (0x4L): presenter.searchText
        flag 3 (0x8L): presenter.countryList
        flag 4 (0x10L): presenter.noResults
        flag 5 (0x20L): activity
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
        flag 8 (0x100L): !presenter.noResults
        flag 9 (0x200L): presenter.noResults
        flag 10 (0x400L): !presenter.clearVisible
        flag 11 (0x800L): presenter.clearVisible
        flag 12 (0x1000L): !presenter.noResults
        flag 13 (0x2000L): presenter.noResults
    flag mapping end*/
}
