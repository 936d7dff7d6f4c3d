package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import com.pellerix.voice.model.home.HomeRoomInfo

internal class RoomInfoConsumer(private val viewModel: LiveRoomViewModel, private val activity: LiveRoomActivity) :
    (HomeRoomInfo) -> Unit {

    /**
     * Passes the incoming info to applyRoomInfo together with the activity's roomId and
     * message adapter.
     */
    fun publishRoomInfo(info: HomeRoomInfo) {
        viewModel.applyRoomInfo(activity.roomId, info, activity.inputHelper)
    }

    override fun invoke(info: HomeRoomInfo) = publishRoomInfo(info)
}
