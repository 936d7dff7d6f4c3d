/*
 * Handles a successful enter. It calls setClientRole(true), and only if that returns true does it
 * set hasEntered and start the push countdown.
 */
package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import com.lib.im.ImManager
import lib.ahleen.model.EmptyModel
class EnterRoomHandler(
    private val viewModel: LiveRoomViewModel,
    private val activity: LiveRoomActivity,
) {
    fun handleEnter(it: EmptyModel) {

        if (ImManager.setClientRole(true)) {
            viewModel.hasEntered = true
            (activity.viewModel as LiveRoomViewModel).startPushCountdown(true)
        }
    }

}
