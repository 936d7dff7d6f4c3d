/*
 * Applies mic-update pushes and ignores every other event without parsing. The notice's mic list
 * goes to RoomMessageCache when vmId is null, with no timestamp. Otherwise it goes to the room's
 * last LiveRoomViewModel together with the push timestamp.
 */
package com.pellerix.voice.event.gate

import com.pellerix.main.proto.PbCommon.PbBizPush
import com.pellerix.main.proto.PbCommon.PbPushEvent
import com.pellerix.main.proto.PbPush.PbMicsUpdateNotice
import com.pellerix.voice.floatroom.RoomMessageCache

class MicsPushHandler : PushHandler {

    @Throws(Exception::class)
    override fun analysisMessage(vmId: String?, rtm: PbBizPush) {
        if (rtm.pushEvent == PbPushEvent.PbPushEvent_MICS_UPDATE) {
            val notice = PbMicsUpdateNotice.parseFrom(rtm.data)
            if (vmId == null) {
                // 加入缓存
                RoomMessageCache.setMicItems(notice.micDataList)
            } else {
                (RoomObserverRegistry.registry.getObservers(vmId)
                    ?.lastOrNull { it is LiveRoomViewModel } as LiveRoomViewModel?)
                    ?.refreshMicData(rtm.timestamp, notice.micDataList)
            }
        }
    }
}
