/*
 * Queues a bound gift message for animation on a GiftSvgaView, with a flag for whether the sender
 * is the current user.
 */
package com.pellerix.voice.binding

import androidx.databinding.BindingAdapter
import com.pellerix.voice.model.live.PsmMessageDetail
import com.pellerix.voice.view.GiftSvgaView
import kotlin.jvm.JvmStatic

object GiftSvgaViewBindingAdapter {

    private const val ATTR_GIFT = "android:giftSvgaView_gift"
    private const val ATTR_MY_UID = "android:giftSvgaView_myUid"

    @JvmStatic
    @BindingAdapter(requireAll = false, value = [ATTR_GIFT, ATTR_MY_UID])
    fun bindGift(view: GiftSvgaView, gift: PsmMessageDetail?, myUid: String?) {
        if (gift != null) {
            // The flag is true when myUid equals the gift user's uid. It is also true when both
            // are null, because null == null in Kotlin.
            view.enqueueGift(gift, myUid == gift.user?.uid)
        }
    }
}
