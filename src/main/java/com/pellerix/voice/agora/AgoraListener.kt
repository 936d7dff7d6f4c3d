/*
 * Receives IM and RTC callbacks through ImListener and turns them into app actions. Incoming
 * message text is parsed two ways: as a Base64 protobuf PbBizPush and as a JSON LiveRoomMessage.
 * Whichever result survives filtering is posted on ImBus and then passed to RoomMessageHandler. A
 * disconnect triggers a fresh RTM login, and a token refresh fetches an RTM token first and then
 * an RTC token for the channel. Finished or failed background music advances MusicPlaylist.
 * Network work runs in GlobalScope coroutines, so each callback returns at once and failures are
 * only logged.
 */
package com.pellerix.voice.agora

import com.pellerix.main.proto.PbCommon.PbBizPush
import com.pellerix.voice.account.AppPreferences
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.floatroom.FloatRoomManager
import com.pellerix.voice.floatroom.MusicPlaylist
import com.pellerix.voice.floatroom.RoomMessageHandler
import com.pellerix.voice.model.live.AgoraToken
import com.pellerix.voice.model.live.LiveRoomMessage
import com.pellerix.voice.model.live.Music
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.LiveRoomApi
import com.pellerix.voice.net.api.NewLiveRoomApi
import com.google.protobuf.InvalidProtocolBufferException
import com.lib.im.ImManager
import com.lib.im.core.ImBus
import com.lib.im.api.ImListener
import com.lib.im.model.MessageContent2
import com.lib.im.model.MessageType2
import com.lib.im.rtc.PlayStatus
import app.analytics.AnalyticsEvent
import app.emoji.AppLogger
import app.emoji.Base64Util
import flow.lifecycle.toBinder
import eth.binder.subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.service.spi.core.annotation.ServiceImpl
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.ceil

/**
 * rtm 相关事件和数据的处理
 */
@ServiceImpl
class AgoraListener : ImListener {

    private val tag: String = "AgoraListener"

    override fun onDisconnect() {
        reLoginRtm()
    }

    override fun onPlayStateChanged(type: PlayStatus, isPlayingBgMusic: Boolean) {
        // Only background-music playback matters here; state changes from other playback return
        // immediately.
        if (!isPlayingBgMusic) return
        // Both a normal end and an error advance the playlist, so a failing track is skipped
        // rather than stopping playback; when next() returns null nothing further plays.
        if (type == PlayStatus.FINISH || type == PlayStatus.ERROR) {
            val music = MusicPlaylist.next()
            if (music != null) {
                ImManager.playMusic(music.path)
                reportNextMusicClick(music)
                ActivityBus.post("music_play_next", music)
            }
        }
        if (type == PlayStatus.PLAYING) {
            ActivityBus.post("music_is_playing", true)
        }
    }

    override fun onMessageReceived(message: MessageContent2?) {
        // A null message or null text ends processing before either parser runs.
        val messageText = message?.text ?: return
        // Both parsers run on the same text; parsePbBizPush yields null for blank text or any
        // decode failure, so JSON text normally produces only liveRoomMessage.
        val pbBizPush = parsePbBizPush(messageText)
        val liveRoomMessage = LiveRoomMessage.parseMessage(messageText)
        if (pbBizPush == null && liveRoomMessage == null) return
        if (liveRoomMessage != null) {
            // A parsed JSON message is dropped if it is marked new, or if it is old and not a
            // client message; only old-format client messages continue.
            if (liveRoomMessage.isNew) return
            else if (!liveRoomMessage.isNew && !liveRoomMessage.isClientMsg()) return
        }
        /* os 为 2 的推送不处理 */
        if (pbBizPush != null && pbBizPush.os == 2) return
        if (pbBizPush != null) {
            ImBus.post("receive_pb_rtm_msg", pbBizPush)
            RoomMessageHandler.dispatchBizPush(pbBizPush)
        }
        if (liveRoomMessage != null) {
            /* 非文本消息标记为特殊类型 */
            if (message.type != MessageType2.TEXT) {
                // The type is overwritten after parsing, so for non-text messages any type carried
                // in the JSON is replaced by this fixed value.
                liveRoomMessage.type = 9999999
            }
            ImBus.post("receive_json_rtm_msg", liveRoomMessage)
            RoomMessageHandler.handleLiveRoomMessage(liveRoomMessage)
        }
    }

