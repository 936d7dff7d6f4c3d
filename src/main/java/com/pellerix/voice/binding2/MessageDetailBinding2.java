/*
 * Binds one live-room message row: an avatar, a nickname text, a medal list and the message text.
 * Two different views carry the name contentText: super.contentText, passed to the parent class,
 * shows the nickname, while this class's own contentText shows the span built from the message.
 * Setters mark dirty bits (0x1 message, 0x2 adapter, 0x4 full rebind), and executeBindings applies
 * only the updates those bits select. Clicks on the avatar or the nickname go through onClick to
 * the adapter with the sender's uid.
 */
package com.pellerix.voice.binding2;

import android.text.SpannableStringBuilder;
import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.R;
import com.pellerix.voice.live.adapter.MessageAdapter;
import com.pellerix.voice.live.adapter.MessageMedalAdapter;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.live.PsmMessageDetail;
import com.pellerix.voice.model.live.PsmMessageMedal;
import com.pellerix.voice.model.live.PsmMessageUser;

import java.util.List;

import vector.binding.adapter.ImageBinder;
import vector.binding.adapter.ListBindingAdapters;
import vector.binding.adapter.MovementBindingAdapter;
import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;
import vector.util.RecyclerLayouts;
import vector.view.scrollable.ListView;

public class MessageDetailBinding2 extends LiveRoomMessageItemBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets just 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ListView medalList;
    @NonNull
    private final TextView contentText;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public MessageDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 5 views; indexes 1 and 2 go to the parent class, while 0, 3 and
        // 4 are kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }



    private MessageDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the avatar at index 1 and the nickname view at index 2 to the parent, which keeps
        // them as avatarImage and its own contentText; 0 means no observed fields.
        super(bindingComponent, root, 0

                , (NImageView) bindings[1], (android.widget.TextView) bindings[2]);
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.medalList = (vector.view.scrollable.ListView) bindings[3];
        this.medalList.setTag(null);
        // This field shadows the parent's contentText; it is the view from index 4 that shows the
        // message body.
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        // The parent's view is a separate view from the one above, so its tag is cleared as well.
        super.contentText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone suffices since every mask in executeBindings includes it.
                mDirtyFlags = 0x4L;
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
        // Id 10 selects the message and id 1 the adapter; any other id returns false.
        if (10 == variableId) {

            setMessage((com.pellerix.voice.model.live.PsmMessageDetail) variable);
        }
        else if (1 == variableId) {

            setViewModel((MessageAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.pellerix.voice.model.live.PsmMessageDetail Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MessageAdapter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so changes inside a message show only after
        // setMessage or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter that runs during binding schedule
            // a later pass instead of losing its bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<PsmMessageMedal> messageMedals = null;
        PsmMessageUser messageUser = null;
        PsmMessageDetail message = this.message;

        SpannableStringBuilder viewModelBuildMessageSpanMessage = null;
        MessageMedalAdapter viewModelGetUserViewModelMessage = null;
        java.lang.String messageUserHeadimgurl = null;
        MovementMethod viewModelMovementMethod = null;
        MessageAdapter viewModel = this.viewModel;
        CircleShaper viewModelImageOptions = null;

        java.lang.String messageUserNickname = null;
        RecyclerLayouts.LayoutManagerFactory viewModelLayoutConfig = null;
        ImageScaleType viewModelImageScaleType = null;
        // Mask 0x7 matches any bit, so the message and adapter reads here run on every pass; only
        // the nickname, layout manager and movement method are narrowed further below.
        if ((dirtyFlags & 0x7L) != 0) {


                // A null message leaves medals and user null, which in turn leaves the avatar url
                // and the nickname null.
                if (message != null) {
                    // read message.medals
                    messageMedals = message.getMedals();
                    // read message.user
                    messageUser = message.getUser();
                }


                // buildMessageSpan and getUserViewModel receive the message even when it is null.
                if (viewModel != null) {
                    // read viewModel.getImageOptions()
                    viewModelImageOptions = viewModel.getImageOptions();
                    // read viewModel.buildMessageSpan(message)
                    viewModelBuildMessageSpanMessage = viewModel.buildMessageSpan(message);
                    // read viewModel.getImageScaleType()
                    viewModelImageScaleType = viewModel.getImageScaleType();
                    // read viewModel.getUserViewModel(message)
                    viewModelGetUserViewModelMessage = viewModel.getUserViewModel(message);
                }


                if (messageUser != null) {
                    // read messageUser.headimgurl
                    messageUserHeadimgurl = messageUser.getHeadimgurl();
                }
                // 0x5 skips the nickname read when only the adapter changed.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (messageUser != null) {
                        // read messageUser.nickname
                        messageUserNickname = messageUser.getNickname();
                    }
                }
                // 0x6 limits the layout manager and movement method to adapter changes and full
                // rebinds, because neither depends on the message.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getLayoutConfig()
                        viewModelLayoutConfig = viewModel.getLayoutConfig();
                        // read viewModel.getMovementMethod()
                        viewModelMovementMethod = viewModel.getMovementMethod();
                    }
                }
        }

        // The click listeners and the disabled refresh on the medal list never change, so they are
        // applied only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.avatarImage.setOnClickListener(mCallback1);
            ListBindingAdapters.setRefreshEnabled(this.medalList, false);
            super.contentText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Reloaded for every dirty bit: the url comes from the message's user, the scale type
            // and shaper from the adapter, along with the default_ic_circle_avatar drawable.
            ImageBinder.setImageUrl(this.avatarImage, messageUserHeadimgurl, null,
                    null, null,
                    null, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.default_ic_circle_avatar),
                    null, null, viewModelImageScaleType,
                    null, viewModelImageOptions, null, null);
            // The medal list gets the message's medals and the adapter's per-message item model; a
            // null message yields null items.
            ListBindingAdapters.setItems(this.medalList, viewModelGetUserViewModelMessage, null,
                    messageMedals, null, null, null);
            TextViewBindingAdapter.setText(this.contentText, viewModelBuildMessageSpanMessage);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ListBindingAdapters.setLayoutManager(this.medalList, viewModelLayoutConfig, false);
            MovementBindingAdapter.setMovementMethod(this.contentText, viewModelMovementMethod);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The nickname goes to the parent's text view, not to the message body view that is
            // filled above.
            TextViewBindingAdapter.setText(super.contentText, messageUserNickname);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases copy the fields first, require a non-null adapter and message, then read the
        // user and dispatch its uid only if the user is non-null, so a click on the avatar (1) and
        // one on the nickname (2) do the same thing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // message.user
                PsmMessageUser messageUser = null;
                // message
                PsmMessageDetail message = this.message;
                // message != null
                boolean messageUserAndroidxDatabindingViewDataBindingSafeUnboxViewMessageInt0 = false;
                // viewModel
                MessageAdapter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelInt0 = false;



                messageUserAndroidxDatabindingViewDataBindingSafeUnboxViewMessageInt0 = message != null;



                viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelInt0 = viewModel != null;

                if ((viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelInt0) && (messageUserAndroidxDatabindingViewDataBindingSafeUnboxViewMessageInt0)) {

                    if (message != null) {
                        // read message.user
                        messageUser = message.getUser();
                    }


                    if (messageUser != null) {
                        // read messageUser.uid
                        viewModel.dispatchUserClick(messageUser.getUid());
                    }

                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // message.user
                PsmMessageUser messageUser = null;
                // message
                PsmMessageDetail message = this.message;
                // message != null
                boolean messageUserAndroidxDatabindingViewDataBindingSafeUnboxViewMessageInt0 = false;
                // viewModel
                MessageAdapter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelInt0 = false;



                messageUserAndroidxDatabindingViewDataBindingSafeUnboxViewMessageInt0 = message != null;



                viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelInt0 = viewModel != null;

                if ((viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelInt0) && (messageUserAndroidxDatabindingViewDataBindingSafeUnboxViewMessageInt0)) {

                    if (message != null) {
                        // read message.user
                        messageUser = message.getUser();
                    }


                    if (messageUser != null) {
                        // read messageUser.uid
                        viewModel.dispatchUserClick(messageUser.getUid());
                    }

                }
                break;
            }
        }
    }
}
