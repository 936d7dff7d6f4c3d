/*
 * Shows the ban dialog through the emotion handler when the result is true. False is ignored.
 */
package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel

class StopPlaybackHandler(
    private val viewModel: LiveRoomViewModel,
) {
    fun handleStop(it: Boolean) {
        if (it) {
            viewModel.emotionHandler.showBanDialog()
        }
    }

}
