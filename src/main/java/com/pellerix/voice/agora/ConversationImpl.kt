/*
 * Implements the IM library's UserSession with app services: a suspend profile lookup that wraps a
 * callback request into a ChatInfo, a room-visit tracker, a language check and a friend-request
 * flow. That flow runs in this order: dialog, then network request, then, when the server answers
 * with verify 2, a direct IM text message. requestMessage carries the typed text from the dialog
 * to that last step.
 */
package com.pellerix.voice.agora

import android.content.Context
import app.analytics.AnalyticsEvent
import lib.service.spi.core.annotation.ServiceImpl
import com.pellerix.voice.R
import com.pellerix.voice.account.AppPreferences
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.design.ui.dialog.live.FriendRequestDialog
import com.pellerix.voice.floatroom.RoomJoiner
import com.pellerix.voice.model.me.UserInfo
import com.pellerix.voice.model.message.FriendOperate
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.SocialApi
import com.pellerix.voice.net.api.UserApi
import com.lib.im.ConversationListManager
import com.lib.im.IMMessageManager
import com.lib.im.model.ChatInfo
import com.lib.im.api.UserSession
import eth.binder.onError
import eth.binder.onSuccess
import eth.binder.subscribe
import eth.model.ErrorInfo2
import flow.lifecycle.toBinder
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import lib.pellerix.spans.StringUtils
import lib.ahleen.ui.dialog.LoadingDialog
import lib.pellerix.view.showObjectToastRes
import lib.pellerix.view.showObjectToastText
import vector.AppGlobals
import vector.util.BitmapHelper2

@ServiceImpl
internal class ConversationImpl : UserSession {
    /**
     * Written by sendFriendRequest before its request starts and read by sendRequestMessageToIm in
     * the success callback; empty means the default template is sent.
     */
    private var requestMessage = ""

    /**
     * Suspends until the profile request calls back. Success gives a ChatInfo, and either an error
     * callback or an exception during setup gives null.
     */
    override suspend fun loadUserInfo(userId: String): ChatInfo? = try {
        suspendCancellableCoroutine { continuation ->
            ApiFactory.create(UserApi::class.java, true)
                .profileInfo(userId, act = "room_track")
                .toBinder()
                .onSuccess { userInfo: UserInfo? ->
                    val chatInfo = ChatInfo().apply {
                        // A missing profile or settings falls back to false and empty strings.
                        isEnabled = userInfo?.getShowRoomTrack() ?: false
                        // footer holds the room id, title holds the room-track text from settings,
                        // and subtitle holds the queried user id.
                        footer = userInfo?.getRoomId() ?: ""
                        title = userInfo?.settingInfo?.roomTrack?.roomTrack ?: ""
                        subtitle = userId
                    }
                    continuation.resume(chatInfo)
                }
                .onError { _: ErrorInfo2 ->
                    continuation.resume(null)
                }
                .subscribe()
        }
    } catch (_: Exception) {
        null
    }

    override fun clearUserCache(uid: String) {
        // Records a visit for uid with the source tag "conversation", using the application
        // context.
        RoomJoiner.trackRoomVisit(AppGlobals.appContext, uid, "conversation")
    }

    override fun connect(context: Context, userId: String) {
        FriendRequestDialog(context).apply {
            // The template is filled with the current user's own nickname, or with "" when no user
            // is loaded.
            setContent(
                String.format(BitmapHelper2.getString(R.string.live_room_add_friend_request), UserPreferences.user?.nickname ?: ""))
            onClickRequest = {
                logFriendRequestEvent(userId)
                sendFriendRequest(context, userId, it)
            }
            show()
        }
    }

    override fun isConnected(): Boolean {
        // True only when the language preference is exactly "ar".
        return AppPreferences.language == "ar"
    }

    private fun sendFriendRequest(context: Context, friendId: String, desc: String?){
        requestMessage = desc ?: ""
        val dialog = LoadingDialog(context).apply {
            setDismissOnTouchOutside(false)
            show()
        }
        // The server receives desc after StringUtils.encode, while requestMessage keeps the raw
        // text for the IM message.
        val t = ApiFactory.create(SocialApi::class.java, true).friendOperate("add", friendId, StringUtils.encode(desc)).toBinder()
        t.onSuccess { operate: FriendOperate? ->
            dialog.dismiss()
            showObjectToastRes(R.string.success)
            // Only verify 2 sends the IM message; any other value or a null response stops after
            // the toast.
            if(operate?.verify == 2){
                sendRequestMessageToIm(friendId)
            }
        }.onError { info: ErrorInfo2 ->
            dialog.dismiss()
            showObjectToastText(info.message)
        }.subscribe()
    }

    private fun logFriendRequestEvent(friendId: String) {
        AnalyticsEvent("btn_im_freindrequest")
            .putParams(mapOf("touid" to friendId))
    }

    private fun sendRequestMessageToIm(addFriendId: String) {
        // A null or "" desc falls back to the same template text the dialog showed.
        val message = if (requestMessage.isEmpty()) {
            String.format(
                BitmapHelper2.getString(R.string.live_room_add_friend_request),
                UserPreferences.user?.nickname ?: ""
            )
        } else {
            requestMessage
        }
        // The sender is the user's rongCloudId, or "" when no user is loaded, and the conversation
        // list then reloads from page 0L.
        IMMessageManager.sendTextMessage(message, addFriendId, UserPreferences.user?.rongCloudId ?: "")
        ConversationListManager.loadConversationPage(0L)
    }
}
