package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class RoomNameObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {

    override fun onChanged(value: BusMessage) {
        if (subscription.owner.lifecycle.currentState !== Lifecycle.State.DESTROYED) {
            // A String payload updates both the repository's roomNameLive value and roomName on the current
            // roomInfo object.
            if (value.key == eventKey) {
                (value.value as? String)?.also {
                    (activity.viewModel as LiveRoomViewModel).run {
                        roomRepository.roomNameLive.value = it
                        // If roomInfo holds no value, only the roomNameLive update takes effect and roomName is
                        // skipped.
                        with(roomRepository.roomInfo.value) {
                            this?.roomName = it
                        }
                    }
                }
                ElseBlock()
            }
        }
    }
}
