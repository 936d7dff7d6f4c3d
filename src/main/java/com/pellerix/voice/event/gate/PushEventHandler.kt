/*
 * Turns room push messages into chat-list entries: chat notices become parsed messages, and
 * user-enter notices become system text made of the nickname plus a welcome string. With no vmId
 * the message is cached in RoomMessageCache under the push timestamp; otherwise it goes to the
 * last PsmPluginImpl registered for that vmId, and nothing happens if none is registered. Other
 * push events are ignored.
 */
package com.pellerix.voice.event.gate

import android.text.SpannableStringBuilder
import com.pellerix.main.proto.PbCommon
import com.pellerix.main.proto.PbPush
import com.pellerix.voice.R
import com.pellerix.voice.floatroom.MessageFactory
import com.pellerix.voice.floatroom.RoomMessageCache
import com.pellerix.voice.model.live.MessageType
import vector.util.stringOf

class PushEventHandler : PushHandler {
    @Throws(Exception::class)
    override fun analysisMessage(vmId: String?, rtm: PbCommon.PbBizPush) {
        when (rtm.pushEvent) {
            PbCommon.PbPushEvent.PbPushEvent_APP_MSG -> {
                // parseFrom throws on malformed data, and the @Throws declaration passes that to
                // the caller.
                val chatNotice = PbPush.PbRoomChatMsgNotice.parseFrom(rtm.data)
                val newMsg = MessageFactory.fromChatNotice(chatNotice)
                if (vmId == null) {
                    //缓存直播间消息
                    RoomMessageCache.put2(rtm.timestamp, newMsg)
                } else {
                    RoomObserverRegistry.registry.getObservers(vmId)
                        ?.filterIsInstance<PsmPluginImpl>()?.lastOrNull()
                        ?.addMessage(newMsg)
                }
            }
            PbCommon.PbPushEvent.PbPushEvent_APP_USER_ENTER -> {
                val enterNotice = PbPush.PbRoomUserEnterNotice.parseFrom(rtm.data)
                //追加消息
                val text = SpannableStringBuilder(
                    enterNotice.nickname
                ).append(stringOf(R.string.live_room_welcome_tip)).toString()
                val newMsg = MessageFactory.newTextDetail(type = MessageType.SYSTEM_MSG, message = text)
                if (vmId == null) {
                    //缓存直播间消息
                    RoomMessageCache.put2(rtm.timestamp, newMsg)
                } else {
                    //展示用户进入
                    RoomObserverRegistry.registry.getObservers(vmId)
                        ?.filterIsInstance<PsmPluginImpl>()?.lastOrNull()
                        ?.showEnterRoom(MessageFactory.buildEnterRoom(false, enterNotice))
                    // For a live room the enter banner is shown before the same text is added to
                    // the message list; the cached path keeps only the text.
                    RoomObserverRegistry.registry.getObservers(vmId)
                        ?.filterIsInstance<PsmPluginImpl>()?.lastOrNull()
                        ?.addMessage(newMsg)
                }
            }
            else -> {

            }
        }

    }
}
