package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel

/**
 * Boolean callback that passes the mute flag unchanged to roomRepository.setMicOpen.
 */
internal class MuteConsumer(private val viewModel: LiveRoomViewModel) :
    (Boolean) -> Unit {

    fun applyMute(mute: Boolean) {
        viewModel.roomRepository.setMicOpen(mute)
    }

    override fun invoke(mute: Boolean) = applyMute(mute)
}
