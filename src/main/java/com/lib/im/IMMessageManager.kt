/*
 * Wraps the RongCloud IM client for private and system conversations. It sends messages, inserts
 * local notices, deletes conversations and history, pages system history and routes incoming
 * messages. Each result goes to one of two buses. The RongContext event bus receives raw Message
 * objects or send-error events for the IM kit's views. ImSession.bus() receives app-level
 * ChatMessage summaries or payloads under string keys such as "send_message_success",
 * "receive_message" and "update_someone_conversation". Offline live notices collect in the shared
 * anchorOnlineMessages list, and incoming messages are routed only after registerReceiveListener
 * has been called.
 */
package com.lib.im

import app.emoji.AppLogger
import com.pellerix.voice.R
import com.lib.im.core.ImSession
import com.lib.im.model.ChatMessage
import com.lib.im.model.CustomBlackMessage
import com.lib.im.model.CustomBlackMessageContent
import com.lib.im.model.CustomEmotionMessage
import com.lib.im.model.FriendRequestCustomMessage
import com.lib.im.model.SystemCustomAnchorOnlineMessage
import com.lib.im.model.SystemCustomAnchorOnlineMessageContent
import com.lib.im.model.SystemCustomMessage
import com.lib.im.model.SystemCustomMessageContent
import com.lib.im.model.SystemCustomSilentMessage
import io.rong.imkit.RongContext
import io.rong.imkit.RongIM
import io.rong.imkit.model.Event
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import vector.ext.showToast
import vector.util.resString

object IMMessageManager {

    private const val LOG_TAG = "RongCloudMsg"

    /**
     * Live notices collected from offline batches by the receive listener. The setter swaps the
     * whole reference, so entries already collected are dropped unless the new list carries them.
     * The getter hands out this same mutable instance, and the listener appends to it through the
     * getter.
     */
    private var anchorOnlineMessages: MutableList<SystemCustomAnchorOnlineMessageContent> = mutableListOf()

    /** 更新对话消息内容至本地数据和服务器端 */
    fun updateMessageExpansion2(key: String, value: String, id: String) {
        // Builds a one-entry map, so each call changes a single key; callers who need two keys
        // make two calls, and each call updates the server separately. The outcome is only logged,
        // so the caller gets no success or failure signal.
        val maps = HashMap<String, String>()
        maps[key] = value
        RongIMClient.getInstance().updateMessageExpansion(maps, id, object : RongIMClient.OperationCallback() {
            override fun onSuccess() {
                AppLogger.logDebugTagged(LOG_TAG, "updateMessageExpansion success id = $id")
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                AppLogger.logDebugTagged(LOG_TAG, "updateMessageExpansion fail ${errorCode?.message}")
            }
        })
    }

