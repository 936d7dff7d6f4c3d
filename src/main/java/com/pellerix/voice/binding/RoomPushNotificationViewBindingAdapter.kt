/*
 * Pushes a room notification's data into a RoomPushNotificationView and gives it the callback for
 * its join action.
 */
package com.pellerix.voice.binding

import androidx.databinding.BindingAdapter
import com.pellerix.voice.callback.StringPairCallback
import com.pellerix.voice.model.live.RoomPushNotification
import com.pellerix.voice.view.RoomPushNotificationView
import kotlin.jvm.JvmStatic

object RoomPushNotificationViewBindingAdapter {

    private const val ATTR_DATA = "android:roomNotificationView_data"
    private const val ATTR_CLICK_JOIN = "android:roomNotificationView_clickJoin"

    @JvmStatic
    @BindingAdapter(ATTR_DATA)
    fun bindData(view: RoomPushNotificationView, data: RoomPushNotification?) {
        // Null data is ignored, unlike the click callback, so the view keeps the last notification
        // it received.
        if (data != null) {
            view.setData(data)
        }
    }

    @JvmStatic
    @BindingAdapter(ATTR_CLICK_JOIN)
    fun bindClickJoin(view: RoomPushNotificationView, binding: StringPairCallback?) {
        // The callback, or null, goes straight to the view for its join action.
        view.onClickJoinBinding = binding
    }
}
