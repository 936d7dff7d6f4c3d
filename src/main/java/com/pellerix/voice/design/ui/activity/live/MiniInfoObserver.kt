package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.model.live.MiniInfo
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class MiniInfoObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {

    override fun onChanged(value: BusMessage) {
        if (subscription.owner.lifecycle.currentState !== Lifecycle.State.DESTROYED) {
            // Any payload that is not a MiniInfo, including null, is ignored. Otherwise the
            // payload is passed to activity.showAtMember.
            if (value.key == eventKey) {
                (value.value as? MiniInfo)?.also {
                    activity.showAtMember(it)
                }
                ElseBlock()
            }
        }
    }
}
