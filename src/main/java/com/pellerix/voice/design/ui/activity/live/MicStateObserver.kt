/*
 * Bus observer that opens the view model's no-coin dialog when a Boolean event arrives under its
 * key while the owner is not destroyed.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class MicStateObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {

    override fun onChanged(value: BusMessage) {
        if (subscription.owner.lifecycle.currentState !== Lifecycle.State.DESTROYED) {
            // The Boolean's value is never read, so true and false both show the dialog, and other
            // payload types do nothing.
            if (value.key == eventKey) {
                (value.value as? Boolean)?.also {
                    (activity.viewModel as LiveRoomViewModel).emotionHandler.showNoCoinDialog()
                }
                ElseBlock()
            }
        }
    }
}
