/*
 * Declares room-game calls on the ServiceHost.RoomGame host: two reads that post to info and one
 * operation that posts to oper, each form-encoded and returning a Flow.
 */
package com.pellerix.voice.net.api

import com.pellerix.voice.model.live.RoomGameInfo
import com.pellerix.voice.model.live.game.SharkBite
import com.pellerix.voice.net.ApiService
import com.pellerix.voice.net.config.ServiceHost
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 房间内游戏相关api
 */
@ApiService(ServiceHost.RoomGame)
interface RoomGameApi {

    /**
     * getCharmInfo and getSharkBiteInfo share the info path and differ only in the game field
     * (charm or shark) and in the model the reply is decoded into.
     */
    @FormUrlEncoded
    @POST("info")
    fun getCharmInfo(
        @Field("room_id") roomId: String,
        @Field("game") game: String = "charm",
    ): Flow<RoomGameInfo>

    @FormUrlEncoded
    @POST("info")
    fun getSharkBiteInfo(
        @Field("room_id") roomId: String,
        @Field("game") game: String = "shark",
    ): Flow<SharkBite>

    @FormUrlEncoded
    @POST("oper")
    fun operateRoomGame2(
        @Field("room_id") roomId: String,
        @Field("game") game: String,
        @Field("act") act: String,//动作
        @Field("game_id") gameId: String? = null,
        @Field("duration") duration: Int? = null,
        @Field("participants") participant: String? = null,
        @Field("position") position: Int? = null
    ): Flow<RoomGameInfo>
}
