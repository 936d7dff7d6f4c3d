package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class RoomCoverObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {

    override fun onChanged(value: BusMessage) {
        if (subscription.owner.lifecycle.currentState !== Lifecycle.State.DESTROYED) {
            if (value.key == eventKey) {
                (value.value as? String)?.also {
                    (activity.viewModel as LiveRoomViewModel).run {
                        // roomCover receives the cover string first, whether or not roomInfo holds a value.
                        roomRepository.roomCover.value = it
                        // roomCover is then copied onto the held roomInfo object, and this step is
                        // skipped when that value is null.
                        with(roomRepository.roomInfo.value) {
                            this?.roomCover = it
                        }
                    }
                }
                ElseBlock()
            }
        }
    }
}
