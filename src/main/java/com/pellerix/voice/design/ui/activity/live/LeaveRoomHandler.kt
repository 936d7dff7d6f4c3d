/*
 * On leaving, always stops the push countdown first. It then calls setClientRole(false) and clears
 * hasEntered only if that call returns true.
 */
package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import com.lib.im.ImManager
import lib.ahleen.model.EmptyModel
class LeaveRoomHandler(
    private val viewModel: LiveRoomViewModel,
    private val activity: LiveRoomActivity,
) {
    fun handleLeave(it: EmptyModel) {

        (activity.viewModel as LiveRoomViewModel).stopPushCountdown()
        if (ImManager.setClientRole(false)) {
            viewModel.hasEntered = false
        }
    }

}
