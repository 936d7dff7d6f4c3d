/*
 * Declares a single POST to whois, tagged with ServiceHost.IPServer, that yields a Flow of
 * CurrentCountry; omitting body sends a new DefaultFormBody.
 */
package com.pellerix.voice.net.api

import com.pellerix.voice.model.login.CurrentCountry
import com.pellerix.voice.net.ApiService
import com.pellerix.voice.net.DefaultFormBody
import com.pellerix.voice.net.config.ServiceHost
import kotlinx.coroutines.flow.Flow
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.POST

@ApiService(service = ServiceHost.IPServer)
interface IPServerApi {

    /**
     * 当前国家
     */
    @POST("whois")
    fun currentCountry(@Body body: FormBody = DefaultFormBody()): Flow<CurrentCountry>
}
