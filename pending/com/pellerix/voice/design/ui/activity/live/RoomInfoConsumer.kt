package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import com.pellerix.voice.model.home.HomeRoomInfo

internal class RoomInfoConsumer(private val viewModel: LiveRoomViewModel, private val activity: LiveRoomActivity) :
    (HomeRoomInfo) -> Unit {

    /**
     * Passes the incoming info to applyRoomInfo together with the activity's roomConfig and
     * userId().
     */
    fun publishRoomInfo(info: HomeRoomInfo) {
        viewModel.applyRoomInfo(activity.roomConfig, info, activity.userId())
    }

    override fun invoke(info: HomeRoomInfo) = publishRoomInfo(info)
}
