/*
 * Keeps a settings screen's rows in step with a SettingActivity and a SwitchViewModel. The
 * activity supplies the row click actions and one visibility value. The view model supplies a
 * Boolean LiveData that drives the selected state of one icon. A full invalidate applies a fixed
 * image style to four images. Setters and LiveData changes set bits in mDirtyFlags and request a
 * rebind, and executeBindings clears the flags under the lock and reapplies only the groups whose
 * bits are set.
 */
package com.pellerix.voice.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ObservableBoolean;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.me.SettingActivity;
import com.pellerix.voice.design.viewModel.me.SwitchViewModel;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ViewBindingUtils;
import vector.listener.ViewClickAction;

/**
 * 设置
 */
public class SettingActivityBindingImpl extends SettingBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The privacy TextView has an id but no expressions. It is found by id, placed in slot 12
        // of the bindings array, then handed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_tv_privacy, 12); // 隐私政策
    }
    // 控件
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout privacyLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView avatarImage;
    @androidx.annotation.NonNull
    private final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    private final android.widget.ImageView arrowImage;
    @androidx.annotation.NonNull
    private final android.widget.ImageView iconImage;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout itemLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView itemIcon;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout bottomLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView bottomIcon;
    @androidx.annotation.NonNull
    private final android.view.View divider;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout footerLayout;
    /**
     * Bit 0x1 marks a change in switchChecked's value, 0x2 a new activity, 0x4 a new view model
     * and 0x8 a full invalidate. Reads and writes hold this object's lock.
     */
    private long mDirtyFlags = -1L;

    public SettingActivityBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Uses thirteen slots, 0 to 12. The private constructor unpacks 0 to 11 into fields and
        // passes slot 12 up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SettingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot for the switchChecked LiveData registered under id 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[12]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag drops the marker mapBindings used to locate that view.
        this.rootLayout.setTag(null);
        this.privacyLayout = (android.widget.LinearLayout) bindings[1];
        this.privacyLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[10];
        this.avatarImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[11];
        this.titleText.setTag(null);
        this.arrowImage = (android.widget.ImageView) bindings[2];
        this.arrowImage.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[3];
        this.iconImage.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[4];
        this.itemLayout.setTag(null);
        this.itemIcon = (android.widget.ImageView) bindings[5];
        this.itemIcon.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[6];
        this.bottomLayout.setTag(null);
        this.bottomIcon = (android.widget.ImageView) bindings[7];
        this.bottomIcon.setTag(null);
        this.divider = (android.view.View) bindings[8];
        this.divider.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[9];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8, so the first pass reads both variables and applies the image
        // styles.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    /**
     * Id 15 is the activity and 29 the view model. A variable with any other id is rejected with
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        switch (variableId) {
            case 15:
                setActivity((SettingActivity) variable);
                break;
            case 29:
                setViewModel((SwitchViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings. A true return makes the
                // base class schedule a rebind.
                return onObservableChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onObservableChanged(ObservableBoolean object, int fieldId) {
        // Field id 0 means the value changed, which affects only the selected state of iconImage.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, since 0x8 alone passes every mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public void setActivity(@androidx.annotation.Nullable SettingActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable SwitchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change during this pass sets bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelSwitchCheckedGetValue = null;
        boolean viewModelSwitchCheckedGetValueViewDataBindingSafeUnboxViewModelSwitchCheckedGetValue = false;
        SettingActivity activity = this.activity;
        ViewClickAction activityPrivacyItem = null;
        SwitchViewModel viewModel = this.viewModel;
        ViewClickAction activityClearChatItem = null;
        ViewClickAction activityLogoutItem = null;
        ViewClickAction activityClearCacheItem = null;
        ViewClickAction activityAboutItem = null;
        ViewClickAction activityRemindItem = null;
        // Stays 0 when the activity is null. Since 0 is View.VISIBLE, the four views it controls
        // stay shown.
        int activityLogoutVisibility = 0;

        androidx.lifecycle.LiveData<Boolean> viewModelSwitchChecked = null;

        // 0xa is 0x8 | 0x2, so activity values are read on a full invalidate or a new activity.
        // With a null activity, every click action stays null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (activity != null) {
                // read activity.privacyItem
                activityPrivacyItem = activity.getPrivacyItem();
                // read activity.clearChatItem
                activityClearChatItem = activity.getClearChatItem();
                // read activity.logoutItem
                activityLogoutItem = activity.getLogoutItem();
                // read activity.clearCacheItem
                activityClearCacheItem = activity.getClearCacheItem();
                // read activity.aboutItem
                activityAboutItem = activity.getAboutItem();
                // read activity.remindItem
                activityRemindItem = activity.getRemindItem();
                // read activity.logoutVisibility
                activityLogoutVisibility = activity.getLogoutVisibility();
            }
        }
        // 0xd is 0x8 | 0x4 | 0x1, so the switch state is read again on a full invalidate, a new
        // view model, or a change to the LiveData's value.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.switchChecked
                viewModelSwitchChecked = viewModel.getSwitchChecked();
            }
            // Re-registering points the observer at the current view model's LiveData. With a null
            // view model, the observer is unregistered.
            updateLiveDataRegistration(0, viewModelSwitchChecked);


            if (viewModelSwitchChecked != null) {
                // read viewModel.switchChecked.getValue()
                viewModelSwitchCheckedGetValue = viewModelSwitchChecked.getValue();
            }


            // read ViewDataBinding.safeUnbox(viewModel.switchChecked.getValue())
            viewModelSwitchCheckedGetValueViewDataBindingSafeUnboxViewModelSwitchCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwitchCheckedGetValue);
        }
        // Example: setActivity alone leaves flags of 0x2. Then 0x2 & 0xa is non-zero and these
        // lines run, while 0x2 & 0xd = 0 skips the switch.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setClickAction(this.privacyLayout, activityPrivacyItem);
            // The same logout visibility value goes to privacyLayout, titleText, bottomLayout and
            // divider, so they show or hide together.
            this.privacyLayout.setVisibility(activityLogoutVisibility);
            BindingAdapters.setClickAction(this.titleText, activityLogoutItem);
            this.titleText.setVisibility(activityLogoutVisibility);
            // iconImage both runs the remind action and shows the switch state set below.
            BindingAdapters.setClickAction(this.iconImage, activityRemindItem);
            BindingAdapters.setClickAction(this.itemLayout, activityClearCacheItem);
            BindingAdapters.setClickAction(this.bottomLayout, activityClearChatItem);
            this.bottomLayout.setVisibility(activityLogoutVisibility);
            this.divider.setVisibility(activityLogoutVisibility);
            BindingAdapters.setClickAction(this.footerLayout, activityAboutItem);
        }
        // The image styles do not depend on any variable, so they are applied only on a full
        // invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingUtils.applyImageStyle(this.avatarImage, true);
            ViewBindingUtils.applyImageStyle(this.arrowImage, true);
            ViewBindingUtils.applyImageStyle(this.itemIcon, true);
            ViewBindingUtils.applyImageStyle(this.bottomIcon, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setSelected(this.iconImage, viewModelSwitchCheckedGetValueViewDataBindingSafeUnboxViewModelSwitchCheckedGetValue);
        }
    }
}
