/*
 * Carries out room actions over the network. Each call starts a coroutine on GlobalScope, so
 * callers return at once and the work is not tied to any lifecycle. Sending a gift calls the gift
 * API and records an analytics event for both success and failure. Leaving a room calls the exit
 * API and only logs failures.
 */
package com.pellerix.voice.room.gift

import app.analytics.AnalyticsEvent
import app.emoji.AppLogger
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.model.live.SendGift
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.LiveRoomApi
import com.pellerix.voice.net.api.RoomGiftApi
import eth.binder.onError
import eth.binder.onSuccess
import eth.binder.subscribe
import flow.lifecycle.toBinder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.pellerix.view.showObjectToastText
import spi.service.core.api.annotation.Impl

@Impl
class RoomListener : RoomActions {

    companion object {
        private const val LOG_TAG = "RoomListener"
        private const val SEND_EVENT = "send"
        private const val SEND_HEADWEAR_EVENT = "send_headwear"
    }

    override fun sendGift(roomId: String, gift: SendGift) {
        GlobalScope.launch {
            // Only a giftType exactly equal to "headwear" sends send_headwear. Any other value
            // sends send.
            val type = if (gift.giftType == "headwear") {
                SEND_HEADWEAR_EVENT
            } else {
                SEND_EVENT
            }
            // The request uses gift.roomId, and the roomId argument only fills the tracking
            // tag_id.
            ApiFactory.create(RoomGiftApi::class.java, true)
                .sendGift(
                    gift.giftId,
                    gift.giftId,
                    gift.roomId,
                    gift.receiverId,
                    gift.giftCount.toString(),
                    type
                ).toBinder()
                .onError { response ->
                    if (response.code == "1000") {
                        // Error code "1000" shows no toast. Instead, false is posted on ServiceBus
                        // as send_gift_event, and every other error shows the server's message.
                        ServiceBus.post("send_gift_event", false)
                    } else {
                        showObjectToastText(response.message)
                    }
                    trackSendGift(roomId, gift, false)
                }.onSuccess {
                    trackSendGift(roomId, gift, true)
                }.launch(this)
        }
    }

    override fun exitRoom(roomId: String) {
        GlobalScope.launch {
            // A blank room id sends no request at all.
            if (!roomId.isBlank()) {
                ApiFactory.create(LiveRoomApi::class.java, true).exitRoom(roomId)
                    .toBinder()
                    .onError {
                        AppLogger.logInfoTagged(LOG_TAG, "code = ${it.code}  message = ${it.message}")
                    }.subscribe()
            }
        }
    }

    private fun trackSendGift(roomId: String, gift: SendGift, isSuccess: Boolean) {
        // times is always "1", and result is "1" on success or "0" on failure.
        AnalyticsEvent("btn_sendgift")
            .putParams(
                mapOf(
                    "times" to "1",
                    "touid" to gift.receiverId,
                    "gift_id" to gift.giftId,
                    "gift_quantity" to gift.giftCount.toString(),
                    "type" to gift.giftType,
                    "result" to if (isSuccess) "1" else "0",
                    "tag_id" to roomId
                )
            )
    }
}
