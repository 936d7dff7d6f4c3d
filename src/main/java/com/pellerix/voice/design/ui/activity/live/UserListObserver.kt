package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import com.pellerix.voice.model.Aristocracy
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class UserListObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: BusMessage) {
        if (subscription.owner.lifecycle.currentState !== Lifecycle.State.DESTROYED) {
            // The payload must cast to MutableList<Aristocracy>. Generic arguments are erased,
            // so only the list type is checked at runtime.
            if (value.key == eventKey) {
                (value.value as? MutableList<Aristocracy>)?.also {
                    (activity.viewModel as LiveRoomViewModel).run {
                        // The list goes to emotionHandler first, and then roomRepository.showAristocracy()
                        // runs.
                        emotionHandler.addAristocracy(it)
                        roomRepository.showAristocracy()
                    }
                }
                ElseBlock()
            }
        }
    }
}
