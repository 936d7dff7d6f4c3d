/*
 * Clears all three mic adapter flags whenever a Boolean arrives under this tag.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class ResetPanelObserver<T>(
    private val subscription: BusSubscription,
    private val tag: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {
    override fun onChanged(message: BusMessage) {
        if (subscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            if (message.key == tag) {
                // The Boolean's value is not read, so true and false both set allowed, in-window
                // and highlight to false.
                message?.value?.also { when (it) { is Boolean -> { activity.mikeAdapter.setStates(false, false, false)
                } } }
                ElseBlock()
            }
        }
    }
}
