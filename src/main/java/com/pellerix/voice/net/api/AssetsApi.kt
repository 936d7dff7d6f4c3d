/*
 * Declares the recharge call, tagged with ServiceHost.Assets, which sends the caller's order
 * details as a URL-encoded form POST and returns a Flow of CreateOrder.
 */
package com.pellerix.voice.net.api

import com.pellerix.voice.model.me.CreateOrder
import com.pellerix.voice.net.ApiService
import com.pellerix.voice.net.config.ServiceHost
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@ApiService(service = ServiceHost.Assets)
interface AssetsApi {

    /**
     * order_by_sdk is sent as 1 unless the caller passes another value; the other five fields have
     * no defaults.
     */
    @FormUrlEncoded
    @POST("recharge")
    fun createOrder(
        @Field("token") token: String,
        @Field("goods_id") goodsId: String,
        @Field("source") source: String,
        @Field("pay_type") payType: String,
        @Field("phone_number") phoneNumber: String,
        @Field("order_by_sdk") orderBySkd: Int = 1
    ): Flow<CreateOrder>

}
