package app.activation.impl

import android.os.Looper
import app.activation.storage.ActivationStore
import backend.BackendServer
import com.pellerix.voice.design.ui.activity.SplashActivity
import com.pellerix.feature.network.okhttp.interceptor.HeaderInterceptor2
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * App's start sets activation up and the splash starts it; the device id comes from the stand-in
 * and goes out with the app's requests.
 */
@RunWith(RobolectricTestRunner::class)
class ActivationManagerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start()
        }
    }

    @Test
    fun theAppsStartGetsTheDeviceIdFromTheStandIn() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var did: String? = null
        for (i in 0 until 200) {
            did = ActivationStore.getInstance().did
            if (!did.isNullOrEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        // the stand-in hands out ids of the form D<number>
        assertTrue(did.toString(), did!!.matches(Regex("D\\d+")))

        // and the app's requests carry it among their common parameters
        var sent: Request? = null
        OkHttpClient.Builder().addInterceptor(HeaderInterceptor2()).addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }.build().newCall(Request.Builder().url("http://127.0.0.1:1/x").build()).execute().close()
        assertEquals(did, sent!!.url.queryParameter("did"))
    }
}
