/*
 * Declares four POST calls tagged with ServiceHost.Legacy: carousel posts a whole FormBody, while
 * the other three are URL-encoded form POSTs that page through or look up HomeRoomInfo records,
 * each returned as a Flow.
 */
package com.pellerix.voice.net.api

import com.pellerix.voice.model.home.AdBanner
import com.pellerix.voice.model.home.HomeRoomInfo
import com.pellerix.voice.net.ApiService
import com.pellerix.voice.net.DefaultFormBody
import com.pellerix.voice.net.config.ServiceHost
import kotlinx.coroutines.flow.Flow
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@ApiService(service = ServiceHost.Legacy)
interface HomeApi {

    @POST("carousel")
    fun adBanner(@Body body: FormBody = DefaultFormBody()): Flow<List<AdBanner>>


    /**
     * page is sent exactly as given; the interface sets no starting value or bound.
     */
    @FormUrlEncoded
    @POST("roomall")
    fun allRoom(
        @Field("page") page: Int
    ): Flow<List<HomeRoomInfo>>


    @FormUrlEncoded
    @POST("roomIsCreate")
    fun isCreateRoom(
        @Field("token") token: String
    ): Flow<HomeRoomInfo>


    /**
     * Sends the token together with a page number, unlike isCreateRoom, which sends the token
     * alone and returns a single record.
     */
    @FormUrlEncoded
    @POST("roomFollow")
    fun followRoom(
        @Field("token") token: String,
        @Field("page") page: Int
    ): Flow<List<HomeRoomInfo>>

}
