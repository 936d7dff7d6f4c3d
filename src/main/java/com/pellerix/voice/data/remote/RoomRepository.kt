/*
 * Room queries that send UserPreferences.userToken to HomeApi: a page of followed rooms, and
 * checkCreateRoom, which returns a HomeRoomInfo from isCreateRoom.
 */
package com.pellerix.voice.data.remote

import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.model.home.HomeRoomInfo
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.HomeApi

import kotlinx.coroutines.flow.Flow

class RoomRepository {


    fun getFollowRooms(page: Int): Flow<List<HomeRoomInfo>> {
        return ApiFactory.create(HomeApi::class.java, true).followRoom(UserPreferences.userToken, page)
    }

    fun checkCreateRoom(): Flow<HomeRoomInfo> {
        return ApiFactory.create(HomeApi::class.java, true).isCreateRoom(UserPreferences.userToken)
    }
}
