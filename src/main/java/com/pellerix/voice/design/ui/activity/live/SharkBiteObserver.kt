/*
 * Bus observer that forwards a SharkBite payload with its key to micStateHandler.handleSharkBite.
 * It does the same work as SharkBiteHandler, but for bus messages.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import com.pellerix.voice.model.live.game.SharkBite
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription

class SharkBiteObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity
) : Observer<BusMessage> {

    override fun onChanged(value: BusMessage) {
        // Messages that arrive after the owner is destroyed are ignored.
        if (subscription.owner().lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (value.key != eventKey) return
        // Payloads of any other type are dropped silently.
        val data = value.payload as? SharkBite ?: return
        val viewModel = activity.viewModel as LiveRoomViewModel
        viewModel.micStateHandler.handleSharkBite(data)
    }
}
