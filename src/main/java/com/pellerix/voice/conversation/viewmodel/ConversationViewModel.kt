package com.pellerix.voice.conversation.viewmodel

import app.ObservableList
import com.lib.im.model.ChatMessage
import vector.viewmodel.BaseViewModel

/**
 * The Message tab's conversation rows: the two system rows first, then private chats.
 */
class ConversationViewModel : BaseViewModel() {
    val messages = ObservableList<ChatMessage>()

    /**
     * Puts a private chat's new last message in its row (moved up, below the system rows), or adds
     * the row; returns true when the row is new.
     */
    fun updateConversation(message: ChatMessage, unread: Int): Boolean {
        val list = ArrayList(messages.value ?: emptyList())
        val index = list.indexOfFirst { it.userId == message.userId }
        val old = if (index >= 0) list.removeAt(index) else null
        message.progress = (old?.progress ?: 0) + unread
        list.add(list.count { it.type != 3 }, message)
        messages.value = list
        return old == null
    }

    /**
     * Removes the row of this user; returns its unread count.
     */
    fun removeConversation(userId: String): Int {
        val list = ArrayList(messages.value ?: emptyList())
        val index = list.indexOfFirst { it.userId == userId }
        if (index < 0) return 0
        val removed = list.removeAt(index)
        messages.value = list
        return removed.progress
    }

    fun totalUnread(): Int = messages.value?.sumOf { it.progress } ?: 0
}
