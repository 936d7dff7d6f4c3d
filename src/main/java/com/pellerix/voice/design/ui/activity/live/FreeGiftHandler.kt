/*
 * Copies free-gift state into micStateHandler. shakeCount gets a time chosen by receiveCount, and
 * giftAnimating shows whether a gift is available.
 */
package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import com.pellerix.voice.model.live.active.FreeGiftInfo

class FreeGiftHandler(private val viewModel: LiveRoomViewModel) : (FreeGiftInfo?) -> Unit {
    private fun handleFreeGift(data: FreeGiftInfo?) {
        // Uses ruleTime at receiveCount, else timeOptions at that index (0 for null data), else
        // 60.
        viewModel.micStateHandler.shakeCount.value =
            data?.ruleTime?.getOrNull(data.receiveCount)
                ?: viewModel.micStateHandler.timeOptions.getOrNull(data?.receiveCount ?: 0) ?: 60
        // Null data always clears giftAnimating.
        viewModel.micStateHandler.giftAnimating.value = data != null && data.hasFreeGift
    }

    override fun invoke(p1: FreeGiftInfo?) {
        handleFreeGift(p1)
    }
}
