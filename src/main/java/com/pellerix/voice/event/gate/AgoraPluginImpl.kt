/*
 * Runs the real-time side of one live voice room for the view-model id `vmId`. `joinRtcChannel`
 * joins the voice channel and then, depending on the subscription result, either runs
 * `joinRtmChannel` or only shows the floating room, and finally asks the room view-model to load
 * its data. Incoming protobuf pushes are routed to one handler per category. Outgoing text,
 * emotion and image messages are sent and echoed locally. Collaborators are found on each call as
 * the last observer of a given type registered under `vmId`, so a call does nothing when that
 * observer is absent. All network work runs in coroutines launched on the supplied scope.
 */
package com.pellerix.voice.event.gate

import android.text.SpannableStringBuilder
import app.ObservableBoolean
import app.emoji.AppLogger
import com.pellerix.main.proto.PbCommon.PbBizPush
import com.pellerix.main.proto.PbCommon.PbPushEvent
import com.pellerix.voice.R
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.floatroom.FloatRoomManager
import com.pellerix.voice.floatroom.LiveRoomInfo
import com.pellerix.voice.floatroom.MessageFactory
import com.pellerix.voice.floatroom.RoomMessageCache
import com.pellerix.voice.model.emotion.Emotion
import com.pellerix.voice.model.home.HomeRoomInfo
import com.pellerix.voice.model.live.LiveRoomMessage
import com.pellerix.voice.model.live.MessageType
import com.lib.im.ImManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.basic.download.DownloadQueue
import vector.design.ui.activity.SimpleActivityEx
import vector.util.BitmapHelper2

/**
 * 声网功能区
 * */
