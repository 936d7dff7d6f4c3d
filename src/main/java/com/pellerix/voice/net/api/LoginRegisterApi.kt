/*
 * Declares the account calls tagged with ServiceHost.Legacy: phone registration and login, the
 * country list, verification codes, password reset, and third-party login and registration, most
 * of which return a Flow of User. Every call but country is a URL-encoded form POST. The companion
 * holds six string constants.
 */
package com.pellerix.voice.net.api

import com.pellerix.voice.model.User
import com.pellerix.voice.model.login.CountryCode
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
interface LoginRegisterApi {

    @FormUrlEncoded
    @POST("registered")
    fun register(
        @Field("phone") phone: String,
        @Field("pass") pass: String,
        @Field("country") country: String,
        @Field("language") language: String,
    ): Flow<User>

    @FormUrlEncoded
    @POST("login")
    fun login(
        @Field("phone") phone: String,
        @Field("pass") pass: String,
    ): Flow<User>

    /**
     * This is the only call here without form fields; omitting body sends a new DefaultFormBody.
     */
    @POST("all_country")
    fun country(
        @Body body: FormBody = DefaultFormBody()
    ): Flow<List<CountryCode>>


    /**
     * Older code path: verification and is_verification both take an explicit type, while the
     * account/ paths below form a separate pair.
     */
    @FormUrlEncoded
    @POST("verification")
    fun verificationCode(
        @Field("phone") phone: String,
        @Field("type") type: String
    ): Flow<EmptyModel>

    /**
     * code_type is sent as "sms" unless the caller passes another value.
     */
    @FormUrlEncoded
    @POST("account/send_code")
    fun verificationCodeNew(
        @Field("phone") phone: String,
        @Field("code_type") type: String = "sms"
    ): Flow<EmptyModel>

    @FormUrlEncoded
    @POST("is_verification")
    fun verificationCodeRight(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("type") type: String
    ): Flow<EmptyModel>

    /**
     * Uses the same phone, code and type fields as verificationCodeRight, but posts them to
     * account/verify_code instead of is_verification.
     */
    @FormUrlEncoded
    @POST("account/verify_code")
    fun verifyCodeRight(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("type") type: String
    ): Flow<EmptyModel>

    /**
     * Sends phone and pass and, like login, returns a User.
     */
    @FormUrlEncoded
    @POST("forget_pwd")
    fun forgetPwd(
        @Field("phone") phone: String,
        @Field("pass") pass: String
    ): Flow<User>


    @FormUrlEncoded
    @POST("OtherLogin")
    fun thirdLogin(
        @Field("openid") openid: String,
        @Field("type") type: String,
        @Field("nickname") nickname: String,
        @Field("headimgurl") headimgurl: String,
    ): Flow<User>

    /**
     * thirdRegister sends only type and openid, while thirdLogin also sends nickname and
     * headimgurl.
     */
    @FormUrlEncoded
    @POST("OtherRegister")
    fun thirdRegister(
        @Field("type") type: String,
        @Field("openid") openid: String,
    ): Flow<User>

    /**
     * These are const vals, so Kotlin inlines each value at every use site, and a change to one
     * takes effect only in callers that are recompiled.
     */
    companion object {

        const val FB_TYPE = "fb"

        const val TW_TYPE = "tw"

        const val GP_TYPE = "gp"

        const val SC_TYPE = "sc"

        const val REG_ACTION = "reg"

        const val FORGET_ACTION = "forget"

    }

}
