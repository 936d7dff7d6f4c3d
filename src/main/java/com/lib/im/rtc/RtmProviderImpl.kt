/*
 * Wraps an Agora RTM client behind MessageProvider: it creates the client, logs in, joins one
 * channel at a time, sends text or binary messages to that channel, and forwards received messages
 * to the ImListener loaded through ServiceLocator. Shared mutable state (the connection state, the
 * saved token and uid, the channel map and currentChannelId) is changed both by the caller-facing
 * methods and by SDK callbacks. The expected order is initClient, then loginWithResult or login,
 * then isSubscribed to join a channel, after which sendMessage and sendRawMessage work only for
 * that joined id. Each suspend method bridges one SDK callback to a coroutine with
 * suspendCoroutine, so each path must resume its continuation once.
 */
package com.lib.im.rtc

import android.content.Context
import app.analytics.AnalyticsEvent
import app.emoji.AppLogger
import com.google.protobuf.InvalidProtocolBufferException
import com.lib.im.core.ImBus
import com.lib.im.api.ImListener
import com.lib.im.model.MessageContent2
import com.lib.im.model.MessageType2
import com.lib.im.model.UserCard
import com.lib.im.rtm.RtmListenerAdapter
import f.m.feature.loader.ServiceLocator
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmChannelMemberCount
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.basic.bus.BusProvider

class RtmProviderImpl : MessageProvider {
    /**
     * Null until initClient succeeds; the SDK-facing methods check it and then return null, false
     * or -1, or skip the call.
     */
    private var client: RtmClient? = null
    private val messageReceiver = ServiceLocator.load(ImListener::class.java)
    private val tag: String = RtmProviderImpl::class.java.simpleName
    /**
     * Updated both here and by the SDK connection listener. Only DISCONNECTED counts as logged
     * out, so any other value, CONNECTING included, makes loginWithResult log out first.
     */
    private var state: ConnectionState = ConnectionState.DISCONNECTED
    /**
     * Saved by loginWithResult, with null becoming empty, and reused by isSubscribed to log in
     * again after a disconnect.
     */
    private var token = ""
    private var uid = ""
    /**
     * Channel objects keyed by channel id. An entry is written when a join starts and removed only
     * after a successful leave, so it may belong to a channel whose leave is still pending.
     */
    private var channels: HashMap<String, RtmChannel?> = HashMap()
    /**
     * Id of the channel treated as joined; empty means none. It is set before the join result
     * arrives and cleared on join failure, on leave and on connection state 5, and the send
     * methods refuse any other id.
     */
    private var currentChannelId = ""
    /**
     * Allows exactly one retry of initClient for the life of this instance, since nothing sets it
     * back to true.
     */
    private var retryInit = true
    private val channelListener: ChannelListener = ChannelListener()

    enum class ConnectionState {
        CONNECTING,
        CONNECTED,
        DISCONNECTED
    }

    /**
     * Copies the SDK message's text and raw bytes into a MessageContent2, or returns null for a
     * null message. With undefined set, the type is forced to UNDEFINED; otherwise it keeps the
     * type MessageContent2 starts with.
     */
    private fun buildMessage(message: RtmMessage?, undefined: Boolean = false): MessageContent2? {
        if (message == null) {
            return null
        }
        val info = MessageContent2()
        if (undefined) {
            info.type = MessageType2.UNDEFINED
        }
        val msg = message.getText()
        info.text = msg
        val rawData = message.getRawMessage()
        info.data = rawData
        return info
    }

    /**
     * Result of a successful binary send: it carries only the bytes that were sent, with no text.
     */
    private fun buildBinaryMessage(rawData: ByteArray): MessageContent2 {
        val info = MessageContent2()
        info.data = rawData
        return info
    }

    /**
     * Result of a successful text send: it carries only the text, with no raw bytes.
     */
    private fun buildTextMessage(msg: String): MessageContent2 {
        val info = MessageContent2()
        info.text = msg
        return info
    }

    private fun logInitError(error: String) {
        // Builds the rtm_init_error analytics event with the exception message as error_msg.
        val event = AnalyticsEvent("rtm_init_error")
        event.putParam("error_msg", error)
    }

    private fun logLoginError(code: String, message: String) {
        AnalyticsEvent("rtm_login_error").putParams(mapOf(Pair("error_code", code), Pair("error_msg", message)))
    }

