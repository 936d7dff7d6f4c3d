/*
 * OkHttp interceptor with two paths. When NetworkUtils reports no connection, it still tries the
 * request, but any exception from it becomes a made-up 400 response. That response carries the
 * host and exception text in its message and the exception text as a JSON-typed body. When
 * connected, it proceeds normally and, if the response carries an Stime header, records it as
 * server time. Header parse errors are logged and never change the returned response.
 */
package com.pellerix.voice.net.interceptor

import app.emoji.AppLogger
import com.pellerix.voice.account.AppPreferences
import app.util2.NetworkUtils
import kotlin.math.abs
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import vector.AppGlobals

class NetworkInterceptor : Interceptor {

    companion object {
        private const val JSON_CONTENT_TYPE = "application/json;charset=utf-8"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // On the connected path, exceptions from proceed are not caught here and reach the caller.
        if (!NetworkUtils.isConnected(AppGlobals.appContext)) {
            // 网络不可用时,将请求异常转换为统一的 400 响应
            val request: Request = chain.request()
            val response: Response
            try {
                response = chain.proceed(request)
            } catch (e: Exception) {
                // Concatenating with "" turns a null exception message into the text "null"
                // instead of failing.
                val responseBody = ("" + e.message).toResponseBody(
                    JSON_CONTENT_TYPE.toMediaTypeOrNull()
                )
                return Response.Builder()
                    .code(400)
                    .message(
                        String.format(
                            "%s==>Exception:%s",
                            chain.request().url.host, e.message
                        )
                    )
                    .request(request)
                    .body(responseBody)
                    .protocol(Protocol.HTTP_1_1)
                    .build()
            }
            return response
        }
        val response = chain.proceed(chain.request())
        try {
            // 消除本地时间差
            val header = response.header("Stime")
            if (header != null) {
                // Stime is read as seconds, so local milliseconds are divided by 1000. Example:
                // Stime 1000 and local 998 give a diff of 2, so 1000 is stored. Note that the
                // server time itself is stored, not the difference.
                val diff = abs((System.currentTimeMillis() / 1000) - header.toLong())
                if (diff > 0L) {
                    AppPreferences.setDifferenceFromServerTime(header.toLong())
                }
            }
        } catch (t: Exception) {
            // A non-numeric Stime makes toLong throw, which lands here and is only logged.
            AppLogger.logInfoTagged("TimeAbnormalIntercept", "exception: ${t.message}")
        }
        return response
    }

}
