/*
 * Bus observer that makes the live room activity call observeRoomInfo when a Boolean event arrives
 * under its key.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class ReloadObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {

    override fun onChanged(value: BusMessage) {
        if (subscription.owner.lifecycle.currentState !== Lifecycle.State.DESTROYED) {
            // True and false both trigger the call, while another key or a non-Boolean payload
            // skips it.
            if (value.key == eventKey) {
                (value.value as? Boolean)?.also { activity.observeRoomInfo() }
                ElseBlock()
            }
        }

    }
}
