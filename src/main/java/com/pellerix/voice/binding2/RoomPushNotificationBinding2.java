/*
 * Binds a RoomPushNotificationView to a push notification layout. The root LinearLayout gets its
 * top padding from the view, the title gets the view's join click action, and the subtitle and
 * avatar image show the title and URL of the notification held in the view's LiveData. setPushView
 * marks bit 0x2, and the LiveData observer on slot 0 marks bit 0x1. executeBindings updates the
 * padding and the click only for pushView or invalidate changes, and updates the text and the
 * avatar for any change.
 */
package com.pellerix.voice.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellerix.voice.R;

public class RoomPushNotificationBinding2 extends RoomPushNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * notification_layout and on_live_tv carry ids but no binding expressions, so they are mapped
     * by id into slots 4 and 5 rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.notification_layout, 4);
        sViewsWithIds.put(R.id.on_live_tv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * {@inheritDoc}
     * @see #requestRebind()
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies within both 0x6 and 0x7, so a full invalidate refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private long mDirtyFlags = -1L;

    public RoomPushNotificationBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers the root, the tagged views in slots 1 to 3, and the two id-mapped
        // views in slots 4 and 5.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RoomPushNotificationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, the notification LiveData on slot 0. Slots 4 and 5 go to the
        // parent without their tags being cleared, because nothing is bound on them.
        super(bindingComponent, root, 1
            ,(android.widget.TextView) bindings[2]
            ,(android.widget.TextView) bindings[3]
            ,(androidx.cardview.widget.CardView) bindings[4]
            ,(android.widget.TextView) bindings[5]
            ,(vector.network.image.NImageView) bindings[1]
            );
        this.title.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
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
        // Only id 15 sets the push view; any other id returns false.
        if (15 == variableId) {
            setPushView((com.pellerix.voice.view.RoomPushNotificationView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData returned by pushView.getNotification() and registered in
                // executeBindings. A change on it sets bit 0x1.
                return onChangeNotification((app.ListState<com.pellerix.voice.model.live.RoomPushNotification>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotification(app.ListState<com.pellerix.voice.model.live.RoomPushNotification> Notification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPushView(@Nullable com.pellerix.voice.view.RoomPushNotificationView PushView) {
        this.pushView = PushView;
        synchronized(this) {
            // Bit 0x2 lies in both 0x6 and 0x7, so a new push view refreshes the padding, the
            // click, the text and the avatar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // pushView.getTopMargin()
        int pushViewGetTopMargin = 0;
        // pushView
        com.pellerix.voice.view.RoomPushNotificationView pushView = this.pushView;
        // pushView != null ? pushView.getOnClickJoin() : null
        vector.listener.ViewClickAction pushViewOnClickJoin = null;
        // pushView.getCircleShaper()
        vector.network.image.CircleShaper pushViewCircleShaper = null;
        // notification.Value != null
        boolean notificationValueJavaLangObjectNull = false;
        // notification.Value
        com.pellerix.voice.model.live.RoomPushNotification notificationValue = null;
        // pushView.getNotification()
        androidx.lifecycle.LiveData pushViewNotification = null;
        // pushView.getPushAvatarResize()
        vector.util2.IntSize pushViewPushAvatarResize = null;
        // notification.Value.title
        java.lang.String notificationValueTitle = null;
        // notification.Value.url
        java.lang.String notificationValueUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {



            // Top margin and join action are read only for pushView or invalidate bits. A
            // notification-only change (0x1) skips them, and the padding and click are not touched
            // in that pass.
            if ((dirtyFlags & 0x6L) != 0 && pushView != null) {


                // read pushView.getTopMargin()
                pushViewGetTopMargin = pushView.getTopMargin();
                // read pushView.getOnClickJoin()
                pushViewOnClickJoin = pushView.getOnClickJoin();
            }


            // Notification LiveData, avatar size and circle shaper are read on any dirty bit,
            // because the avatar load needs them together with the current notification value.
            if (pushView != null) {
                // read pushView.getNotification()
                pushViewNotification = pushView.getNotification();
                // read pushView.getPushAvatarResize()
                pushViewPushAvatarResize = pushView.getPushAvatarResize();
                // read pushView.getCircleShaper()
                pushViewCircleShaper = pushView.getCircleShaper();
            }

                // Re-registering moves the observer to the current push view's LiveData, or clears
                // it when pushView is null.
                updateLiveDataRegistration(0, pushViewNotification);


            if (pushViewNotification != null) {
                // read notification.Value
                notificationValue = (com.pellerix.voice.model.live.RoomPushNotification) pushViewNotification.getValue();
            }


                // read notification.Value != null
                notificationValueJavaLangObjectNull = (notificationValue) != (null);
            // A null value leaves title and URL null, so the subtitle is cleared and the avatar is
            // loaded with a null URL.
            if (notificationValueJavaLangObjectNull) {


                // read notification.Value.url
                notificationValueUrl = notificationValue.getUrl();
                // read notification.Value.title
                notificationValueTitle = notificationValue.getTitle();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            vector.binding.adapter.BindingAdapters.bindOnClick(this.title, pushViewOnClickJoin);
                // The view's top margin is applied as the root's top padding; it is 0 when
                // pushView is null.
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, pushViewGetTopMargin);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, notificationValueTitle);
            // The default_ic_circle_avatar drawable is passed along with the circle shaper and the
            // avatar resize size; the remaining arguments are null.
            vector.binding.adapter.ImageBinder.loadImage(this.avatarImage, notificationValueUrl, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.default_ic_circle_avatar), null, null, null, null, pushViewCircleShaper, pushViewPushAvatarResize, null);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): pushView
        flag 2 (0x4L): null
    flag mapping end*/
}
