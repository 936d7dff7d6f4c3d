/*
 * Edits a room's details and fetches its tag list through LiveRoomApi, returning each endpoint's
 * Flow unchanged. The class keeps no state.
 */
package com.pellerix.voice.data.live

import com.pellerix.voice.model.live.LiveRoomTag
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.LiveRoomApi
import kotlinx.coroutines.flow.Flow
import lib.ahleen.model.EmptyModel
class RoomEditor {
    /**
     * 编辑房间信息
     */
    fun editRoomInfo2(
        roomId: String,
        name: String? = null,
        intro: String? = null,
        tag: Int? = null,
        cover: String? = null,
        bgId: String? = null
    ): Flow<EmptyModel> {
        // Every optional field left at its null default is still passed, as null, in the same
        // positional order.
        return ApiFactory.create(LiveRoomApi::class.java, true).editRoomInfo(
            roomId, name, intro, tag,
            cover, bgId
        )
    }

    /**
     * 获取房间标签
     */
    fun getTagList2(roomId: String): Flow<List<LiveRoomTag>> {
        return ApiFactory.create(LiveRoomApi::class.java, true).getTagList(roomId)
    }
}