    /** 设置消息属性 */
    fun setMessageExtra2(messageId: Int, extra: String) {
        // Only the callback path is logged; the Boolean result is never inspected, so onSuccess
        // logs success whatever its value.
        RongIMClient.getInstance().setMessageExtra(messageId, extra, object : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(result: Boolean?) {
                AppLogger.logDebugTagged(LOG_TAG, "setMessageExtra success id = $messageId")
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                AppLogger.logDebugTagged(LOG_TAG, "setMessageExtra fail id = $messageId")
            }
        })
    }

    /** 发送图片消息 */
    fun sendImageMessage2(message: Message, pushContent: String) {
        // pushContent is passed both as push content and as push data. Attach, progress and
        // success each repost the current Message on the kit bus, so a sending image is posted
        // again at every stage.
        RongIMClient.getInstance().sendImageMessage(message, pushContent, pushContent, object : RongIMClient.SendImageMessageCallback() {
            override fun onSuccess(sentMessage: Message?) {
                RongContext.getInstance().eventBus.post(sentMessage)
                // Only private conversations yield a ChatMessage summary. Type 3 is the value
                // every private-chat summary in this object uses.
                if (sentMessage != null && sentMessage.conversationType == Conversation.ConversationType.PRIVATE) {
                    val msg = ChatMessage().apply {
                        type = 3
                        // userId takes the conversation target and targetId takes the sender. The
                        // receive path assigns them the same way, so summaries of sent and
                        // received messages line up by target.
                        userId = sentMessage.targetId
                        time = sentMessage.sentTime
                        targetId = sentMessage.senderUserId
                    }
                    // The summary is posted only for ImageMessage content; other content sent
                    // through this method still reaches the kit bus but produces no
                    // "send_message_success".
                    if (sentMessage.content is ImageMessage) {
                        msg.content = R.string.img.resString()
                        ImSession.bus().post("send_message_success", msg)
                    }
                }
            }

            override fun onAttached(sentMessage: Message?) {
                RongContext.getInstance().eventBus.post(sentMessage)
            }

            override fun onError(sentMessage: Message?, errorCode: RongIMClient.ErrorCode?) {
                RongContext.getInstance().eventBus.post(Event.OnMessageSendErrorEvent(sentMessage, errorCode))
                // On blacklist rejection a CustomBlackMessage is inserted locally as incoming,
                // stamped 1000 ms after the failed message so it sorts below it. For example,
                // sentTime 5000 gives 6000. If sentMessage is null, both ids become "" and the
                // time is now plus 1000.
                if (errorCode === RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                    // 被对方拉黑时在本地插入一条提示消息
                    insertIncomingMessage2(sentMessage?.targetId ?: "", sentMessage?.senderUserId ?: "", (sentMessage?.sentTime ?: System.currentTimeMillis()) + 1000, CustomBlackMessage(CustomBlackMessageContent(sentMessage?.targetId ?: "")))
                }
            }

            override fun onProgress(sentMessage: Message?, progress: Int) {
                RongContext.getInstance().eventBus.post(sentMessage)
            }
        })
    }

    /** 发送消息 */
    fun sendMessage2(message: Message, pushContent: String) {
        // Push data is null here, unlike the image path, which reuses pushContent for it.
        RongIMClient.getInstance().sendMessage(message, pushContent, null, object : IRongCallback.ISendMessageCallback {
            override fun onSuccess(sentMessage: Message?) {
                RongContext.getInstance().eventBus.post(sentMessage)
                if (sentMessage != null && sentMessage.conversationType == Conversation.ConversationType.PRIVATE) {
                    val msg = ChatMessage().apply {
                        type = 3
                        userId = sentMessage.targetId
                        time = sentMessage.sentTime
                        targetId = sentMessage.senderUserId
                        // Text shows its own body, image and GIF share the img string, emotion
                        // shows its emotionName and anything else the unsupported string. The
                        // `as?` casts repeat the `is` checks because a Java getter property is not
                        // smart-cast.
                        content = when (sentMessage.content) {
                            is TextMessage -> (sentMessage.content as? TextMessage)?.content ?: ""
                            is ImageMessage -> R.string.img.resString()
                            is GIFMessage -> R.string.img.resString()
                            is CustomEmotionMessage -> (sentMessage.content as? CustomEmotionMessage)?.content?.emotionName ?: ""
                            else -> R.string.un_support_message.resString()
                        }
                    }
                    ImSession.bus().post("send_message_success", msg)
                }
            }

            override fun onAttached(sentMessage: Message?) {
                // Emotion messages are not posted while attaching, so the kit bus sees them only
                // on success or error.
                if (sentMessage?.content is CustomEmotionMessage) {
                    return
                }
                RongContext.getInstance().eventBus.post(sentMessage)
            }

            override fun onError(sentMessage: Message?, errorCode: RongIMClient.ErrorCode?) {
                // A non-blacklist failure of an emotion message shows a toast instead of posting
                // an error event. Every other failure, including an emotion blacklisted by the
                // peer, posts OnMessageSendErrorEvent.
                if (sentMessage?.content is CustomEmotionMessage && errorCode !== RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                    showToast(R.string.send_fail)
                } else {
                    RongContext.getInstance().eventBus.post(Event.OnMessageSendErrorEvent(sentMessage, errorCode))
                }
                // This check is independent of the branch above, so a blacklist rejection both
                // posts the error event and inserts the local notice.
                if (errorCode === RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                    // 被对方拉黑时在本地插入一条提示消息
                    insertIncomingMessage2(sentMessage?.targetId ?: "", sentMessage?.senderUserId ?: "", (sentMessage?.sentTime ?: System.currentTimeMillis()) + 1000, CustomBlackMessage(CustomBlackMessageContent(sentMessage?.targetId ?: "")))
                }
            }
        })
    }

    /** 发送文本消息 */
    fun sendTextMessage(str: String, userId: String, selfId: String) {
        // The typed text also becomes the push content. selfId is stored as the sender so the
        // success callback can fill targetId in the summary.
        val textMessage = TextMessage.obtain(str)
        val message = Message().apply {
            conversationType = Conversation.ConversationType.PRIVATE
            targetId = userId
            this.content = textMessage
            senderUserId = selfId
        }
        sendMessage2(message, str)
    }

    /** 移除会话 */
    fun removePrivateConversation(userId: String) {
        // Both calls start at once and are not chained, so either may finish first or fail alone.
        // The removeConversation outcome is ignored completely.
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, userId, object : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(result: Boolean?) {}
            override fun onError(errorCode: RongIMClient.ErrorCode?) {}
        })
        RongIMClient.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, userId, object : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(result: Boolean?) {
                AppLogger.logDebugTagged(LOG_TAG, "deleteMessages success")
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                AppLogger.logDebugTagged(LOG_TAG, "deleteMessages fail")
            }
        })
    }

    /** 插入消息 */
    fun insertIncomingMessage2(targetId: String, sendUserId: String, time: Long, content: MessageContent) {
        // Always inserts into a private conversation at the caller's timestamp. On success the
        // stored message is posted on the kit bus so an open chat shows it. Failures are only
        // logged.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, targetId, sendUserId, Message.ReceivedStatus(1), content, time, object : RongIMClient.ResultCallback<Message>() {
            override fun onSuccess(message: Message?) {
                AppLogger.logDebugTagged(LOG_TAG, "insertMessage success id = $targetId")
                RongContext.getInstance().eventBus.post(message)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                AppLogger.logDebugTagged(LOG_TAG, "setMessageExtra success id = $errorCode")
            }
        })
    }

    /**
     * Rebuilds the summary of one private conversation from its latest message and posts it under
     * "update_someone_conversation". A null conversation or an error posts nothing.
     */
    fun fetchPrivateConversation(uid: String) {
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, uid, object : RongIMClient.ResultCallback<Conversation>() {
            override fun onSuccess(conversation: Conversation?) {
                if (conversation != null) {
                    // position carries latestMessageId, so the summary points at the message it
                    // was built from.
                    val msg = ChatMessage().apply {
                        type = 3
                        userId = conversation.targetId
                        position = conversation.latestMessageId
                        // A conversation without a latest message gives null time and empty
                        // content, and leaves targetId and status unset.
                        if (conversation.latestMessage == null) {
                            time = null
                            content = ""
                        } else {
                            targetId = conversation.senderUserId
                            time = conversation.sentTime
                            // Status 1 marks a last message whose send failed; any other send
                            // status gives 0.
                            status = if (conversation.sentStatus == Message.SentStatus.FAILED) 1 else 0
                            // This mapping matches the send path, plus a CustomBlackMessage case
                            // that fills not_friends_tips with an empty argument.
                            content = when (conversation.latestMessage) {
                                is TextMessage -> (conversation.latestMessage as? TextMessage)?.content ?: ""
                                is ImageMessage -> R.string.img.resString()
                                is GIFMessage -> R.string.img.resString()
                                is CustomEmotionMessage -> (conversation.latestMessage as? CustomEmotionMessage)?.content?.emotionName ?: ""
                                is CustomBlackMessage -> String.format(R.string.not_friends_tips.resString(), "")
                                else -> R.string.un_support_message.resString()
                            }
                        }
                    }
                    ImSession.bus().post("update_someone_conversation", msg)
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {}
        })
    }

    /** 清理单用户未读 */
    fun clearUnreadStatus(userId: String) {
        // Clears unread state for the SYSTEM conversation with this id; both outcomes are ignored.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, userId, object : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(result: Boolean?) {}
            override fun onError(errorCode: RongIMClient.ErrorCode?) {}
        })
    }

    /** 注册接收消息监听 */
    fun registerReceiveListener() {
        // Every message goes through one of two branches. Offline messages are only buffered or
        // trigger a reload, while online messages are turned into app events and reposted on the
        // kit bus.
        RongIM.setOnReceiveMessageListener(object : RongIMClient.OnReceiveMessageWrapperListener() {
            override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                AppLogger.logDebugTagged(LOG_TAG, "receiver new message ${message.messageId}  hasPackage = $hasPackage  left = $left  offline  = $offline")
                if (offline) {
                    // Offline live notices from "10001" are kept in anchorOnlineMessages
                    // instead of posted. They are read back later through
                    // getAnchorOnlineMessages(). Each offline message of a batch is checked.
                    if (message.conversationType == Conversation.ConversationType.SYSTEM && message.objectName == "AL:LiveNotifyMsg" && message.senderUserId == "10001"
                    ) {
                        (message.content as? SystemCustomAnchorOnlineMessage)?.content?.let {
                            getAnchorOnlineMessages().add(it)
                        }
                    }
                    // Reloads the first conversation page once an offline sync has drained. For a
                    // batch of three the left values run 2, 1, 0, and the reload happens on the
                    // last one, but only when hasPackage is also false.
                    if (!hasPackage && left == 0) {
                        ConversationListManager.loadConversationPage(0)
                    }
                }
                if (!offline) {
                    // Only SYSTEM messages with one of these four object names produce a summary.
                    // Each summary carries the message id as its position, and the sender id then
                    // picks the event.
                    if (message.conversationType == Conversation.ConversationType.SYSTEM &&
                        (message.objectName == "AL:ContactNtf" || message.objectName == "AL:SystemMsg" || message.objectName == "AL:SystemSilentMsg" || message.objectName == "AL:LiveNotifyMsg")
                    ) {
                        val msg = ChatMessage().apply {
                            userId = message.targetId
                            time = message.sentTime
                            targetId = message.senderUserId
                            position = message.messageId
                            // For sender "10001" the content class picks the event:
                            // SystemCustomMessage posts this summary as "receive_message" with
                            // type 1, while silent and anchor-online content go out raw. For
                            // "12001" a friend-request "add" or "accept" emits an event without a
                            // payload. "deny", any other action and any other sender post nothing,
                            // and the type 0 summary is never posted.
                            when (message.senderUserId) {
                                "10001" -> {
                                    (message.content as? SystemCustomMessage)?.let { systemMessage ->
                                        type = 1
                                        systemMessage.content?.let {
                                            // When the inner content is null, content keeps the
                                            // ChatMessage default.
                                            content = it.title ?: ""
                                        }
                                        ImSession.bus().post("receive_message", this)
                                    }
                                    (message.content as? SystemCustomSilentMessage)?.content?.let {
                                        ImSession.bus().post("receive_system_silent_message", it)
                                    }
                                    (message.content as? SystemCustomAnchorOnlineMessage)?.content?.let {
                                        ImSession.bus().post("receive_system_anchor_online_message", it)
                                    }
                                }
                                "12001" -> {
                                    type = 0
                                    (message.content as? FriendRequestCustomMessage)?.content?.let {
                                        when (it.action) {
                                            "add" -> {
                                                ImSession.bus().emit("receive_friend_request")
                                            }
                                            "accept" -> {
                                                ImSession.bus().emit("add_friend_success")
                                            }
                                            "deny" -> {
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Private messages are summarised with the same field layout and content
                    // mapping as fetchPrivateConversation, then posted as "receive_message".
                    if (message.conversationType == Conversation.ConversationType.PRIVATE) {
                        val msg = ChatMessage().apply {
                            userId = message.targetId
                            time = message.sentTime
                            type = 3
                            targetId = message.senderUserId
                            content = when (message.content) {
                                is TextMessage -> (message.content as? TextMessage)?.content ?: ""
                                is ImageMessage -> R.string.img.resString()
                                is GIFMessage -> R.string.img.resString()
                                is CustomEmotionMessage -> (message.content as? CustomEmotionMessage)?.content?.emotionName ?: ""
                                is CustomBlackMessage -> String.format(R.string.not_friends_tips.resString(), "")
                                else -> R.string.un_support_message.resString()
                            }
                        }
                        ImSession.bus().post("receive_message", msg)
                    }
                    // Every online message, of any conversation type, is reposted on the kit bus
                    // after the app-level events.
                    RongContext.getInstance().eventBus.post(message)
                }
                return false
            }
        })
    }

    fun loadHistorySystemMessages(lastMsgId: Int, pageLimit: Int) {
        // Pages SYSTEM history from "10001" filtered to "AL:SystemMsg", using lastMsgId and
        // pageLimit as the paging arguments.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.SYSTEM, "10001", "AL:SystemMsg", lastMsgId, pageLimit, object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(messages: List<Message>?) {
                AppLogger.logDebugTagged(LOG_TAG, "getHistorySystemMessage system msg size = ${messages?.size}")
                val list = ArrayList<SystemCustomMessageContent>()
                // Items that are not SystemCustomMessage, or have null content, are skipped, so
                // the posted list may be shorter than the page.
                messages?.forEach { item ->
                    val message = item.content
                    if (message != null && message is SystemCustomMessage) {
                        val msg = message.content
                        if (msg != null) {
                            // The content objects are changed in place: timestamp takes the send
                            // time and priority takes the message id.
                            msg.timestamp = item.sentTime
                            msg.priority = item.messageId
                            list.add(msg)
                        }
                    }
                }
                // A null or empty result still posts an empty list, while an error posts nothing.
                ImSession.bus().post("get_system_message", list)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {}
        })
    }

    fun clearSystemMessages(system: Boolean) {
        // true clears the "10001" conversation and false clears "12001"; all local messages of
        // that SYSTEM conversation are deleted, and the outcome is only logged.
        val targetId = if (system) "10001" else "12001"
        RongIMClient.getInstance().deleteMessages(Conversation.ConversationType.SYSTEM, targetId, object : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(result: Boolean?) {
                AppLogger.logDebugTagged(LOG_TAG, "cleanHistorySystemMessage delete success")
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                AppLogger.logDebugTagged(LOG_TAG, "cleanHistorySystemMessage delete fail")
            }
        })
    }

    fun setAnchorOnlineMessages(list: MutableList<SystemCustomAnchorOnlineMessageContent>) {
        // Replaces the buffer reference outright, so later offline notices are appended to the
        // list passed in.
        anchorOnlineMessages = list
    }

    fun getAnchorOnlineMessages(): MutableList<SystemCustomAnchorOnlineMessageContent> {
        // Returns the live buffer, so callers that change it change the shared state.
        return anchorOnlineMessages
    }
}
