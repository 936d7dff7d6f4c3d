/*
 * Bus observer for a Boolean message with its key. It stores the flag as networkRequested and
 * reports a room-enter statistic with the time since startTime and the current Wi-Fi signal
 * strength. Messages after the owner is destroyed are dropped.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.floatroom.WifiSignalUtil
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription

class MicReportObserver<T>(
    private val subscription: BusSubscription,
    private val eventKey: String,
    private val activity: LiveRoomActivity
) : Observer<BusMessage> {

    override fun onChanged(value: BusMessage) {
        if (subscription.owner().lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (value.key != eventKey) return
        val state = value.payload as? Boolean ?: return
        // If the activity's view model is not a LiveRoomViewModel, this cast throws
        // ClassCastException.
        val viewModel = activity.viewModel as LiveRoomViewModel
        viewModel.networkRequested = state
        // Elapsed milliseconds as text: a startTime of 1000 and a current time of 4500 give
        // "3500".
        val duration = (System.currentTimeMillis() - viewModel.startTime).toString()
        viewModel.statsReporter.reportPageEnterRoom(
            activity.roomId,
            activity.pageFrom,
            duration,
            WifiSignalUtil.wifiRssi.toString(),
            true
        )
    }
}
