/*
 * Binds the set-password screen: the activity supplies three click actions and a password text
 * watcher, and the view model supplies LiveData for a country image string, password-input and
 * phone-input flags, a country prefix, a maximum length and an input type. Changes only mark bits
 * in mDirtyFlags; executeBindings snapshots and clears them, reads just the sources whose bits are
 * set, then writes the matching views. Autofocus and buttonLayout's selected state are applied
 * only on a full refresh.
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

import com.pellerix.voice.design.ui.activity.login.SetPwdActivity;
import com.pellerix.voice.login.country.LoginFormViewModel;

import vector.listener.CharSequenceChangeAction;
import vector.listener.ViewClickAction;
import vector.binding.adapter.EditTextBindings;
import vector.view.input.InputType;
import vector.binding.adapter.TextBindings;
import vector.binding.adapter.ViewBindings;

/**
 * Private fields hold the views in slots 0, 1, 2, 4, 5 and 6, and passwordInput, in slot 3, is
 * handed to the superclass.
 */
public class SetPwdBinding extends ActivitySetPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id table is needed because all seven slots are filled from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 << n marks a change of the observable in local slot n (n = 0 to 5), 64 the activity,
     * 128 the view model, 256 a full refresh. It starts at -1, and the constructor's invalidateAll
     * narrows it to 256.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout buttonLayout;
    @NonNull
    private final ImageView clearImage;
    @NonNull
    private final TextView submitText;
    @NonNull
    private final ImageView toggleImage;

    public SetPwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SetPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six observer slots match ids 0 to 5 in onFieldChange and in the registrations in
        // executeBindings.
        super(bindingComponent, root, 6
                , (EditText) bindings[3]);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag((Object) null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag((Object) null);
        this.buttonLayout = (LinearLayout) bindings[2];
        this.buttonLayout.setTag((Object) null);
        this.clearImage = (ImageView) bindings[4];
        this.clearImage.setTag((Object) null);
        this.toggleImage = (ImageView) bindings[5];
        this.toggleImage.setTag((Object) null);
        this.submitText = (TextView) bindings[6];
        this.submitText.setTag((Object) null);
        // Clears the binding marker tags that mapBindings used to locate each view.
        this.passwordInput.setTag((Object) null);
        setRootTag(root);
        // The first pass is a full refresh, the only kind that sets autofocus and selects
        // buttonLayout.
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
        // Only ids 15 (activity) and 29 (view model) are accepted; any other id returns false.
        if (15 == variableId) {
            setActivity((SetPwdActivity) variable);
        } else if (29 == variableId) {
            setViewModel((LoginFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x100, so this single bit rebinds all views.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets bit 1 << localFieldId for a whole-object change (fieldId 0). Any other
        // property id, or a slot outside 0 to 5, returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeFlag1((app.NullableString) object, fieldId);
            case 1:
                return onChangeFlag2((app.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeFlag4((app.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeFlag8((app.NullableString) object, fieldId);
            case 4:
                return onChangeFlag16((app.IntSelector) object, fieldId);
            case 5:
                return onChangeFlag32((app.ListState<InputType>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFlag8(app.NullableString Flag8, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag1(app.NullableString Flag1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag4(app.ObservableBoolean Flag4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag2(app.ObservableBoolean Flag2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag16(app.IntSelector Flag16, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag32(app.ListState<InputType> Flag32, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable SetPwdActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 64 appears only in mask 0x140, so a new activity rebinds just the click actions
            // and the text watcher.
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoginFormViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 128 is in every view-model mask, so a new view model, or null, rereads and
            // re-registers all six LiveData sources.
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets a change that arrives during binding set
            // new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetPwdActivity activity = this.activity;
        LoginFormViewModel viewModel = this.viewModel;
        ViewClickAction submitClickListener = null;
        ViewClickAction toggleVisibilityListener = null;
        ViewClickAction clearClickListener = null;
        CharSequenceChangeAction passwordWatcher = null;
        // Bit 64 or a full refresh fetches the four activity actions; with a null activity they
        // stay null and null is passed to the click and watcher bindings.
        if ((dirtyFlags & 0x140L) != 0L && activity != null) {
            submitClickListener = activity.getSubmitClickListener();
            toggleVisibilityListener = activity.getToggleVisibilityListener();
            clearClickListener = activity.getClearClickListener();
            passwordWatcher = activity.getPasswordWatcher();
        }
        String passwordText = null;
        boolean passwordInputValue = false;
        String countryPrefix = null;
        InputType inputType = null;
        int passwordLength = 0;
        boolean phoneInput = false;
        int clearVisibility = 0;
        // 0x1bf excludes only bit 64, so an activity-only change skips every view-model read.
        if ((dirtyFlags & 0x1bfL) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData viewModelCountryImage = null;
                if (viewModel != null) {
                    viewModelCountryImage = viewModel.getCountryImage();
                }
                updateLiveDataRegistration(0, viewModelCountryImage);
                if (viewModelCountryImage != null) {
                    // The country-image value is kept as a String and later becomes
                    // passwordInput's text.
                    passwordText = (String) viewModelCountryImage.getValue();
                }
            }
            long passwordInputFlags = dirtyFlags & 0x182L;
            if (passwordInputFlags != 0L) {
                LiveData viewModelPasswordInput = null;
                if (viewModel != null) {
                    viewModelPasswordInput = viewModel.getPasswordInput();
                }
                updateLiveDataRegistration(1, viewModelPasswordInput);
                // A null value unboxes to false, which hides clearImage (GONE) and passes false to
                // submitText's enabled binding. A true value shows clearImage and enables
                // submitText.
                passwordInputValue = ViewDataBinding.safeUnbox(viewModelPasswordInput != null ? (Boolean) viewModelPasswordInput.getValue() : null);
                if (passwordInputFlags != 0L) {
                    dirtyFlags |= passwordInputValue ? 1024L : 512L;
                }
                clearVisibility = passwordInputValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData viewModelPhoneInput = null;
                if (viewModel != null) {
                    viewModelPhoneInput = viewModel.getPhoneInput();
                }
                updateLiveDataRegistration(2, viewModelPhoneInput);
                // This flag later decides whether toggleImage is selected.
                phoneInput = ViewDataBinding.safeUnbox(viewModelPhoneInput != null ? (Boolean) viewModelPhoneInput.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData viewModelCountryPrefix = null;
                if (viewModel != null) {
                    viewModelCountryPrefix = viewModel.getCountryPrefix();
                }
                updateLiveDataRegistration(3, viewModelCountryPrefix);
                if (viewModelCountryPrefix != null) {
                    countryPrefix = (String) viewModelCountryPrefix.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData viewModelPasswordLength = null;
                if (viewModel != null) {
                    viewModelPasswordLength = viewModel.getPasswordLength();
                }
                updateLiveDataRegistration(4, viewModelPasswordLength);
                // A null length unboxes to 0, and 0 is what setMaxLength receives.
                passwordLength = ViewDataBinding.safeUnbox(viewModelPasswordLength != null ? (Integer) viewModelPasswordLength.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData viewModelInputType = null;
                if (viewModel != null) {
                    viewModelInputType = viewModel.getInputType();
                }
                updateLiveDataRegistration(5, viewModelInputType);
                if (viewModelInputType != null) {
                    inputType = (InputType) viewModelInputType.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, countryPrefix);
        }
        if ((0x100L & dirtyFlags) != 0L) {
            // Only on a full refresh is buttonLayout marked selected and autofocus requested, so
            // later variable or LiveData changes never request focus again.
            ViewBindings.setSelected(this.buttonLayout, true);
            EditTextBindings.setAutoFocus(this.passwordInput, Boolean.TRUE);
        }
        if ((0x140L & dirtyFlags) != 0L) {
            ViewBindings.bindClickAction(this.clearImage, clearClickListener);
            ViewBindings.bindClickAction(this.toggleImage, toggleVisibilityListener);
            ViewBindings.bindClick(this.submitText, submitClickListener);
            // The password watcher takes the middle of the three watcher slots, and the other two
            // get null.
            EditTextBindings.setTextWatchers(this.passwordInput, null, passwordWatcher, null);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            this.clearImage.setVisibility(clearVisibility);
            ViewBindings.setEnabled(this.submitText, passwordInputValue);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            ViewBindings.setSelected(this.toggleImage, phoneInput);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            // In one pass the maximum length is set before the text and the input type of
            // passwordInput.
            EditTextBindings.setMaxLength(this.passwordInput, passwordLength);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordText);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            // inputType stays null when there is no view model or the LiveData holds no value, and
            // null is passed as it is.
            TextBindings.setInputType(this.passwordInput, inputType);
        }
    }
}
