package com.pellerix.voice.net.api

import com.pellerix.voice.model.UploadLog
import com.pellerix.voice.net.ApiService
import com.pellerix.voice.net.config.ServiceHost
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * @Desc 上传日志
 */
@ApiService(service = ServiceHost.UploadLog)
interface UploadLogApi {

    /**
     * 上传日志
     */
    @POST("upload_tmp")
    @FormUrlEncoded
    fun uploadLog(
        @Field("filename")
        filename: String
    ): Flow<UploadLog>

}
