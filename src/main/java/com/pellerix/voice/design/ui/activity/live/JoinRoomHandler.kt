/*
 * Enters the room with the activity's room id and stored password when the join result is true.
 * False does nothing.
 */
package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel

class JoinRoomHandler(
    private val viewModel: LiveRoomViewModel,
    private val activity: LiveRoomActivity,
) {
    fun handleJoin(it: Boolean) {
        if (it) {
            viewModel.roomRepository.enterRoom(activity.roomId, activity.roomPassword)
        }
    }

}
