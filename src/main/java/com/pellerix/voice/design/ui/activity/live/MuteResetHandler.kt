package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel

class MuteResetHandler(private val viewModel: LiveRoomViewModel) : (Boolean) -> Unit {
    private fun handleMuteResult(success: Boolean) {
        // A failed result leaves giftAnimating unchanged; only success clears it.
        if (success) {
            viewModel.micStateHandler.giftAnimating.value = false
        }
    }

    override fun invoke(p1: Boolean) {
        handleMuteResult(p1)
    }
}
