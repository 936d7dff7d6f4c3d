/*
 * Loads one room's details as a HomeRoomInfo Flow through LiveRoomApi's getRoomInfo, building the
 * service on each call.
 */
package com.pellerix.voice.data.live

import com.pellerix.voice.model.home.HomeRoomInfo
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.LiveRoomApi

import kotlinx.coroutines.flow.Flow

class RoomInfoRepository {

    fun getRoomInfo(roomId: String): Flow<HomeRoomInfo> {
        return ApiFactory.create(LiveRoomApi::class.java, true).getRoomInfo(roomId)
    }
}
