/*
 * Declares the profile, follow, visitor-log, tag, token and wallet calls on the ServiceHost.Legacy
 * host as a Retrofit interface, where each method makes one POST and returns a Flow of the decoded
 * model. Methods marked @FormUrlEncoded send each parameter as a named form field. The others take
 * a whole FormBody that defaults to DefaultFormBody(), so callers can invoke them with no
 * arguments. The interface keeps no state and imposes no order on its calls.
 */
package com.pellerix.voice.net.api

import com.pellerix.voice.model.User
import com.pellerix.voice.model.me.RefreshRongClouldToken
import com.pellerix.voice.model.me.Tag
import com.pellerix.voice.model.me.UserInfo
import com.pellerix.voice.model.me.WalletHome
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

@ApiService(ServiceHost.Legacy)
interface MeApi {

    /**
     * unfollow and cancelFollow both post user_id and followed_user_id to cancel_follow, so either
     * method builds the same request for the same two ids.
     */
    @FormUrlEncoded
    @POST("cancel_follow")
    fun unfollow(
            @Field("user_id") uid: String,//自己的uid
            @Field("followed_user_id") followId: String, //别人的uid
    ): Flow<EmptyModel>

    @FormUrlEncoded
    @POST("follow")
    fun follow(
            @Field("user_id") uid: String,//自己的uid
            @Field("followed_user_id") followId: String, //别人的uid
    ): Flow<EmptyModel>

    @FormUrlEncoded
    @POST("profile")
    fun profileInfo(
            @Field("other_user_id") uid: String, //别人的uid
    ): Flow<UserInfo>

    @FormUrlEncoded
    @POST("user_visit_log")
    fun visitor(
            @Field("page") page: Int,
            @Field("other_user_id") uid: String, //别人的uid
    ): Flow<List<UserInfo>>

    @FormUrlEncoded
    @POST("edit_friend_flag")
    fun beFriendRequest(@Field("friend_flag") flag: Int): Flow<EmptyModel>

    @FormUrlEncoded
    @POST("edit_language")
    fun setLanguage(@Field("language") language: String): Flow<EmptyModel>

    /**
     * type defaults to 2 here and to 3 in follower, so the same page and other_user_id give
     * different lists from the two paths.
     */
    @FormUrlEncoded
    @POST("Following")
    fun following(
            @Field("page") page: Int,
            @Field("other_user_id") uid: String, //别人的uid
            @Field("type") type: Int = 2, //我（当前登录者）的粉丝或关注
    ): Flow<List<UserInfo>>


    @FormUrlEncoded
    @POST("Follower")
    fun follower(
            @Field("page") page: Int,
            @Field("other_user_id") uid: String, //别人的uid
            @Field("type") type: Int = 3, //我（当前登录者）的粉丝或关注
    ): Flow<List<UserInfo>>

    @FormUrlEncoded
    @POST("cancel_follow")
    fun cancelFollow(
            @Field("user_id") userId: String,//自己uid
            @Field("followed_user_id") followerUserId: String        //对方uid
    ): Flow<EmptyModel>

    @FormUrlEncoded
    @POST("other_user_info")
    fun otherUserInfo(@Field("other_user_id") uid: String): Flow<User>

    /**
     * All ids go in one other_user_id string, whereas otherUserInfo sends a single id; the reply
     * is decoded as a list of User.
     */
    @FormUrlEncoded
    @POST("other_users_info")
    fun otherUsersInfo(@Field("other_user_id") ids: String): Flow<List<User>>

    @POST("user_tag")
    fun tag(@Body body: FormBody = DefaultFormBody()): Flow<List<Tag>>

    @POST("refresh_ry_token")
    fun refreshRongClouldToken(@Body body: FormBody = DefaultFormBody()): Flow<RefreshRongClouldToken>

    /**
     * walletBalance and walletHome post to different paths but both decode the reply as
     * WalletHome.
     */
    @POST("my_total_money")
    fun walletBalance(@Body body: FormBody = DefaultFormBody()): Flow<WalletHome>

    @POST("pay_good_list")
    fun walletHome(@Body body: FormBody = DefaultFormBody()): Flow<WalletHome>

    @POST("get_user_info")
    fun userInfo(@Body body: FormBody = DefaultFormBody()): Flow<User>


}
