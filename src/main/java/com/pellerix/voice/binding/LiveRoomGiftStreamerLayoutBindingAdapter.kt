/*
 * Adds each bound gift message to a LiveRoomGiftStreamerLayout, flagging whether it came from the
 * signed-in user.
 */
package com.pellerix.voice.binding

import androidx.databinding.BindingAdapter
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.model.live.PsmMessageDetail
import com.pellerix.voice.view.LiveRoomGiftStreamerLayout
import kotlin.jvm.JvmStatic

object LiveRoomGiftStreamerLayoutBindingAdapter {

    private const val ATTR_GIFT = "android:giftStreamerLayout_gift"

    @JvmStatic
    @BindingAdapter(ATTR_GIFT)
    fun bindGift(view: LiveRoomGiftStreamerLayout, gift: PsmMessageDetail?) {
        if (gift != null) {
            // The flag compares the gift user's uid with the userId from UserPreferences. It is
            // true when both are null.
            view.addGift(gift, gift.user?.uid == UserPreferences.getUser()?.userId)
        }
    }
}
