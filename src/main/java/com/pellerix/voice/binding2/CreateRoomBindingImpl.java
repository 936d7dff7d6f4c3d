/*
 * Keeps the create-room screen's views in step with a CreateRoomViewModel and wires the activity's
 * listeners onto them. Setting the activity or view model, or a change in any of the eleven
 * LiveData values the binding observes, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. Three inverse listeners run the other way, copying user-edited text back
 * into the view model's LiveData, which marks the matching bit again. invalidateAll, called by the
 * constructor, forces the first full pass.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pellerix.voice.design.ui.activity.live.CreateRoomActivity;
import com.pellerix.voice.live.gift.CreateRoomViewModel;

import app.ObservableBoolean;
import app.NullableString;
import app.livedata.BooleanMergeLiveData;
import vector.listener.EditableAction;
import vector.listener.ViewClickAction;
import vector.listener.ViewToggledAction;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBindingAdapters;
import vector.binding.adapter.TextBindingAdapters;
import vector.network.image.NImageView;
import vector.network.image.CornerShaper;

public class CreateRoomBindingImpl extends CreateRoomActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final EditText roomNameInput;
    @NonNull
    private final TextView roomNameLabel;
    @NonNull
    private final ImageView coverIcon;
    @NonNull
    private final NImageView coverImage;
    @NonNull
    private final View divider;
    @NonNull
    private final ImageView closeIcon;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final EditText roomDescInput;
    @NonNull
    private final TextView roomPasswordLabel;
    @NonNull
    private final TextView hintText;
    // Inverse Binding Event Handlers
    private InverseBindingListener roomNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of roomNameInput once the watcher is attached in a full
            // rebind. The typed text is pushed into the view model's limitText, and an edit is
            // dropped while the view model or that LiveData is null.
            String callbackArg0 = TextViewBindingAdapter.getTextString(roomNameInput);
            CreateRoomViewModel viewModel = CreateRoomBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData viewModelLimitText = viewModel.getLimitText();

                boolean viewModelLimitTextNull = (viewModelLimitText) != (null);
                if (viewModelLimitTextNull) {
                    // setValue fires the observer on slot 7, which sets bit 0x80 and reapplies the
                    // same text to roomNameInput; the androidx text adapter leaves the view alone
                    // when the text is unchanged, so the round trip stops there.
                    viewModelLimitText.setValue(callbackArg0);
                }
            }
        }
    };
    private InverseBindingListener roomDescAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same round trip for roomDescInput and descText, whose observer is slot 1 and bit
            // 0x2.
            String callbackArg0 = TextViewBindingAdapter.getTextString(roomDescInput);
            CreateRoomViewModel viewModel = CreateRoomBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData viewModelDescText = viewModel.getDescText();

                boolean viewModelDescTextNull = (viewModelDescText) != (null);
                if (viewModelDescTextNull) {
                    viewModelDescText.setValue(callbackArg0);
                }
            }
        }
    };
    private InverseBindingListener roomPasswordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads from roomPasswordLabel, which also displays countText near the end of
            // executeBindings, and writes into countText (slot 9, bit 0x200).
            String callbackArg0 = TextViewBindingAdapter.getTextString(roomPasswordLabel);
            CreateRoomViewModel viewModel = CreateRoomBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData viewModelCountText = viewModel.getCountText();

                boolean viewModelCountTextNull = (viewModelCountText) != (null);
                if (viewModelCountTextNull) {
                    viewModelCountText.setValue(callbackArg0);
                }
            }
        }
    };
    // Bits 0x1-0x400 mark the view model's observed fields, 0x800 the activity,
    // 0x1000 the view model and 0x2000 a full rebind.
    private long mDirtyFlags = -1;

    static {
        // Null tables tell mapBindings there are no included layouts and no id-only views to
        // collect.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CreateRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 12 slots, one per tagged view,
        // which the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CreateRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed local fields, matching slots 0 to 10 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 11);
        this.scrollView = (ScrollView) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.scrollView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.roomNameInput = (EditText) bindings[10];
        this.roomNameInput.setTag(null);
        this.roomNameLabel = (TextView) bindings[11];
        this.roomNameLabel.setTag(null);
        this.coverIcon = (ImageView) bindings[2];
        this.coverIcon.setTag(null);
        this.coverImage = (NImageView) bindings[3];
        this.coverImage.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.closeIcon = (ImageView) bindings[5];
        this.closeIcon.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.roomDescInput = (EditText) bindings[7];
        this.roomDescInput.setTag(null);
        this.roomPasswordLabel = (TextView) bindings[8];
        this.roomPasswordLabel.setTag(null);
        this.hintText = (TextView) bindings[9];
        this.hintText.setTag(null);
        // invalidateAll must come after every view field is assigned, because the pass it
        // schedules touches them all.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles slot 2, the LiveData from getTitle. fieldId 0 means the whole value changed and
     * marks bit 0x4, which reloads the cover image; any other fieldId is reported as unhandled.
     */
    private boolean onChangeFlagRoomName(NullableString FlagRoomName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 4, the LiveData from getImgPath; bit 0x10 shares the cover-image block with
     * 0x4.
     */
    private boolean onChangeFlagDesc(NullableString FlagDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 6, SwitchGroup; bit 0x40 refreshes the enabled state of roomNameLabel.
     */
    private boolean onChangeFlagViewModel(BooleanMergeLiveData FlagViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 8, NameField; bit 0x100 refreshes the visibility of coverIcon, coverImage,
     * divider and closeIcon together.
     */
    private boolean onChangeFlagPassword(ObservableBoolean FlagPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 7, LimitText; bit 0x80 rewrites the text of roomNameInput.
     */
    private boolean onChangeFlagCover(NullableString FlagCover, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, DescCount; bit 0x8 rewrites the text of hintText.
     */
    private boolean onChangeFlagTitle(NullableString FlagTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 5, MicSwitch; bit 0x20 refreshes the visibility of hintText.
     */
    private boolean onChangeFlagNotice(ObservableBoolean FlagNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, DescText; bit 0x2 rewrites the text of roomDescInput.
     */
    private boolean onChangeFlagMembers(NullableString FlagMembers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 0, MemberCount; bit 0x1 rewrites the text of titleText.
     */
    private boolean onChangeFlagStatus(NullableString FlagStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 10, LockSwitch; bit 0x400 refreshes the visibility of titleText.
     */
    private boolean onChangeFlagTag(ObservableBoolean FlagTag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 9, CountText; bit 0x200 rewrites the text of roomPasswordLabel.
     */
    private boolean onChangeFlagRoomType(NullableString FlagRoomType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the lone 0x2000 left by invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These are the same ids that setActivity and setViewModel pass to notifyPropertyChanged;
        // any other id returns false, so the caller learns this layout has no such variable.
        if (15 == variableId) {
            setActivity((CreateRoomActivity) variable);
        } else if (29 == variableId) {
            setViewModel((CreateRoomViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing is enough because every mask tested in executeBindings
            // includes 0x2000, so every view is refreshed on the next pass.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each slot maps to one handler and one dirty bit. An unknown slot returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0: {
                return onChangeFlagStatus((NullableString) object, fieldId);
            }
            case 1: {
                return onChangeFlagMembers((NullableString) object, fieldId);
            }
            case 2: {
                return onChangeFlagRoomName((NullableString) object, fieldId);
            }
            case 3: {
                return onChangeFlagTitle((NullableString) object, fieldId);
            }
            case 4: {
                return onChangeFlagDesc((NullableString) object, fieldId);
            }
            case 5: {
                return onChangeFlagNotice((ObservableBoolean) object, fieldId);
            }
            case 6: {
                return onChangeFlagViewModel((BooleanMergeLiveData) object, fieldId);
            }
            case 7: {
                return onChangeFlagCover((NullableString) object, fieldId);
            }
            case 8: {
                return onChangeFlagPassword((ObservableBoolean) object, fieldId);
            }
            case 9: {
                return onChangeFlagRoomType((NullableString) object, fieldId);
            }
            case 10: {
                return onChangeFlagTag((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable CreateRoomActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x800 alone passes only the 0x2800 checks, so a new activity re-wires the
            // listeners without re-reading any view-model LiveData.
            mDirtyFlags |= 0x800L;
        }
        // notifyPropertyChanged informs observers of this binding; requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CreateRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1000 is in 0x37ff and in every 0x30xx mask but not in 0x2800. A new view model
            // therefore re-reads all eleven LiveData and moves each observer slot to them, while
            // the listeners stay as they were.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing mDirtyFlags under the lock means a change that arrives while views
        // are being updated sets a fresh bit and triggers another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateRoomActivity Activity = mActivity;
        CreateRoomViewModel viewModel = this.mViewModel;
        // These defaults reach the setters below whenever the activity, the view model or a
        // LiveData is null, for example a null listener or a GONE visibility.
        ViewToggledAction titleFocusListener = null;
        EditableAction titleWatcher = null;
        EditableAction descriptionWatcher = null;
        ViewClickAction tagClick = null;
        ViewToggledAction descriptionFocusListener = null;
        ViewClickAction submitClick = null;
        ViewClickAction coverClick = null;
        String viewModelMemberCountGetValue = null;
        String viewModelDescTextGetValue = null;
        String viewModelDescCountGetValue = null;
        String viewModelLimitTextGetValue = null;
        String viewModelCountTextGetValue = null;
        String viewModelCoverImgPathGetValue = null;
        String viewModelTitleGetValue = null;
        CornerShaper viewModelImageLoader = null;
        boolean viewModelSwitchGroupGet = false;
        // viewModel.MicSwitch ? View.VISIBLE : View.GONE
        int viewModelMicSwitchGetViewVISIBLEViewGONE = 0;
        // viewModel.NameField ? View.GONE : View.VISIBLE
        int viewModelNameFieldViewGONEViewVISIBLE = 0;
        // viewModel.NameField ? View.VISIBLE : View.GONE
        int viewModelNameFieldViewVISIBLEViewGONE = 0;
        // viewModel.LockSwitch ? View.VISIBLE : View.GONE
        int viewModelLockSwitchGetViewVISIBLEViewGONE = 0;

        // Runs for a new activity (0x800) or a full rebind (0x2000); with no activity the
        // listeners below stay null.
        if ((dirtyFlags & 0x2800L) != 0 && Activity != null) {
            titleFocusListener = Activity.getTitleFocusListener();
            titleWatcher = Activity.getTitleWatcher();
            descriptionWatcher = Activity.getDescriptionWatcher();
            tagClick = Activity.getTagClick();
            descriptionFocusListener = Activity.getDescriptionFocusListener();
            submitClick = Activity.getSubmitClick();
            coverClick = Activity.getCoverClick();
        }

        // 0x37ff covers all observed-field bits plus the view-model and full-rebind bits but not
        // 0x800, so a change of activity alone skips this whole block.
        if ((dirtyFlags & 0x37ffL) != 0) {

            if ((dirtyFlags & 0x3001L) != 0) {
                LiveData viewModelMemberCount = null;
                if (viewModel != null) {
                    // read viewModel.MemberCount
                    viewModelMemberCount = viewModel.getMemberCount();
                }
                // Registering even a null LiveData matters, because it releases whatever slot 0
                // observed before, such as a previous view model's LiveData.
                updateLiveDataRegistration(0, viewModelMemberCount);

                if (viewModelMemberCount != null) {
                    // The cast assumes the LiveData holds a String; a null value reaches setText
                    // as null.
                    viewModelMemberCountGetValue = (String) viewModelMemberCount.getValue();
                }
            }
            if ((dirtyFlags & 0x3014L) != 0) {
                LiveData viewModelTitle = null;
                LiveData viewModelCoverImgPath = null;
                if (viewModel != null) {
                    // Title and image path share one block because the cover image needs both; a
                    // change under bit 0x4 or 0x10 reloads the image with both current values.
                    viewModelImageLoader = viewModel.getImageLoader();
                    viewModelTitle = viewModel.getTitle();
                    viewModelCoverImgPath = viewModel.getImgPath();
                }
                updateLiveDataRegistration(2, viewModelTitle);
                updateLiveDataRegistration(4, viewModelCoverImgPath);

                if (viewModelTitle != null) {
                    viewModelTitleGetValue = (String) viewModelTitle.getValue();
                }
                if (viewModelCoverImgPath != null) {
                    viewModelCoverImgPathGetValue = (String) viewModelCoverImgPath.getValue();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                LiveData viewModelDescText = null;
                if (viewModel != null) {
                    // read viewModel.DescText
                    viewModelDescText = viewModel.getDescText();
                }
                updateLiveDataRegistration(1, viewModelDescText);

                if (viewModelDescText != null) {
                    viewModelDescTextGetValue = (String) viewModelDescText.getValue();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                LiveData viewModelDescCount = null;
                if (viewModel != null) {
                    // read viewModel.DescCount
                    viewModelDescCount = viewModel.getDescCount();
                }
                updateLiveDataRegistration(3, viewModelDescCount);

                if (viewModelDescCount != null) {
                    viewModelDescCountGetValue = (String) viewModelDescCount.getValue();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData viewModelMicSwitch = null;
                if (viewModel != null) {
                    // read viewModel.MicSwitch
                    viewModelMicSwitch = viewModel.getMicSwitch();
                }
                updateLiveDataRegistration(5, viewModelMicSwitch);

                // safeUnbox turns a missing LiveData or a null value into false. Example:
                // MicSwitch holding true gives View.VISIBLE for hintText, while null or false
                // gives View.GONE.
                boolean viewModelMicSwitchGet = ViewDataBinding.safeUnbox(
                        viewModelMicSwitch != null ? (Boolean) viewModelMicSwitch.getValue() : null);
                // These branch bits are set only in the local dirtyFlags copy and are not written
                // back to mDirtyFlags.
                if ((dirtyFlags & 0x3020L) != 0) {
                    if (viewModelMicSwitchGet) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                viewModelMicSwitchGetViewVISIBLEViewGONE = viewModelMicSwitchGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                LiveData viewModelSwitchGroup = null;
                if (viewModel != null) {
                    // read viewModel.SwitchGroup
                    viewModelSwitchGroup = viewModel.getSwitchGroup();
                }
                updateLiveDataRegistration(6, viewModelSwitchGroup);

                // As with the other switches, a null SwitchGroup reads as false, which leaves
                // roomNameLabel disabled.
                viewModelSwitchGroupGet = ViewDataBinding.safeUnbox(
                        viewModelSwitchGroup != null ? (Boolean) viewModelSwitchGroup.getValue() : null);
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData viewModelLimitText = null;
                if (viewModel != null) {
                    // read viewModel.LimitText
                    viewModelLimitText = viewModel.getLimitText();
                }
                updateLiveDataRegistration(7, viewModelLimitText);

                if (viewModelLimitText != null) {
                    viewModelLimitTextGetValue = (String) viewModelLimitText.getValue();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData viewModelNameField = null;
                if (viewModel != null) {
                    // read viewModel.NameField
                    viewModelNameField = viewModel.getNameField();
                }
                updateLiveDataRegistration(8, viewModelNameField);

                // One boolean drives two opposite visibilities. True hides coverIcon and shows
                // coverImage, divider and closeIcon; false or null does the reverse.
                boolean viewModelNameFieldGet = ViewDataBinding.safeUnbox(
                        viewModelNameField != null ? (Boolean) viewModelNameField.getValue() : null);
                if ((dirtyFlags & 0x3100L) != 0) {
                    if (viewModelNameFieldGet) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                viewModelNameFieldViewGONEViewVISIBLE = viewModelNameFieldGet ? View.GONE : View.VISIBLE;
                viewModelNameFieldViewVISIBLEViewGONE = viewModelNameFieldGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                LiveData viewModelCountText = null;
                if (viewModel != null) {
                    // read viewModel.CountText
                    viewModelCountText = viewModel.getCountText();
                }
                updateLiveDataRegistration(9, viewModelCountText);

                if (viewModelCountText != null) {
                    viewModelCountTextGetValue = (String) viewModelCountText.getValue();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData viewModelLockSwitch = null;
                if (viewModel != null) {
                    // read viewModel.LockSwitch
                    viewModelLockSwitch = viewModel.getLockSwitch();
                }
                updateLiveDataRegistration(10, viewModelLockSwitch);

                // A null LockSwitch reads as false, so titleText starts hidden.
                boolean viewModelLockSwitchGet = ViewDataBinding.safeUnbox(
                        viewModelLockSwitch != null ? (Boolean) viewModelLockSwitch.getValue() : null);
                if ((dirtyFlags & 0x3400L) != 0) {
                    if (viewModelLockSwitchGet) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                viewModelLockSwitchGetViewVISIBLEViewGONE = viewModelLockSwitchGet ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // Handler and view pairings are set here only; with no activity, every call below
            // passes a null handler.
            BindingAdapters.setOnClick(this.rootLayout, coverClick);
            BindingAdapters.setOnFocusChange(this.roomNameInput, descriptionFocusListener);
            TextBindingAdapters.setTextWatcher(this.roomNameInput, null, null, descriptionWatcher);
            BindingAdapters.setOnClick(this.roomNameLabel, submitClick);
            BindingAdapters.setOnFocusChange(this.roomDescInput, titleFocusListener);
            TextBindingAdapters.setTextWatcher(this.roomDescInput, null, null, titleWatcher);
            BindingAdapters.setOnClick(this.roomPasswordLabel, tagClick);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.roomNameInput, viewModelLimitTextGetValue);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // The inverse listeners are attached only on a full rebind, and nothing here removes
            // them, so they stay in place across later partial rebinds.
            TextViewBindingAdapter.setTextWatcher(this.roomNameInput, null, null, null, roomNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.roomDescInput, null, null, null, roomDescAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.roomPasswordLabel, null, null, null, roomPasswordAttrChanged);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            BindingAdapters.setEnabled(this.roomNameLabel, viewModelSwitchGroupGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            this.coverIcon.setVisibility(viewModelNameFieldViewGONEViewVISIBLE);
            this.coverImage.setVisibility(viewModelNameFieldViewVISIBLEViewGONE);
            this.divider.setVisibility(viewModelNameFieldViewVISIBLEViewGONE);
            this.closeIcon.setVisibility(viewModelNameFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3014L) != 0) {
            // Passes the title value and the image path in their fixed argument positions,
            // together with the view model's CornerShaper loader taken in the same block.
            ImageBindingAdapters.setImage(this.coverImage, viewModelTitleGetValue, null, null, null,
                    viewModelCoverImgPathGetValue, null, null, null, null, null, viewModelImageLoader, null, null);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // titleText's text and visibility are updated under separate bits, 0x1 and 0x400, so
            // either one can change without the other.
            TextViewBindingAdapter.setText(this.titleText, viewModelMemberCountGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            this.titleText.setVisibility(viewModelLockSwitchGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.roomDescInput, viewModelDescTextGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.roomPasswordLabel, viewModelCountTextGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // hintText likewise splits text (0x8) and visibility (0x20).
            TextViewBindingAdapter.setText(this.hintText, viewModelDescCountGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.hintText.setVisibility(viewModelMicSwitchGetViewVISIBLEViewGONE);
        }
    }

}
