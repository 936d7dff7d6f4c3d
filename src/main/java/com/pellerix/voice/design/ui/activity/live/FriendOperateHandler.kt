/*
 * Handles a friend operation result. It always shows a success toast, even for null data, and
 * sends a friend request only when verify equals 2.
 */
package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.R
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import com.pellerix.voice.model.message.FriendOperate
import lib.pellerix.view.showObjectToastText
import vector.util.BitmapHelper2

class FriendOperateHandler(private val viewModel: LiveRoomViewModel) : (FriendOperate?) -> Unit {
    private fun handleFriendOperate(data: FriendOperate?) {
        // The toast comes first, so it shows even when no request follows.
        viewModel.showObjectToastText(BitmapHelper2.string(R.string.success))
        if (data != null && data.verify == 2) {
            viewModel.roomRepository.sendFriendRequest()
        }
    }

    override fun invoke(data: FriendOperate?) {
        handleFriendOperate(data)
    }

}
