/*
 * Fetches one page of a room's online members through NewLiveRoomApi.getOnlineUser and returns the
 * endpoint's ListModel Flow unchanged. page is forwarded as given.
 */
package com.pellerix.voice.data.live

import com.pellerix.voice.model.live.LiveRoomMember
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.NewLiveRoomApi
import kotlinx.coroutines.flow.Flow
import lib.ahleen.model.ListModel
class RoomMemberList {

    /**
     * 获取房间用户列表
     */
    fun getRoomMembers(roomId: String, page: Int): Flow<ListModel<LiveRoomMember>> {
        return ApiFactory.create(NewLiveRoomApi::class.java, true)
            .getOnlineUser(roomId, page)
    }
}
