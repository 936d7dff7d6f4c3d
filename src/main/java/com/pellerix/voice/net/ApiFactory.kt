package com.pellerix.voice.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pellerix.feature.network.okhttp.interceptor.HeaderInterceptor
import com.pellerix.feature.network.okhttp.interceptor.HeaderInterceptor2
import com.pellerix.voice.net.interceptor.NetworkInterceptor
import eth.model.NetException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import lib.ahleen.model.NetResponse
import net.valrorel.FlowCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit service of an API interface on the host its [ApiService] names.
 * uc: the request carries the app's common parameters and sign (HeaderInterceptor2).
 */
object ApiFactory {

    private val gson = Gson()

    private val base: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(NetworkInterceptor())
            .addInterceptor(HeaderInterceptor())
            .build()
    }

    private val signed: OkHttpClient by lazy {
        base.newBuilder().addInterceptor(HeaderInterceptor2()).build()
    }

    fun <T> create(api: Class<T>, uc: Boolean = false): T {
        val host = api.getAnnotation(ApiService::class.java)!!.service.host
        return Retrofit.Builder()
            .baseUrl(host)
            .client(if (uc) signed else base)
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .addConverterFactory(NetResponseConverter)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(api)
    }

    fun <T> createService(api: Class<T>, uc: Boolean = false): T = create(api, uc)

    /**
     * Reads the server's NetResponse and hands on its data; a failure code becomes a NetException
     * with the server's code and message.
     */
    private object NetResponseConverter : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> {
            val wrapped = TypeToken.getParameterized(NetResponse::class.java, type).type
            return Converter<ResponseBody, Any?> { body ->
                val response: NetResponse<Any?> = body.use { gson.fromJson(it.charStream(), wrapped) }
                if (!response.isSuccessful) {
                    throw NetException(response.code, response.message)
                }
                response.data
            }
        }
    }
}