    private fun logJoinChannelError(code: String, message: String) {
        AnalyticsEvent("rtm_join_channel_error").putParams(mapOf(Pair("error_code", code), Pair("error_msg", message)))
    }

    /**
     * Maps a channel member to a UserCard holding its channel id and user id; a null member yields
     * null.
     */
    private fun toChannelMember(member: RtmChannelMember?): UserCard? {
        if (member != null) {
            val info = UserCard()
            info.channelId = member.getChannelId()
            info.userId = member.getUserId()
            return info
        }
        return null
    }

    /**
     * Sends only when channelId is the current channel, a channel object is stored for it and the
     * client can build a message. If any of these fails, the call resumes with null and nothing is
     * sent. Historical messaging is turned on, and SendBinaryMessageCallback resumes with the sent
     * content or null.
     */
    override suspend fun sendRawMessage(channelId: String, rawData: ByteArray): MessageContent2? {
        return suspendCoroutine { cont ->
            if (currentChannelId != channelId) {
                cont.resume(null)
            } else {
                val channel = channels[channelId]
                val message = client?.createMessage(rawData)
                val options = SendMessageOptions()
                options.enableHistoricalMessaging = true
                if (channel == null || message == null) {
                    cont.resume(null)
                } else {
                    channel.sendMessage(message, options, SendBinaryMessageCallback(cont, channelId, rawData))
                }
            }
        }
    }

    /**
     * Resolves with the member count the SDK reports for this one channel, or -1 when the client
     * is null or the query fails.
     */
    override suspend fun getUnreadCount(channelId: String): Int {
        return suspendCoroutine { cont ->
            client?.getChannelMemberCount(mutableListOf(channelId), MemberCountCallback(cont, channelId)) ?: cont.resume(-1)
        }
    }

    /**
     * Uses the same gating as sendRawMessage. A null or blank text, for example "  ", resolves
     * null before any channel check, and a successful send resolves with the text only.
     */
    override suspend fun sendMessage(channelId: String, message: String?): MessageContent2? {
        return suspendCoroutine { cont ->
            if (message.isNullOrBlank()) {
                cont.resume(null)
            } else if (currentChannelId != channelId) {
                cont.resume(null)
            } else {
                val channel = channels[channelId]
                val rtmMessage = client?.createMessage(message)
                val options = SendMessageOptions()
                options.enableHistoricalMessaging = true
                if (channel == null || rtmMessage == null) {
                    cont.resume(null)
                } else {
                    channel.sendMessage(rtmMessage, options, SendTextMessageCallback(cont, message, channelId))
                }
            }
        }
    }

    override fun isLoggedIn(): Boolean {
        // CONNECTING also counts as logged in, so a login still in progress reports true.
        return this.state != ConnectionState.DISCONNECTED
    }

    override fun logout() {
        // State drops to DISCONNECTED at once, before the logout result arrives, so loginWithResult can
        // proceed after its short delay.
        this.state = ConnectionState.DISCONNECTED
        val cli: RtmClient? = this.client
        if (cli != null) {
            // The SDK result is only logged; state was already reset above whatever the outcome.
            cli.logout(object : ResultCallback<Void> {
                override fun onSuccess(result: Void?) {
                    AppLogger.logDebugTagged(tag, "RTM logout success")
                }

                override fun onFailure(error: ErrorInfo?) {
                    val builder: StringBuilder = StringBuilder()
                    val string: String = builder.append("RTM logout failure: ").append(error?.errorCode).append("  ").append(error?.errorDescription).toString()
                    AppLogger.logDebugTagged(tag, string)
                }
            })
        }
    }