class AgoraPluginImpl(val vmId: String, val scope: CoroutineScope,)
    : RoomObserver, LoginChecker {

    /**
     * `allowAction`, `requireLogin` and `isWithinWindow` simply forward to this instance.
     */
    private val guard = DefaultLoginChecker() // 委托

    /**
     * Keys of the handlers map; `dispatchRtmPush` maps each push event to exactly one of them.
     */
    companion object {
        const val TYPE_NORMAL = "rtm_normal"
        const val TYPE_MIC = "rtm_mic"
        const val TYPE_GIFT = "rtm_gift"
        const val TYPE_MEMBER = "rtm_member"
        const val TYPE_ROOM = "rtm_room"
        const val TYPE_SYSTEM = "rtm_system"
    }

    /**
     * Assigned by `onActivityAttached`; reading it before that call throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var activity: SimpleActivityEx

    /**
     * Set to true when the voice channel cannot be joined or the subscription check fails, so
     * observers read true as a failure.
     */
    val joinResult: ObservableBoolean = ObservableBoolean() // 监听加入直播间失败

    val messageState: ObservableBoolean = ObservableBoolean()

    /**
     * Overwritten from `roomInfo.isAdmin` on each `joinRtcChannel` run that passes the room id
     * check.
     */
    private var admin = false

    /**
     * Becomes true only after a successful subscription in `joinRtmChannel` and is never reset
     * here.
     */
    var rtmJoined = false

    /**
     * The registry is queried again before every load, so each call goes to whichever
     * `LiveRoomViewModel2` is last registered at that moment; `loadFreeGift` is the only load that
     * takes no room id.
     */
    private fun updateRoomId(roomId: String) {
        (RoomObserverRegistry.registry.getObservers(vmId)
            ?.lastOrNull { it is LiveRoomViewModel2 } as LiveRoomViewModel2?)?.loadAllUsers(roomId)

        (RoomObserverRegistry.registry.getObservers(vmId)
            ?.lastOrNull { it is LiveRoomViewModel2 } as LiveRoomViewModel2?)?.loadGameInfo(roomId)

        (RoomObserverRegistry.registry.getObservers(vmId)
            ?.lastOrNull { it is LiveRoomViewModel2 } as LiveRoomViewModel2?)?.loadSharkBite(roomId)

        (RoomObserverRegistry.registry.getObservers(vmId)
            ?.lastOrNull { it is LiveRoomViewModel2 } as LiveRoomViewModel2?)?.loadFreeGift()

        (RoomObserverRegistry.registry.getObservers(vmId)
            ?.lastOrNull { it is LiveRoomViewModel2 } as LiveRoomViewModel2?)?.loadFunctionMenus(roomId)
    }

    /**
     * One handler instance per category, built with this plugin and reused for every push.
     */
    private val handlers: Map<String, PushHandler> = mapOf(
        TYPE_NORMAL to PushEventHandler(),
        TYPE_MIC to MicsPushHandler(),
        TYPE_GIFT to GiftSendPushHandler(),
        TYPE_MEMBER to AdminPushHandler(),
        TYPE_ROOM to RoomPushHandler(),
        TYPE_SYSTEM to PushEventAnalyzer(),
    )

    /**
     * Runs in its own coroutine, so `joinRtcChannel` continues without waiting for it.
     */
    private fun joinRtmChannel(roomInfo: HomeRoomInfo) {
        scope.launch {
            // The `== true` check means a null result counts as failure.
            if (ImManager.isSubscribed(roomInfo.numId) == true) {
                AppLogger.logDebugTagged("LiveRoomViewModel", "RTM join room success!")

                // First-entry work runs only when the floating room manager holds a different
                // room, so re-entering the same room keeps its existing state and messages.
                if (FloatRoomManager.getRoomNumId() != roomInfo.numId) {
                    FloatRoomManager.setRoomState(LiveRoomInfo(roomInfo, true)) // 第一次进入这个房间
                    // The gift list is cleared unless it is already empty; when there is no
                    // `PsmPluginImpl` the clear is skipped.
                    val gift = RoomObserverRegistry.registry.getObservers(vmId)
                        ?.lastOrNull { it is PsmPluginImpl } as PsmPluginImpl?
                    if (gift?.giftMessages == null || gift.giftMessages?.value?.size != 0) {
                        (RoomObserverRegistry.registry.getObservers(vmId)
                            ?.lastOrNull { it is PsmPluginImpl } as PsmPluginImpl?)?.giftMessages?.value = emptyList()
                    }

                    // Broadcasts the entry with code 100002; `sendMessage` sends it but does not
                    // echo it locally.
                    sendMessage(roomInfo.numId, "", MessageType.SYSTEM_MSG, messageCode = 100002)

                    val plt = RoomObserverRegistry.registry.getObservers(vmId)
                        ?.lastOrNull { it is PsmPluginImpl } as PsmPluginImpl?
                    plt?.showEnterRoom(MessageFactory.buildEnterRoom(true))
                    // The welcome text and the room intro are each shown in the message list and
                    // also stored in `RoomMessageCache`.
                    val info =
                        MessageFactory.newTextDetail(roomInfo.roomWelcome, type = MessageType.SYSTEM_HINT)
                    val plt2 = RoomObserverRegistry.registry.getObservers(vmId)
                        ?.lastOrNull { it is PsmPluginImpl } as PsmPluginImpl?
                    plt2?.addMessage(info)
                    RoomMessageCache.put2(detail = info)

                    val info2 =
                        MessageFactory.newTextDetail(roomInfo.roomIntro, type = MessageType.ANNOUNCEMENT)
                    val scv = RoomObserverRegistry.registry.getObservers(vmId)
                        ?.lastOrNull { it is PsmPluginImpl } as PsmPluginImpl?
                    scv?.addMessage(info2)
                    RoomMessageCache.put2(detail = info2)
                }
                // Reached on every successful subscription, including re-entry into the same room.
                FloatRoomManager.toggleFloat(true)

                ServiceBus.track("room_rtm_join_success",true)

                rtmJoined = true
                // Download processing is only kicked off once the room is joined.
                DownloadQueue.ensureProcessing()
            } else {
                // Failure is only signalled and logged; no retry happens here.
                joinResult.setValue(true)
                AppLogger.logInfoTagged("LiveRoomViewModel", "RTM join room failure")
            }
        }
    }

    /**
     * Dispatches on message code. 100001 is a chat line, 100002 is a user entry and 600001 is an
     * emotion; every other code is ignored.
     */
    fun handleMessage(msg: LiveRoomMessage) {
        val data = msg.data
        when (msg.type) {
            100001 -> {
                (RoomObserverRegistry.registry.getObservers(vmId)
                    ?.lastOrNull { it is PsmPluginImpl } as PsmPluginImpl?)?.addMessage(
                    MessageFactory.fromMessageDetail(data)
                )
            }

            100002 -> {
                // Needs a user in the payload. For example, a nickname "Ann" shows an entry banner
                // and then a system line made of "Ann" followed by the `live_room_welcome_tip`
                // string.
                msg.data?.user?.let {
                    (RoomObserverRegistry.registry.getObservers(vmId)
                        ?.lastOrNull { o -> o is PsmPluginImpl } as PsmPluginImpl?)
                        ?.showEnterRoom(MessageFactory.enterRoomByName(it.nickName))
                    val text = SpannableStringBuilder(it.nickName).append(
                        BitmapHelper2.getStringRes(R.string.live_room_welcome_tip)
                    )
                    (RoomObserverRegistry.registry.getObservers(vmId)
                        ?.lastOrNull { o -> o is PsmPluginImpl } as PsmPluginImpl?)?.addMessage(
                        MessageFactory.newTextDetail(
                            text.toString(),
                            type = MessageType.SYSTEM_MSG
                        )
                    )
                }
            }

            600001 -> {
                (RoomObserverRegistry.registry.getObservers(vmId)
                    ?.lastOrNull { it is PsmPluginImpl } as PsmPluginImpl?)?.addMessage(
                    MessageFactory.fromEmotionDetail(data)
                )
            }
            else -> Unit
        }
    }

    /**
     * Drops pushes for other rooms and `NONE` events. Any exception from the handlers is logged
     * and swallowed, so one bad push does not stop later ones.
     */
    fun dispatchRtmPush(roomId: String, msg: PbBizPush) {
        try {
            if (roomId != msg.roomId) return
            if (msg.pushEvent == PbPushEvent.PbPushEvent_NONE) return

            // For example, `PbPushEvent_USER_BAN` becomes `TYPE_MEMBER` and goes to
            // `AdminPushHandler`; any event not listed falls back to `TYPE_NORMAL`.
            val type = when (msg.pushEvent) {
                PbPushEvent.PbPushEvent_CHAT_SERVICE,
                PbPushEvent.PbPushEvent_CHAT_BIG_EMOTION -> TYPE_SYSTEM

                PbPushEvent.PbPushEvent_MICS_UPDATE -> TYPE_MIC

                PbPushEvent.PbPushEvent_GIFT_SEND -> TYPE_GIFT

                PbPushEvent.PbPushEvent_USER_ADD_ROOM_ADMIN,   // 用户成为房间管理员
                PbPushEvent.PbPushEvent_USER_RMOVE_ROOM_ADMIN, // 用户移除房间管理员
                PbPushEvent.PbPushEvent_USER_BAN,              // 用户禁言
                PbPushEvent.PbPushEvent_USER_KICK_MIC,         // 被踢下麦
                PbPushEvent.PbPushEvent_USER_KICK_ROOM           // 被踢出房间
                -> TYPE_MEMBER

                PbPushEvent.PbPushEvent_ROOM_BAN,              // 房间禁言
                PbPushEvent.PbPushEvent_ROOM_GAME_CHARM,       // 房间猜法状态、魅力财富值改变
                PbPushEvent.PbPushEvent_ROOM_INFO_UPDATE,      // 房间属性变更
                PbPushEvent.PbPushEvent_ROOM_ANNOUNCEMENT_UPDATE, // 房间公告更新
                PbPushEvent.PbPushEvent_ROOM_USERS_UPDATE       // 用户进出房间
                -> TYPE_ROOM

                else -> TYPE_NORMAL
            }

            // The safe call skips the dispatch if the map has no entry for the chosen type.
            handlers[type]?.analysisMessage(vmId, msg)

        } catch (e: Exception) {
            AppLogger.logInfoTagged("AgoraPluginImpl", "analysis rtm message failure: ${e.message}")
        }
    }

    /**
     * Entry point for joining a room. If `roomId` differs from `roomInfo.numId`, it returns
     * without touching `joinResult`.
     */
    fun joinRtcChannel(roomId: String, roomInfo: HomeRoomInfo) {
        scope.launch {
            if (roomId != roomInfo.numId) return@launch

            admin = roomInfo.isAdmin

            // A blank user id is passed to the channel join as 0.
            val uid = roomInfo.userId.ifBlank { "0" }

            // 没在频道就加入；已在频道则继续
            val inChannel = ImManager.isInChannel(roomInfo.numId) ||
                    ImManager.joinChannel(
                        roomInfo.rtcToken,
                        roomInfo.numId,
                        uid.toInt(),
                        roomInfo.isAnchor
                    )

            // Because of `||`, `joinChannel` is only attempted when `isInChannel` reports false.
            if (!inChannel) {
                joinResult.setValue(true)
                return@launch
            }

            // Waits 500 ms after a successful join before asking the room view-model to refresh
            // its speaker state.
            delay(500)
            (RoomObserverRegistry.registry.getObservers(vmId)
                ?.lastOrNull { it is LiveRoomViewModel2 } as LiveRoomViewModel2?)?.refreshSpeaker()

            // The subscription path runs only when `unsubscribeChannel` returns false; when it
            // returns true, the floating room is shown directly.
            if (!ImManager.unsubscribeChannel(roomInfo.numId)) {
                joinRtmChannel(roomInfo)
            } else {
                FloatRoomManager.toggleFloat(true)
            }

            // Runs in both branches, possibly before the launched `joinRtmChannel` coroutine has
            // finished.
            updateRoomId(roomInfo.numId)

        }
    }

    /**
     * Sends a message and a separate push, then shows the emotion locally; neither send result is
     * checked.
     */
    fun sendEmotion(channelId: String, emotion: Emotion) {
        scope.launch {
            // 1) 发送表情消息
            val localMsg = LiveRoomMessage.createEmotionMessage(emotion)
            ImManager.sendMessage(channelId, localMsg)
            // 2) 线上推送
            val push = MessageFactory.encodeBigEmotionPush(channelId, emotion.id, emotion.extra)
            ImManager.sendMessage(channelId, push)
            // 3) 本地展示
            val d = MessageFactory.buildEmotionMessage(emotion.id, emotion.extra)
            (RoomObserverRegistry.registry.getObservers(vmId)
                ?.lastOrNull { it is PsmPluginImpl } as PsmPluginImpl?)?.addMessage(d)
            RoomMessageCache.put2(detail = d)
        }
    }

    /**
     * A null result from `sendMessage` is treated as failure and reported with "0", without any
     * local display. Otherwise the image is shown using `localPath`, cached, and reported with
     * "1".
     */
    fun sendImg(channelId: String, url: String, w: Int, h: Int, localPath: String) {
        scope.launch {
            val push = MessageFactory.encodeImagePush(channelId, url, w, h)
            if (ImManager.sendMessage(channelId, push) == null) {
                (RoomObserverRegistry.registry.getObservers(vmId)
                    ?.lastOrNull { it is RoomStatsReporter } as RoomStatsReporter?)?.reportSendPic(url, "0")
            } else {
                val d = MessageFactory.buildImageMessage(url, w, h, localPath)
                (RoomObserverRegistry.registry.getObservers(vmId)
                    ?.lastOrNull { it is PsmPluginImpl } as PsmPluginImpl?)?.addMessage(d)
                RoomMessageCache.put2(detail = d)
                (RoomObserverRegistry.registry.getObservers(vmId)
                    ?.lastOrNull { it is RoomStatsReporter } as RoomStatsReporter?)?.reportSendPic(url, "1")
            }
        }
    }

    /**
     * `msgType` picks the push kind: TEXT gets a text push and any other type gets a user-enter
     * push. For example, the call from `joinRtmChannel` uses `SYSTEM_MSG` with code 100002, which
     * produces a user-enter push and no local echo.
     */
    fun sendMessage(
        channelId: String,
        message: String,
        msgType: MessageType,
        atName: String = "",
        atUid: String = "",
        messageCode: Int = 100001
    ) {
        scope.launch {
            val localMsg = LiveRoomMessage.createMessage(message, atName, atUid, msgType, messageCode)
            ImManager.sendMessage(channelId, localMsg)
            val push = if (msgType == MessageType.TEXT) {
                MessageFactory.encodeTextPush(channelId, message, atName, atUid)
            } else {
                MessageFactory.encodeUserEnterPush(channelId)
            }
            ImManager.sendMessage(channelId, push)
            // 进房欢迎消息不在本地展示
            if (messageCode != 100002) {
                val d = MessageFactory.buildTextMessage(message, atName, atUid)
                (RoomObserverRegistry.registry.getObservers(vmId)
                    ?.lastOrNull { it is PsmPluginImpl } as PsmPluginImpl?)?.addMessage(d)
                RoomMessageCache.put2(detail = d)
            }
        }
    }

    /**
     * Provides the activity that `activity` exposes to callers.
     */
    override fun onActivityAttached(act: SimpleActivityEx) {
        this.activity = act
    }

    /**
     * Room events are received but not acted on by this plugin.
     */
    override fun onRoomEvent(eventId: Int, vararg extra: Any?) {

    }

    /**
     * Forwarded to the `DefaultLoginChecker` in `guard`.
     */
    override fun allowAction(act: String, endTime: Long): Boolean {
        return guard.allowAction(act, endTime)
    }

    override fun requireLogin(block: (() -> Unit)?): Boolean {
        return guard.requireLogin(block)
    }

    override fun isWithinWindow(act: String, endTime: Long): Boolean {
        return guard.isWithinWindow(act, endTime)
    }

}
