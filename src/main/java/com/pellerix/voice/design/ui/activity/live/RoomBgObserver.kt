package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class RoomBgObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {

    override fun onChanged(value: BusMessage) {
        if (subscription.owner.lifecycle.currentState !== Lifecycle.State.DESTROYED) {
            if (value.key == eventKey) {
                (value.value as? String)?.also {
                    (activity.viewModel as LiveRoomViewModel).run {
                        // roomBackground is set first, so it updates even when roomInfo holds nothing.
                        roomRepository.roomBackground.value = it
                        // roomBg is assigned in place on the held object, and the value of roomInfo
                        // itself is not reassigned.
                        with(roomRepository.roomInfo.value) {
                            this?.roomBg = it
                        }
                    }
                }
                ElseBlock()
            }
        }
    }
}
