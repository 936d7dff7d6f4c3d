/*
 * Wraps LiveRoomApi's blacklist calls as Flows: reading a room's blacklist one page at a time, and
 * removing one user by uid.
 */
package com.pellerix.voice.data.live

import com.pellerix.voice.model.live.LiveRoomMember
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.LiveRoomApi

import kotlinx.coroutines.flow.Flow

import lib.ahleen.model.EmptyModel
class LiveRoomMemberRepository {

    /**
     * The room's blacklisted members, one page per call.
     */
    fun getRoomMembers(roomId: String, page: Int): Flow<List<LiveRoomMember>> {
        return ApiFactory.create(LiveRoomApi::class.java, true).getBlackList(roomId, page)
    }

    /**
     * Both arguments pass straight to removeBlackList, and no local state is kept or updated here.
     */
    fun removeFromBlackList(roomId: String, uid: String): Flow<EmptyModel> {
        return ApiFactory.create(LiveRoomApi::class.java, true).removeBlackList(roomId, uid)
    }
}
