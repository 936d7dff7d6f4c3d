package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel

/**
 * Boolean callback that passes the speaker flag unchanged to roomRepository.setVolumeOpen.
 */
internal class SpeakerConsumer(private val viewModel: LiveRoomViewModel) :
    (Boolean) -> Unit {

    fun applySpeaker(enabled: Boolean) {
        viewModel.roomRepository.setVolumeOpen(enabled)
    }

    override fun invoke(enabled: Boolean) = applySpeaker(enabled)
}
