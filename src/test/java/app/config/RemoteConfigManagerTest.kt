package app.config

import android.os.Looper
import app.preferences.init.PreferenceInitializer
import app.preferences.provider.MultiProcessPreferenceProvider
import app.statistics.StatisticsManager
import app.util.AppEnv
import backend.BackendServer
import com.pellerix.voice.startup.initSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import remoteconfig.settings.RemoteConfigManager as RemoteConfigs

/**
 * The app's init points remote config at the stand-in; a fetch there (its data read through the
 * network layer's cipher) is served by getConfigStore, written to the cache file and reported.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigManagerTest {

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    @Test
    fun fetchedSectionIsServedCachedAndReported() {
        val app = RuntimeEnvironment.getApplication()
        vector.appContext = app
        AppEnv.init(app, false)
        PreferenceInitializer.install(app, MultiProcessPreferenceProvider())
        val server = BackendServer.start()
        try {
            initSdk()
        } catch (e: RuntimeException) {
            // statistics is set up once a process; an earlier test's init already ran it
            if (!StatisticsManager.isInitialized()) throw e
        }
        val reported = server.logs().count { it.contains("action=config_request_succ") }
        RemoteConfigs.fetch()

        idleUntil { RemoteConfigs.getConfigStore("update", "config").getString("version_name", "") == "1.0" }
        assertEquals("1.0", RemoteConfigs.getConfigStore("update", "config").getString("version_name", ""))
        val cache = File(app.getExternalFilesDir(null) ?: app.filesDir, "config/remote_local_cache.conf")
        idleUntil { cache.exists() && cache.readText().contains("version_name") }
        assertTrue(cache.readText().contains("version_name"))
        idleUntil { server.logs().count { it.contains("action=config_request_succ") } > reported }
        assertTrue(server.logs().count { it.contains("action=config_request_succ") } > reported)
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
    }
}
