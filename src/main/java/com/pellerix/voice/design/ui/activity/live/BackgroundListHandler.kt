/*
 * Passes a list of room backgrounds, together with the activity's current room id, to the emotion
 * handler so it can show the theme dialog.
 */
package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import com.pellerix.voice.model.live.LiveRoomBg

class BackgroundListHandler(
    private val viewModel: LiveRoomViewModel,
    private val activity: LiveRoomActivity,
) {
    fun handleBackgrounds(it: List<LiveRoomBg>) {
        viewModel.emotionHandler.showThemeDialog(activity.roomId, it)
    }

}
