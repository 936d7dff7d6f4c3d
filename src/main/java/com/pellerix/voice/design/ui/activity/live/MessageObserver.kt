/*
 * Passes live room messages under this tag to the room manager.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import com.pellerix.voice.model.live.LiveRoomMessage
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class MessageObserver<T>(
    private val subscription: BusSubscription,
    private val tag: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {
    override fun onChanged(message: BusMessage) {
        if (subscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            if (message.key == tag) {
                message?.value?.also { when (it) { is LiveRoomMessage -> { val model = it
                        val vm = activity.viewModel as LiveRoomViewModel
                        // Messages are dropped until the user has entered or a network request has
                        // been made. Unlike the business push observer, there is no room id
                        // fallback.
                        if (vm.hasEntered || vm.networkRequested) vm.roomManager.handleMessage(model)
                    } } }
                ElseBlock()
            }
        }
    }
}
