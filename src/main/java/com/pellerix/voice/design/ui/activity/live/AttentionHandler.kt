/*
 * Reacts to a finished attention action on the room. It clears canCollect, sets isCollect to 1,
 * sends a tracking event, passes 3 to setUserTypeCheckAdmin, and then resumes any mic request that
 * was waiting.
 */
package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import lib.ahleen.model.EmptyModel

class AttentionHandler(private val viewModel: LiveRoomViewModel) : (EmptyModel) -> Unit {
    private fun handleAttention(empty: EmptyModel) {
        viewModel.roomRepository.canCollect.value = false
        viewModel.roomRepository.roomInfo.value?.also {
            it.isCollect = 1
        }
        ServiceBus.EventTracker.track("refresh_room_attention", true)
        viewModel.roomRepository.roomInfo.value?.also {
            it.setUserTypeCheckAdmin(3)
        }
        // A micPosition of -1 means no mic request is waiting. Resetting it after the request
        // stops a later call from asking again.
        if (viewModel.micPosition != -1) {
            viewModel.emotionHandler.requestMicPermission(viewModel.micPosition)
            viewModel.micPosition = -1
        }
    }

    override fun invoke(p1: EmptyModel) {
        handleAttention(p1)
    }
}