    override fun onRoomStatusUpdated(roomId: String, startUnixTime: Long, onlineRatio: Float) {
        // The ratio is logged both raw and rounded up, e.g. 0.2 becomes 1, matching the value
        // recordOnlineTime reports.
        AppLogger.logInfoTagged(tag, "rtc quality: $startUnixTime  $onlineRatio  ${ceil(onlineRatio).toInt()}")
        recordOnlineTime(roomId, startUnixTime, onlineRatio)
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun sendProtoMessage(channelId: String, msg: String?) {
        // Parse errors are caught inside parsePbBizPush and yield null, so text that is not a
        // valid Base64 protobuf is ignored here.
        val inpMessage = parsePbBizPush(msg)
        if (inpMessage != null) {
            AppLogger.logInfoTagged(tag, "rtm roomId: ${inpMessage.roomId}   channelId: ${channelId}")
            RoomMessageHandler.handlePeerMessage(inpMessage, channelId)
        }
    }

    override fun refreshToken(channelId: String?) {
        // A null channelId falls back to the floating room's numeric id; a blank id later makes
        // refreshAgoraToken skip the RTC step.
        val tempChannelId = channelId ?: FloatRoomManager.getRoomNumId()
        refreshAgoraToken(tempChannelId)
    }

    private fun parsePbBizPush(message: String?): PbBizPush? {
        if (message.isNullOrBlank()) return null
        return try {
            // If decode returns null, the let is skipped and null is returned; exceptions from
            // decoding or protobuf parsing are caught below and also give null.
            val pushMessage = Base64Util.decode(message)?.let { bytes ->
                PbBizPush.parseFrom(bytes).also { AppLogger.logDebugTagged(tag, "parsePbMessage: $it") }
            }
            pushMessage
        } catch (e: Exception) {
            AppLogger.logInfoTagged(tag, "parsePbMessage error: ${e.message}")
            null
        }
    }

    /**
     * 重新登录RTM
     */
    private fun reLoginRtm() {
        // Runs in GlobalScope so the disconnect callback is not blocked; the float toggle happens
        // before the login attempt.
        GlobalScope.launch {
            FloatRoomManager.toggleFloat(false, true)
            val userInfo = UserPreferences.getUser()
            // No login is attempted when no user is stored, and the stored agoraToken is reused
            // rather than fetching a new one.
            userInfo?.let { ImManager.loginWithResult(it.agoraToken, it.userId) }
        }
    }

    private fun recordOnlineTime(roomId: String, startUnixTime: Long, onlineRatio: Float) {
        GlobalScope.launch {
            try {
                // end is the current time in whole seconds, and the ratio is rounded up, e.g. 0.35
                // is sent as "1".
                ApiFactory.create(NewLiveRoomApi::class.java, uc = true)
                    .onlineTrack(
                        roomId = roomId,
                        start = "$startUnixTime",
                        end = "${System.currentTimeMillis() / 1000}",
                        ratio = "${ceil(onlineRatio).toInt()}"
                    )
                    .toBinder()
                    .onError { error -> AppLogger.logInfoTagged(tag, "code = ${error.code}  message = ${error.message}") }
                    .subscribe()
            } catch (e: Throwable) {
                // Catches failures thrown while building or subscribing to the request; request
                // errors are handled by onError above.
                AppLogger.logInfoTagged(tag, e.message.toString())
            }
        }
    }

    /**
     * 刷新 rtm rtc Token
     */
    private fun refreshAgoraToken(channelId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The RTM token is fetched and applied first; RTC renewal runs only when this
                // returns non-null, so a null RTM result skips both steps.
                val rtmTokenResult = fetchRtmToken()
                if (rtmTokenResult != null) {
                    UserPreferences.setAgoraToken(rtmTokenResult.rtmToken)
                    AppLogger.logDebugTagged("refreshAgoraToken", "ready renew rtm token")
                    ImManager.login(rtmTokenResult.rtmToken, rtmTokenResult.userId)

                    AppLogger.logDebugTagged("refreshAgoraToken", "renew rtc token, channelId: $channelId")
                    // A blank channel id means there is no room to renew, so only RTM is
                    // refreshed.
                    if (channelId.isNotBlank()) {
                        val rtcTokenResult = fetchRtcToken(channelId)
                        if (rtcTokenResult != null) {
                            AppLogger.logDebugTagged("refreshAgoraToken", "ready renew rtc token")
                            ImManager.renewToken(rtcTokenResult.rtcToken)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any failure, including the RuntimeException thrown by fetchRtmToken or
                // fetchRtcToken on request errors, resets the stored refresh timestamp to 0 and is
                // logged.
                AppPreferences.setRefreshTokenTimestamp(0)
                AppLogger.logInfoTagged(tag, e.message.toString())
            }
        }
    }

    private fun reportNextMusicClick(music: Music) {
        val tagId = FloatRoomManager.getRoomNumId()
        // The event carries the track name, ImManager's current play duration and the floating
        // room id as tag_id; type is always "0".
        AnalyticsEvent("btn_next_music").putParams(
            mapOf(
                "item_name" to music.displayName,
                "type" to "0",
                "playtime" to ImManager.getPlayDuration().toString(),
                "tag_id" to tagId
            )
        )
    }

    /**
     * Suspends until the request completes, then resumes with the returned token, which may be
     * null, or throws when the request fails.
     */
    private suspend fun fetchRtcToken(channelId: String): AgoraToken? = suspendCoroutine { continuation ->
        ApiFactory.create(LiveRoomApi::class.java, uc = true)
            .refreshRtcToken(channelId)
            .toBinder().onError { error ->
                AppLogger.logInfoTagged(tag, "code = ${error.code}  message = ${error.message}")
                // An error resumes the suspended caller with a RuntimeException carrying the code
                // and message; refreshAgoraToken catches it.
                continuation.resumeWithException(RuntimeException("code = ${error.code}  message = ${error.message}"))
            }
            .onSuccess { agoraToken: AgoraToken? -> continuation.resume(agoraToken) }
            .subscribe()
    }

    /**
     * Works like fetchRtcToken but without a channel: it resumes with the returned RTM token,
     * which may be null, or throws a RuntimeException on error.
     */
    private suspend fun fetchRtmToken(): AgoraToken? = suspendCoroutine { continuation ->
        ApiFactory.create(LiveRoomApi::class.java, uc = true)
            .refreshRtmToken()
            .toBinder().onError { error ->
                AppLogger.logInfoTagged(tag, "code = ${error.code}  message = ${error.message}")
                continuation.resumeWithException(RuntimeException("code = ${error.code}  message = ${error.message}"))
            }
            .onSuccess { agoraToken: AgoraToken? -> continuation.resume(agoraToken) }
            .subscribe()
    }
}
