/*
 * Sends a web page's request as a form POST through OkHttp and hands the wrapped result back to
 * the page through a JavaScript callback. handle reads the url, param and withEncryption values
 * from the request data and launches a coroutine. That coroutine suspends in requestAsync until
 * the enqueue-failure path or RequestCallback resumes it with a JSON string. Success and failure
 * both use the nested shape from buildPayload, and the string is URL-encoded and loaded into the
 * WebView on the main thread.
 */
package com.pellerix.voice.impl.web

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.emoji.AppLogger
import app.network.NetworkManager
import com.pellerix.feature.network.okhttp.OkHttpEventManager
import com.pellerix.feature.network.okhttp.interceptor.HeaderInterceptor
import com.pellerix.feature.network.okhttp.interceptor.HeaderInterceptor2
import com.pellerix.feature.network.okhttp.interceptor.RequestSignInterceptor
import com.pellerix.voice.model.WebRequest
import vector.design.ui.activity.SimpleActivityEx
import vector.view.WebViewEx
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import app.util2.JsonUtils

class WebNetRequestImpl : WebActionHandler {

    companion object {
        const val STATUS = "status"
        const val DATA = "data"
        const val NAME = "name"
        const val EVENT_ID = "eventId"
        private const val KEY_URL = "url"
        private const val MESSAGE = "message"
        private const val PARAM = "param"
        private const val WITH_ENCRYPTION = "withEncryption"
        /**
         * Status reported for transport or setup failures, so the page can tell them apart from
         * real HTTP status codes.
         */
        private const val NETWORK_ERROR_CODE = 803
    }

    /**
     * Both references are replaced on every handle call, and being weak they don't keep the
     * activity or WebView from being collected.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null
    private var webViewRef: WeakReference<WebViewEx>? = null

    /**
     * Each call builds a fresh client with 60-second connect, read and write timeouts, so no
     * connection pool is shared between requests.
     */
    private fun createClient(withEncryption: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)

        builder.addInterceptor(HeaderInterceptor())
        builder.addInterceptor(HeaderInterceptor2())

        // The signing interceptor is added only when withEncryption is true and a collector is
        // configured; if the collector is null, the request goes out without it and no error is
        // raised.
        if (withEncryption) NetworkManager.getConfig().collector?.let {
            builder.addInterceptor(RequestSignInterceptor(it, OkHttpEventManager.getInstance()))
        }

        return builder.build()
    }

    /**
     * Error payloads carry no inner data entry, only the url, the status 803 and the exception
     * message.
     */
    private fun networkErrorJson(url: String, message: String, methodName: String, eventId: Int): String {
        val payload = buildPayload(
            url = url,
            code = NETWORK_ERROR_CODE,
            message = message,
            data = null,
            methodName = methodName,
            eventId = eventId
        )
        return JsonUtils.toJson(payload)
    }

    /**
     * An empty map yields an empty form body, and the request is still sent as a POST.
     */
    private fun buildFormBody(params: Map<String, String>): FormBody {
        return FormBody.Builder().apply {
            params.forEach { (key, value) -> add(key, value) }
        }.build()
    }

    private fun buildPayload(
        url: String,
        code: Int,
        message: String,
        data: String?,
        methodName: String,
        eventId: Int
    ): Map<String, Any> {
        // For example, url "u", code 200, message "OK", data "{}", name "m" and eventId 5 give
        // {name: m, eventId: 5, data: {url: u, status: 200, message: OK, data: "{}"}}, so the DATA
        // key appears at both levels.
        val dataMap = mutableMapOf<String, Any>(
            KEY_URL to url,
            STATUS to code,
            MESSAGE to message
        )
        // A null body leaves out the inner data key rather than storing null.
        data?.let { dataMap[DATA] = it }
        return mutableMapOf(
            NAME to methodName,
            EVENT_ID to eventId,
            DATA to dataMap
        )
    }

    private suspend fun requestAsync(
        methodName: String,
        eventId: Int,
        url: String,
        params: Map<String, String>,
        withEncryption: Boolean
    ): String = suspendCoroutine { continuation ->
        // Errors while building or enqueueing the request resume the continuation with an error payload; otherwise the callback resumes it.
        runCatching {
            val client = createClient(withEncryption)
            val body = buildFormBody(params)
            val request = Request.Builder()
                .url(url)
                .post(body)
                .build()

            client.newCall(request).enqueue(
                RequestCallback(
                    continuation = continuation,
                    impl = this@WebNetRequestImpl,
                    withEncryption = withEncryption,
                    params = params,
                    url = url,
                    methodName = methodName,
                    eventId = eventId
                )
            )
        }.onFailure {
            // A null exception message becomes the literal text "null" through toString.
            continuation.resume(networkErrorJson(url, it.message.toString(), methodName, eventId))
        }
    }

    override fun handle(
        activity: SimpleActivityEx,
        webView: WebViewEx,
        request: WebRequest
    ): Boolean {
        activityRef = WeakReference(activity)
        webViewRef = WeakReference(webView)
        // The true result means only that the coroutine was launched; request failures reach the
        // page through the callback payload, not through this return value.
        return try {
            GlobalScope.launch {
                // With no request data the coroutine ends quietly, and the page never gets a
                // callback.
                val requestData = request.data ?: return@launch
                // A missing url becomes "", which Request.Builder rejects, so the page receives a
                // 803 error payload.
                val url = requestData[KEY_URL] as? String ?: ""
                val params = requestData[PARAM] as? Map<String, String> ?: emptyMap()
                // Encryption defaults to on when the flag is missing or isn't a Boolean.
                val withEncryption = requestData[WITH_ENCRYPTION] as? Boolean ?: true

                val result = requestAsync(
                    methodName = request.name,
                    eventId = request.eventId,
                    url = url,
                    params = params,
                    withEncryption = withEncryption
                )

                withContext(Dispatchers.Main) {
                    AppLogger.logDebugTagged("WebNetRequestImpl", "result = $result")
                    // URLEncoder turns spaces into "+", so they are rewritten as %20 to keep the
                    // percent-encoding consistent.
                    val encoded = URLEncoder.encode(result).replace("+", "%20")
                    webView.loadUrl("javascript:onAppFunctionCallback(${encoded})")
                }
            }
            true
        } catch (_: Exception) {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}

    /**
     * Holds everything needed to rebuild the payload, so each request gets its own callback
     * instance bound to its continuation.
     */
    private class RequestCallback(
        private val continuation: Continuation<String>,
        private val impl: WebNetRequestImpl,
        private val withEncryption: Boolean,
        private val params: Map<String, String>,
        private val url: String,
        private val methodName: String,
        private val eventId: Int
    ) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            continuation.resume(impl.networkErrorJson(url, e.message.toString(), methodName, eventId))
        }

        override fun onResponse(call: Call, response: Response) {
            // A failed body read is sent to the same path as a transport failure, and the return
            // keeps the continuation from being resumed a second time.
            val data = try {
                response.body?.string()
            } catch (e: IOException) {
                onFailure(call, e)
                return
            }
            AppLogger.logDebugTagged("WebNetRequestImpl", "data = $data")
            // Non-2xx responses also arrive here, so a 500 reaches the page with status 500 and
            // whatever body the server sent.
            val payload = impl.buildPayload(
                url = url,
                code = response.code,
                message = response.message,
                data = data,
                methodName = methodName,
                eventId = eventId
            )
            val json = JsonUtils.toJson(payload)
            continuation.resume(json)
        }
    }
}
