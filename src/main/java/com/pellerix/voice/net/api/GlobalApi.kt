/*
 * Declares one POST to global, tagged with ServiceHost.Global, whose response is emitted as a Flow
 * of TaskInfo.
 */
package com.pellerix.voice.net.api

import com.pellerix.voice.model.task.TaskInfo
import com.pellerix.voice.net.ApiService
import com.pellerix.voice.net.DefaultFormBody
import com.pellerix.voice.net.config.ServiceHost
import kotlinx.coroutines.flow.Flow
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.POST

@ApiService(service = ServiceHost.Global)
interface GlobalApi {

    /**
     * Callers that omit body send a new DefaultFormBody.
     */
    @POST("global")
    fun globalInfo(@Body body: FormBody = DefaultFormBody()): Flow<TaskInfo>

}
