/*
 * Turns room-admin pushes into room state changes. The payload is parsed as a PbRoomUserNotice,
 * and the push event picks between an admin being added and an admin being removed. Each branch
 * then splits on vmId. A null vmId sends the effect to the floating-room side (RoomMessageCache,
 * FloatRoomManager). Otherwise it goes to the last matching observer registered for that vmId in
 * RoomObserverRegistry: the LiveRoomViewModel2 gets setAdmin, and for an add the PsmPluginImpl
 * gets the system message.
 */
package com.pellerix.voice.event.gate

import com.pellerix.main.proto.PbCommon.PbBizPush
import com.pellerix.main.proto.PbCommon.PbPushEvent
import com.pellerix.main.proto.PbPush.PbRoomUserNotice
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.floatroom.FloatRoomManager
import com.pellerix.voice.floatroom.MessageFactory
import com.pellerix.voice.floatroom.RoomMessageCache
import com.pellerix.voice.model.live.MessageType
import lib.pellerix.view.showToastText
import vector.AppGlobals
import vector.util.getString

class AdminPushHandler : PushHandler {

    @Throws(Exception::class)
    override fun analysisMessage(vmId: String?, rtm: PbBizPush) {
        // Parsing runs before the event check, so a payload that is not a valid PbRoomUserNotice
        // throws out of this method for every event, including events the else branch would
        // ignore.
        val notice = PbRoomUserNotice.parseFrom(rtm.data)

        when (rtm.pushEvent) {
            PbPushEvent.PbPushEvent_USER_ADD_ROOM_ADMIN -> { // 添加管理员
                // The promoted member's nickname fills the format slot of the hint text; the
                // message is built once and used by both vmId branches below.
                val msg = getString(R.string.live_room_system_hint_set_as_admin).format(notice?.user?.nickname)
                val detail = MessageFactory.newTextDetail(msg, type = MessageType.SYSTEM_MSG)
                // With no vmId the system message is cached under the push timestamp. If the
                // current user is the one named, FloatRoomManager.getRoomInfo() also gets userType 2.
                if (vmId == null) {
                    RoomMessageCache.put2(rtm.timestamp, detail)
                    if (notice?.user?.uid == UserPreferences.user?.userId) {
                        FloatRoomManager.getRoomInfo()?.userType = 2
                    }
                } else {
                    // Only the named user gets the toast, tracking and setAdmin(true); the system
                    // message below goes to the PSM plugin for every admin-add push, whoever was
                    // promoted.
                    if (notice?.user?.uid == UserPreferences.user?.userId) {
                        // The same event name is tracked with true here and false on removal, so
                        // one event records both directions.
                        ServiceBus.track("room_set_admin", true);

                        AppGlobals.getContext().showToastText(
                            getString(R.string.live_room_you_are_set_as_an_admin)
                        )
                        (RoomObserverRegistry.registry.getObservers(vmId)
                            ?.lastOrNull { it is LiveRoomViewModel2 } as LiveRoomViewModel2?)
                            ?.setAdmin(true)
                    }

                    (RoomObserverRegistry.registry.getObservers(vmId)
                        ?.lastOrNull { it is PsmPluginImpl } as PsmPluginImpl?)
                        ?.addMessage(detail)
                }
            }

            // Removal builds no chat message, and nothing at all happens unless the notice names
            // the current user.
            PbPushEvent.PbPushEvent_USER_RMOVE_ROOM_ADMIN -> { // 移除管理员
                if (notice?.user?.uid == UserPreferences.user?.userId) {
                    // With no vmId only FloatRoomManager.getRoomInfo() changes, to userType 3, with no
                    // toast or tracking.
                    if (vmId == null) {
                        if (notice?.user?.uid == UserPreferences.user?.userId) {
                            FloatRoomManager.getRoomInfo()?.userType = 3
                        }
                    } else {
                        // This branch runs only when the named user is the current user, so the
                        // tracking, setAdmin(false) and toast never fire for other members'
                        // demotions.
                        ServiceBus.track("room_set_admin", false);

                        (RoomObserverRegistry.registry.getObservers(vmId)
                            ?.lastOrNull { it is LiveRoomViewModel2 } as LiveRoomViewModel2?)
                            ?.setAdmin(false)
                        AppGlobals.getContext().showToastText(
                            getString(R.string.live_room_you_had_revoked_admin)
                        )
                    }
                }

            }

            else -> {
            }
        }
    }
}
