/*
 * Binds a privacy setting row to two sources: a PrivacyActivity, which supplies two click actions,
 * and a PrivacySettingViewModel, whose typeText and checkedState LiveData drive a label and a flag
 * on the arrow view. Each setter or LiveData change ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings takes a snapshot of the bits, re-reads only the sources they name and
 * updates the matching views, so changing one source leaves the views fed only by the other
 * untouched.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.me.PrivacyActivity;
import com.pellerix.voice.design.viewModel.me.PrivacySettingViewModel;

import app.NullableString;
import app.ObservableBoolean;
import vector.binding.adapter.ImageViewBindings;
import vector.binding.adapter.ViewBindings;
import vector.listener.ViewClickAction;

/**
 * Bits in mDirtyFlags: 0x1 typeText, 0x2 checkedState, 0x4 activity set, 0x8 view model set, 0x10
 * full invalidation.
 */
public class PrivacySettingBinding extends PrivacyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.setting_tv_privacy, 5);
    }
    // views
    @NonNull
    private final ImageView settingArrow;
    @NonNull
    private final TextView privacyLabel;
    @NonNull
    private final LinearLayout settingItem;
    @NonNull
    private final ImageView settingIcon;
    @NonNull
    private final LinearLayout settingRoot;

    public PrivacySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 4 hold the tagged views, which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PrivacySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is typeText and slot 1 is checkedState.
        super(bindingComponent, root, 2
            , (TextView) bindings[5]
            );
        this.settingArrow = (ImageView) bindings[1];
        this.settingArrow.setTag(null);
        this.privacyLabel = (TextView) bindings[3];
        this.privacyLabel.setTag(null);
        this.settingIcon = (ImageView) bindings[4];
        this.settingIcon.setTag(null);
        this.settingItem = (LinearLayout) bindings[2];
        this.settingItem.setTag(null);
        this.settingRoot = (LinearLayout) bindings[0];
        this.settingRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // An assignment, not an OR: 0x10 alone matches every mask in executeBindings.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 15 is the activity and 29 is the view model; any other id returns false.
        if (15 == variableId) {
            setPrivacyActivity((PrivacyActivity) variable);
        }
        else if (29 == variableId) {
            setViewModel((PrivacySettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrivacyActivity(@Nullable PrivacyActivity PrivacyActivity) {
        this.privacyActivity = PrivacyActivity;
        synchronized (this) {
            // Bit 0x4 re-reads only the activity's click actions on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PrivacySettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 re-reads both LiveData references and their values from the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTypeText((NullableString) object, fieldId);
            case 1 :
                return onChangeViewModelCheckedState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTypeText(NullableString ViewModelTypeText, int fieldId) {
        // Only a whole-value change (fieldId 0) sets the bit and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckedState(ObservableBoolean ViewModelCheckedState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets new
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ViewClickAction activityOnRoomTrackClickActionGetValue = null;
        ViewClickAction activityOnCheckClickActionGetValue = null;
        String viewModelTypeTextGetValue = null;
        boolean viewModelCheckedStateGetValue = false;
        PrivacyActivity activity = privacyActivity;
        boolean viewModelCheckedStateGetValue_settingArrowIsChecked = false;
        PrivacySettingViewModel viewModel = this.viewModel;
        LiveData viewModelTypeText = null;
        LiveData viewModelCheckedState = null;

        // 0x14 means the activity was replaced or everything was invalidated.
        if ((dirtyFlags & 0x14L) != 0) {
                // read activity != null
                if (activity != null) {
                    // read activity.getRoomTrackClickAction()
                    activityOnRoomTrackClickActionGetValue = activity.getRoomTrackClickAction();
                    // read activity.getCheckClickAction()
                    activityOnCheckClickActionGetValue = activity.getCheckClickAction();
                }
        }
        // 0x1b covers every case that touches a view-model value; the inner masks split typeText
        // (0x19) from checkedState (0x1a).
        if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.getTypeText() : null
                    viewModelTypeText = (viewModel != null) ? viewModel.getTypeText() : null;
                    // Re-registering, with null when there is no view model, drops any previously
                    // observed LiveData from slot 0.
                    updateLiveDataRegistration(0, viewModelTypeText);
                    viewModelTypeTextGetValue = (viewModelTypeText != null) ? (String) viewModelTypeText.getValue() : null;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel != null ? viewModel.getCheckedState() : null
                    viewModelCheckedState = (viewModel != null) ? viewModel.getCheckedState() : null;
                    updateLiveDataRegistration(1, viewModelCheckedState);
                    // A missing view model or an unset value unboxes to false.
                    viewModelCheckedStateGetValue = ViewDataBinding.safeUnbox(viewModelCheckedState != null ? (Boolean) viewModelCheckedState.getValue() : null);

                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelCheckedStateGetValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // The arrow flag is the inverse of the checked state: checked true gives a
                    // flag of false, and false or missing gives true.
                    viewModelCheckedStateGetValue_settingArrowIsChecked = !viewModelCheckedStateGetValue;
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindings.setFlag(this.settingArrow, viewModelCheckedStateGetValue_settingArrowIsChecked);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The arrow takes the check action and the whole row takes the room-track action; both
            // are null when no activity is set.
            ViewBindings.setClickAction(this.settingArrow, activityOnCheckClickActionGetValue);
            ViewBindings.setClickAction(this.settingItem, activityOnRoomTrackClickActionGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.privacyLabel, viewModelTypeTextGetValue);
        }
        // The icon flag is constant, so it is set only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            ImageViewBindings.setImageFlag(this.settingIcon, Boolean.TRUE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
