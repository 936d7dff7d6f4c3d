/*
 * Fetches one page of a live room's member list as a Flow by building NewLiveRoomApi on each call
 * and passing roomId and page to getRoomFollowers.
 */
package com.pellerix.voice.data.live

import com.pellerix.voice.model.live.LiveRoomMember
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.NewLiveRoomApi

import kotlinx.coroutines.flow.Flow

import lib.ahleen.model.ListModel
class LiveRoomMemberListRepository {

    fun getRoomMemberList(roomId: String, page: Int): Flow<ListModel<LiveRoomMember>> {
        return ApiFactory.create(NewLiveRoomApi::class.java, true).getRoomFollowers(roomId, page)
    }
}
