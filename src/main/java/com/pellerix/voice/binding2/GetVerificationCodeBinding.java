/*
 * Binds the verification-code screen to two variables: an activity that supplies click, toggle and
 * text-change actions, and a country-code view model that exposes five LiveData values.
 * setActivity, setPresenter, invalidateAll and the LiveData change callbacks each OR a bit into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings takes and clears those
 * bits and rereads only the sources whose own bit, the view-model bit or the full-rebind bit is
 * set. It re-registers each LiveData in its slot and then pushes the values and actions into the
 * views.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.login.GetVerificationCodeActivity;
import com.pellerix.voice.login.country.CountryCodeViewModel;

import app.NullableString;
import app.ObservableBoolean;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBinder;
import vector.binding.adapter.TextChangeBindingAdapters;
import vector.listener.CharSequenceChangeAction;
import vector.listener.ViewClickAction;
import vector.listener.ViewToggledAction;
import vector.network.image.NImageView;

public class GetVerificationCodeBinding extends ActivityGetVerificationCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only two views are located by id: the phone text view goes to slot 9 and the privacy
        // layout to slot 10; every other view is found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.get_verification_tv_phone, 9);
        sViewsWithIds.put(R.id.get_verification_layout_privacy, 10);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final NImageView avatarImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final EditText phoneInput;
    @NonNull
    private final ImageView clearButton;
    @NonNull
    private final TextView privacyText;
    @NonNull
    private final TextView sendCodeText;
    @NonNull
    private final TextView hintText;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to the full-rebind
     * bit 0x80.
     */
    private long mDirtyFlags = -1L;

    public GetVerificationCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The eleven-slot array holds the root RelativeLayout in slot 0, the tagged views in slots
        // 1 to 8 and the two id-mapped views in slots 9 and 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GetVerificationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots are reserved, one for each view-model LiveData registered in
        // executeBindings under slots 0 to 4.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[9]
            );
        // Each setTag(null) clears the binding tag that mapBindings used to find that view.
        this.firstLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (NImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.phoneInput = (EditText) bindings[4];
        this.phoneInput.setTag(null);
        this.clearButton = (ImageView) bindings[5];
        this.clearButton.setTag(null);
        this.privacyText = (TextView) bindings[6];
        this.privacyText.setTag(null);
        this.sendCodeText = (TextView) bindings[7];
        this.sendCodeText.setTag(null);
        this.hintText = (TextView) bindings[8];
        this.hintText.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 29 and 15 select presenter and activity; any other id leaves the binding
            // untouched and returns false.
            if (29 == variableId) {
                setPresenter((CountryCodeViewModel) variable);
            }
            else if (15 == variableId) {
                setActivity((GetVerificationCodeActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CountryCodeViewModel Variable) {
        this.presenter = Variable;
        synchronized(this) {
            // Bit 0x40 forces all five view-model reads in executeBindings, because every
            // view-model mask from 0xc1 to 0xd0 includes it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable GetVerificationCodeActivity Variable) {
        this.activity = Variable;
        synchronized(this) {
            // Bit 0x20 only triggers the block that rereads the activity's actions and reapplies
            // them, guarded by mask 0xa0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x80 appears in every mask, so the full-rebind bit alone
                // already covers every other bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so 0 to 4 stand for
        // flagImage, countryChecked, countryEnabled, pendingFlag and countryCodeText; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCodeText((NullableString) object, fieldId);
            case 1 :
                return onChangeSendEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCountdown((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePhoneText((NullableString) object, fieldId);
            case 4 :
                return onChangeActivityState((NullableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCodeText(NullableString ViewModelCodeText, int fieldId) {
        // Reacts only to fieldId 0, a change of the whole value. It sets bit 0x1 so the next pass
        // rereads the flag image and reloads the avatar, and returning true tells the caller a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSendEnabled(ObservableBoolean ViewModelSendEnabled, int fieldId) {
        // Same rule for slot 1: bit 0x2 leads to a reread of countryChecked and a new clear-button
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountdown(ObservableBoolean ViewModelCountdown, int fieldId) {
        // Slot 2 sets 0x4, which re-evaluates countryEnabled and the first layout's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneText(NullableString ViewModelPhoneText, int fieldId) {
        // Slot 3 sets 0x8, which reloads pendingFlag into the phone input's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityState(NullableString ActivityStateHint, int fieldId) {
        // Slot 4 sets 0x10, which reloads countryCodeText into the title text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by changes arriving while the views
            // are updated survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetVerificationCodeActivity activity = this.activity;
        CountryCodeViewModel viewModel = presenter;
        ViewClickAction activityClearPhoneClick = null;
        ViewClickAction activityCountryPickerClick = null;
        CharSequenceChangeAction activityPhoneTextWatcher = null;
        ViewToggledAction activityAgreeCheck = null;
        ViewClickAction activitySendCodeClick = null;
        ViewClickAction activityPrivacyClick = null;
        ViewClickAction activityTermsClick = null;
        int viewModelCountryCodeVISIBLEViewModelCountryCodeGONE = 0;
        boolean viewModelCountryEnabledToBoolean = false;
        String viewModelFlagImageGetValue = null;
        String viewModelPendingFlagGetValue = null;
        String viewModelCountryCodeTextGetValue = null;

        // 0xa0 means a full rebind or a new activity. With no activity, every action stays null
        // and null is what gets applied below.
        if ((dirtyFlags & 0xa0L) != 0) {
                if (activity != null) {
                    // read activity.clearPhoneClick
                    activityClearPhoneClick = activity.getClearPhoneClick();
                    // read activity.countryPickerClick
                    activityCountryPickerClick = activity.getCountryPickerClick();
                    // read activity.phoneTextWatcher
                    activityPhoneTextWatcher = activity.getPhoneTextWatcher();
                    // read activity.agreeCheck
                    activityAgreeCheck = activity.getAgreeCheck();
                    // read activity.sendCodeClick
                    activitySendCodeClick = activity.getSendCodeClick();
                    // read activity.privacyClick
                    activityPrivacyClick = activity.getPrivacyClick();
                    // read activity.termsClick
                    activityTermsClick = activity.getTermsClick();
                }
        }
        // 0xdf is every bit except the activity bit, so an activity change alone skips all
        // view-model reads.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Example: after setPresenter the flags are 0x40, and 0x40 & 0xc1 = 0x40, so flagImage
            // is reread; the same holds for the other four view-model masks.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelFlagImage = null;
                if (viewModel != null) {
                    // read viewModel.flagImage
                    viewModelFlagImage = viewModel.getFlagImage();
                }
                // Registering in slot 0 even when the LiveData is null drops any earlier observer
                // in that slot, so a replaced view model stops driving this binding.
                updateLiveDataRegistration(0, viewModelFlagImage);
                if (viewModelFlagImage != null) {
                    // read viewModel.flagImage.getValue()
                    viewModelFlagImageGetValue = (String) viewModelFlagImage.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData viewModelCountryChecked = null;
                if (viewModel != null) {
                    // read viewModel.countryChecked
                    viewModelCountryChecked = viewModel.getCountryChecked();
                }
                updateLiveDataRegistration(1, viewModelCountryChecked);
                // safeUnbox turns a missing view model, a missing LiveData or a null value into
                // false, which yields GONE for the clear button.
                boolean viewModelCountryCodeToBoolean = ViewDataBinding.safeUnbox(
                        viewModelCountryChecked != null ? (Boolean) viewModelCountryChecked.getValue() : null);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelCountryCodeToBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.countryChecked ? VISIBLE : GONE
                    viewModelCountryCodeVISIBLEViewModelCountryCodeGONE = (viewModelCountryCodeToBoolean) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData viewModelCountryEnabled = null;
                if (viewModel != null) {
                    // read viewModel.countryEnabled
                    viewModelCountryEnabled = viewModel.getCountryEnabled();
                }
                updateLiveDataRegistration(2, viewModelCountryEnabled);
                // Same null rule: any missing link gives false, which disables the first layout.
                viewModelCountryEnabledToBoolean = ViewDataBinding.safeUnbox(
                        viewModelCountryEnabled != null ? (Boolean) viewModelCountryEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData viewModelPendingFlag = null;
                if (viewModel != null) {
                    // read viewModel.pendingFlag
                    viewModelPendingFlag = viewModel.getPendingFlag();
                }
                updateLiveDataRegistration(3, viewModelPendingFlag);
                if (viewModelPendingFlag != null) {
                    // read viewModel.pendingFlag.getValue()
                    viewModelPendingFlagGetValue = (String) viewModelPendingFlag.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData viewModelCountryCodeText = null;
                if (viewModel != null) {
                    // read viewModel.countryCodeText
                    viewModelCountryCodeText = viewModel.getCountryCodeText();
                }
                updateLiveDataRegistration(4, viewModelCountryCodeText);
                if (viewModelCountryCodeText != null) {
                    // read viewModel.countryCodeText.getValue()
                    viewModelCountryCodeTextGetValue = (String) viewModelCountryCodeText.getValue();
                }
            }
        }

        // The enabled state follows countryEnabled whenever bit 0x4, the view-model bit or the
        // full-rebind bit is set.
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapters.bindEnabled(this.firstLayout, viewModelCountryEnabledToBoolean);
        }
        // The avatar and the title share the country-picker action, and the phone input receives
        // both the toggle action and the text watcher, with the other two watcher arguments null.
        if ((dirtyFlags & 0xa0L) != 0) {
            BindingAdapters.setOnClickAction(this.avatarImage, activityCountryPickerClick);
            BindingAdapters.setOnClickAction(this.titleText, activityCountryPickerClick);
            BindingAdapters.setOnToggledAction(this.phoneInput, activityAgreeCheck);
            TextChangeBindingAdapters.setTextChangedActions(this.phoneInput, null, activityPhoneTextWatcher, null);
            BindingAdapters.setOnImageClickAction(this.clearButton, activityClearPhoneClick);
            BindingAdapters.setOnClickAction(this.privacyText, activitySendCodeClick);
            BindingAdapters.setOnClickAction(this.sendCodeText, activityTermsClick);
            BindingAdapters.setOnClickAction(this.hintText, activityPrivacyClick);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Only the image URL is passed; every other loading option is null.
            ImageBinder.loadImage(this.avatarImage, viewModelFlagImageGetValue, null, null, null, null, null, null,
                    null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The title shows countryCodeText, refreshed under mask 0xd0, which covers bit 0x10,
            // the view-model bit and the full-rebind bit.
            TextViewBindingAdapter.setText(this.titleText, viewModelCountryCodeTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPendingFlagGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The visibility was computed in the countryChecked block above: VISIBLE when it is
            // true, otherwise GONE.
            this.clearButton.setVisibility(viewModelCountryCodeVISIBLEViewModelCountryCodeGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.flagImage
        flag 1 (0x2L): viewModel.countryChecked
        flag 2 (0x4L): viewModel.countryEnabled
        flag 3 (0x8L): viewModel.pendingFlag
        flag 4 (0x10L): viewModel.countryCodeText
        flag 5 (0x20L): activity
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): full rebind
        flag 8 (0x100L): viewModel.countryChecked false, clear button GONE
        flag 9 (0x200L): viewModel.countryChecked true, clear button VISIBLE
    flag mapping end*/
}
