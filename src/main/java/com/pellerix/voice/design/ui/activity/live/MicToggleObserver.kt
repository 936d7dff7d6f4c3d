package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.floatroom.FloatRoomManager
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription

class MicToggleObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity
) : Observer<BusMessage> {

    override fun onChanged(value: BusMessage) {
        if (subscription.owner().lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (value.key != eventKey) return
        // Payloads that are not Boolean are dropped without any change.
        val enabled = value.payload as? Boolean ?: return
        val viewModel = activity.viewModel as LiveRoomViewModel
        if (enabled) {
            // turn on mic
            viewModel.roomRepository.setMicVisible(true)
        } else {
            // Turning the mic off also closes the float room and clears the player state; turning it on
            // leaves both as they are.
            viewModel.roomRepository.setMicVisible(false)
            FloatRoomManager.setFloatOpen(false)
            viewModel.micStateHandler.playerState.value = false
        }
    }
}
