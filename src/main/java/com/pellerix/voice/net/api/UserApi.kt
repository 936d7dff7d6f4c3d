package com.pellerix.voice.net.api

import com.pellerix.voice.model.User
import com.pellerix.voice.model.me.Feedback
import com.pellerix.voice.model.me.FeedbackCategory
import com.pellerix.voice.model.me.MyFeedback
import com.pellerix.voice.model.me.UserInfo
import com.pellerix.voice.net.ApiService
import com.pellerix.voice.net.config.ServiceHost
import kotlinx.coroutines.flow.Flow
import lib.ahleen.model.EmptyModel
import lib.ahleen.model.ListModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * @Desc 用户接口
 */
@ApiService(service = ServiceHost.User)
interface UserApi {

    /**
     * 提交反馈
     */
    @POST("feedback")
    @FormUrlEncoded
    fun feedback(
        @Field("type")
        type: String,
        @Field("act")
        act: String,
        @Field("content")
        content: String,
        @Field("img")
        img: String,
        @Field("feedback_id")
        feedbackId: String
    ): Flow<Feedback>

    /**
     * 我的反馈列表
     */
    @POST("feedback")
    @FormUrlEncoded
    fun myFeedback(
        @Field("act")
        act: String = "list"
    ): Flow<List<MyFeedback>>

    /**
     * 反馈分类
     */
    @POST("feedback")
    @FormUrlEncoded
    fun feedbackCategory(
        @Field("act")
        act: String = "type_list"
    ): Flow<List<FeedbackCategory>>

    /**
     * 我的反馈详情
     */
    @POST("feedback")
    @FormUrlEncoded
    fun feedbackDetail(
        @Field("feedback_id")
        feedbackId: String,
        @Field("act")
        act: String = "detail"
    ): Flow<List<MyFeedback>>

    /**
     * 反馈日志
     */
    @POST("feedback")
    @FormUrlEncoded
    fun feedbackLog(
        @Field("act")
        act: String,
        @Field("url")
        url: String,
        @Field("feedback_id")
        feedbackId: String
    ): Flow<EmptyModel>

    /**
     * 获取用户信息
     */
    @POST("profile")
    @FormUrlEncoded
    fun userInfo(
        @Field("fuid")
        uId: String
    ): Flow<User>

    /**
     * 获取详细用户信息
     */
    @POST("profile")
    @FormUrlEncoded
    fun profileInfo(
        @Field("fuid")
        uid: String,
        @Field("need_social")
        social: Int = 1,
        @Field("act")
        act: String? = null
    ): Flow<UserInfo>

    /**
     *获取关注列表
     */
    @POST("relationship")
    @FormUrlEncoded
    fun following(
        @Field("fuid")
        uid: String,
        @Field("page")
        page: Int,
        @Field("start_id")
        startId: String,
        @Field("act")
        type: String = "following_list"
    ): Flow<ListModel<UserInfo>>

    /**
     * 关注直播提醒
     */
    @POST("update_profile")
    @FormUrlEncoded
    fun followingLivingRemind(
        @Field("live_notify")
        receive: Int
    ): Flow<EmptyModel>

    /**
     *获取访客列表
     */
    @POST("relationship")
    @FormUrlEncoded
    fun visitor(
        @Field("fuid")
        uid: String,
        @Field("page")
        page: Int,
        @Field("start_id")
        startId: String,
        @Field("act")
        type: String = "visitor_list"
    ): Flow<ListModel<UserInfo>>

    /**
     *获取粉丝列表
     */
    @POST("relationship")
    @FormUrlEncoded
    fun follower(
        @Field("fuid")
        uid: String,
        @Field("page")
        page: Int,
        @Field("start_id")
        startId: String,
        @Field("act")
        type: String = "follower_list"
    ): Flow<ListModel<UserInfo>>

    /**
     *个人资料编辑同步
     */
    @POST("update_profile")
    @FormUrlEncoded
    fun roomTrack(
        @Field("room_track")
        type: String
    ): Flow<EmptyModel>

}
