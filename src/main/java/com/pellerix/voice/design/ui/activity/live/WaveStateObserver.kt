/*
 * Bus observer that sets each mic member's isShowWave from a uid-keyed map carried in the message.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription

class WaveStateObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity
) : Observer<BusMessage> {

    override fun onChanged(value: BusMessage) {
        if (subscription.owner().lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (value.key != eventKey) return
        val map = value.payload as? MutableMap<Any, Any> ?: return
        val viewModel = activity.viewModel as LiveRoomViewModel
        // If the member list is null, nothing changes.
        val members = viewModel.micListHandler.micMembers.value
        members?.forEach { member ->
            val show = map[member.uid] as Boolean? ?: false
            member.isShowWave = show
        }
    }
}