    /**
     * Joins channelId. It logs in again if disconnected, leaves the previous channel, creates and
     * joins the new one, and resolves true on join success or error 6, false otherwise.
     */
    override suspend fun isSubscribed(channelId: String): Boolean {
        AppLogger.logInfoTagged(tag, "RTM join channel, stater: $state")
        return suspendCoroutine { cont ->
            GlobalScope.launch(Dispatchers.Main) {
                if (state == ConnectionState.DISCONNECTED) {
                    AppLogger.logInfoTagged(tag, "RTM check not login before join channel")
                    // Re-logs in with the token and uid saved by the last loginWithResult call.
                    loginWithResult(token, uid)
                }
                // subscribeChannel (the leave) clears currentChannelId, so it must run before the new id is
                // assigned below; reversing the order would wipe the new id.
                if (currentChannelId != channelId) {
                    subscribeChannel(currentChannelId)
                }
                currentChannelId = channelId
                // A new channel object is requested on every call, even when channelId is already
                // current. The stored one is used only when the client is null or createChannel
                // gives null.
                val channel = client?.createChannel(channelId, channelListener) ?: channels[channelId]
                // With no channel at all, the call resolves false and the id assigned just above
                // is cleared again.
                if (channel == null) {
                    cont.resume(false)
                    currentChannelId = ""
                    return@launch
                }
                channel.join(object : ResultCallback<Void> {
                    override fun onSuccess(result: Void?) {
                        cont.resume(true)
                    }

                    override fun onFailure(error: ErrorInfo) {
                        AppLogger.logInfoTagged(tag, "rtm join channel failure, errorCode: " + error.errorCode + " ,desc: " + error.errorDescription)
                        // Error code 6 is treated as a successful join.
                        if (error.errorCode == 6) {
                            cont.resume(true)
                        } else {
                            logJoinChannelError(error.errorCode.toString(), error.errorDescription)
                            // Error 102 also marks the connection DISCONNECTED and notifies the
                            // listener, so the next isSubscribed call logs in again before
                            // joining.
                            if (error.errorCode == 102) {
                                state = ConnectionState.DISCONNECTED
                                messageReceiver.onDisconnect()
                            }
                            cont.resume(false)
                            currentChannelId = ""
                        }
                    }
                })
                // Stored as soon as the join starts, before its result; a failed join leaves the
                // entry in the map.
                channels[channelId] = channel
            }
        }
    }

    /**
     * Creates the SDK client with a listener that keeps state in step with connection changes,
     * forwards peer messages and reports token expiry. An exception during creation is logged and
     * reported, then creation is tried once more.
     */
    override fun initClient(context: Context, appId: String) {
        try {
            this.client = RtmClient.createInstance(context, appId, object : RtmListenerAdapter() {
                override fun onConnectionStateChanged(state: Int, reason: Int) {
                    // Traced from the branches: state 3 sets CONNECTED; 2, 4 and 5 set
                    // DISCONNECTED; any other value, such as 1, leaves the current state as it is.
                    if (state == 3) {
                        this@RtmProviderImpl.state = ConnectionState.CONNECTED
                    } else if (state != 4 && state != 5) {
                        if (state == 2) {
                            this@RtmProviderImpl.state = ConnectionState.DISCONNECTED
                        }
                    } else {
                        this@RtmProviderImpl.state = ConnectionState.DISCONNECTED
                    }
                    // State 5 also clears currentChannelId, so sends are refused until the next
                    // successful isSubscribed.
                    if (state == 5) {
                        currentChannelId = ""
                    }
                    val builder: StringBuilder = StringBuilder()
                    val string: String = builder.append("RTM connectStateChanged state: ").append(state).append("   reason: ").append(reason).append("  ").append(this@RtmProviderImpl.state).toString()
                    AppLogger.logInfoTagged(tag, string)
                }

                @Throws(InvalidProtocolBufferException::class)
                override fun onMessageReceived(message: RtmMessage?, peerId: String?) {
                    val builder: StringBuilder = StringBuilder()
                    val string: String = builder.append("RTM received peer message, msg = ").append(message?.getText()).append("   peerId = ").append(peerId).toString()
                    AppLogger.logInfoTagged(tag, string)
                    // Peer messages are dropped while no channel is current. Otherwise, non-blank
                    // text is handed on under currentChannelId, not under peerId.
                    if (currentChannelId.isBlank()) {
                        return
                    }
                    val text: String? = message?.getText()
                    if (!text.isNullOrBlank()) {
                        messageReceiver.sendProtoMessage(currentChannelId, message?.getText())
                    }
                }

                override fun onTokenExpired() {
                    AppLogger.logInfoTagged(tag, "RTM token expire")
                    // Marks the connection DISCONNECTED and posts rtm_token_expire on ImBus; no
                    // login is attempted here.
                    state = ConnectionState.DISCONNECTED
                    BusProvider.post(ImBus.instance, "rtm_token_expire")
                }
            })
        } catch (e: Exception) {
            val builder: StringBuilder = StringBuilder()
            val string: String = builder.append("rtm init error: ").append(e.message).toString()
            AppLogger.logInfoTagged(tag, string)
            val s = e.message
            logInitError(s ?: "rtm init error!!")
            // Example: the first exception sets retryInit to false and calls initClient again. If
            // that call throws too, the flag stops a third attempt.
            if (this.retryInit) {
                this.retryInit = false
                initClient(context, appId)
            }
        }
    }

