/*
 * Binds a friend row: the NImageView loads the friend's head image URL with the circle avatar
 * drawable as placeholder, and the TextView shows the nickname. The image load takes its scale
 * type, image options and size from the FriendMessageAdapter. The friend is observed in slot 0,
 * and its notifications for property ids 7 and 13 set separate dirty bits, so a change to one
 * property rebinds only the view that uses it. The adapter is a plain variable whose setter marks
 * bit 0x2, which feeds only the avatar bind.
 */
package com.pellerix.voice.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.ui.message.adapter.FriendMessageAdapter;

import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.util2.IntSize;

public class FriendItemBinding extends LayoutItemMessageFriendBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final vector.network.image.NImageView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;

    public FriendItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Count 3 covers the root, the image view and the text view at indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FriendItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (vector.network.image.NImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 lies in both the avatar mask 0x17 and the nickname mask 0x19, so the first
            // pass binds both views.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setFriend((com.pellerix.voice.model.message.Friend) variable);
        } else if (1 == variableId) {
            setContact((FriendMessageAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFriend(@androidx.annotation.Nullable com.pellerix.voice.model.message.Friend Friend) {
        // Moves observation in slot 0 to the new friend, so notifications from an earlier friend
        // no longer reach onFieldChange.
        updateRegistration(0, Friend);
        this.friend = Friend;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setContact(@androidx.annotation.Nullable FriendMessageAdapter Contact) {
        // The adapter is not registered for observation, so changes inside it do not rebind until
        // setContact is called again.
        this.contact = Contact;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFriend((com.pellerix.voice.model.message.Friend) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFriend(com.pellerix.voice.model.message.Friend Friend, int fieldId) {
        // BR._all marks the whole friend dirty (0x1), and ids 7 and 13 set the headimgurl (0x4)
        // and nickname (0x8) bits of the flag mapping. Any other id returns false and is ignored.
        if (fieldId == com.pellerix.voice.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellerix.voice.model.message.Friend friend = this.friend;
        java.lang.String friendHeadimgurl = null;
        java.lang.String friendNickname = null;
        FriendMessageAdapter contact = this.contact;
        ImageScaleType contactScaleType = null;
        CircleShaper contactImageOptions = null;
        IntSize contactImageSize = null;

        // 0x1f is every bit, so this outer test skips the block only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x17 is friend, contact, headimgurl and setup. For example, a nickname notification
            // gives 0x8, and 0x8 & 0x17 is 0, so the image URL is not reread and the image is not
            // reloaded.
            if ((dirtyFlags & 0x17L) != 0) {

                if (friend != null) {
                    // read friend.getHeadimgurl()
                    friendHeadimgurl = friend.getHeadimgurl();
                }
            }
            // 0x19 is friend, nickname and setup; a contact change (0x2) misses this mask, so the
            // nickname is left untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                if (friend != null) {
                    // read friend.getNickname()
                    friendNickname = friend.getNickname();
                }
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // With a null adapter the scale type, options and size stay null and reach bindImage
            // as null.
            if (contact != null) {
                // read contact.getImageOptions()
                contactImageOptions = contact.getImageOptions();
                // read contact.getImageSize()
                contactImageSize = contact.getImageSize();
                // read contact.getScaleType()
                contactScaleType = contact.getScaleType();
            }
        }

        if ((dirtyFlags & 0x17L) != 0) {

            // The placeholder drawable is fetched again on every pass that reaches this call; all
            // other bindImage arguments not listed above are passed as null.
            vector.binding.adapter.ImageBinder.bindImage(this.mboundView1, friendHeadimgurl, null, null, null, null,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.default_ic_circle_avatar),
                    null, null, contactScaleType, null, contactImageOptions, contactImageSize, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs for the friend, nickname or setup bits; a null friend sets the text to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, friendNickname);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friend
        flag 1 (0x2L): contact
        flag 2 (0x4L): friend.headimgurl
        flag 3 (0x8L): friend.nickname
        flag 4 (0x10L): null
    flag mapping end*/
}
