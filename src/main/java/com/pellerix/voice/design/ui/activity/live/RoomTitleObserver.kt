/*
 * Bus observer that copies a String event payload into the repository's nameState value when the
 * key matches.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class RoomTitleObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {

    override fun onChanged(value: BusMessage) {
        // Events are dropped once the subscription's owner is destroyed, so nothing is written
        // after the activity ends.
        if (subscription.owner.lifecycle.currentState !== Lifecycle.State.DESTROYED) {
            // Messages under other keys and payloads that are not Strings, including null, leave
            // nameState unchanged.
            if (value.key == eventKey) {
                (value.value as? String)?.also {
                    (activity.viewModel as LiveRoomViewModel).run {
                        // Only nameState is updated. Unlike the name, cover and background observers,
                        // the room info object is left untouched.
                        roomRepository.nameState.value = it
                    }
                }
                ElseBlock()
            }
        }
    }
}