    /**
     * While the client exists and state is not DISCONNECTED, only the token is renewed, uid is
     * ignored and a renew failure marks DISCONNECTED. Otherwise, a full loginWithResult is
     * launched on GlobalScope's default dispatcher, and its result is not awaited.
     */
    override fun login(token: String?, uid: String?) {
        val rtmClient: RtmClient? = this.client
        if (rtmClient != null && this.state != ConnectionState.DISCONNECTED) {
            rtmClient.renewToken(token, object : ResultCallback<Void> {
                override fun onSuccess(result: Void?) {
                    AppLogger.logDebugTagged(tag, "RTM renewToken success")
                }

                override fun onFailure(error: ErrorInfo?) {
                    state = ConnectionState.DISCONNECTED
                    AppLogger.logInfoTagged(tag, "RTM renewToken failure, code: " + error)
                }
            })
        } else {
            GlobalScope.launch {
                AppLogger.logInfoTagged(tag, "rtm ready renew token but not login")
                loginWithResult(token, uid)
            }
        }
    }

    /**
     * Leaves channelId. currentChannelId is cleared at once, even when channelId is not the
     * current one, and an id with no stored channel does nothing more.
     */
    override fun subscribeChannel(channelId: String) {
        this.currentChannelId = ""
        val channel = channels[channelId]
        if (channel != null) {
            channel.leave(object : ResultCallback<Void> {
                override fun onSuccess(result: Void?) {
                    // Map removal and release run later on the main dispatcher. The identity check
                    // keeps a newer channel object that a later join stored under the same id,
                    // while the channel that was left is still released.
                    GlobalScope.launch(Dispatchers.Main) {
                        if (channels[channelId] === channel) {
                            channels.remove(channelId)
                        }
                        channel.release()
                    }
                    val builder: StringBuilder = StringBuilder()
                    val string: String = builder.append("RTM leave channel success,channelId = ").append(channelId).toString()
                    AppLogger.logDebugTagged(tag, string)
                }

                // On failure the channel stays in the map and is not released.
                override fun onFailure(error: ErrorInfo?) {
                    val builder: StringBuilder = StringBuilder()
                    val string: String = builder.append("RTM leave channel failure,channelId = ").append(channelId).append("  errorCode = ").append(error?.errorCode).toString()
                    AppLogger.logInfoTagged(tag, string)
                }
            })
        }
    }

    /**
     * Any state other than DISCONNECTED triggers logout, which drops state at once, followed by a
     * 300 ms wait. Then the token and uid are saved and login starts with state CONNECTING.
     * LoginCallback resolves true on success, but CONNECTED is set only later, when the connection
     * listener sees state 3.
     */
    override suspend fun loginWithResult(token: String?, uid: String?): Boolean {
        val builder: StringBuilder = StringBuilder()
        val string: String = builder.append("rtm login, uid = ").append(uid).toString()
        AppLogger.logInfoTagged(tag, string)
        if (this.state != ConnectionState.DISCONNECTED) {
            logout()
            delay(300L)
        }
        return suspendCoroutine { cont ->
            AppLogger.logDebugTagged(tag, "ready login")
            this.token = token ?: ""
            this.uid = uid ?: ""
            val cli = client
            if (this.state == ConnectionState.DISCONNECTED && cli != null) {
                this.state = ConnectionState.CONNECTING
                cli.login(token, uid, LoginCallback(cont, token, uid))
            } else {
                // Reached when the client is null, or when state is no longer DISCONNECTED after
                // the wait.
                cont.resume(false)
            }
        }
    }

    override fun unsubscribeChannel(channelId: String): Boolean {
        // Only reports whether channelId is the current channel; nothing is left or released here.
        return channelId == this.currentChannelId
    }

