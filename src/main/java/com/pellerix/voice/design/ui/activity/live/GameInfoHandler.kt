/*
 * Applies room game info in a fixed order: the popular ranking, then the countdown, then the seat
 * adapter flags, then the highlight timer.
 */
package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import com.pellerix.voice.model.live.RoomGameInfo

class GameInfoHandler(
    private val viewModel: LiveRoomViewModel,
    private val activity: LiveRoomActivity,
) {
    fun handleGameInfo(it: RoomGameInfo) {
        viewModel.micListHandler.updatePopularRanking(it.rankingList)
        // The countdown runs for any act other than "stop". A null gameInfo gives an end time of
        // 0.
        viewModel.micStateHandler.updateCountdown(
            it.act != "stop", it.gameInfo?.endTime ?: 0, it.endTimeCelebrate,
        )
        activity.mikeAdapter.setStates(
            (viewModel).allowAction(it.act, it.endTimeCelebrate),
            viewModel.isWithinWindow(it.act, it.endTimeCelebrate),
            it.showHiLight == 1,
        )
        val act = it.act
        // This is the same window check as the adapter's second flag. True starts the highlight
        // timer with endTimeCelebrate, and false cancels it.
        val ended = (activity.viewModel as LiveRoomViewModel).isWithinWindow(act, it.endTimeCelebrate)
        if (ended) (activity.viewModel as LiveRoomViewModel).startPopularHighlightTimer(it.endTimeCelebrate)
        else (activity.viewModel as LiveRoomViewModel).cancelPopularHighlight()
    }

}
