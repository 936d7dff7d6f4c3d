/*
 * Builds a Retrofit implementation of the given interface on a new OkHttp client with 60-second
 * timeouts, after HttpClientManager customizes the builder. Absolute @Url values replace the base
 * URL.
 */
package lib.basic.download

import com.pellerix.feature.network.okhttp.HttpClientManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

private const val BASE_URL = "https://api.service.example/api/dev/"

/**
 * 返回服務
 * @param service 服務
 * @return 服務
 */
fun <T> createService(service: Class<T>): T {
    val builder = OkHttpClient().newBuilder()
        .readTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)

    HttpClientManager.getInstance().customize(builder)
    return Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(builder.build())
        .build()
        .create(service)
}
