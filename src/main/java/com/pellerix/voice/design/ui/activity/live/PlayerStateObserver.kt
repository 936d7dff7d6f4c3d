package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock
import vector.ext.view.show
import vector.ext.view.showKeyboard

class PlayerStateObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {

    override fun onChanged(value: BusMessage) {
        if (subscription.owner.lifecycle.currentState !== Lifecycle.State.DESTROYED) {
            if (value.key == eventKey) {
                (value.value as? Boolean)?.also {
                    // True resets micPanel and is skipped if micPanel is null. False shows
                    // inputEt and then calls showKeyboard on it. Non-Boolean payloads are
                    // ignored.
                    if (it) {
                        activity.micPanel?.resetState()
                    } else {
                        activity.inputEt.show()
                        activity.inputEt.showKeyboard()
                    }
                }
                ElseBlock()
            }
        }
    }
}