    /**
     * Receives events from every channel created in isSubscribed. Only messages are forwarded to
     * the listener, and the member argument is not read.
     */
    inner class ChannelListener : RtmChannelListener {

        override fun onAttributesUpdated(attributes: List<RtmChannelAttribute>?) {
        }

        override fun onFileMessageReceived(file: RtmFileMessage?, member: RtmChannelMember) {
            AppLogger.logVerboseTagged(tag, "rtm receive file msg")
            // File and image messages are built with undefined set, so their type is UNDEFINED.
            messageReceiver.onMessageReceived(buildMessage(file, true))
        }

        override fun onImageMessageReceived(image: RtmImageMessage?, member: RtmChannelMember) {
            AppLogger.logVerboseTagged(tag, "rtm receive image msg")
            messageReceiver.onMessageReceived(buildMessage(image, true))
        }

        override fun onMemberCountUpdated(count: Int) {
        }

        override fun onMemberJoined(member: RtmChannelMember?) {
        }

        override fun onMemberLeft(member: RtmChannelMember?) {
        }

        override fun onMessageReceived(message: RtmMessage?, member: RtmChannelMember) {
            val builder: StringBuilder = StringBuilder()
            val string: String = builder.append("rtm receive msg: ").append(message?.getText()).toString()
            AppLogger.logVerboseTagged(tag, string)
            // Plain channel messages keep MessageContent2's starting type and carry both text and
            // raw bytes.
            messageReceiver.onMessageReceived(buildMessage(message))
        }
    }

    /**
     * Resumes the loginWithResult continuation. A failure also resets state to DISCONNECTED and
     * reports an analytics event with the error code and description.
     */
    private inner class LoginCallback(
        private val cont: Continuation<Boolean>,
        private val token: String?,
        private val uid: String?
    ) : ResultCallback<Void> {

        override fun onFailure(error: ErrorInfo?) {
            val builder: StringBuilder = StringBuilder()
            val string: String = builder.append("RTM login failure: ").append(error?.errorCode).toString()
            AppLogger.logInfoTagged(tag, string)
            // A null error still reports a login error, with an empty code and message.
            val code = error?.errorCode?.toString() ?: ""
            val message = error?.errorDescription ?: ""
            logLoginError(code, message)
            state = ConnectionState.DISCONNECTED
            cont.resume(false)
            // Codes 5 and 6 also post rtm_token_expire, after the continuation has resumed false.
            if (error?.errorCode == 5 || error?.errorCode == 6) {
                BusProvider.post(ImBus.instance, "rtm_token_expire")
            }
        }

        override fun onSuccess(result: Void?) {
            AppLogger.logDebugTagged(tag, "RTM login success")
            cont.resume(true)
        }
    }

    /**
     * Resolves sendRawMessage with null on any failure, or on success with a content holding the
     * sent bytes.
     */
    private inner class SendBinaryMessageCallback(
        private val cont: Continuation<MessageContent2?>,
        private val channelId: String,
        private val rawData: ByteArray
    ) : ResultCallback<Void> {

        override fun onFailure(error: ErrorInfo?) {
            cont.resume(null)
        }

        override fun onSuccess(result: Void?) {
            val buildBinaryMessage = buildBinaryMessage(this.rawData)
            cont.resume(buildBinaryMessage)
        }
    }

    /**
     * Resolves sendMessage with null on any failure, or on success with a content holding the sent
     * text.
     */
    private inner class SendTextMessageCallback(
        private val cont: Continuation<MessageContent2?>,
        private val message: String,
        private val channelId: String
    ) : ResultCallback<Void> {

        override fun onFailure(error: ErrorInfo?) {
            cont.resume(null)
        }

        override fun onSuccess(result: Void?) {
            val buildTextMessage = buildTextMessage(this.message)
            cont.resume(buildTextMessage)
        }
    }

    /**
     * Resumes with the memberCount of the entry whose channelID equals channelId, since the
     * request named that single channel; a failure resumes with -1.
     */
    private inner class MemberCountCallback(
        private val cont: Continuation<Int>,
        private val channelId: String
    ) : ResultCallback<List<RtmChannelMemberCount>> {

        override fun onFailure(error: ErrorInfo?) {
            cont.resume(-1)
        }

        override fun onSuccess(list: List<RtmChannelMemberCount>) {
            val matching = ArrayList<RtmChannelMemberCount>()
            for (count in list) {
                if (count.channelID == channelId) {
                    matching.add(count)
                }
            }
            for (count in matching) {
                cont.resume(count.memberCount)
            }
        }
    }
}
