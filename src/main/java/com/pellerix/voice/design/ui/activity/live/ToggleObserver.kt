/*
 * Copies a Boolean payload under this tag into the mic state handler's playerState, after checking
 * that the owner is not destroyed.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class ToggleObserver<T>(
    private val subscription: BusSubscription,
    private val tag: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {
    override fun onChanged(message: BusMessage) {
        if (subscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            if (message.key == tag) {
                // Both true and false are written. Payloads of other types leave playerState
                // unchanged.
                message?.value?.also { when (it) { is Boolean -> { activity.viewModel.micStateHandler.playerState.value =it } } }
                ElseBlock()
            }
        }
    }
}
