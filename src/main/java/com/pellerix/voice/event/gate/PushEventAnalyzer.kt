/*
 * Turns a business push into a chat message and routes it. The payload is parsed according to the
 * push event and converted through MessageFactory. The message is then either cached by push
 * timestamp when no id is given, or handed to the PsmPluginImpl observing that id. Only
 * big-emotion and chat-service events are handled, and every other event is ignored.
 */
package com.pellerix.voice.event.gate

import com.pellerix.main.proto.PbCommon
import com.pellerix.main.proto.PbPush
import com.pellerix.voice.floatroom.MessageFactory
import com.pellerix.voice.floatroom.RoomMessageCache
import com.pellerix.voice.model.live.MessageType
import com.pellerix.voice.model.live.PsmMessageDetail

class PushEventAnalyzer : PushHandler {
    override fun analysisMessage(vmId: String?, rtm: PbCommon.PbBizPush) {
        when (rtm.pushEvent) {
            PbCommon.PbPushEvent.PbPushEvent_CHAT_BIG_EMOTION -> {
                val notice = PbPush.PbRoomChatBigEmotionNotice.parseFrom(rtm.data)
                val message = MessageFactory.fromBigEmotionNotice(notice)
                if (vmId == null) {
                    RoomMessageCache.put2(rtm.timestamp, message)
                } else {
                    // If several observers are PsmPluginImpl, the loop keeps the last one; if
                    // there is none, the message is delivered nowhere.
                    val observerList = RoomObserverRegistry.registry.getObservers(vmId)
                    var psmPluginImpl: PsmPluginImpl? = null
                    observerList?.forEach {
                        if (it is PsmPluginImpl) {
                            psmPluginImpl = it
                        }
                    }
                    psmPluginImpl?.addMessage(message)
                }
            }

            PbCommon.PbPushEvent.PbPushEvent_CHAT_SERVICE -> {
                var message: PsmMessageDetail? = null
                val msgNotice = PbPush.PbRoomChatMsgNotice.parseFrom(rtm.data)
                when {
                    // A notice without a user becomes a system message built from its text and
                    // per-language map, while a notice with a user goes through fromChatNotice.
                    msgNotice != null && !msgNotice.hasUser() -> {
                        message = MessageFactory.newTextDetail(msgNotice.message, msgNotice.messageI18NMap, MessageType.SYSTEM_MSG)
                    }
                    else -> {
                        message = MessageFactory.fromChatNotice(msgNotice)
                    }
                }
                // Same routing as the big-emotion branch: with no id, the message waits in the
                // cache keyed by its timestamp.
                if (vmId == null) {
                    RoomMessageCache.put2(rtm.timestamp, message)
                } else {
                    val observerList = RoomObserverRegistry.registry.getObservers(vmId)
                    var psmPluginImpl: PsmPluginImpl? = null
                    observerList?.forEach {
                        if (it is PsmPluginImpl) {
                            psmPluginImpl = it
                        }
                    }
                    psmPluginImpl?.addMessage(message)
                }
            }
            else -> {}
        }

    }
}
