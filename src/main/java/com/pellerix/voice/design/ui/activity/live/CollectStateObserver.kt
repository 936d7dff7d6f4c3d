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
                        // True sets canCollect to false, isCollect to 1 and userType to 3 unless the
                        // user is owner or admin. False
                        // sets canCollect to true and isCollect to 0.
                        if (it) {
                            roomRepository.canCollect.value = false
                            with(roomRepository.roomInfo.value) {
                                this?.isCollect = 1
                            }
                            with(roomRepository.roomInfo.value) {
                                this?.setUserTypeCheckAdmin(3)
                            }
                        } else {
                            roomRepository.canCollect.value = true
                            with(roomRepository.roomInfo.value) {
                                this?.isCollect = 0
                            }
                            with(roomRepository.roomInfo.value) {
                                // On false, userType becomes 5 only when isAdmin is not
                                // true, so an admin keeps the current value. A null roomInfo value
                                // changes nothing here.
                                if (this?.isAdmin != true) {
                                    roomRepository.roomInfo.value?.userType = 5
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
