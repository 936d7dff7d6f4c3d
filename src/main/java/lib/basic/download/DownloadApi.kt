/*
 * Declares a streamed GET for any URL that sends the given RANGE header, so a download can resume
 * partway through.
 */
package lib.basic.download

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {
    @Streaming
    @GET
    suspend fun downloadFile(
        @Header("RANGE") start: String,
        @Url url: String,
    ): Response<ResponseBody>
}
