/*
 * Binds the login screen's views to a LoginActivity and a LoginViewModel. Each observed LiveData
 * and each of the two variables owns one bit of mDirtyFlags. Field changes and setters set bits
 * and request a rebind, and executeBindings then takes and clears the whole mask under the lock,
 * re-reads only the sources whose bits are set, and pushes the results into the views. The
 * activity supplies click listeners and a password-visible flag, while the view model supplies
 * text, focus, visibility, length, input-type and listener values. The constructor's invalidateAll
 * sets bit 14, which every mask tested in executeBindings includes, so the first pass binds
 * everything.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.IntSelector;
import app.ListState;
import app.NullableString;
import app.ObservableBoolean;
import app.livedata.BooleanMergeLiveData;

import com.pellerix.voice.design.ui.activity.login.LoginActivity;
import com.pellerix.voice.login.country.LoginViewModel;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBinder;
import vector.view.input.InputType;
import vector.binding.adapter.TextBindingAdapter;
import vector.listener.CharSequenceChangeAction;
import vector.listener.ViewClickAction;
import vector.listener.ViewToggledAction;
import vector.network.image.NImageView;

public class LoginActivityBinding extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; their ids map to slots 16, 17 and 18 of the
     * bindings array, so mapBindings places them where the superclass constructor reads them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        int i = com.pellerix.voice.R.id.login_tv_welcome;
        sViewsWithIds.put(i, 16);
        int i2 = com.pellerix.voice.R.id.login_layout_sign_up;
        sViewsWithIds.put(i2, 17);
        int i3 = com.pellerix.voice.R.id.login_layout_privacy;
        sViewsWithIds.put(i3, 18);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView labelTop;
    @NonNull
    private final TextView labelMiddle;
    @NonNull
    private final TextView labelBottom;
    @NonNull
    private final TextView labelAction;
    @NonNull
    private final NImageView avatarImage;
    @NonNull
    private final EditText phoneInput;
    @NonNull
    private final ImageView clearPhoneButton;
    @NonNull
    private final EditText passwordInput;
    @NonNull
    private final ImageView clearPasswordButton;

    /**
     * Scans the inflated tree into 19 slots, indices 0 to 18; the count has to cover the highest
     * index the private constructor reads, which is 18.
     */
    public LoginActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable locals, matching local field ids 0 to 11 in
        // onFieldChange and in the updateLiveDataRegistration calls; slots 16 to 18 are the
        // id-only views from sViewsWithIds.
        super(bindingComponent, root, 12
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[16]
                );
        // Clears the tag on each bound view; setRootTag below then marks only the root with this
        // binding.
        this.forgotPasswordText.setTag(null);
        this.backIcon.setTag(null);
        this.logoImage.setTag(null);
        this.phoneLayout.setTag(null);
        this.codeLayout.setTag(null);
        this.registerText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelTop = (android.widget.TextView) bindings[12];
        this.labelTop.setTag(null);
        this.labelMiddle = (android.widget.TextView) bindings[13];
        this.labelMiddle.setTag(null);
        this.labelBottom = (android.widget.TextView) bindings[14];
        this.labelBottom.setTag(null);
        this.labelAction = (android.widget.TextView) bindings[15];
        this.labelAction.setTag(null);
        this.avatarImage = (vector.network.image.NImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.phoneInput = (android.widget.EditText) bindings[5];
        this.phoneInput.setTag(null);
        this.clearPhoneButton = (android.widget.ImageView) bindings[6];
        this.clearPhoneButton.setTag(null);
        this.passwordInput = (android.widget.EditText) bindings[8];
        this.passwordInput.setTag(null);
        this.clearPasswordButton = (android.widget.ImageView) bindings[9];
        this.clearPasswordButton.setTag(null);
        setRootTag(root);
        // Sets bit 14 and schedules the first executeBindings, so every view gets its initial
        // value.
        invalidateAll();
    }
    // field listener

    private boolean onSignUpChanged(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1<<1;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 10, registered for the view model's country-prefix LiveData; bit 10 re-reads it and
     * resets the text of forgotPasswordText.
     */
    private boolean onActivityChanged(NullableString field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1<<10;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 3, registered for getFormValid; bit 3 re-reads it and updates whether registerText
     * is enabled.
     */
    private boolean onPhoneChanged(BooleanMergeLiveData field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1<<3;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 5, registered for getCountryImage; bit 5 reloads the image in avatarImage.
     */
    private boolean onPasswordChanged(NullableString field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1<<5;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 8, registered for getPhoneFocused; bit 8 updates the selected state of phoneLayout.
     */
    private boolean onTitleChanged(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1<<8;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 4, registered for getPhoneError; bit 4 resets the text of phoneInput.
     */
    private boolean onHintChanged(NullableString field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1<<4;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 0, registered for getPhoneInput; bit 0 recomputes the visibility of
     * clearPhoneButton.
     */
    private boolean onLoadingChanged(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1<<0;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 7, registered for getPasswordError; bit 7 resets the text of passwordInput.
     */
    private boolean onPrivacyChanged(NullableString field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1<<7;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 9, registered for getPasswordInput; bit 9 recomputes the visibility of
     * clearPasswordButton.
     */
    private boolean onAvatarChanged(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1<<9;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 2, registered for getPasswordLength; bit 2 resets the max length of passwordInput.
     */
    private boolean onAgreementChanged(IntSelector field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1<<2;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 11, registered for getInputType; bit 11 resets the input type of passwordInput.
     */
    private boolean onMessageChanged(ListState<InputType> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1<<11;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 6, registered for getPasswordFocused; bit 6 updates the selected state of
     * codeLayout.
     */
    private boolean onEnabledChanged(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1<<6;
                }
                return true;
            }
            default:
                return false;
        }
    }
    // general methods

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, whether it came from a field change, a setter or
        // invalidateAll; executeBindings clears all of them in one step.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 15 and 29 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows this binding has no such variable, and a value of the
        // wrong type fails the cast.
        switch (variableId) {
            case 15: {
                setActivity((com.pellerix.voice.design.ui.activity.login.LoginActivity) variable);
                break;
            }
            case 29: {
                setLoginViewModel((LoginViewModel) variable);
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending bits are replaced by bit 14 alone, which
                // every mask in executeBindings contains, so everything is re-read and
                // re-registered.
                mDirtyFlags = 1 << 14;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and each case sets the bit
        // of the same number. Ids outside 0 to 11 return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSignUpChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onAgreementChanged((IntSelector) object, fieldId);
            case 3 :
                return onPhoneChanged((BooleanMergeLiveData) object, fieldId);
            case 4 :
                return onHintChanged((NullableString) object, fieldId);
            case 5 :
                return onPasswordChanged((NullableString) object, fieldId);
            case 6 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 7 :
                return onPrivacyChanged((NullableString) object, fieldId);
            case 8 :
                return onTitleChanged((ObservableBoolean) object, fieldId);
            case 9 :
                return onAvatarChanged((ObservableBoolean) object, fieldId);
            case 10 :
                return onActivityChanged((NullableString) object, fieldId);
            case 11 :
                return onMessageChanged((ListState<InputType>) object, fieldId);
        }
        return false;
    }


    // setters
    @Override
    public void setActivity(@Nullable com.pellerix.voice.design.ui.activity.login.LoginActivity Activity) {
        // Bit 12 is in 0x5000 and 0x5002 but not in 0x6ffd, so a new activity refreshes the click
        // listeners and the logo's selected state without re-reading any view-model value.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 1 << 12;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLoginViewModel(@Nullable LoginViewModel LoginViewModel) {
        // Bit 13 is in 0x6ffd and in every view-model mask, so a new view model re-reads and
        // re-registers all of its LiveData, while the activity-only listeners are left alone.
        this.loginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 1 << 13;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // a fresh bit and gets a later pass of its own instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginActivity activity = this.activity;
        LoginViewModel loginViewModel = this.loginViewModel;
        ViewClickAction clearPhoneClick;
        ViewClickAction logoClick;
        ViewClickAction labelTopClick;
        boolean logoSelected;
        ViewClickAction labelMiddleClick;
        ViewClickAction labelBottomClick;
        ViewClickAction avatarClick;
        ViewClickAction backClick;
        ViewClickAction clearPasswordClick;
        ViewClickAction registerClick;
        ViewClickAction labelActionClick;
        // 0x5002 is bits 1, 12 and 14. The listeners below are read only for bit 12 or 14; with
        // bit 1 alone they stay null, but they are applied only under 0x5000, so existing
        // listeners are not cleared.
        if ((dirtyFlags & 0x5002L) != 0) {
            if ((dirtyFlags & 0x5000L) != 0 && activity != null) {
                clearPhoneClick = activity.getClearPhoneListener();
                logoClick = activity.getTogglePasswordListener();
                labelTopClick = activity.getRegisterClickListener();
                labelMiddleClick = activity.getForgotPasswordClickListener();
                labelBottomClick = activity.getTermsClickListener();
                avatarClick = activity.getCountryClickListener();
                backClick = activity.getCloseClickListener();
                clearPasswordClick = activity.getClearPasswordListener();
                registerClick = activity.getLoginClickListener();
                labelActionClick = activity.getPrivacyClickListener();
            } else {
                clearPhoneClick = null;
                logoClick = null;
                labelTopClick = null;
                labelMiddleClick = null;
                labelBottomClick = null;
                avatarClick = null;
                backClick = null;
                clearPasswordClick = null;
                registerClick = null;
                labelActionClick = null;
            }
            LiveData<?> logoSelectedData;
            if (activity != null) {
                logoSelectedData = activity.getPasswordVisible();
            } else {
                logoSelectedData = null;
            }
            // Registering this LiveData under id 1 routes its later changes to onFieldChange as
            // local id 1, which sets bit 1. safeUnbox turns a missing value into false, leaving
            // the logo unselected.
            updateLiveDataRegistration(1, logoSelectedData);
            logoSelected = ViewDataBinding.safeUnbox(logoSelectedData != null ? (Boolean) logoSelectedData.getValue() : null);
        } else {
            logoSelected = false;
            labelBottomClick = null;
            avatarClick = null;
            clearPhoneClick = null;
            logoClick = null;
            labelMiddleClick = null;
            labelTopClick = null;
            backClick = null;
            clearPasswordClick = null;
            registerClick = null;
            labelActionClick = null;
        }
        String forgotPasswordTextValue;
        int clearPhoneVisibility;
        int passwordMaxLength;
        int clearPasswordVisibility;
        int rootLayoutSpacing;
        CharSequenceChangeAction phoneTextChange;
        CharSequenceChangeAction passwordTextChange;
        boolean registerEnabled;
        boolean codeLayoutSelected;
        ViewToggledAction passwordFocusAction;
        String passwordText;
        boolean phoneLayoutSelected;
        InputType passwordInputValue;
        String phoneText;
        String avatarUrl;
        ViewToggledAction phoneFocusAction;
        // 0x6ffd covers bits 0 and 2 to 11 plus bits 13 and 14. Bit 1 is missing because it
        // belongs to the activity's LiveData. Each block below tests its own bit together with 13
        // and 14, so 0x6004 guards the password length, and a single LiveData change re-reads only
        // its own value.
        if ((dirtyFlags & 0x6ffdL) != 0) {
            long clearPhoneDirty = dirtyFlags & 0x6001L;
            if (clearPhoneDirty != 0) {
                LiveData<?> clearPhoneVisibleData;
                if (loginViewModel != null) {
                    clearPhoneVisibleData = loginViewModel.getPhoneInput();
                } else {
                    clearPhoneVisibleData = null;
                }
                updateLiveDataRegistration(0, clearPhoneVisibleData);
                boolean clearPhoneVisible = ViewDataBinding.safeUnbox(clearPhoneVisibleData != null ? (Boolean) clearPhoneVisibleData.getValue() : null);
                if (clearPhoneDirty != 0) {
                    dirtyFlags |= clearPhoneVisible ? 262144L : 131072L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so a false or missing value hides the
                // clear-phone button and frees its space.
                if (!clearPhoneVisible) {
                    clearPhoneVisibility = 8;
                } else {
                    clearPhoneVisibility = 0;
                }
            } else {
                // This default is never applied, because the setVisibility call below tests the
                // same mask.
                clearPhoneVisibility = 0;
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData<?> passwordMaxLengthData;
                if (loginViewModel != null) {
                    passwordMaxLengthData = loginViewModel.getPasswordLength();
                } else {
                    passwordMaxLengthData = null;
                }
                updateLiveDataRegistration(2, passwordMaxLengthData);
                // safeUnbox yields 0 when there is no view model or no value, and that 0 is passed
                // to setMaxLength unchanged.
                passwordMaxLength = ViewDataBinding.safeUnbox(passwordMaxLengthData != null ? (Integer) passwordMaxLengthData.getValue() : null);
            } else {
                passwordMaxLength = 0;
            }
            // These five values are plain getter results, not LiveData. They refresh only when the
            // view model is replaced (bit 13) or on a full invalidate (bit 14); changes inside the
            // view model to these values are not observed.
            if ((dirtyFlags & 0x6000L) != 0 && loginViewModel != null) {
                passwordFocusAction = loginViewModel.getPasswordFocusListener();
                phoneFocusAction = loginViewModel.getPhoneFocusListener();
                rootLayoutSpacing = loginViewModel.getInputLimit();
                phoneTextChange = loginViewModel.getPhoneTextWatcher();
                passwordTextChange = loginViewModel.getPasswordTextWatcher();
            } else {
                passwordFocusAction = null;
                phoneFocusAction = null;
                rootLayoutSpacing = 0;
                phoneTextChange = null;
                passwordTextChange = null;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                LiveData<?> registerEnabledData;
                if (loginViewModel != null) {
                    registerEnabledData = loginViewModel.getFormValid();
                } else {
                    registerEnabledData = null;
                }
                updateLiveDataRegistration(3, registerEnabledData);
                registerEnabled = ViewDataBinding.safeUnbox(registerEnabledData != null ? (Boolean) registerEnabledData.getValue() : null);
            } else {
                registerEnabled = false;
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                LiveData<?> phoneTextData;
                if (loginViewModel != null) {
                    phoneTextData = loginViewModel.getPhoneError();
                } else {
                    phoneTextData = null;
                }
                updateLiveDataRegistration(4, phoneTextData);
                // A null String is passed straight to setText; no placeholder text is substituted.
                if (phoneTextData != null) {
                    phoneText = (String) phoneTextData.getValue();
                } else {
                    phoneText = null;
                }
            } else {
                phoneText = null;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                LiveData<?> avatarUrlData;
                if (loginViewModel != null) {
                    avatarUrlData = loginViewModel.getCountryImage();
                } else {
                    avatarUrlData = null;
                }
                updateLiveDataRegistration(5, avatarUrlData);
                if (avatarUrlData != null) {
                    avatarUrl = (String) avatarUrlData.getValue();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarUrl = null;
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                LiveData<?> codeLayoutSelectedData;
                if (loginViewModel != null) {
                    codeLayoutSelectedData = loginViewModel.getPasswordFocused();
                } else {
                    codeLayoutSelectedData = null;
                }
                updateLiveDataRegistration(6, codeLayoutSelectedData);
                codeLayoutSelected = ViewDataBinding.safeUnbox(codeLayoutSelectedData != null ? (Boolean) codeLayoutSelectedData.getValue() : null);
            } else {
                codeLayoutSelected = false;
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                LiveData<?> passwordTextData;
                if (loginViewModel != null) {
                    passwordTextData = loginViewModel.getPasswordError();
                } else {
                    passwordTextData = null;
                }
                updateLiveDataRegistration(7, passwordTextData);
                if (passwordTextData != null) {
                    passwordText = (String) passwordTextData.getValue();
                } else {
                    passwordText = null;
                }
            } else {
                passwordText = null;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                LiveData<?> phoneLayoutSelectedData;
                if (loginViewModel != null) {
                    phoneLayoutSelectedData = loginViewModel.getPhoneFocused();
                } else {
                    phoneLayoutSelectedData = null;
                }
                updateLiveDataRegistration(8, phoneLayoutSelectedData);
                phoneLayoutSelected = ViewDataBinding.safeUnbox(phoneLayoutSelectedData != null ? (Boolean) phoneLayoutSelectedData.getValue() : null);
            } else {
                phoneLayoutSelected = false;
            }
            long clearPasswordDirty = dirtyFlags & 0x6200L;
            if (clearPasswordDirty != 0) {
                LiveData<?> clearPasswordVisibleData;
                if (loginViewModel != null) {
                    clearPasswordVisibleData = loginViewModel.getPasswordInput();
                } else {
                    clearPasswordVisibleData = null;
                }
                updateLiveDataRegistration(9, clearPasswordVisibleData);
                // Example: getPasswordInput holds true, so the local value is true and the
                // clear-password button gets 0, which shows it; a null value unboxes to false and
                // gives 8, which hides it.
                boolean clearPasswordVisible = ViewDataBinding.safeUnbox(clearPasswordVisibleData != null ? (Boolean) clearPasswordVisibleData.getValue() : null);
                if (clearPasswordDirty != 0) {
                    dirtyFlags |= clearPasswordVisible ? 65536L : 32768L;
                }
                if (!clearPasswordVisible) {
                    clearPasswordVisibility = 8;
                } else {
                    clearPasswordVisibility = 0;
                }
            } else {
                clearPasswordVisibility = 0;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                LiveData<?> forgotPasswordTextData;
                if (loginViewModel != null) {
                    // The country-prefix value is applied to forgotPasswordText further down,
                    // under the same 0x6400 mask.
                    forgotPasswordTextData = loginViewModel.getCountryPrefix();
                } else {
                    forgotPasswordTextData = null;
                }
                updateLiveDataRegistration(10, forgotPasswordTextData);
                if (forgotPasswordTextData != null) {
                    forgotPasswordTextValue = (String) forgotPasswordTextData.getValue();
                } else {
                    forgotPasswordTextValue = null;
                }
            } else {
                forgotPasswordTextValue = null;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                LiveData<?> passwordInputValueData;
                if (loginViewModel != null) {
                    passwordInputValueData = loginViewModel.getInputType();
                } else {
                    passwordInputValueData = null;
                }
                updateLiveDataRegistration(11, passwordInputValueData);
                if (passwordInputValueData != null) {
                    passwordInputValue = (InputType) passwordInputValueData.getValue();
                } else {
                    passwordInputValue = null;
                }
            } else {
                passwordInputValue = null;
            }
        } else {
            // No view-model bit is dirty. These defaults are never applied, because every apply
            // step that uses them tests a mask contained in 0x6ffd.
            forgotPasswordTextValue = null;
            phoneFocusAction = null;
            rootLayoutSpacing = 0;
            registerEnabled = false;
            codeLayoutSelected = false;
            phoneLayoutSelected = false;
            passwordInputValue = null;
            passwordText = null;
            phoneText = null;
            passwordFocusAction = null;
            avatarUrl = null;
            clearPhoneVisibility = 0;
            passwordMaxLength = 0;
            clearPasswordVisibility = 0;
            phoneTextChange = null;
            passwordTextChange = null;
        }
        // Each apply step tests the same mask as the block that computed its value, so a view is
        // touched only when its source was re-read.
        if ((dirtyFlags & 0x6400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgotPasswordText, forgotPasswordTextValue);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // forgotPasswordText and avatarImage both receive the country click listener, so
            // tapping either one runs the same action.
            BindingAdapters.setOnClick(this.forgotPasswordText, avatarClick);
            BindingAdapters.setOnIconClick(this.backIcon, backClick);
            BindingAdapters.setOnIconClick(this.logoImage, logoClick);
            BindingAdapters.setOnClick(this.registerText, registerClick);
            BindingAdapters.setOnClick(this.labelTop, labelTopClick);
            BindingAdapters.setOnClick(this.labelMiddle, labelMiddleClick);
            BindingAdapters.setOnClick(this.labelBottom, labelBottomClick);
            BindingAdapters.setOnClick(this.labelAction, labelActionClick);
            BindingAdapters.setOnClick(this.avatarImage, avatarClick);
            BindingAdapters.setOnIconClick(this.clearPhoneButton, clearPhoneClick);
            BindingAdapters.setOnIconClick(this.clearPasswordButton, clearPasswordClick);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            // Example: the password-visible LiveData changes to true and bit 1 is set. This pass
            // sees 0x5002 but not 0x5000, so only the logo's selected state changes and its click
            // listener stays as it was.
            BindingAdapters.setSelected(this.logoImage, logoSelected);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            BindingAdapters.setSelected(this.phoneLayout, phoneLayoutSelected);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            BindingAdapters.setSelected(this.codeLayout, codeLayoutSelected);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            BindingAdapters.setEnabled(this.registerText, registerEnabled);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // The getInputLimit value is used as the root's top padding. The focus and
            // text-watcher listeners of both inputs are replaced together, and nulls are passed
            // through when there is no view model.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, rootLayoutSpacing);
            BindingAdapters.setOnFocusChange(this.phoneInput, phoneFocusAction);
            // Only the middle callback slot is filled; the first and last arguments are passed as
            // null.
            TextBindingAdapter.setTextWatcher(this.phoneInput, null, phoneTextChange, null);
            BindingAdapters.setOnFocusChange(this.passwordInput, passwordFocusAction);
            TextBindingAdapter.setTextWatcher(this.passwordInput, null, passwordTextChange, null);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // Only the URL is supplied; the twelve remaining options are all null.
            ImageBinder.loadImage(this.avatarImage, avatarUrl, null, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, phoneText);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.clearPhoneButton.setVisibility(clearPhoneVisibility);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextBindingAdapter.setMaxLength(this.passwordInput, passwordMaxLength);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, passwordText);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            TextBindingAdapter.setInputType(this.passwordInput, passwordInputValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.clearPasswordButton.setVisibility(clearPasswordVisibility);
        }
    }
    // dirty flags, one bit per observed field and variable
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
