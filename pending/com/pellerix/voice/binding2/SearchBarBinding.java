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

import app.ObservableBoolean;
import app.IntSelector;
import app.NullableString;

import com.pellerix.voice.design.ui.activity.SearchActivity;
import com.pellerix.voice.viewmodel.SearchViewModel;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.EditTextBindingAdapter;
import vector.binding.adapter.ViewBindingUtils;
import vector.listener.CharSequenceChangeAction;
import vector.listener.ViewClickAction;

/**
 * Dirty bits: 0x1 loading, 0x2 keyLength, 0x4 emptyVisible and 0x8 inputText (LiveData slots 0 to
 * 3), 0x10 activity, 0x20 viewModel, 0x40 full rebind.
 */
public class SearchBarBinding extends SearchNavBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every one of the five views has a binding tag, so none has to be looked up by id.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView clearButton;
    @NonNull
    private final ImageView searchIcon;
    @NonNull
    private final TextView hintText;

    private long mDirtyFlags;


    public SearchBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, one for each view-model LiveData read in
        // executeBindings.
        super(bindingComponent, root, 4
                , (EditText) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearButton = (ImageView) bindings[1];
        this.clearButton.setTag(null);
        this.searchIcon = (ImageView) bindings[3];
        this.searchIcon.setTag(null);
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setActivity((SearchActivity) variable);
        } else if (29 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, which every mask in executeBindings contains. This one bit runs all
            // sections, including the one-time enabled and focusable setup.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateLiveDataRegistration calls: 0 loading, 1 keyLength, 2
        // emptyVisible, 3 inputText. Each handler reacts only to fieldId 0, the id that a LiveData
        // change is reported with.
        switch (localFieldId) {
            case 0:
                return onQueryChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onResultsChanged((IntSelector) object, fieldId);
            case 2:
                return onHintChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onFooterChanged((NullableString) object, fieldId);
        }
        return false;
    }

    private boolean onQueryChanged(ObservableBoolean query, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onResultsChanged(IntSelector results, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onHintChanged(ObservableBoolean hint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFooterChanged(NullableString footer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable SearchActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are swapped out under the lock. Bits set by a change during binding survive
            // and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchActivity activity1 = activity;
        SearchViewModel viewModel1 = viewModel;
        ViewClickAction activityClearClick = null;
        CharSequenceChangeAction activityTextChangeAction = null;
        ViewClickAction activityHintClick = null;
        ViewClickAction activitySearchClick = null;
        int searchIconVisibility = 0;
        java.lang.String viewModelInputTextAndroidTextString = null;
        int viewModelKeyLengthAndroidTextIntegerValue = 0;
        int clearButtonVisibility = 0;

        // Action getters run only when the activity changed or on a full rebind. With no activity
        // all four actions stay null and are bound as null.
        if ((dirtyFlags & 0x50L) != 0 && activity1 != null) {

            activityClearClick = activity1.getClearClick();

            activityTextChangeAction = activity1.getTextWatcher();

            activityHintClick = activity1.getFocusClearClick();

            activitySearchClick = activity1.getSearchClick();
        }

        // 0x6f covers the viewModel bit, the full-rebind bit and all four LiveData bits, but not
        // the activity bit.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                java.lang.Boolean viewModelLoadingValue = null;

                if (viewModel1 != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel1.getLoading();
                }

                // This is called even with no view model, so the slot is pointed away from any
                // earlier LiveData.
                updateLiveDataRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingValue = viewModelLoading.getValue();
                }

                // A null value unboxes to false, so the icon stays GONE until loading is
                // explicitly true.
                boolean viewModelLoadingUnboxed = ViewDataBinding.safeUnbox(viewModelLoadingValue);


                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelLoadingUnboxed) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                if (viewModelLoadingUnboxed) {
                    searchIconVisibility = 0;
                } else {
                    searchIconVisibility = 8;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Integer> viewModelKeyLength = null;
                java.lang.Integer viewModelKeyLengthAndroidTextInteger = null;


                if (viewModel1 != null) {
                    // read viewModel.keyLength
                    viewModelKeyLength = viewModel1.getKeyLength();
                }

                updateLiveDataRegistration(1, viewModelKeyLength);


                if (viewModelKeyLength != null) {
                    // read viewModel.keyLength.getValue()
                    viewModelKeyLengthAndroidTextInteger = viewModelKeyLength.getValue();
                }


                // A missing or null length becomes 0, and 0 is then what setMaxLength receives.
                viewModelKeyLengthAndroidTextIntegerValue = ViewDataBinding.safeUnbox(viewModelKeyLengthAndroidTextInteger);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> viewModelEmptyVisible = null;
                java.lang.Boolean viewModelEmptyVisibleValue = null;


                if (viewModel1 != null) {
                    // read viewModel.emptyVisible
                    viewModelEmptyVisible = viewModel1.getEmptyVisible();
                }

                updateLiveDataRegistration(2, viewModelEmptyVisible);


                if (viewModelEmptyVisible != null) {
                    // read viewModel.emptyVisible.getValue()
                    viewModelEmptyVisibleValue = viewModelEmptyVisible.getValue();
                }

                // A null value counts as false. The clear button is VISIBLE (0) only when
                // emptyVisible is true, and GONE (8) otherwise.
                boolean viewModelEmptyVisibleUnboxed = ViewDataBinding.safeUnbox(viewModelEmptyVisibleValue);


                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelEmptyVisibleUnboxed) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.emptyVisible.getValue() == true ? VISIBLE : GONE
                if (viewModelEmptyVisibleUnboxed) {
                    clearButtonVisibility = 0;
                } else {
                    clearButtonVisibility = 8;
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<String> viewModelInputText = null;


                if (viewModel1 != null) {
                    // read viewModel.inputText
                    viewModelInputText = viewModel1.getInputText();
                }

                updateLiveDataRegistration(3, viewModelInputText);


                if (viewModelInputText != null) {
                    // read viewModel.inputText.getValue()
                    viewModelInputTextAndroidTextString = viewModelInputText.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {

            // No observed value changes these two, so they are applied only on a full rebind.
            ViewBindingUtils.setEnabledFlag(this.clearButton, true);
            EditTextBindingAdapter.setFocusable(this.searchInput, true);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            BindingAdapters.setClickAction(this.clearButton, activityClearClick);
            BindingAdapters.setClickAction(this.searchIcon, activitySearchClick);
            BindingAdapters.setClickAction(this.hintText, activityHintClick);
            // Only the text-change slot of the watcher adapter is filled. The other two are passed
            // null.
            EditTextBindingAdapter.setTextWatcher(this.searchInput, null, activityTextChangeAction, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.clearButton.setVisibility(clearButtonVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.searchIcon.setVisibility(searchIconVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            EditTextBindingAdapter.setMaxLength(this.searchInput, viewModelKeyLengthAndroidTextIntegerValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The androidx setText adapter skips text equal to what is shown. Echoing the user's
            // own typing back through inputText therefore does not reset the field.
            TextViewBindingAdapter.setText(this.searchInput, viewModelInputTextAndroidTextString);
        }
    }

}
