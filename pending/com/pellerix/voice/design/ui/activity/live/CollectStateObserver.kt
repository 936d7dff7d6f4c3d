package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class CollectStateObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {

    override fun onChanged(value: BusMessage) {
        if (subscription.owner.lifecycle.currentState !== Lifecycle.State.DESTROYED) {
            if (value.key == eventKey) {
                (value.value as? Boolean)?.also {
                    (activity.viewModel as LiveRoomViewModel).run {
                        // True sets C() to false, collect to 1 and userTypeCheckAdmin to 3. False
                        // sets C() to true and collect to 0.
                        if (it) {
                            roomRepository.C().value = false
                            with(roomRepository.l0().value) {
                                this?.collect = 1
                            }
                            with(roomRepository.l0().value) {
                                this?.userTypeCheckAdmin = 3
                            }
                        } else {
                            roomRepository.C().value = true
                            with(roomRepository.l0().value) {
                                this?.collect = 0
                            }
                            with(roomRepository.l0().value) {
                                // On false, userTypeCheckAdmin becomes 5 only when isAdmin is not
                                // true, so an admin keeps the current value. A null l0() value
                                // changes nothing here.
                                if (this?.isAdmin != true) {
                                    roomRepository.l0().value?.userTypeCheckAdmin = 5
                                }
                            }
                        }
                    }
                }
                ElseBlock()
            }
        }
    }
}
