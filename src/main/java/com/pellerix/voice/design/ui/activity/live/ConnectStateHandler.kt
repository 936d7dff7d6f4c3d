/*
 * On every connection state change, first leaves the room. If still connected, it re-enters with
 * the stored password. If not connected and the flag is true, it shows a network error.
 */
package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel

class ConnectStateHandler(
    private val viewModel: LiveRoomViewModel,
    private val activity: LiveRoomActivity,
) {
    fun handleState(it: Boolean) {
        viewModel.exitRoom(activity.roomId, activity.pageFrom, true)
        if ((activity.viewModel as LiveRoomViewModel).connected) {
            viewModel.roomRepository.enterRoom(activity.roomId, activity.roomPassword)
            return
        }
        if (it) {
            viewModel.emotionHandler.showNetError(activity.roomId, activity.roomPassword)
        }
    }

}
