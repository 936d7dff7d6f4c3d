/*
 * Binds a two-avatar dialog to a DeleteFriendDialog. setDialog and the two avatar-URL LiveData
 * observers set bits in mDirtyFlags, and executeBindings then reloads only the images or click
 * handlers whose bits are set. Local field 0 holds the LiveData from getSecondAvatarUrl and feeds
 * mboundView2 through bit 0x1. Local field 1 holds the LiveData from getFirstAvatarUrl and feeds
 * mboundView1 through bit 0x2. Both image loads share the dialog's shaper, scale type and resize
 * values, and the two text views receive the confirm and cancel actions.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.NullableString;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.DeleteFriendDialog;

import androidx.appcompat.content.res.AppCompatResources;
import vector.listener.ViewClickAction;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBinder;
import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;
import vector.util2.IntSize;

public class DeleteFriendDialogBindingImpl extends DialogDeleteFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, mapBindings fills the five slots from the view tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final NImageView mboundView1;
    @NonNull
    private final NImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public DeleteFriendDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeleteFriendDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable local fields, indices 0 and 1, one for each avatar-URL
        // LiveData.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (NImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts with only the 0x8 bit set, which matches masks 0xd, 0xe and 0xc, so the first
        // pass binds both images and both click actions.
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
        // Only variable id 3 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (3 == variableId) {
            setDialog((DeleteFriendDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable DeleteFriendDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd, 0xe and 0xc, so a new dialog reloads both avatars and both
            // click actions.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x8, which every mask in executeBindings
                // contains.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is registered with the second avatar's LiveData, so this handler's 0x1
                // bit drives the mboundView2 load; index 1 and bit 0x2 drive mboundView1.
                return onChangeFirstAvatarUrl((NullableString) object, fieldId);
            case 1 :
                return onChangeSecondAvatarUrl((NullableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstAvatarUrl(NullableString FirstAvatarUrl, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondAvatarUrl(NullableString SecondAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String secondAvatarUrlNullableJavaLangObjectNull = null;
        CircleShaper dialogAvatarShaper = null;
        ImageScaleType dialogAvatarScaleType = null;
        String firstAvatarUrlNullable = null;
        LiveData firstAvatarUrl = null;
        ViewClickAction dialogConfirmClick = null;
        IntSize dialogAvatarResize1 = null;
        ViewClickAction dialogCancelClick = null;
        LiveData secondAvatarUrl = null;

        synchronized(this) {
            // Read and clear dirty flags.
            dirtyFlags = mDirtyFlags;
            // Copies and zeroes the bits under the lock, so a URL change that arrives during this
            // pass triggers another pass.
            mDirtyFlags = 0L;
        }
        DeleteFriendDialog dialog = this.dialog;
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1, 0x4 and 0x8, so the second URL is re-read when its LiveData fires,
            // when the dialog changes, or when everything is invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                if (dialog != null) {
                    // read dialog.secondAvatarUrl
                    secondAvatarUrl = dialog.getSecondAvatarUrl();
                }

                // Registration index 0 must match the case 0 branch of onFieldChange, which sets
                // the 0x1 bit tested here.
                updateLiveDataRegistration(0, secondAvatarUrl);


                if (secondAvatarUrl != null) {
                    // read dialog.secondAvatarUrl.getValue()
                    secondAvatarUrlNullableJavaLangObjectNull = (String) secondAvatarUrl.getValue();
                }
            }
            // Shaper, scale type and resize are read for any dirty bit, because either image load
            // may run and both need these values; a null dialog leaves them null.
            if (dialog != null) {
                // read dialog.avatarShaper
                dialogAvatarShaper = dialog.getAvatarShaper();
                // read dialog.avatarScaleType
                dialogAvatarScaleType = dialog.getAvatarScaleType();
                // read dialog.avatarResize
                dialogAvatarResize1 = dialog.getAvatarResize();
            }
            // Mask 0xe is 0x2, 0x4 and 0x8. Example: when only the first URL's LiveData fires,
            // dirtyFlags is 0x2, so this branch and the mboundView1 load run, while the 0xd branch
            // and the click block are skipped.
            if ((dirtyFlags & 0xeL) != 0) {
                if (dialog != null) {
                    // read dialog.firstAvatarUrl
                    firstAvatarUrl = dialog.getFirstAvatarUrl();
                }

                updateLiveDataRegistration(1, firstAvatarUrl);


                // A null LiveData or a null value leaves the URL null when it is passed to
                // loadImage.
                if (firstAvatarUrl != null) {
                    // read dialog.firstAvatarUrl.getValue()
                    firstAvatarUrlNullable = (String) firstAvatarUrl.getValue();
                }
            }
            // The click actions depend only on the dialog (0x4) or on full invalidation (0x8), not
            // on URL changes.
            if ((dirtyFlags & 0xcL) != 0) {
                if (dialog != null) {
                    // read dialog.cancelClick
                    dialogCancelClick = dialog.getCancelClick();
                    // read dialog.confirmClick
                    dialogConfirmClick = dialog.getConfirmClick();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Loads the first avatar into mboundView1 and passes
            // R.drawable.default_ic_circle_avatar, resolved through AppCompatResources with this
            // view's context.
            ImageBinder.loadImage(this.mboundView1, firstAvatarUrlNullable, null, null, null, null, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.default_ic_circle_avatar), null, null, dialogAvatarScaleType, null, dialogAvatarShaper, dialogAvatarResize1, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Makes the same call for mboundView2 with the second URL, so the two avatars share
            // shaping and sizing.
            ImageBinder.loadImage(this.mboundView2, secondAvatarUrlNullableJavaLangObjectNull, null, null, null, null, AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.default_ic_circle_avatar), null, null, dialogAvatarScaleType, null, dialogAvatarShaper, dialogAvatarResize1, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // mboundView3 receives the confirm action and mboundView4 the cancel action.
            BindingAdapters.onClick(this.mboundView3, dialogConfirmClick);
            BindingAdapters.onClick(this.mboundView4, dialogCancelClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.secondAvatarUrl
        flag 1 (0x2L): dialog.firstAvatarUrl
        flag 2 (0x4L): dialog
        flag 3 (0x8L): null
    flag mapping end*/
}
