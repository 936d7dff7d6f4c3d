/*
 * Passes each mini info result to the emotion handler, which shows the member info.
 */
package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import com.pellerix.voice.model.live.MiniInfo

class MiniInfoHandler(
    private val viewModel: LiveRoomViewModel,
) {
    fun handleMiniInfo(it: MiniInfo) {
        viewModel.emotionHandler.showMemberInfo(it)
    }

}
