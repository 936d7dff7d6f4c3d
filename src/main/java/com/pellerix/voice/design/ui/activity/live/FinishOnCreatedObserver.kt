/*
 * Bus observer that finishes the live room activity when a Boolean event arrives under its key.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class FinishOnCreatedObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {

    override fun onChanged(value: BusMessage) {
        if (subscription.owner.lifecycle.currentState !== Lifecycle.State.DESTROYED) {
            // Acts only while the owner is exactly CREATED, so a STARTED or RESUMED owner ignores
            // the event.
            if (subscription.owner.lifecycle.currentState === Lifecycle.State.CREATED) {
                // Either true or false finishes the activity, and non-Boolean payloads are
                // ignored.
                if (value.key == eventKey) {
                    (value.value as? Boolean)?.also { activity.finish() }
                    ElseBlock()
                }
            }
        }
    }
}
