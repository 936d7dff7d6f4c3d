package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.model.emotion.Emotion
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class EmotionObserver<T>(
    private val subscription: BusSubscription,
    private val tag: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {
    /**
     * Only Emotion payloads for this tag reach sendEmotion. Other types, other keys and messages
     * after the owner is destroyed are dropped.
     */
    override fun onChanged(message: BusMessage) {
        if (subscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            if (message.key == tag) {
                message?.value?.also { when (it) { is Emotion -> activity.sendEmotion(it)} }
                ElseBlock()
            }
        }
    }
}
