/*
 * Toggles the room lock after a lock request. The locked flag flips, havePwd mirrors the new state
 * as 1 or 0, and the new state goes to event tracking. Only the change from unlocked to locked
 * shows a success toast and copies roomPwdState into roomInfo.
 */
package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.R
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel
import lib.ahleen.model.EmptyModel
import lib.pellerix.view.showObjectToastText
import vector.util.BitmapHelper2

class RoomLockHandler(private val viewModel: LiveRoomViewModel) : (EmptyModel?) -> Unit {
    private fun handleRoomLock(empty: EmptyModel?) {
        // This is checked before the flip below, so the branch runs only when locking.
        if (!viewModel.roomRepository.locked) {
            viewModel.showObjectToastText(BitmapHelper2.string(R.string.live_room_lock_success))
            viewModel.roomRepository.roomInfo.value?.also {
                it.roomPwd = viewModel.roomRepository.roomPwdState
            }
        }
        viewModel.roomRepository.locked = !viewModel.roomRepository.locked
        viewModel.roomRepository.roomInfo.value?.also {
            // This reads locked after the flip, so havePwd shows the new state.
            it.havePwd = if (viewModel.roomRepository.locked) 1 else 0
        }
        ServiceBus.EventTracker.track(
            "room_pwd_operate", viewModel.roomRepository.locked
        )
    }

    override fun invoke(p1: EmptyModel?) {
        handleRoomLock(p1)
    }
}
