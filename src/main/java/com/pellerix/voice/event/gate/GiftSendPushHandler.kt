/*
 * Handles only gift-send pushes; any other event returns before parsing. The PbSendGiftNotice is
 * turned into a message detail by MessageFactory. That detail is either cached under the push
 * timestamp when vmId is null, or shown through the room's last PsmPluginImpl.
 */
package com.pellerix.voice.event.gate

import com.pellerix.main.proto.PbCommon.PbBizPush
import com.pellerix.main.proto.PbCommon.PbPushEvent
import com.pellerix.main.proto.PbPush.PbSendGiftNotice
import com.pellerix.voice.floatroom.MessageFactory
import com.pellerix.voice.floatroom.RoomMessageCache

class GiftSendPushHandler : PushHandler {

    @Throws(Exception::class)
    override fun analysisMessage(vmId: String?, rtm: PbBizPush) {
        if (rtm.pushEvent != PbPushEvent.PbPushEvent_GIFT_SEND) return

        val notice = PbSendGiftNotice.parseFrom(rtm.data)
        val detail = MessageFactory.fromGiftNotice(notice)
        if (vmId == null) {
            // 加入缓存
            RoomMessageCache.put2(rtm.timestamp, detail)
        } else {
            (RoomObserverRegistry.registry.getObservers(vmId)
                ?.lastOrNull { it is PsmPluginImpl } as PsmPluginImpl?)?.showGift(detail)
        }
    }
}
