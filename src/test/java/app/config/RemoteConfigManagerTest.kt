package app.config

import android.os.Looper
import app.network.NetworkManager
import app.statistics.StatisticsManager
import app.statistics.model.StatisticsConfig
import app.statistics.model.StatisticsListener
import app.util.AppEnv
import com.pellerix.feature.network.publish.config.NetworkConfig
import backend.BackendServer
import com.pellerix.voice.net.ApiFactoryTest
import com.pellerix.voice.net.config.ApiPaths
import com.pellerix.voice.net.config.ServiceHost
import com.sun.net.httpserver.HttpServer
import f.m.feature.loader.ServiceLocator
import f.m.feature.loader.crypto.Crypto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.settings.RemoteConfigSetting
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import remoteconfig.settings.RemoteConfigManager as RemoteConfigs

/**
 * Fetch from the config host (its data encrypted as the network layer's cipher reads it), the
 * cache file, and the refetch once the fetch interval is over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteConfigManagerTest {

    @Volatile
    private var answer = section(1, "first")
    private val requests = AtomicInteger()

    private fun section(utime: Int, value: String) =
        "{\"update\":{\"rule\":{\"utime\":$utime,\"min\":\"$value\"}}}"

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    @Test
    fun fetchedSectionIsServedCachedAndRefetchedAfterTheInterval() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            if (ex.requestURI.path.endsWith("appconfig/config/get")) requests.incrementAndGet()
            val body = com.google.gson.JsonObject().apply {
                addProperty("status", 1)
                addProperty("data", Crypto.encrypt(answer))
            }.toString().toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            vector.appContext = app
            AppEnv.init(app, false)
            NetworkManager().init(NetworkConfig.NetworkConfigBuilder("voiceapp").setParamProvider(ApiFactoryTest.params).build())
            // the fetch reports its result as a statistics event to the stand-in, as after the app's init
            BackendServer.start()
            if (!StatisticsManager.isInitialized()) {
                ServiceLocator.load(StatisticsListener::class.java).onInit(StatisticsConfig.StatisticsConfigBuilder()
                    .setServerUrl(ServiceHost.Statistics.host).setApiPath(ApiPaths.logsPath).setRealtime(true).build())
            }
            RemoteConfigs.init(RemoteConfigSetting.SettingBuilder(app)
                .withServerHost("http://127.0.0.1:${server.address.port}/")
                .withServerPath("api/appconfig/config/get")
                .withFetchIntervalSeconds(600)
                .build())

            idleUntil { RemoteConfigs.getConfigStore("update", "rule").getString("min", "") == "first" }
            assertEquals("first", RemoteConfigs.getConfigStore("update", "rule").getString("min", ""))
            val cache = File(app.getExternalFilesDir(null) ?: app.filesDir, "config/remote_local_cache.conf")
            idleUntil { cache.exists() && cache.readText().contains("first") }
            assertTrue(cache.readText().contains("first"))

            // before the interval is over nothing is fetched again; after it, the new rule arrives
            val fetched = requests.get()
            answer = section(2, "second")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300))
            assertEquals(fetched, requests.get())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301))
            idleUntil { RemoteConfigs.getConfigStore("update", "rule").getString("min", "") == "second" }
            assertEquals("second", RemoteConfigs.getConfigStore("update", "rule").getString("min", ""))
            // both fetches are reported; their uploads end before the next test
            idleUntil { BackendServer.start().logs().count { it.contains("action=config_request_succ") } >= 2 }
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        } finally {
            server.stop(0)
        }
    }
}
