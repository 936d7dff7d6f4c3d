/*
 * Routes incoming room and peer pushes to the code that acts on them. dispatchBizPush keeps only
 * pushes for the room FloatRoomManager currently holds, maps each push event to a type key, and
 * hands it to the PushHandler registered under that key. handleLiveRoomMessage turns chat-level
 * messages into message details stored in RoomMessageCache. handlePeerMessage reacts to pushes
 * aimed at this user: aristocracy upgrades are forwarded on the buses, while kicks from the given
 * channel stop the music, show a dialog and post room_be_kicked. updateRoomInfo copies changed
 * fields onto the current room info.
 */
package com.pellerix.voice.floatroom

import android.text.SpannableStringBuilder
import app.emoji.AppLogger
import com.pellerix.main.proto.PbCommon
import com.pellerix.main.proto.PbCommon.PbPushEvent
import com.pellerix.main.proto.PbPush
import com.pellerix.voice.R
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.design.ui.activity.CommonDialogActivityCreator
import com.pellerix.voice.event.gate.AdminPushHandler
import com.pellerix.voice.event.gate.GiftSendPushHandler
import com.pellerix.voice.event.gate.MicsPushHandler
import com.pellerix.voice.event.gate.PushEventAnalyzer
import com.pellerix.voice.event.gate.PushEventHandler
import com.pellerix.voice.event.gate.RoomPushHandler
import com.pellerix.voice.event.gate.PushHandler
import com.pellerix.voice.model.Aristocracy
import com.pellerix.voice.model.live.LiveRoomMessage
import com.pellerix.voice.model.live.MessageType
import com.google.protobuf.InvalidProtocolBufferException
import com.lib.im.ImManager
import vector.AppGlobals
import vector.util.BitmapHelper2

/**
 * 收到房间内消息，并根据消息类型分发处理给对应的处理方法。
 */
object RoomMessageHandler {

    private const val TAG = "RoomMessageHandler"

    /**
     * 根据房间内消息类型，指定-[PushHandler]。
     */
    private val handlersByType: Map<String, PushHandler> = mapOf(
        "rtm_normal" to PushEventHandler(),
        "rtm_mic" to MicsPushHandler(),
        "rtm_gift" to GiftSendPushHandler(),
        "rtm_member" to AdminPushHandler(),
        "rtm_room" to RoomPushHandler(),
        "rtm_system" to PushEventAnalyzer()
    )

    /**
     * 按推送事件类型，把当前房间的 [PbCommon.PbBizPush] 分发给对应的处理器。
     */
    fun dispatchBizPush(message: PbCommon.PbBizPush) {
        // Pushes for any other room are dropped before any mapping is done.
        if (FloatRoomManager.getRoomNumId() != message.roomId) return

        // Events equal to NONE are ignored entirely, while any event not listed below still goes
        // to the rtm_normal handler.
        if (message.pushEvent != PbPushEvent.PbPushEvent_NONE) {
            val type = when (message.pushEvent) {
                PbPushEvent.PbPushEvent_APP_MSG,
                PbPushEvent.PbPushEvent_APP_USER_ENTER,
                -> "rtm_normal"

                PbPushEvent.PbPushEvent_MICS_UPDATE,
                -> "rtm_mic"

                PbPushEvent.PbPushEvent_GIFT_SEND,
                -> "rtm_gift"

                PbPushEvent.PbPushEvent_USER_ADD_ROOM_ADMIN,
                PbPushEvent.PbPushEvent_USER_RMOVE_ROOM_ADMIN,
                PbPushEvent.PbPushEvent_USER_BAN,
                PbPushEvent.PbPushEvent_USER_KICK_MIC,
                PbPushEvent.PbPushEvent_USER_KICK_ROOM,
                -> "rtm_member"

                PbPushEvent.PbPushEvent_ROOM_BAN,
                PbPushEvent.PbPushEvent_ROOM_GAME_CHARM,
                PbPushEvent.PbPushEvent_ROOM_GAME_SHARK,
                PbPushEvent.PbPushEvent_ROOM_INFO_UPDATE,
                PbPushEvent.PbPushEvent_ROOM_ANNOUNCEMENT_UPDATE,
                PbPushEvent.PbPushEvent_ROOM_USERS_UPDATE,
                -> "rtm_room"

                PbPushEvent.PbPushEvent_CHAT_SERVICE,
                PbPushEvent.PbPushEvent_CHAT_BIG_EMOTION,
                -> "rtm_system"

                else -> "rtm_normal"
            }

            // Every key the when can produce is present in handlersByType, so each mapped event
            // finds a handler.
            val handler = handlersByType[type]
            handler?.analysisMessage(rtm = message)
        }
    }

