/*
 * For any Boolean payload under this tag, has the emotion handler show the room notification. The
 * Boolean's value is never read, and messages after the owner is destroyed are dropped.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class GameStartObserver<T>(
    private val subscription: BusSubscription,
    private val tag: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {
    override fun onChanged(message: BusMessage) {
        if (subscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            if (message.key == tag) {
                message?.value?.also { when (it) { is Boolean -> { (activity.viewModel as LiveRoomViewModel).emotionHandler.showRoomNotification()
                    } } }
                ElseBlock()
            }
        }
    }
}
