/*
 * Relays business pushes from the server to the room manager. The observer checks, in order, that
 * the owner is not destroyed, the message key, the payload type and then a room gate.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.main.proto.PbCommon
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import vector.ext.ElseBlock

class BizPushObserver<T>(
    private val subscription: BusSubscription,
    private val tag: String,
    private val activity: LiveRoomActivity,
) : Observer<BusMessage> {
    override fun onChanged(message: BusMessage) {
        if (subscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            if (message.key == tag) {
                message?.value?.also { when (it) { is PbCommon.PbBizPush -> { val model = it
                        val vm = activity.viewModel as LiveRoomViewModel
                        // A push is dispatched once the user has entered or a network request has
                        // been made. Before either, only pushes whose roomId matches the
                        // activity's room get through. Dispatch always passes the activity's
                        // roomId, not the model's.
                        if (vm.hasEntered || vm.networkRequested || model.roomId == activity.roomId) {
                            vm.roomManager.dispatchRtmPush(activity.roomId, model)
                        }
                    } } }
                ElseBlock()
            }
        }
    }
}
