/*
 * Gift reads and one claim action against RoomGiftApi, each returned as a Flow: the bag, free-gift
 * info and claiming, a room's gifts, and a catalog.
 */
package com.pellerix.voice.data.live

import com.pellerix.voice.model.live.Gift
import com.pellerix.voice.model.live.LiveRoomGift
import com.pellerix.voice.model.live.active.FreeGiftInfo
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.RoomGiftApi

import kotlinx.coroutines.flow.Flow

import lib.ahleen.model.EmptyModel
class RoomGiftRepository {
    fun getGiftList(): Flow<List<Gift>> {
        // This reads bagInfo, not the service's getGiftList, which getRoomGift below calls with a
        // roomId.
        return ApiFactory.create(RoomGiftApi::class.java, true).bagInfo()
    }

    fun receiveFreeGift(roomId: String, giftId: String): Flow<EmptyModel> {
        // Claims one free gift in the given room, and the emitted EmptyModel marks completion.
        return ApiFactory.create(RoomGiftApi::class.java, true).receiveFreeGift(roomId, giftId)
    }

    fun getFreeGiftInfo(): Flow<FreeGiftInfo> {
        return ApiFactory.create(RoomGiftApi::class.java, true).getFreeGiftInfo()
    }

    fun getRoomGift(roomId: String): Flow<LiveRoomGift> {
        return ApiFactory.create(RoomGiftApi::class.java, true).getGiftList(roomId)
    }


    /**
     * The catalog is fetched through headWearInfo and is typed as a list of Gift.
     */
    fun getGiftCatalog(): Flow<List<Gift>> {
        return ApiFactory.create(RoomGiftApi::class.java, true).headWearInfo()
    }

}
