package com.pellerix.voice.net

import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import com.pellerix.voice.account.AppPreferences
import com.pellerix.voice.net.interceptor.NetworkInterceptor
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.junit.Before
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkInterceptorTest {

    @Before
    fun setUp() {
        vector.appContext = RuntimeEnvironment.getApplication()
        // As App.onCreate does
        app.preferences.init.PreferenceInitializer.install(RuntimeEnvironment.getApplication(), app.preferences.provider.MultiProcessPreferenceProvider())
    }

    private val request = Request.Builder().url("http://127.0.0.1:1/x").build()

    private fun client(answer: (Request) -> Response) = OkHttpClient.Builder()
        .addInterceptor(NetworkInterceptor())
        .addInterceptor { answer(it.request()) }
        .build()

    private fun reply(req: Request, stime: String) = Response.Builder().request(req).protocol(Protocol.HTTP_1_1)
        .code(200).message("OK").header("Stime", stime).body("{}".toResponseBody()).build()

    @Test
    fun stimeHeaderSetsTheServerTimeOffset() {
        val server = System.currentTimeMillis() / 1000 + 100
        client { reply(it, server.toString()) }.newCall(request).execute().close()
        assertTrue(AppPreferences.getDifferenceFromServerTime() in 99L..101L)

        // A header that is not a number leaves the offset as it was and the reply goes through.
        val response = client { reply(it, "soon") }.newCall(request).execute()
        assertEquals(200, response.code)
        assertTrue(AppPreferences.getDifferenceFromServerTime() in 99L..101L)
    }

    @Test
    fun offlineFailureBecomesA400Reply() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(null)
        val response = client { throw IOException("no route") }.newCall(request).execute()
        assertEquals(400, response.code)
        assertEquals("127.0.0.1==>Exception:no route", response.message)
        assertEquals("no route", response.body!!.string())
    }
}
