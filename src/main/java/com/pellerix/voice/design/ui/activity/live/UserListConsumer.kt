/*
 * Callback that forwards each LiveRoomAllUser it receives unchanged to
 * roomRepository.onAllUsersUpdate, whether called through invoke or onUserUpdated.
 */
package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import com.pellerix.voice.model.live.LiveRoomAllUser

internal class UserListConsumer(private val viewModel: LiveRoomViewModel) :
    (LiveRoomAllUser) -> Unit {

    fun onUserUpdated(user: LiveRoomAllUser) {
        viewModel.roomRepository.onAllUsersUpdate(user)
    }

    override fun invoke(user: LiveRoomAllUser) = onUserUpdated(user)
}
