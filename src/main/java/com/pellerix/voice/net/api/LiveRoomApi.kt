/*
 * Declares the voice-room calls tagged with ServiceHost.Legacy, covering entering and reading a
 * room, member and black lists, microphone seats, admins, gifts, tags, backgrounds, followers,
 * removals and edits. Every call but refreshRtmToken is a URL-encoded form POST, and most of them
 * send room_id. Action calls return a Flow of EmptyModel, while reads return Flows of model types.
 * The interface holds no state and imposes no call order of its own.
 */
package com.pellerix.voice.net.api

import com.pellerix.voice.model.home.HomeRoomInfo
import com.pellerix.voice.model.live.AgoraToken
import com.pellerix.voice.model.live.CreateRoom
import com.pellerix.voice.model.live.LiveRoomAllUser
import com.pellerix.voice.model.live.LiveRoomBg
import com.pellerix.voice.model.live.LiveRoomFollower
import com.pellerix.voice.model.live.LiveRoomGift
import com.pellerix.voice.model.live.LiveRoomMember
import com.pellerix.voice.model.live.LiveRoomTag
import com.pellerix.voice.model.live.MiniInfo
import com.pellerix.voice.net.ApiService
import com.pellerix.voice.net.DefaultFormBody
import com.pellerix.voice.net.config.ServiceHost
import kotlinx.coroutines.flow.Flow
import lib.ahleen.model.EmptyModel
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@ApiService(service = ServiceHost.Legacy)
interface LiveRoomApi {

    @FormUrlEncoded
    @POST("enter_room")
    fun enterRoomInfo(
        @Field("room_id") roomId: String,
        @Field("room_pass") roomPw: String,
        @Field("user_id") uid: String
    ): Flow<HomeRoomInfo>

    @FormUrlEncoded
    @POST("getRoomInfo")
    fun getRoomInfo(
        @Field("room_id") roomId: String
    ): Flow<HomeRoomInfo>

    /**
     * Paged member query: a bare call sends type=0, page=1 and limit=15, and the result is a
     * single LiveRoomAllUser.
     */
    @FormUrlEncoded
    @POST("get_room_users")
    fun getRoomUser(
        @Field("room_id") roomId: String,
        @Field("type") type: Int = 0,
        @Field("page") page: Int = 1,
        @Field("limit") limit: Int = 15
    ): Flow<LiveRoomAllUser>

    /**
     * Unlike getRoomUser, this sends no type field, defaults to a 300-entry limit, and returns a
     * plain list of LiveRoomMember.
     */
    @FormUrlEncoded
    @POST("get_room_users2")
    fun getOnlineUser(
        @Field("room_id") roomId: String,
        @Field("page") page: Int = 1,
        @Field("limit") limit: Int = 300
    ): Flow<List<LiveRoomMember>>

    /**
     * Pages through get_room_black_users 20 entries at a time by default, starting at page 1.
     */
    @FormUrlEncoded
    @POST("get_room_black_users")
    fun getBlackList(
        @Field("room_id") roomId: String,
        @Field("page") page: Int = 1,
        @Field("limit") limit: Int = 20
    ): Flow<List<LiveRoomMember>>


    /**
     * Creates a room from its name, tag, announcement and uid; it is the only form call here that
     * sends no room_id.
     */
    @FormUrlEncoded
    @POST("roomCreate")
    fun createRoom(
        @Field("room_name") name: String,
        @Field("room_tag") tag: String,
        @Field("room_announce") announce: String,
        @Field("uid") uid: String
    ): Flow<CreateRoom>

    @FormUrlEncoded
    @POST("gift_list")
    fun getGiftList(
        @Field("room_id") roomId: String,
    ): Flow<LiveRoomGift>


    @FormUrlEncoded
    @POST("up_microphone")
    fun upMic(
        @Field("room_id") roomId: String?,
        @Field("user_id") uid: String?,
        @Field("position") pos: Int
    ): Flow<EmptyModel>


    @FormUrlEncoded
    @POST("go_microphone")
    fun downMic(
        @Field("room_id") roomId: String,
        @Field("user_id") uid: String
    ): Flow<EmptyModel>


    /**
     * open_microphone and shut_microphone both target a seat by position within the room, and
     * neither sends a user id.
     */
    @FormUrlEncoded
    @POST("open_microphone")
    fun openMic(
        @Field("room_id") roomId: String,
        @Field("position") pos: Int
    ): Flow<EmptyModel>


    @FormUrlEncoded
    @POST("shut_microphone")
    fun lockMic(
        @Field("room_id") roomId: String,
        @Field("position") pos: Int
    ): Flow<EmptyModel>


