/*
 * Decodes a room push according to its event type and sends the result on. When vmId is null, the
 * data goes to room-wide holders such as RoomMessageHandler, RoomMessageCache, FloatRoomManager
 * and the buses. When vmId is set, it goes to observers looked up in RoomObserverRegistry for that
 * room. Each branch parses rtm.data with the protobuf message type for its event, so a bad payload
 * throws out of analysisMessage. An observer that is not registered for the room is skipped
 * without error through the safe calls.
 */
package com.pellerix.voice.event.gate

import com.pellerix.main.proto.PbCommon
import com.pellerix.main.proto.PbPush
import com.pellerix.voice.model.live.MessageType
import com.pellerix.voice.model.live.RankingInfo
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.floatroom.FloatRoomManager
import com.pellerix.voice.floatroom.MessageFactory
import com.pellerix.voice.floatroom.RoomMessageCache
import com.pellerix.voice.floatroom.RoomMessageHandler
import app.emoji.AppLogger

class RoomPushHandler : PushHandler {
    @Throws(Exception::class)
    override fun analysisMessage(vmId: String?, rtm: PbCommon.PbBizPush) {
        // Event types not listed here fall into the empty else branch and are dropped.
        when (rtm.pushEvent) {
            PbCommon.PbPushEvent.PbPushEvent_ROOM_INFO_UPDATE -> {
                val info = PbPush.PbRoomInfoUpdateNotice.parseFrom(rtm.data)
                if (vmId == null) {
                    RoomMessageHandler.updateRoomInfo(rtm.roomId, info)
                } else {
                    RoomObserverRegistry
                        .findObserver<LiveRoomViewModel2>(vmId)
                        ?.onRoomInfoUpdate(info)
                }
            }

            PbCommon.PbPushEvent.PbPushEvent_ROOM_ANNOUNCEMENT_UPDATE -> {
                val info = PbPush.PbRoomInfoUpdateNotice.parseFrom(rtm.data)
                // The announcement message is built once, before the branch, so the cached path
                // and the live-room path both get the same TextDetail.
                val textDetail = MessageFactory.newTextDetail(info?.roomAnnounce, type = MessageType.ANNOUNCEMENT)
                if (vmId == null) {
                    RoomMessageHandler.updateRoomInfo(rtm.roomId, info)
                    RoomMessageCache.put2(rtm.timestamp, textDetail)
                } else {
                    RoomObserverRegistry
                        .findObserver<LiveRoomViewModel2>(vmId)
                        ?.onRoomInfoUpdate(info)
                    // One push updates two observers: the view model gets the new room info, and
                    // PsmPluginImpl adds the announcement as a message.
                    RoomObserverRegistry
                        .findObserver<PsmPluginImpl>(vmId)
                        ?.addMessage(textDetail)
                }
            }

            PbCommon.PbPushEvent.PbPushEvent_ROOM_USERS_UPDATE -> {
                val info = PbPush.PbRoomUsersUpdateNotice.parseFrom(rtm.data)
                if (vmId == null) {
                    RoomMessageCache.setUsersUpdateNotice(info)
                } else {
                    RoomObserverRegistry
                        .findObserver<LiveRoomViewModel2>(vmId)
                        ?.onRoomUsersUpdate(rtm.timestamp, info)
                }
            }

            PbCommon.PbPushEvent.PbPushEvent_ROOM_BAN -> {
                // ROOM_BAN reads no payload; it only sets the AgoraPluginImpl messageState to true
                // for a bound room and is ignored when vmId is null.
                if (vmId != null) {
                    RoomObserverRegistry
                        .findObserver<AgoraPluginImpl>(vmId)
                        ?.messageState
                        ?.value = true
                }
            }

            PbCommon.PbPushEvent.PbPushEvent_ROOM_GAME_CHARM -> {
                // Returns before parsing, so a charm push without a room is never decoded.
                if (vmId == null) {
                    return
                }
                val info = PbPush.PbRoomCharmNotice.parseFrom(rtm.data)
                val rankTmp: MutableList<RankingInfo> = mutableListOf()
                // Copies only uid and score from each entry; an empty ranking list still reaches
                // updatePopularRanking as an empty list.
                info.rankingListList?.forEach { item ->
                    val ranking = RankingInfo()
                    ranking.uid = item.uid
                    ranking.score = item.score
                    rankTmp.add(ranking)
                }
                // This branch looks up the LiveRoomViewModel type, a different observer class from
                // the LiveRoomViewModel2 used by the other branches.
                RoomObserverRegistry
                    .findObserver<LiveRoomViewModel>(vmId)
                    ?.updatePopularRanking(rankTmp)

                RoomObserverRegistry
                    .findObserver<PsmPluginImpl>(vmId)
                    ?.run {
                        // The countdown is active unless act is "stop", and a missing gameInfo
                        // gives an end time of 0L; e.g. act "start" with endTime 5000 calls
                        // updateCountdown(true, 5000, endTimeCelebrate).
                        updateCountdown(
                            info.act != "stop",
                            info.gameInfo?.endTime ?: 0L,
                            info.endTimeCelebrate
                        )
                    }

                // The raw notice is posted after the observers are updated, so bus listeners get
                // the unconverted protobuf.
                ServiceBus.post("room_set_charm_game_info", info)
            }

            PbCommon.PbPushEvent.PbPushEvent_ROOM_GAME_SHARK -> {
                // Shark pushes are handled only without a vmId; a bound room drops them.
                if (vmId == null) {
                    val info = PbPush.PbRoomGameSharkNotice.parseFrom(rtm.data)
                    val sharkBiteInfo = MessageFactory.fromSharkNotice(info)
                    // The same converted object is stored in FloatRoomManager and then posted on
                    // ActivityBus.
                    FloatRoomManager.setSharkBite(sharkBiteInfo)
                    AppLogger.logDebugTagged(
                        "RoomMessageProcessor",
                        "receive shark bite pb data, act = ${sharkBiteInfo.act}"
                    )
                    ActivityBus.post("shark_bite_info_update", sharkBiteInfo)  //\u9ca8\u9c7c\u54ac\u6e38\u620f\u66f4\u65b0
                }
            }

            else -> {
            }
        }
    }

}