    /**
     * 接收到房间内消息。
     */
    fun handleLiveRoomMessage(message: LiveRoomMessage) {
        // Any code other than the three handled below is ignored, and nothing is cached for it.
        when (message.type) {
            // 文本消息
            100001 -> {
                val textMessageDetail = MessageFactory.fromMessageDetail(message.data)
                RoomMessageCache.put2(detail = textMessageDetail)
            }

            // 表情消息
            600001 -> {
                val emotionMessageDetail = MessageFactory.fromEmotionDetail(message.data)
                RoomMessageCache.put2(detail = emotionMessageDetail)
            }

            // 欢迎新成员加入
            100002 -> {
                // No welcome line is added when the message carries no user.
                val user = message.data?.user
                user?.let {
                    // The tip is the user's nickname followed directly by the welcome string, and
                    // it is stored as a system message rather than as user text.
                    val tip = SpannableStringBuilder(it.nickName).append(BitmapHelper2.getText(R.string.live_room_welcome_tip)).toString()
                    val textMessageDetail = MessageFactory.newTextDetail(tip, type = MessageType.SYSTEM_MSG)
                    RoomMessageCache.put2(detail = textMessageDetail)
                }
            }

            else -> {
            }
        }
    }

    /**
     * 收到peer消息。
     */
    @Throws(InvalidProtocolBufferException::class)
    fun handlePeerMessage(message: PbCommon.PbBizPush?, channelId: String) {
        // A null message is ignored. Parsing the upgrade payload can throw
        // InvalidProtocolBufferException, which is passed on to the caller.
        message?.let {
            AppLogger.logDebugTagged(TAG, "handle peer msg, event = ${it.pushEvent}")

            // Unlike the kick events below, the aristocracy upgrade is handled without checking
            // roomId against channelId.
            if (it.pushEvent == PbPushEvent.PbPushEvent_BEEN_PARISTOCRACY) {
                // 通知刷新个人信息
                val notice = PbPush.PbAristocracyUpgradeNotice.parseFrom(it.data)
                val aristocracyList: MutableList<Aristocracy> = ArrayList()
                // Each upgrade item becomes one Aristocracy carrying its url, svga, coin value and
                // name; an empty item list still posts an empty list.
                notice?.itemOrBuilderList?.forEach { item ->
                    aristocracyList.add(Aristocracy().apply {
                        icon = item.url
                        svga = item.svga
                        profitCoin = item.coin
                        name = item.name
                    })
                }
                // 发一条消息通知刷新个人信息和展示贵族晋升礼物
                ServiceBus.post("SEND_GIFT_UPGRADE", aristocracyList)
                // profile_update 特权信息 贵族等级变化
                ActivityBus.post("profile_update", true)
            } else {
                AppLogger.logInfoTagged(TAG, "rtm roomId: ${it.roomId}   channelId: $channelId")

                // Kick events only act when the push names the channel passed in; for any other
                // room, only the log line above is written.
                if (it.roomId == channelId) {
                    when (it.pushEvent) {
                        PbPushEvent.PbPushEvent_USER_KICK_MIC ->
                            // 被管理员踢下麦
                            showKickedOutOfMicDialog()

                        PbPushEvent.PbPushEvent_USER_KICK_ROOM ->
                            // 您已被房主踢出房间
                            showKickedOutOfRoomDialog()

                        else -> return@let
                    }

                    // Posted after the switch for the two kick events whose roomId matches.
                    ServiceBus.post("room_be_kicked", true)
                }
            }
        }
    }

    /**
     * Takes the user off the mic through ImManager, tells listeners that music has stopped, then
     * opens a dialog from the application context.
     */
    private fun showKickedOutOfMicDialog() {
        AppLogger.logVerboseTagged(TAG, "open 'kicked out of mic' dialog")
        // 离开舞台
        ImManager.setClientRole(false)
        // 停止播放音乐
        ActivityBus.post("music_is_playing", false)
        //演讲台 被踢下麦
        val msg = BitmapHelper2.getString(R.string.live_room_you_had_force_offline_mic)
        CommonDialogActivityCreator.create(msg).start(AppGlobals.appContext)
    }

    /**
     * Unlike the mic kick, the floating window is closed first, and the dialog is created with
     * needCloseRoom(true).
     */
    private fun showKickedOutOfRoomDialog() {
        AppLogger.logVerboseTagged(TAG, "open 'kicked out of room' dialog")

        // 关闭悬窗
        FloatRoomManager.toggleFloat(false, true)
        // 停止播放音乐
        ActivityBus.post("music_is_playing", false)
        //您已被房主踢出房间
        val msg = BitmapHelper2.getString(R.string.live_room_kick_out_room)
        CommonDialogActivityCreator.create(msg).needCloseRoom(true).start(AppGlobals.appContext)

    }

    /**
     * UPDATE_ROOM_INFO
     */
    fun updateRoomInfo(roomId: String?, detail: PbPush.PbRoomInfoUpdateNotice?) {
        // Nothing changes for a null notice, for another room, or when FloatRoomManager has no
        // room info. Each field is copied only when the notice's value is non-null, and the
        // announcement is stored as roomIntro.
        detail ?: return
        if (roomId != FloatRoomManager.getRoomNumId()) return
        // 房间名字
        detail.roomName?.let { FloatRoomManager.getRoomInfo()?.roomName = it }
        // 房间封面
        detail.roomCover?.let { FloatRoomManager.getRoomInfo()?.roomCover = it }
        // 房间简介
        detail.roomAnnounce?.let { FloatRoomManager.getRoomInfo()?.roomIntro = it }
        // 房间背景
        detail.roomBackgroundImg?.let { FloatRoomManager.getRoomInfo()?.roomBg = it }
    }
}
