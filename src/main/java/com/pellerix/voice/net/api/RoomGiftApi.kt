/*
 * Declares gift calls on the ServiceHost.RoomGift host. The bag and free-gift reads take a
 * FormBody that defaults to DefaultFormBody(). Form-encoded calls cover the gift list, sending,
 * headwear and claiming a free gift. Three of these methods post to the same gift path and are
 * told apart by the act field.
 */
package com.pellerix.voice.net.api

import com.pellerix.voice.model.live.Gift
import com.pellerix.voice.model.live.LiveRoomGift
import com.pellerix.voice.model.live.active.FreeGiftInfo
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

@ApiService(ServiceHost.RoomGift)
interface RoomGiftApi {

    @POST("user_gift_bag")
    fun bagInfo(@Body body: FormBody = DefaultFormBody()): Flow<List<Gift>>

    @POST("free_gift_info")
    fun getFreeGiftInfo(@Body body: FormBody = DefaultFormBody()): Flow<FreeGiftInfo>

    @FormUrlEncoded
    @POST("gift")
    fun getGiftList(
            @Field("room_id") roomId: String,
            @Field("act") act: String = "list"
    ): Flow<LiveRoomGift>

    /**
     * room_id is filled from the parameter named uid, and fuid from fromUid. num and act are
     * strings with no default, so the caller passes the count as text and chooses the action.
     */
    @FormUrlEncoded
    @POST("gift")
    fun sendGift(
            @Field("gift_id") id: String,
            @Field("headwear_id") headWearId: String,
            @Field("room_id") uid: String,
            @Field("fuid") fromUid: String,
            @Field("num") num: String,
            @Field("act") act: String
    ): Flow<EmptyModel>

    /**
     * Posts only act, with no room id, and decodes the reply as a list of Gift.
     */
    @FormUrlEncoded
    @POST("gift")
    fun headWearInfo(@Field("act") act: String = "list_headwear"): Flow<List<Gift>>

    @FormUrlEncoded
    @POST("receive_free_gift")
    fun receiveFreeGift(
        @Field("room_id") roomId: String,
        @Field("gift_id") giftId: String
    ): Flow<EmptyModel>

}
