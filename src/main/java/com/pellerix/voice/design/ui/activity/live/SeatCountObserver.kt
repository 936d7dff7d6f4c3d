/*
 * Stores an Int payload under this tag as the view model's mic position, then follows the room.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class SeatCountObserver<T>(
    private val subscription: BusSubscription,
    private val tag: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {
    override fun onChanged(message: BusMessage) {
        if (subscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            if (message.key == tag) {
                // The position is written first, so it is already set when followRoom runs.
                message?.value?.also { when (it) { is Int -> { (activity.viewModel as LiveRoomViewModel).micPosition = it
                                activity.followRoom()
                    } } }
                ElseBlock()
            }
        }
    }
}
