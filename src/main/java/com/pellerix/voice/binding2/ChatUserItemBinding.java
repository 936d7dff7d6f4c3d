/*
 * Binds a ChatMessage and a ConversationAdapter onto one list row: a root LinearLayout, an
 * NImageView and four TextViews. Setting either variable, or a change reported by the registered
 * ChatMessage, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and writes only the views whose inputs changed. The message
 * supplies the image source string, a count and a boolean, while the adapter formats every text
 * and supplies the image options, so every text is null until an adapter is set. The private
 * constructor maps the six views and calls invalidateAll, so the first pass writes everything.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.R;
import com.pellerix.voice.ui.message.adapter.ConversationAdapter;
import com.lib.im.model.ChatMessage;

import vector.binding.adapter.ImageBindings;
import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;
import vector.util2.IntSize;

public class ChatUserItemBinding extends LayoutItemConservationBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final NImageView mboundView1;
    @androidx.annotation.NonNull
    private final TextView mboundView2;
    @androidx.annotation.NonNull
    private final TextView mboundView3;
    @androidx.annotation.NonNull
    private final TextView mboundView4;
    @androidx.annotation.NonNull
    private final TextView mboundView5;
    /**
     * Bit 0x1 marks the message, 0x2 the adapter and 0x4 a full invalidation; starting at -1 sets
     * every bit, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ChatUserItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings is asked for 6 views, matching indices 0 to 5 read by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange when the registered message reports a change; only field id 0
     * marks it dirty, and any other id returns false so no rebind follows.
     */
    private boolean onUserInfoChanged(ChatMessage UserInfo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 10 and 1 match the ids the setters pass to notifyPropertyChanged; any other id returns
        // false and changes nothing, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (10 == variableId) {
            setImUser((com.lib.im.model.ChatMessage) variable);
        } else if (1 == variableId) {
            setConservationModel((com.pellerix.voice.ui.message.adapter.ConversationAdapter) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone is enough because both masks tested in
            // executeBindings, 0x7 and 0x5, include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onUserInfoChanged((ChatMessage) object, fieldId);
        }
        return false;
    }

    @Override
    public void setConservationModel(@androidx.annotation.Nullable com.pellerix.voice.ui.message.adapter.ConversationAdapter ConservationModel) {
        this.conservationModel = ConservationModel;
        synchronized (this) {
            // Only the adapter bit is set, which reaches the text and image block (mask 0x7) but
            // not the visibility block (mask 0x5), since visibility depends only on the message.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setImUser(@androidx.annotation.Nullable com.lib.im.model.ChatMessage ImUser) {
        // Slot 0 is moved to the new message before the field is stored, so its later changes
        // arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, ImUser);
        this.imUser = ImUser;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits and its own requestRebind schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChatMessage userInfo = this.imUser;
        ConversationAdapter adapter = conservationModel;
        int adapterDefaultAvatar;
        java.lang.String adapterFormatMsgTime;
        java.lang.String adapterGetTypeName;
        IntSize adapterGetSize;
        CircleShaper adapterGetCircle;
        java.lang.String userInfoAvatar;
        ImageScaleType adapterGetScaleType;
        java.lang.CharSequence adapterFormatMsgDesc;
        java.lang.String userInfoUnReadCount;
        int userInfoHasLastMessageVisibility;
        int userInfoUnReadCountVisibility;
        // Any of the three bits recomputes every value; with none set, all locals fall back to
        // null or zero, but they are not written, because the same mask guards the view updates
        // below.
        if ((dirtyFlags & 0x7L) != 0) {
            long dirtyFlags1 = dirtyFlags & 0x5L;
            if (dirtyFlags1 != 0) {
                // read userInfo.hasLastMessage()
                boolean userInfoHasLastMessage = userInfo != null ? userInfo.isSelected() : false;
                if (dirtyFlags1 != 0) {
                    dirtyFlags = dirtyFlags | (userInfoHasLastMessage ? 16L : 8L);
                }
                userInfoHasLastMessageVisibility = userInfoHasLastMessage ? View.VISIBLE : View.GONE;
            } else {
                userInfoHasLastMessageVisibility = 0;
            }
            int userInfoUnReadCountValue;
            if (userInfo != null) {
                // read userInfo.avatar
                userInfoAvatar = userInfo.getSummary();
                // read userInfo.unreadCount
                userInfoUnReadCountValue = userInfo.getProgress();
            } else {
                userInfoAvatar = null;
                // With no message the count is 0, so the count view is hidden and formatCount
                // receives 0.
                userInfoUnReadCountValue = 0;
            }
            // Each adapter method receives the message as it is, possibly null; with no adapter
            // the icon resource is 0 and all texts and image options are null.
            if (adapter != null) {
                adapterFormatMsgTime = adapter.formatTime(userInfo);
                adapterGetTypeName = adapter.getTypeLabel(userInfo);
                adapterGetSize = adapter.getImageSize();
                adapterDefaultAvatar = adapter.getIconRes(userInfo);
                adapterGetScaleType = adapter.getScaleType();
                adapterGetCircle = adapter.getImageOptions();
                adapterFormatMsgDesc = adapter.formatContent(userInfo);
            } else {
                adapterFormatMsgDesc = null;
                adapterFormatMsgTime = null;
                adapterGetTypeName = null;
                adapterGetSize = null;
                adapterDefaultAvatar = 0;
                adapterGetScaleType = null;
                adapterGetCircle = null;
            }
            // read conservationModel.formatMsgCount(userInfo.unreadCount)
            userInfoUnReadCount = adapter != null ? adapter.formatCount(userInfoUnReadCountValue) : null;
            long dirtyFlags2 = dirtyFlags & 0x5L;
            if (dirtyFlags2 != 0) {
                // read userInfo.unreadCount > 0
                boolean userInfoUnReadCountInteger0 = userInfoUnReadCountValue > 0;
                if (dirtyFlags2 != 0) {
                    dirtyFlags = dirtyFlags | (userInfoUnReadCountInteger0 ? 64L : 32L);
                }
                userInfoUnReadCountVisibility = userInfoUnReadCountInteger0 ? View.VISIBLE : View.GONE;
            } else {
                userInfoUnReadCountVisibility = 0;
            }
        } else {
            userInfoUnReadCount = null;
            adapterGetTypeName = null;
            adapterFormatMsgTime = null;
            adapterFormatMsgDesc = null;
            userInfoHasLastMessageVisibility = 0;
            userInfoAvatar = null;
            userInfoUnReadCountVisibility = 0;
            adapterDefaultAvatar = 0;
            adapterGetScaleType = null;
            adapterGetCircle = null;
            adapterGetSize = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The image source is the message's getSummary string, passed with the adapter's icon
            // resource, the default_ic_circle_avatar drawable resolved from the view's context on
            // each pass, the scale type, the CircleShaper and the IntSize.
            ImageBindings.loadImage(this.mboundView1, userInfoAvatar, null, adapterDefaultAvatar, null, null,
                    AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.default_ic_circle_avatar), null, null, adapterGetScaleType, null, adapterGetCircle, adapterGetSize,
                    null);
            // read conservationModel.formatMsgCount(userInfo.unreadCount)
            TextViewBindingAdapter.setText(this.mboundView2, userInfoUnReadCount);
            // read conservationModel.getTypeName(userInfo)
            TextViewBindingAdapter.setText(this.mboundView3, adapterGetTypeName);
            // read conservationModel.formatMsgTime(userInfo)
            TextViewBindingAdapter.setText(this.mboundView4, adapterFormatMsgTime);
            // read conservationModel.formatMsgDesc(userInfo)
            TextViewBindingAdapter.setText(this.mboundView5, adapterFormatMsgDesc);
        }
        // Visibility is rewritten only when the message or a full invalidation is pending; an
        // adapter change alone leaves it as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            // read userInfo.unreadCount > 0 ? View.VISIBLE : View.GONE
            this.mboundView2.setVisibility(userInfoUnReadCountVisibility);
            this.mboundView5.setVisibility(userInfoHasLastMessageVisibility);
        }
    }

    private ChatUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class one observable slot, used for the message registered in
        // setImUser.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // setTag(null) clears the binding tag that the layout left on each view once it has been
        // mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (NImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // invalidate all binding items
        invalidateAll();
    }
}
