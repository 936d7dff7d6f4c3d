/*
 * Function adapter that passes each SharkBite straight to micStateHandler.handleSharkBite and adds
 * no checks of its own.
 */
package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import com.pellerix.voice.model.live.game.SharkBite

class SharkBiteHandler(private val viewModel: LiveRoomViewModel) : (SharkBite) -> Unit {
    private fun handleSharkBite(data: SharkBite) {
        viewModel.micStateHandler.handleSharkBite(data)
    }

    override fun invoke(p1: SharkBite) {
        handleSharkBite(p1)
    }
}
