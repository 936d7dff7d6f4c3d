package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class ResetStatusObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {

    override fun onChanged(value: BusMessage) {
        if (subscription.owner.lifecycle.currentState !== Lifecycle.State.DESTROYED) {
            // Whatever Boolean arrives, micButtonVisible is set to false, so the payload acts only as a
            // trigger. Non-Boolean payloads do nothing.
            if (value.key == eventKey) {
                (value.value as? Boolean)?.also {
                    (activity.viewModel as LiveRoomViewModel).run { roomRepository.micButtonVisible.value = false }
                }
                ElseBlock()
            }
        }
    }
}
