/*
 * Declares one POST to pre_load_data, tagged with ServiceHost.Account, whose response comes back
 * as a Flow of PreloadInfo lists; omitting body sends a new DefaultFormBody as the whole request
 * body.
 */
package com.pellerix.voice.net.api

import com.pellerix.voice.model.PreloadInfo
import com.pellerix.voice.net.ApiService
import com.pellerix.voice.net.DefaultFormBody
import com.pellerix.voice.net.config.ServiceHost
import kotlinx.coroutines.flow.Flow
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.POST

@ApiService(service = ServiceHost.Account)
interface AccountApi {

    /**
     * 预加载数据
     */
    @POST("pre_load_data")
    fun getPreloadData(@Body body: FormBody = DefaultFormBody()): Flow<List<PreloadInfo>>
}