    /**
     * setAdmin and removeAdmin send the target user under the admin_id key, not user_id.
     */
    @FormUrlEncoded
    @POST("is_admin")
    fun setAdmin(
        @Field("room_id") roomId: String,
        @Field("admin_id") uid: String
    ): Flow<EmptyModel>

    @FormUrlEncoded
    @POST("remove_admin")
    fun removeAdmin(
        @Field("room_id") roomId: String,
        @Field("admin_id") uid: String
    ): Flow<EmptyModel>


    /**
     * Posts the room_id and user_id pair to owner_admin_remove_mic, whereas downMic sends the same
     * pair to go_microphone.
     */
    @FormUrlEncoded
    @POST("owner_admin_remove_mic")
    fun forceOfflineMic(
        @Field("room_id") roomId: String,
        @Field("user_id") uid: String
    ): Flow<EmptyModel>


    @FormUrlEncoded
    @POST("room_tag_list")
    fun getTagList(
        @Field("room_id") roomId: String
    ): Flow<List<LiveRoomTag>>

    @FormUrlEncoded
    @POST("room_background")
    fun getRoomBg(
        @Field("room_id") roomId: String
    ): Flow<List<LiveRoomBg>>

    /**
     * Posts three ids: room_id, the viewed user_id and my_id.
     */
    @FormUrlEncoded
    @POST("get_other_user")
    fun getMiniInfo(
        @Field("room_id") roomId: String,
        @Field("user_id") uid: String,
        @Field("my_id") myId: String
    ): Flow<MiniInfo>

    @POST("refresh_ago_rtm_token")
    fun refreshRtmToken(
        @Body body: FormBody = DefaultFormBody()
    ): Flow<AgoraToken>

    /**
     * The channel argument is sent under the room_id key.
     */
    @FormUrlEncoded
    @POST("refresh_ago_rtc_token")
    fun refreshRtcToken(
        @Field("room_id") channel: String
    ): Flow<AgoraToken>


    @FormUrlEncoded
    @POST("room_follower")
    fun getFollowerList(
        @Field("room_id") roomId: String,
        @Field("page") page: Int
    ): Flow<List<LiveRoomFollower>>


    /**
     * num is sent as a String, not an Int, so callers must format the count themselves; the wire
     * keys are gift_id, room_id, other_uid and num.
     */
    @FormUrlEncoded
    @POST("gift_queue")
    fun sendGift(
        @Field("gift_id") id: String,
        @Field("room_id") uid: String,
        @Field("other_uid") fromUid: String,
        @Field("num") num: String
    ): Flow<EmptyModel>


    @FormUrlEncoded
    @POST("quit_room")
    fun exitRoom(
        @Field("room_id") roomId: String
    ): Flow<EmptyModel>


    /**
     * unattentionRoom and attentionRoom post the same lone room_id, to room_remove_collect and
     * room_add_collect respectively.
     */
    @FormUrlEncoded
    @POST("room_remove_collect")
    fun unattentionRoom(
        @Field("room_id") roomId: String
    ): Flow<EmptyModel>


    /**
     * permanent is sent as a plain Int, and the interface places no restriction on its value.
     */
    @FormUrlEncoded
    @POST("out_room")
    fun removePerson(
        @Field("room_id") roomId: String,
        @Field("user_id") uid: String,
        @Field("permanent") permanent: Int
    ): Flow<EmptyModel>

    /**
     * Counterpart of removePerson: it posts the same room_id and user_id pair to remove_out_room,
     * without the permanent flag.
     */
    @FormUrlEncoded
    @POST("remove_out_room")
    fun removeBlackList(
        @Field("room_id") roomId: String,
        @Field("user_id") uid: String
    ): Flow<EmptyModel>


    /**
     * Only room_id is required. Retrofit omits each nullable field left null, so only the non-null
     * fields reach the server. room_tag is an Int here, whereas createRoom sends it as a String.
     */
    @FormUrlEncoded
    @POST("edit_room")
    fun editRoomInfo(
        @Field("room_id") roomId: String,
        @Field("room_name") name: String?,
        @Field("room_announce") intro: String?,
        @Field("room_tag") tag: Int?,
        @Field("room_cover") cover: String?,
        @Field("room_background") bgId: String?
    ): Flow<EmptyModel>


    @FormUrlEncoded
    @POST("room_add_collect")
    fun attentionRoom(
        @Field("room_id") roomId: String,
    ): Flow<EmptyModel>
}
