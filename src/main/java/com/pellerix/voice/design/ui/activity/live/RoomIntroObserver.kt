package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class RoomIntroObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {

    override fun onChanged(value: BusMessage) {
        if (subscription.owner.lifecycle.currentState !== Lifecycle.State.DESTROYED) {
            // Only roomIntro on the current roomInfo object changes. Unlike the name, cover and
            // background observers, no separate repository value is set.
            if (value.key == eventKey) {
                (value.value as? String)?.also {
                    (activity.viewModel as LiveRoomViewModel).run {
                        // When roomInfo is empty, the String payload has no effect at all.
                        with(roomRepository.roomInfo.value) {
                            this?.roomIntro = it
                        }
                    }
                }
                ElseBlock()
            }
        }
    }
}
