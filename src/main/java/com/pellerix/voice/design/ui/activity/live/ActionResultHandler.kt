package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import eth.model.ErrorInfo2

class ActionResultHandler(
    private val viewModel: LiveRoomViewModel,
    private val activity: LiveRoomActivity,
) {
    /**
     * Handles a failed room entry: code "1001" asks for a password, and any other code shows its
     * message as a tip.
     */
    fun handleResult(it: ErrorInfo2) {
        // "1001": the room asks for a password
        if (it.code == "1001") {
            activity.showPwdDialog(
                activity, null, activity.roomPassword.isNotEmpty(), false,
            ) {
                // The password is stored before observeRoomInfo runs, so the retry uses it.
                activity.roomPassword = it
                activity.observeRoomInfo()
            }
        } else {
            viewModel.emotionHandler.showEnterError(it.message)
        }
        // Every code is reported, including "1001". A null message is sent as an empty string.
        viewModel.statsReporter.reportEnterRoomError(it.code, (it.message ?: ""))
    }

}
