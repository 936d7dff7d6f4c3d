/*
 * Binds one friend request row: avatar, nickname, request text, a divider, a status text, three
 * buttons and two button layouts. The friend object is observed, so property changes it reports
 * arrive through onFieldChange and set narrower dirty bits than replacing the friend does. Setters
 * and field changes only mark bits and request a rebind; executeBindings takes the bits and
 * updates just the affected views. The three buttons route through onClick to the adapter with the
 * current friend. Bits: 0x1 friend, 0x2 position, 0x4 adapter, 0x8 and 0x10 two single friend
 * fields, 0x20 full rebind.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.R;
import com.pellerix.voice.ui.message.adapter.FriendRequestAdapter;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.message.Friend;

import vector.binding.adapter.ImageBinder;
import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;
import vector.util2.IntSize;

public class FriendItemBinding2 extends FriendRequestItemBinding implements BindingClickListener.ClickHandler  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set; the constructor's invalidateAll then reduces it to 0x20, the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final NImageView avatarView;
    @NonNull
    private final TextView nicknameText;
    @NonNull
    private final TextView requestContentText;
    @NonNull
    private final LinearLayout actionsLayout;
    @NonNull
    private final TextView acceptButton;
    @NonNull
    private final TextView rejectButton;
    @NonNull
    private final LinearLayout buttonsLayout;
    @NonNull
    private final TextView ignoreButton;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FriendItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 11 views; the constructor reads them by index, with the status
        // text at the last index, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FriendItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0, which setFriend uses to watch the friend
        // object.
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.statusText = (android.widget.TextView) bindings[10];
        this.statusText.setTag(null);
        this.avatarView = (NImageView) bindings[2];
        this.avatarView.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.requestContentText = (android.widget.TextView) bindings[4];
        this.requestContentText.setTag(null);
        this.actionsLayout = (android.widget.LinearLayout) bindings[5];
        this.actionsLayout.setTag(null);
        this.acceptButton = (android.widget.TextView) bindings[6];
        this.acceptButton.setTag(null);
        this.rejectButton = (android.widget.TextView) bindings[7];
        this.rejectButton.setTag(null);
        this.buttonsLayout = (android.widget.LinearLayout) bindings[8];
        this.buttonsLayout.setTag(null);
        this.ignoreButton = (android.widget.TextView) bindings[9];
        this.ignoreButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new BindingClickListener(this, 3);
        // Each listener forwards to onClick with its own source id: 1 for accept, 2 for reject and
        // 3 for the third button.
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because every mask in executeBindings includes it, and it
                // is also the only bit that attaches the click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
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
        // Ids 10, 21 and 1 select the friend, the position and the adapter; any other id returns
        // false.
        if (10 == variableId) {

            setFriend((Friend) variable);
        }
        else if (21 == variableId) {

            setPosition((java.lang.Integer) variable);
        }
        else if (1 == variableId) {

            setViewModel((FriendRequestAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFriend(@Nullable com.pellerix.voice.model.message.Friend Friend) {
        // Registers the new friend as observed object 0 in place of whatever was watched there, so
        // later property changes on it come back through onFieldChange.
        updateRegistration(0, Friend);
        this.friend = Friend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // A null position is accepted; executeBindings unboxes it to 0.
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FriendRequestAdapter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other local field id reports no change.
        switch (localFieldId) {
            case 0 :
                return onFriendChanged((com.pellerix.voice.model.message.Friend) object, fieldId);
        }
        return false;
    }
    private boolean onFriendChanged(com.pellerix.voice.model.message.Friend Friend, int fieldId) {
        // A change of every property (BR._all) is treated like a new friend and refreshes all
        // friend-dependent views.
        if (fieldId == com.pellerix.voice.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            // Field id 7 sets 0x8, which appears only in the 0x2d mask, so it reloads just the
            // avatar image.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // Field id 13 sets 0x10, which appears only in the 0x31 mask, so it refreshes just the
            // nickname.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other friend properties leave the flags untouched and return false, so no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a setter that runs
            // mid-binding from losing its bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String friendRequestContent = null;
        java.lang.String friendNickname = null;
        int viewModelResultVisibility = 0;
        java.lang.String friendHeadimgurl = null;
        int friendStatus = 0;
        android.graphics.drawable.Drawable viewToolsGetContextViewContextGetDrawableDrawableDefaultIcCircleAvatar = null;
        int viewModelRejectVisibility = 0;
        int viewModelIgnoreVisibility = 0;
        com.pellerix.voice.model.message.Friend friend = this.friend;
        int viewDividerVisibilityJavaLangIntegerIntegerTypeGet0 = 0;
        java.lang.Integer position = this.position;
        FriendRequestAdapter viewModel = this.viewModel;
        int viewModelAcceptVisibility = 0;
        CircleShaper viewModelImageOptions = null;

        boolean androidxDatabindingViewDataBindingSafeUnboxPositionInt0 = false;
        IntSize viewModelImageSize = null;
        ImageScaleType viewModelScaleType = null;
        // Mask 0x3d covers every bit except position, since no friend field is used by the
        // divider. Each read below is guarded by the mask of the views that use it, and a null
        // friend leaves the strings null and the status 0.
        if ((dirtyFlags & 0x3dL) != 0) {



                if (((dirtyFlags & 0x21L) != 0)) {
                        if (friend != null) {
                            // read friend.requestContent
                            friendRequestContent = friend.getRequestContent();
                        }
                }
                // Example: a field 13 change gives flags 0x10; 0x10 & 0x31 is nonzero so the
                // nickname is read, while 0x10 & 0x2d and 0x10 & 0x25 are zero so the avatar and
                // the buttons are untouched.
                if (((dirtyFlags & 0x31L) != 0)) {
                        if (friend != null) {
                            // read friend.nickname
                            friendNickname = friend.getNickname();
                        }
                }
                if (((dirtyFlags & 0x2dL) != 0)) {
                        if (friend != null) {
                            // read friend.headimgurl
                            friendHeadimgurl = friend.getHeadimgurl();
                        }
                }
                if (((dirtyFlags & 0x25L) != 0)) {
                        if (friend != null) {
                            // read friend.status
                            friendStatus = friend.getStatus();
                        }
                }
        }
        // safeUnbox turns a null position into 0, so a row without a position behaves like the
        // first row. Example: position 0 makes the divider VISIBLE, position 3 makes it GONE.
        if ((dirtyFlags & 0x22L) != 0) {

                // read position == 0
                androidxDatabindingViewDataBindingSafeUnboxPositionInt0 = ViewDataBinding.safeUnbox(position) == 0;
            if((dirtyFlags & 0x22L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPositionInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read position == 0 ? View.VISIBLE : View.GONE
                viewDividerVisibilityJavaLangIntegerIntegerTypeGet0 = androidxDatabindingViewDataBindingSafeUnboxPositionInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The four visibilities come from the adapter for friend.status; without an adapter they
        // stay 0, which equals View.VISIBLE, so every control shows.
        if ((dirtyFlags & 0x25L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getIgnoreVisibility(friend.status)
                    viewModelIgnoreVisibility = viewModel.getIgnoreVisibility(friendStatus);
                    // read viewModel.getRejectVisibility(friend.status)
                    viewModelRejectVisibility = viewModel.getRejectVisibility(friendStatus);
                    // read viewModel.getAcceptVisibility(friend.status)
                    viewModelAcceptVisibility = viewModel.getAcceptVisibility(friendStatus);
                    // read viewModel.getResultVisibility(friend.status)
                    viewModelResultVisibility = viewModel.getResultVisibility(friendStatus);
                }
        }
        // The avatar settings are re-read whenever the image must be reloaded, including friend
        // and field 7 changes, not only when the adapter changes.
        if ((dirtyFlags & 0x2dL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getImageOptions()
                    viewModelImageOptions = viewModel.getImageOptions();
                    // read viewModel.getImageSize()
                    viewModelImageSize = viewModel.getImageSize();
                    // read viewModel.getScaleType()
                    viewModelScaleType = viewModel.getScaleType();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.divider.setVisibility(viewDividerVisibilityJavaLangIntegerIntegerTypeGet0);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // All four values are derived from the same status read above, so the row reflects one
            // status at a time.
            this.statusText.setVisibility(viewModelResultVisibility);
            this.actionsLayout.setVisibility(viewModelAcceptVisibility);
            this.buttonsLayout.setVisibility(viewModelIgnoreVisibility);
            this.ignoreButton.setVisibility(viewModelRejectVisibility);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            // The default_ic_circle_avatar drawable is looked up again on each avatar reload and
            // passed to setImageUrl with the url and the adapter's scale type, shaper and size; a
            // null url is passed as is.
            viewToolsGetContextViewContextGetDrawableDrawableDefaultIcCircleAvatar = AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.default_ic_circle_avatar);
            ImageBinder.setImageUrl(this.avatarView, friendHeadimgurl, null,
                    null, null,
                    null, viewToolsGetContextViewContextGetDrawableDrawableDefaultIcCircleAvatar,
                    null, null, viewModelScaleType,
                    null, viewModelImageOptions, viewModelImageSize, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.nicknameText, friendNickname);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.requestContentText, friendRequestContent);
        }
        // Listeners are attached only on a full rebind because they never change; the handlers
        // read the friend and adapter at click time, not at bind time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.acceptButton.setOnClickListener(mCallback1);
            this.rejectButton.setOnClickListener(mCallback2);
            this.ignoreButton.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields into locals first so the null check and the call see the
        // same adapter. A null adapter makes the click do nothing, while the friend is passed even
        // when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // friend
                com.pellerix.voice.model.message.Friend friend = this.friend;
                // viewModel
                FriendRequestAdapter viewModel = this.viewModel;
                // viewModel != null



                boolean viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelInt0 = false;

                viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelInt0 = viewModel != null;
                if (viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelInt0) {



                    viewModel.notifyAccept(friend);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // friend
                com.pellerix.voice.model.message.Friend friend = this.friend;
                // viewModel
                FriendRequestAdapter viewModel = this.viewModel;
                // viewModel != null



                boolean viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelInt0 = false;

                viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelInt0 = viewModel != null;
                if (viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelInt0) {



                    viewModel.notifyReject(friend);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // friend
                com.pellerix.voice.model.message.Friend friend = this.friend;
                // viewModel
                FriendRequestAdapter viewModel = this.viewModel;
                // viewModel != null



                boolean viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelInt0 = false;

                viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelInt0 = viewModel != null;
                if (viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelInt0) {



                    viewModel.notifyIgnore(friend);
                }
                break;
            }
        }
    }
}
