/*
 * Declares friend-list and friend-request calls on the ServiceHost.Social host, each a POST that
 * returns a Flow. The list and unread-count calls take a FormBody that defaults to
 * DefaultFormBody(). friendOperate is form-encoded and sends act, fuid and sayhi as fields, with
 * act choosing the operation.
 */
package com.pellerix.voice.net.api

import com.pellerix.voice.model.message.FriendOperate
import com.pellerix.voice.model.message.FriendRequestUnReadNum
import com.pellerix.voice.model.message.Friends
import com.pellerix.voice.net.ApiService
import com.pellerix.voice.net.DefaultFormBody
import com.pellerix.voice.net.config.ServiceHost
import kotlinx.coroutines.flow.Flow
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@ApiService(ServiceHost.Social)
interface SocialApi {

    /**
     * friends and friendBeRequestList both decode the same Friends model from different paths.
     */
    @POST("list_friend")
    fun friends(@Body body: FormBody = DefaultFormBody()): Flow<Friends>

    /**
     * None of the three fields has a default, and all are non-null strings, so sayhi is sent on
     * every call even when the caller passes empty text.
     */
    @FormUrlEncoded
    @POST("oper_friend") //与添加好友相关，接受和请求
    fun friendOperate(
            @Field("act") act: String,
            @Field("fuid") fuid: String,
            @Field("sayhi") sayhi: String
    ): Flow<FriendOperate>

    @POST("friend_be_req_list") //被加好友请求列表
    fun friendBeRequestList(@Body body: FormBody = DefaultFormBody()): Flow<Friends>

    @POST("friend_be_req_total") //被加好友请求未读数
    fun unReadFriendReqNum(@Body body: FormBody = DefaultFormBody()): Flow<FriendRequestUnReadNum>
}
