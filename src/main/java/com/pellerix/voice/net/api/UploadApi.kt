/*
 * Declares form-encoded Retrofit POST endpoints on the User service host for editing the profile
 * and for uploading room and feedback images, each returning its parsed result as a Flow. Retrofit
 * leaves out fields whose value is null, so editUserInfo posts only the profile fields that were
 * passed. getUploadPic and commitUploadResult post the same room_id, ptype and rtype fields.
 */
package com.pellerix.voice.net.api

import com.pellerix.voice.model.live.UploadPic
import com.pellerix.voice.model.me.UploadFeedbackImgList
import com.pellerix.voice.net.ApiService
import com.pellerix.voice.net.config.ServiceHost
import kotlinx.coroutines.flow.Flow
import lib.ahleen.model.EmptyModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * @Desc 上传图片
 */
@ApiService(service = ServiceHost.User)
interface UploadApi {

    /**
     * 提交用户信息
     */
    @POST("update_profile")
    @FormUrlEncoded
    fun editUserInfo(
        @Field("f_birthday")
        birth: String? = null,
        @Field("f_nickname_b64")
        nickname: String? = null,
        @Field("f_country")
        country: String? = null,
        @Field("f_intr_b64")
        intr: String? = null,
        @Field("f_tag_ids")
        tag: String? = null,
        @Field("f_sex")
        sex: Int? = null
    ): Flow<EmptyModel>

    /**
     * 获取上传图片
     */
    @POST("upload_pic")
    @FormUrlEncoded
    fun getUploadPic(
        @Field("room_id")
        roomId: String?,
        @Field("ptype")
        ptype: String,
        @Field("rtype")
        rtype: String,
        @Field("seq")
        seq: Int = 1
    ): Flow<UploadPic>

    /**
     * Adds an img_path field to those three; roomId here is non-null, while getUploadPic accepts
     * null.
     */
    @POST("upload_pic_commit")
    @FormUrlEncoded
    fun commitUploadResult(
        @Field("room_id")
        roomId: String,
        @Field("img_path")
        path: String,
        @Field("ptype")
        ptype: String,
        @Field("rtype")
        rtype: String
    ): Flow<UploadPic>

    /**
     * 批量上传反馈图片
     */
    @POST("upload_pic_feedback")
    @FormUrlEncoded
    fun uploadFeedbackImg(
        @Field("num")
        num: Int,
        @Field("ptype")
        ptype: String = "feedback"
    ): Flow<UploadFeedbackImgList>

}
