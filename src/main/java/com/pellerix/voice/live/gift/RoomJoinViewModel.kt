/*
 * Sends join and leave requests for a room and exposes each outcome through joinState or
 * leaveState. Every call launches a new collection in viewModelScope, which is cancelled when the
 * view model is cleared. The flags and ready text are for the view to bind.
 */
package com.pellerix.voice.live.gift

import androidx.lifecycle.viewModelScope
import app.NullableString
import app.ObservableBoolean
import com.pellerix.voice.R
import com.pellerix.voice.data.live.RoomController
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.ahleen.model.EmptyModel
import vector.viewmodel.BaseViewModel
import vector.util.BitmapHelper2
import vector.util.SystemBarSizes

class RoomJoinViewModel : BaseViewModel() {
    private val roomRepository = RoomController()

    val joinState = Live<EmptyModel>()
    val leaveState = Live<EmptyModel>()

    /**
     * Despite its name, pageSize holds the status bar height, read once when the view model is
     * created.
     */
    val pageSize = SystemBarSizes.getStatusBarHeight()

    var roomStatus = ObservableBoolean()
    val readyText = NullableString(BitmapHelper2.getString(R.string.live_room_ready_join))
    val loading = ObservableBoolean(false)

    fun joinRoom(roomId: String) = roomRepository.attentionRoom2(roomId)
        .bindFlow(joinState)
        .launchIn(viewModelScope)

    fun leaveRoom(roomId: String) = roomRepository.unattentionRoom2(roomId)
        .bindFlow(leaveState)
        .launchIn(viewModelScope)

}
