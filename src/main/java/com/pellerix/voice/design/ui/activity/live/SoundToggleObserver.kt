package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.floatroom.FloatRoomManager
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription

class SoundToggleObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity
) : Observer<BusMessage> {

    override fun onChanged(value: BusMessage) {
        if (subscription.owner().lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (value.key != eventKey) return
        val enabled = value.payload as? Boolean ?: return
        // The flag sets float state and the player state both ways, but never touches the repository mic
        // setting the way the mic toggle does.
        FloatRoomManager.setFloatOpen(enabled)
        val viewModel = activity.viewModel as LiveRoomViewModel
        viewModel.micStateHandler.playerState.value = enabled
    }
}
