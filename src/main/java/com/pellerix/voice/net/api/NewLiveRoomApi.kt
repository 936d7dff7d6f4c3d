/*
 * Declares room-host calls for listing members, mini cards, push, password changes, online
 * tracking and the function menu, each a form-encoded POST that returns a Flow. Four methods share
 * the no_auth_query path and are told apart only by the act value each one fills in by default.
 * Passing a different act therefore sends a different query to the same path.
 */
package com.pellerix.voice.net.api

import com.pellerix.voice.model.live.FunctionMenu
import com.pellerix.voice.model.live.LiveRoomAllUser
import com.pellerix.voice.model.live.LiveRoomMember
import com.pellerix.voice.model.live.MiniInfo
import com.pellerix.voice.net.ApiService
import com.pellerix.voice.net.config.ServiceHost
import kotlinx.coroutines.flow.Flow
import lib.ahleen.model.EmptyModel
import lib.ahleen.model.ListModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@ApiService(ServiceHost.Room)
interface NewLiveRoomApi {

    @FormUrlEncoded
    @POST("no_auth_query")
    fun getRoomUser(
            @Field("room_id") roomId: String,
            @Field("act") act: String = "room_users",
    ): Flow<LiveRoomAllUser>

    /**
     * page is required, while limit defaults to 10 items per page as in getRoomFollowers; the
     * result comes wrapped in ListModel.
     */
    @FormUrlEncoded
    @POST("no_auth_query")
    fun getOnlineUser(
            @Field("room_id") roomId: String,
            @Field("page") page: Int,
            @Field("limit") limit: Int = 10,
            @Field("act") act: String = "online_users",
    ): Flow<ListModel<LiveRoomMember>>

    @FormUrlEncoded
    @POST("no_auth_query")
    fun getRoomFollowers(
            @Field("room_id") roomId: String,
            @Field("page") page: Int,
            @Field("limit") limit: Int = 10,
            @Field("act") act: String = "room_follower",
    ): Flow<ListModel<LiveRoomMember>>

    /**
     * The third parameter, though named myId, is sent as the act field with default
     * mini_card_info, and fuid carries the uid argument.
     */
    @FormUrlEncoded
    @POST("no_auth_query")
    fun getMiniInfo(
            @Field("room_id") roomId: String,
            @Field("fuid") uid: String,
            @Field("act") myId: String = "mini_card_info",
    ): Flow<MiniInfo>

    @FormUrlEncoded
    @POST("live_notify")
    fun roomPush(
            @Field("room_id") roomId: String,
            @Field("act") act: String = "push",
    ): Flow<EmptyModel>

    /**
     * act has no default here, so the caller chooses the password operation; room_pass carries
     * pwd.
     */
    @FormUrlEncoded
    @POST("password")
    fun roomPwdOperate(
            @Field("act") act: String,
            @Field("room_id") roomId: String,
            @Field("room_pass") pwd: String,
    ): Flow<EmptyModel>

    /**
     * Start time, end time and ratio are all sent as strings, so any number or time formatting is
     * done by the caller.
     */
    @FormUrlEncoded
    @POST("track")
    fun onlineTrack(
            @Field("room_id") roomId: String,
            @Field("start_time") start: String,
            @Field("end_time") end: String,
            @Field("online_duration_avail_ratio") ratio: String
    ): Flow<EmptyModel>


    /**
     * The reply is decoded as a map from string keys to FunctionMenu entries.
     */
    @FormUrlEncoded
    @POST("function")
    fun getFunctionMenu(@Field("room_id") roomId: String, ): Flow<Map<String, FunctionMenu>>
}
