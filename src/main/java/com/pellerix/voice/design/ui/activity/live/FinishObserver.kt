/*
 * Bus observer that finishes the activity when a message with its key and a Boolean payload
 * arrives. It ignores messages once the subscription owner is destroyed.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription

class FinishObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity
) : Observer<BusMessage> {

    override fun onChanged(value: BusMessage) {
        if (subscription.owner().lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (value.key != eventKey) return
        // The Boolean's value is never read, so true and false both finish the activity.
        if (value.payload !is Boolean) return
        activity.finish()
    }
}
