/*
 * Declares a Retrofit POST to the Task host's checkin path, returning the parsed CheckInSuccess as
 * a Flow.
 */
package com.pellerix.voice.net.api

import com.pellerix.voice.model.task.CheckInSuccess
import com.pellerix.voice.net.ApiService
import com.pellerix.voice.net.DefaultFormBody
import com.pellerix.voice.net.config.ServiceHost
import kotlinx.coroutines.flow.Flow
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.POST

@ApiService(service = ServiceHost.Task)
interface TaskApi {

    /**
     * Omitting the body sends a freshly created DefaultFormBody.
     */
    @POST("checkin")
    fun checkIn(@Body body: FormBody = DefaultFormBody()): Flow<CheckInSuccess>

}
