/*
 * Gathers raw RongCloud conversations through paged loading, turns them into ChatMessage rows and
 * sends the rows on the session event bus. loadConversationPage starts a request;
 * ConversationListCallback appends each page to the shared list and calls rebuildConversations
 * when paging ends. Every build puts a 12001 row at index 0 and a 10001 row at index 1, creating
 * empty ones when needed. The raw list is cleared after sending, so the next load starts from
 * nothing.
 */
package com.lib.im

import com.pellerix.voice.R
import com.lib.im.core.ImSession
import com.lib.im.model.ChatMessage
import com.lib.im.model.CustomBlackMessage
import com.lib.im.model.CustomEmotionMessage
import com.lib.im.model.SystemCustomMessage
import app.emoji.AppLogger
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import vector.util.resString

object ConversationListManager {
    /**
     * Shared with ConversationListCallback, which appends each loaded page; buildConversationList
     * empties it after the rows are sent.
     */
    private val conversations = mutableListOf<Conversation>()

    fun rebuildConversations() = buildConversationList()

    fun getConversations(): MutableList<Conversation> = conversations

    private fun buildConversationList() {

        AppLogger.logDebugTagged("ConversationList", "conversations size = ${conversations.size}")
        val chatMessages = mutableListOf<ChatMessage>()
        for (i in conversations) {
            // A system conversation becomes a row only if its objectName is one of these two
            // types; all other system conversations are skipped.
            if (i.conversationType == Conversation.ConversationType.SYSTEM && (i.objectName == "AL:ContactNtf" || i.objectName == "AL:SystemMsg")) {
                val chatMessage = ChatMessage().apply {
                    userId = i.senderUserId
                    time = i.sentTime
                    targetId = i.senderUserId
                    position = i.latestMessageId
                }
                // A null sender skips the conversation, and senders other than 12001 and 10001
                // produce no row.
                when (i.senderUserId ?: continue) {
                    "12001" -> {
                        chatMessage.type = 0
                        chatMessages.add(chatMessage)
                    }

                    "10001" -> {
                        chatMessage.type = 1
                        // For the 10001 row, progress holds the unread count.
                        chatMessage.progress = i.unreadMessageCount
                        i.latestMessage?.let {
                            // The 10001 row is added only when the latest message is a
                            // SystemCustomMessage; its title becomes the content only when that
                            // content is present.
                            if (it is SystemCustomMessage) {
                                it.content?.let { con -> chatMessage.content = con.title }
                                chatMessages.add(chatMessage)
                            }
                        }
                    }
                }

            } else if (i.conversationType == Conversation.ConversationType.PRIVATE) {
                val chatMessage = ChatMessage().apply {
                    userId = i.targetId
                    time = i.sentTime
                    type = 3
                    // userId is the other party, while targetId takes the sender of the latest
                    // message.
                    targetId = i.senderUserId
                    progress = i.unreadMessageCount
                    // status 1 marks a failed last send; any other sent status gives 0.
                    status =
                        if (i.sentStatus == Message.SentStatus.FAILED) 1 else 0
                }
                // The preview text depends on the latest message type: text as is, images and GIFs
                // share one label, emotions show their name, and black messages use a format
                // string filled with an empty argument.
                when (i.latestMessage) {
                    is TextMessage -> {
                        i.latestMessage?.let {
                            if (it is TextMessage) {
                                chatMessage.content = it.content
                            }
                        }
                    }

                    is ImageMessage -> chatMessage.content = R.string.img.resString()
                    is GIFMessage -> chatMessage.content = R.string.img.resString()
                    is CustomEmotionMessage -> i.latestMessage?.let {
                        if (it is CustomEmotionMessage) {
                            chatMessage.content = it.content.emotionName
                        }
                    }

                    is CustomBlackMessage -> chatMessage.content =
                        R.string.not_friends_tips.resString().format("")

                    else -> chatMessage.content = R.string.un_support_message.resString()
                }

                chatMessages.add(chatMessage)
            }
        }

        // 保证系统消息总是存在
        if (chatMessages.isEmpty()) {
            // With no rows, 12001 is added first and 10001 second, which is the same order the
            // else branch produces.
            ChatMessage().apply {
                userId = "12001"; type = 0
            }.also { chatMessages.add(it) }
            ChatMessage().apply {
                userId = "10001"; type = 1
            }.also { chatMessages.add(it) }
        } else {
            // 移动 id为10001的系统消息到第一个（没有就新建）
            val message10001 = chatMessages.findLast { it.userId == "10001" }
            // Moving 10001 first and then 12001 leaves 12001 at index 0; for example, [A, 10001,
            // B] becomes [10001, A, B] and then [12001, 10001, A, B] when no 12001 row exists.
            message10001?.apply {
                chatMessages.remove(this)
                chatMessages.add(0, this)
            } ?: ChatMessage().apply { userId = "10001"; type = 1 }
                .also { chatMessages.add(0, it) }
            // 移动 id为12001的系统消息到第一个（没有就新建）
            val message12001 = chatMessages.findLast { it.userId == "12001" }
            message12001?.apply {
                chatMessages.remove(this)
                chatMessages.add(0, this)
            } ?: ChatMessage().apply { userId = "12001"; type = 0 }
                .also { chatMessages.add(0, it) }
        }
        ImSession.eventBus().send("get_conversations", chatMessages)

        // Clearing here stops the next paged load from appending to entries from an earlier build.
        conversations.clear()
    }

    /**
     * lastUpdatedTime is the paging cursor: ConnectCallback passes 0 for the first page, and
     * ConversationListCallback passes the last item's sentTime for each later page.
     */
    fun loadConversationPage(lastUpdatedTime: Long) {
        RongIMClient.getInstance().getConversationListByPage(
            ConversationListCallback(),
            lastUpdatedTime,
            10,
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.SYSTEM)
    }
}
