/*
 * Retrofit service for the debug endpoints: a form post naming a project, and a multipart upload
 * of one file with pkgname, version, did and remark text parts.
 */
package com.pellerix.voice.debug

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface DebugApi {

    /**
     * Paths resolve against the Retrofit base URL, and Response hands non-2xx replies back to the
     * caller instead of throwing.
     */
    @FormUrlEncoded
    @POST("app_debug/")
    suspend fun appDebug(@Field("project") project: String = "sampleapp"): Response<StatusInfo>

    /**
     * The file part carries its own form name, since Retrofit does not allow naming a
     * MultipartBody.Part in the annotation.
     */
    @Multipart
    @POST("upload")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
        @Part("pkgname") packageName: RequestBody,
        @Part("version") version: RequestBody,
        @Part("did") did: RequestBody,
        @Part("remark") remark: RequestBody,
    ): Response<FileInfo>
}
