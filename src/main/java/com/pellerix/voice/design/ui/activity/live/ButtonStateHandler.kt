/*
 * Reacts to a boolean button state. True reports a room chat statistic and turns roomInfoEnabled
 * off. False sets roomInfoEnabled from the stored red-point preference.
 */
package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.account.RoomPreferences
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel

class ButtonStateHandler(private val viewModel: LiveRoomViewModel) : (Boolean) -> Unit {
    private fun handleButtonState(state: Boolean) {
        if (state) {
            viewModel.statsReporter.reportRoomChat()
        }
        if (state) {
            viewModel.roomRepository.roomInfoEnabled.value = false
        } else {
            // When false, the flag follows the stored preference instead of turning on.
            viewModel.roomRepository.roomInfoEnabled.value =
                RoomPreferences.isFunctionRedPointVisible()
        }
    }

    override fun invoke(p1: Boolean) {
        handleButtonState(p1)
    }
}
