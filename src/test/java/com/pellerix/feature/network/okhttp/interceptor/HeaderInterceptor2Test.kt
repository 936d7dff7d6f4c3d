package com.pellerix.feature.network.okhttp.interceptor

import app.network.NetworkManager
import com.pellerix.feature.network.publish.config.NetworkConfig
import com.pellerix.voice.net.ApiFactoryTest
import okhttp3.FormBody
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Common parameters as NetworkManager.init sets them up at the app's start (initSdk). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HeaderInterceptor2Test {

    @Before
    fun setUp() {
        vector.appContext = RuntimeEnvironment.getApplication()
        app.util.AppEnv.init(RuntimeEnvironment.getApplication(), false)
        NetworkManager().init(NetworkConfig.NetworkConfigBuilder("voiceapp").setParamProvider(ApiFactoryTest.params).build())
    }

    private fun send(request: Request): Request {
        var seen: Request? = null
        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor2())
            .addInterceptor { chain ->
                seen = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }
            .build().newCall(request).execute().close()
        return seen!!
    }

    private fun fields(request: Request): Map<String, String> {
        val buffer = Buffer().also { request.body!!.writeTo(it) }
        return buffer.readUtf8().split("&").associate {
            val (k, v) = it.split("=", limit = 2)
            java.net.URLDecoder.decode(k, "UTF-8") to java.net.URLDecoder.decode(v, "UTF-8")
        }
    }

    @Test
    fun formGetsCommonParamsAndSignWithItsOwnFieldsWinning() {
        val body = FormBody.Builder().add("room_id", "7").add("pf", "mine").build()
        val sent = fields(send(Request.Builder().url("http://127.0.0.1:1/apip/x").post(body).build()))
        assertEquals("7", sent["room_id"])
        assertEquals("mine", sent["pf"])
        assertEquals("apk", sent["rel"])
        assertTrue(sent.containsKey("uuid") && sent.containsKey("token"))
        assertTrue(!sent["sign"].isNullOrEmpty())
    }

    @Test
    fun getQueryIsSignedAndMultipartIsLeftAlone() {
        val get = send(Request.Builder().url("http://127.0.0.1:1/x?a=1").build())
        assertEquals("1", get.url.queryParameter("a"))
        assertTrue(!get.url.queryParameter("sign").isNullOrEmpty())

        val part = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("f", "v").build()
        assertEquals(part, send(Request.Builder().url("http://127.0.0.1:1/x").post(part).build()).body)
    }
}
