/*
 * Accumulates system messages by assigning a new merged list in which each batch follows the
 * existing ones; two existing plus three new gives five, in arrival order.
 */
package com.pellerix.voice.conversation.viewmodel

import app.ObservableList
import com.lib.im.model.SystemCustomMessageContent
import vector.viewmodel.BaseViewModel
class SystemMessagesViewModel : BaseViewModel() {
    val systemMessages = ObservableList<SystemCustomMessageContent>()

    fun addSystemMessages(list: List<SystemCustomMessageContent>) {
        val merged = ArrayList<SystemCustomMessageContent>()
        systemMessages.value?.let {
            merged.addAll(it)
        }
        merged.addAll(list)
        systemMessages.value = merged
    }
}
