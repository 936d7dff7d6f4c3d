/*
 * Binds the profile edit screen's 18 views to two variables: a ProfileEditActivity that supplies
 * seven click actions and a tag picker, and a ProfileEditViewModel whose twelve LiveData values
 * set texts, visibility, selection, enabled state, the tag list and the avatar image. Two inverse
 * listeners write the nickname and signature edit texts back into the view model. A setter call or
 * a LiveData change sets a bit in mDirtyFlags and requests a rebind. executeBindings snapshots and
 * clears the bits, re-reads and re-registers only the LiveData whose masks are hit, then updates
 * only the views those masks cover.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.IntSelector;
import app.NullableString;
import app.ObservableBoolean;
import app.ObservableList;

import com.pellerix.voice.R;
import com.pellerix.voice.binding.FlexLayoutBindingAdapter;
import com.pellerix.voice.design.ui.activity.me.ProfileEditActivity;
import com.pellerix.voice.model.me.TagContent;
import com.pellerix.voice.feedback.ProfileEditTagAdapter;
import com.pellerix.voice.design.viewModel.me.ProfileEditViewModel;

import java.util.List;

import vector.listener.CharSequenceChangeAction;
import vector.listener.ViewClickAction;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBinder;
import vector.binding.adapter.TextBindingAdapter;
import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.util2.IntSize;

public class ProfileEditActivityBinding extends ActivityProfileEditBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout headerLayout;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout avatarLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView titleText3;
    @androidx.annotation.NonNull
    private final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout birthdayLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView birthdayText;
    @androidx.annotation.NonNull
    private final com.pellerix.voice.view.FlexLayout tagLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView tagHintText;
    @androidx.annotation.NonNull
    private final android.widget.EditText nicknameEdit;
    @androidx.annotation.NonNull
    private final vector.network.image.NImageView avatarImage;
    @androidx.annotation.NonNull
    private final android.widget.EditText signatureEdit;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout cityLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView cityArrow;
    @androidx.annotation.NonNull
    private final android.widget.TextView cityText;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout genderLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView genderArrow;
    @androidx.annotation.NonNull
    private final android.widget.TextView genderText;
    /**
     * Installed on nicknameEdit at full invalidation. Each text change runs onChange, which drops
     * the text when item or its nickname LiveData is null.
     */
    private androidx.databinding.InverseBindingListener nicknameTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into item.nickname
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nicknameEdit);
            // localize variables for thread safety
            ProfileEditViewModel viewModel = item;
            // viewModel.getNickname() != null
            boolean viewModelGetNicknameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData viewModelGetNickname = null;

            // Both null checks let an edit made before an item is set pass without error; the text
            // then stays only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetNickname = viewModel.getNickname();

                viewModelGetNicknameJavaLangObjectNull = (viewModelGetNickname) != (null);
                if (viewModelGetNicknameJavaLangObjectNull) {
                    // Once slot 1's observer sees this value it sets bit 0x2. The next pass hands
                    // the same string to setText, which skips unchanged text, so the cursor stays
                    // where it is.
                    viewModelGetNickname.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for signatureEdit, writing into item.intro; that value comes back through slot
     * 8 and bit 0x100.
     */
    private androidx.databinding.InverseBindingListener signatureTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into item.intro
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(signatureEdit);
            // localize variables for thread safety
            ProfileEditViewModel viewModel = item;
            // viewModel.getIntro() != null
            boolean viewModelGetIntroJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData viewModelGetIntro = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetIntro = viewModel.getIntro();

                viewModelGetIntroJavaLangObjectNull = (viewModelGetIntro) != (null);
                if (viewModelGetIntroJavaLangObjectNull) {
                    viewModelGetIntro.setValue(callbackArg_0);
                }
            }
        }
    };
    // one bit per observed field and variable; 0x4000 invalidates everything
    private long mDirtyFlags = -1L;

    public ProfileEditActivityBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 18 views are collected. bindings[17] becomes titleText in the superclass, and indexes 0
        // to 16 fill the fields below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ProfileEditActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 observed slots, 0 to 11, each holding one view-model LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 12
                , (android.widget.TextView) bindings[17]
        );
        this.headerLayout = (android.widget.RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.avatarLayout = (android.widget.RelativeLayout) bindings[1];
        this.avatarLayout.setTag(null);
        this.titleText3 = (android.widget.TextView) bindings[10];
        this.titleText3.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[11];
        this.subtitleText.setTag(null);
        this.birthdayLayout = (android.widget.RelativeLayout) bindings[12];
        this.birthdayLayout.setTag(null);
        this.birthdayText = (android.widget.TextView) bindings[13];
        this.birthdayText.setTag(null);
        this.tagLayout = (com.pellerix.voice.view.FlexLayout) bindings[14];
        this.tagLayout.setTag(null);
        this.tagHintText = (android.widget.TextView) bindings[15];
        this.tagHintText.setTag(null);
        this.nicknameEdit = (android.widget.EditText) bindings[16];
        this.nicknameEdit.setTag(null);
        this.avatarImage = (vector.network.image.NImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.signatureEdit = (android.widget.EditText) bindings[3];
        this.signatureEdit.setTag(null);
        this.cityLayout = (android.widget.LinearLayout) bindings[4];
        this.cityLayout.setTag(null);
        this.cityArrow = (android.widget.ImageView) bindings[5];
        this.cityArrow.setTag(null);
        this.cityText = (android.widget.TextView) bindings[6];
        this.cityText.setTag(null);
        this.genderLayout = (android.widget.LinearLayout) bindings[7];
        this.genderLayout.setTag(null);
        this.genderArrow = (android.widget.ImageView) bindings[8];
        this.genderArrow.setTag(null);
        this.genderText = (android.widget.TextView) bindings[9];
        this.genderText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x4000, so the first pass runs every branch, including the
        // one-time text watcher setup.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit waits, including one set while executeBindings is running.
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
        // 15 and 29 match the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (15 == variableId) {
            setActivity((com.pellerix.voice.design.ui.activity.me.ProfileEditActivity) variable);
        } else if (29 == variableId) {
            setItem((ProfileEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 shifted left by n, so slots 0 to 11 use bits 0x1 to 0x800. For
        // example, slot 6, registered with the head image URL, sets 0x40. The activity uses 0x1000
        // and the item 0x2000.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((IntSelector) object, fieldId);
            case 1:
                return onChangeViewModelNickname((NullableString) object, fieldId);
            case 2:
                return onChangeViewModelSignature((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelMember((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelSubtitle((NullableString) object, fieldId);
            case 5:
                return onChangeViewModelTags((ObservableList<TagContent>) object, fieldId);
            case 6:
                return onChangeViewModelAvatar((NullableString) object, fieldId);
            case 7:
                return onChangeViewModelBirthdayText((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelGender((NullableString) object, fieldId);
            case 9:
                return onChangeViewModelCityName((NullableString) object, fieldId);
            case 10:
                return onChangeViewModelCity((NullableString) object, fieldId);
            case 11:
                return onChangeViewModelTag((NullableString) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(IntSelector ViewModelTitle, int fieldId) {
        // As in every handler below, only field id 0 marks a bit; other ids return false and
        // request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGender(NullableString ViewModelGender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(NullableString ViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(NullableString ViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMember(ObservableBoolean ViewModelMember, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthdayText(ObservableBoolean ViewModelBirthdayText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignature(ObservableBoolean ViewModelSignature, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(NullableString ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCityName(NullableString ViewModelCityName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(NullableString ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTag(NullableString ViewModelTag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTags(ObservableList<TagContent> ViewModelTags, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@androidx.annotation.Nullable com.pellerix.voice.design.ui.activity.me.ProfileEditActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x1000 makes the next pass refetch all seven click actions and the tag picker.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setItem(@androidx.annotation.Nullable ProfileEditViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x2000 is in every item mask, so a new view model refetches its values and moves
            // all twelve registrations to its LiveData.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock before any value is read means a change during this pass
            // sets a new bit and gets its own pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.pellerix.voice.design.ui.activity.me.ProfileEditActivity activity = this.activity;
        // Copying the variables once makes every branch of this pass use the same activity and
        // item, even if a setter runs meanwhile.
        ProfileEditViewModel item = this.item;
        // the tag list depends on the activity and on item.tags
        long tagsDirtyFlags = dirtyFlags & 0x7020L;
        ViewClickAction activityNameClick = null;
        ViewClickAction activityCountryClick = null;
        ViewClickAction activityGenderClick = null;
        ViewClickAction activityBirthdayClick = null;
        ViewClickAction activityTagClick = null;
        ViewClickAction activitySubmitClick = null;
        ViewClickAction activityAvatarClick = null;
        ProfileEditTagAdapter activityTagPicker = null;
        // Each value starts at null, 0 or false. A branch that does not run leaves its views
        // untouched, and a branch that runs with no item pushes these defaults.
        int itemTagsVisibilityGetValue = 0;
        CharSequenceChangeAction itemBioWatcher = null;
        CharSequenceChangeAction itemBioCounterWatcher = null;
        String itemNicknameGetValue = null;
        boolean itemMaleCheckedGetValue = false;
        boolean itemFemaleCheckedGetValue = false;
        String itemTagGetValue = null;
        List itemTagsGetValue = null;
        CircleShaper itemImageOptions = null;
        ImageScaleType itemScaleType = null;
        IntSize itemImageSize = null;
        String itemHeadImgUrlGetValue = null;
        String itemImageCachePathGetValue = null;
        boolean itemAgreementAcceptedGetValue = false;
        String itemIntroGetValue = null;
        String itemBirthdayHintGetValue = null;
        String itemCountryLabelGetValue = null;

        // 0x7020 is slot 5 plus the activity, item and full-invalidation bits. Because 0x5000 lies
        // inside it, the click getters can be nested here.
        if (tagsDirtyFlags != 0) {
            if ((dirtyFlags & 0x5000L) != 0 && activity != null) {
                activityNameClick = activity.getNameClick();
                activityCountryClick = activity.getCountryClick();
                activityGenderClick = activity.getGenderClick();
                activityBirthdayClick = activity.getBirthdayClick();
                activityTagClick = activity.getTagClick();
                activitySubmitClick = activity.getSubmitClick();
                activityAvatarClick = activity.getAvatarClick();
            }
            // The tag picker needs only a non-null activity, not mask 0x5000, so it is refetched
            // even when only the tags list changed.
            if (activity != null) {
                activityTagPicker = activity.getTagPicker();
            }
        }
        // 0x7fff covers every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {
            if ((dirtyFlags & 0x6001L) != 0) {
                LiveData itemTagsVisibility = null;
                if (item != null) {
                    itemTagsVisibility = item.getTagsVisibility();
                }
                updateLiveDataRegistration(0, itemTagsVisibility);
                // safeUnbox maps a null value to 0. With no item or no value, birthdayText gets
                // visibility 0, which is View.VISIBLE.
                itemTagsVisibilityGetValue = ViewDataBinding.safeUnbox(itemTagsVisibility != null ? (Integer) itemTagsVisibility.getValue() : null);
            }
            // The bio watchers are plain getters, not LiveData, so only a new item or a full
            // invalidation refetches them.
            if ((dirtyFlags & 0x6000L) != 0 && item != null) {
                itemBioWatcher = item.getBioWatcher();
                itemBioCounterWatcher = item.getBioCounterWatcher();
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                LiveData itemNickname = null;
                if (item != null) {
                    itemNickname = item.getNickname();
                }
                // Registering null when item is null drops the observer from an earlier view
                // model; every registration below works the same way.
                updateLiveDataRegistration(1, itemNickname);
                if (itemNickname != null) {
                    itemNicknameGetValue = (String) itemNickname.getValue();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData itemMaleChecked = null;
                if (item != null) {
                    itemMaleChecked = item.getMaleChecked();
                }
                updateLiveDataRegistration(2, itemMaleChecked);
                // A null Boolean unboxes to false, so without a value cityLayout is deselected and
                // its arrow and text are hidden.
                itemMaleCheckedGetValue = ViewDataBinding.safeUnbox(itemMaleChecked != null ? (Boolean) itemMaleChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                LiveData itemFemaleChecked = null;
                if (item != null) {
                    itemFemaleChecked = item.getFemaleChecked();
                }
                updateLiveDataRegistration(3, itemFemaleChecked);
                itemFemaleCheckedGetValue = ViewDataBinding.safeUnbox(itemFemaleChecked != null ? (Boolean) itemFemaleChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                LiveData itemTag = null;
                if (item != null) {
                    // Slot 4 holds the LiveData from getBioCounter; its string ends up in
                    // tagHintText.
                    itemTag = item.getBioCounter();
                }
                updateLiveDataRegistration(4, itemTag);
                if (itemTag != null) {
                    itemTagGetValue = (String) itemTag.getValue();
                }
            }
            if (tagsDirtyFlags != 0) {
                LiveData itemTags = null;
                if (item != null) {
                    itemTags = item.getTags();
                }
                updateLiveDataRegistration(5, itemTags);
                if (itemTags != null) {
                    itemTagsGetValue = (List) itemTags.getValue();
                }
            }
            // Slots 6 and 10 share this branch, so a change in either the URL or the cache path
            // reloads the image with both current values. For example, a URL change alone sets
            // 0x40, which hits 0x6440.
            if ((dirtyFlags & 0x6440L) != 0) {
                LiveData itemHeadImgUrl = null;
                LiveData itemImageCachePath = null;
                if (item != null) {
                    itemHeadImgUrl = item.getHeadImgUrl();
                    // Options, scale type and size are plain getters, read only when this branch
                    // runs.
                    itemImageOptions = item.getImageOptions();
                    itemScaleType = item.getScaleType();
                    itemImageSize = item.getImageSizes();
                    itemImageCachePath = item.getImageCachePath();
                }
                updateLiveDataRegistration(6, itemHeadImgUrl);
                // Slot 10 is registered only here, so its changes reach the view only through this
                // combined mask.
                updateLiveDataRegistration(10, itemImageCachePath);
                if (itemHeadImgUrl != null) {
                    itemHeadImgUrlGetValue = (String) itemHeadImgUrl.getValue();
                }
                if (itemImageCachePath != null) {
                    itemImageCachePathGetValue = (String) itemImageCachePath.getValue();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                LiveData itemAgreementAccepted = null;
                if (item != null) {
                    itemAgreementAccepted = item.getAgreementAccepted();
                }
                updateLiveDataRegistration(7, itemAgreementAccepted);
                itemAgreementAcceptedGetValue = ViewDataBinding.safeUnbox(itemAgreementAccepted != null ? (Boolean) itemAgreementAccepted.getValue() : null);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                LiveData itemIntro = null;
                if (item != null) {
                    itemIntro = item.getIntro();
                }
                updateLiveDataRegistration(8, itemIntro);
                if (itemIntro != null) {
                    itemIntroGetValue = (String) itemIntro.getValue();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                LiveData itemBirthdayHint = null;
                if (item != null) {
                    itemBirthdayHint = item.getBirthdayHint();
                }
                updateLiveDataRegistration(9, itemBirthdayHint);
                if (itemBirthdayHint != null) {
                    itemBirthdayHintGetValue = (String) itemBirthdayHint.getValue();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                LiveData itemCountryLabel = null;
                if (item != null) {
                    itemCountryLabel = item.getCountryLabel();
                }
                updateLiveDataRegistration(11, itemCountryLabel);
                if (itemCountryLabel != null) {
                    itemCountryLabelGetValue = (String) itemCountryLabel.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5000L) != 0) {
            // All seven click bindings share mask 0x5000, so a new activity rebinds every one;
            // with no activity, each view receives null.
            BindingAdapters.setOnClick(this.avatarLayout, activityAvatarClick);
            BindingAdapters.setTextClick(this.titleText3, activityCountryClick);
            BindingAdapters.setTextClick(this.subtitleText, activityBirthdayClick);
            BindingAdapters.setOnClick(this.birthdayLayout, activityTagClick);
            BindingAdapters.setOnClick(this.cityLayout, activityGenderClick);
            BindingAdapters.setOnClick(this.genderLayout, activityNameClick);
            BindingAdapters.setOnClick(this.titleText, activitySubmitClick);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // The country label from slot 11 goes in through setText, which leaves the view alone
            // when the string is unchanged.
            TextViewBindingAdapter.setText(this.titleText3, itemCountryLabelGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // The birthday hint from slot 9 fills subtitleText.
            TextViewBindingAdapter.setText(this.subtitleText, itemBirthdayHintGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // Visibility comes from the tagsVisibility value of slot 0.
            this.birthdayText.setVisibility(itemTagsVisibilityGetValue);
        }
        if (tagsDirtyFlags != 0) {
            // Adapter and list go in together; either is null when the activity or item is
            // missing.
            FlexLayoutBindingAdapter.bindAdapterData(this.tagLayout, activityTagPicker, itemTagsGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.tagHintText, itemTagGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameEdit, itemNicknameGetValue);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // The listener objects never change, so they are installed only on full invalidation.
            // With null before, on and after callbacks, the inverse listener is the only callback.
            TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, null, null, null, nicknameTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.signatureEdit, null, null, null, signatureTextWatcher);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // These watchers come from the item, so they are rebound only with a new item or a
            // full invalidation.
            TextBindingAdapter.bindTextChange(this.nicknameEdit, null, itemBioCounterWatcher, null);
            TextBindingAdapter.bindTextChange(this.signatureEdit, null, itemBioWatcher, null);
        }
        if ((dirtyFlags & 0x6440L) != 0) {
            // The default circle avatar drawable is resolved from the image view's context on
            // every reload.
            ImageBinder.load(this.avatarImage, itemHeadImgUrlGetValue, null, null, null, itemImageCachePathGetValue,
                    AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.default_ic_circle_avatar), null, null,
                    itemScaleType, null, itemImageOptions, itemImageSize, null);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // Intro text from slot 8 lands in signatureEdit, and edits there flow back through
            // signatureTextWatcher.
            TextViewBindingAdapter.setText(this.signatureEdit, itemIntroGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // maleChecked sets cityLayout's selected state and the visibility of cityArrow and
            // cityText together.
            this.cityLayout.setSelected(itemMaleCheckedGetValue);
            BindingAdapters.setVisible(this.cityArrow, itemMaleCheckedGetValue);
            BindingAdapters.setVisible(this.cityText, itemMaleCheckedGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // femaleChecked drives genderLayout, genderArrow and genderText the same way.
            this.genderLayout.setSelected(itemFemaleCheckedGetValue);
            BindingAdapters.setVisible(this.genderArrow, itemFemaleCheckedGetValue);
            BindingAdapters.setVisible(this.genderText, itemFemaleCheckedGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // titleText is enabled only while agreementAccepted is true; a null or missing value
            // disables it.
            BindingAdapters.setEnabled(this.titleText, itemAgreementAcceptedGetValue);
        }
    }
}
