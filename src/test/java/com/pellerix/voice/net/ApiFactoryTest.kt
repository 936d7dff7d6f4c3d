package com.pellerix.voice.net

import app.network.NetworkManager
import backend.BackendServer
import com.pellerix.feature.network.publish.config.NetworkConfig
import com.pellerix.feature.network.publish.config.ParamProvider
import com.pellerix.voice.data.remote.HomeRepository
import com.pellerix.voice.data.remote.TaskRepository
import eth.model.NetException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Through the repositories, ApiFactory, the flow call adapter and the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiFactoryTest {

    @Before
    fun setUp() {
        vector.appContext = RuntimeEnvironment.getApplication()
        app.util.AppEnv.init(RuntimeEnvironment.getApplication(), false)
        BackendServer.start()
        NetworkManager().init(NetworkConfig.NetworkConfigBuilder("voiceapp").setParamProvider(params).build())
    }

    @Test
    fun homeBannersRoundTripThroughTheStandIn() = runBlocking {
        val banners = HomeRepository().getBanners().first()
        assertTrue(banners.isNotEmpty())
    }

    @Test
    fun serverFailureCodeReachesTheErrorBranch() = runBlocking {
        var code: String? = null
        TaskRepository().checkIn().catch { code = (it as NetException).code }.collect {}
        assertEquals("401", code)
    }

    companion object {
        /** What the app's RequestParams hands in for a logged-in user. */
        val params = object : ParamProvider {
            override fun getCommonParams() = mapOf("rel" to "apk", "token" to "t0")
            override fun getExtraParams(): Map<String, String>? = null
            override fun getUserId(): String? = null
            override fun getPackageName(): String? = null
            override fun getUuid() = "DE"
        }
    }
}
