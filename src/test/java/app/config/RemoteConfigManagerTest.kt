package app.config

import android.os.Looper
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The app's init points remote config at the stand-in; a fetch there (its data read through the
 * network layer's cipher) is served by getConfigStore, written to the cache file and reported, and
 * fetched again once the fetch interval has passed.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigManagerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // up before App's start, whose init points remote config at it
            BackendServer.start()
        }
    }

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
        val server = BackendServer.start()
        val succeeded = { server.logs().count { it.contains("action=config_request_succ") } }
        val reported = succeeded()
        remoteconfig.settings.RemoteConfigManager.fetch()

        idleUntil { remoteconfig.settings.RemoteConfigManager.getConfigStore("update", "config").getString("version_name", "") == "1.0" }
        assertEquals("1.0", remoteconfig.settings.RemoteConfigManager.getConfigStore("update", "config").getString("version_name", ""))
        val cache = File(app.getExternalFilesDir(null) ?: app.filesDir, "config/remote_local_cache.conf")
        idleUntil { cache.exists() && cache.readText().contains("version_name") }
        assertTrue(cache.readText().contains("version_name"))
        idleUntil { succeeded() > reported }
        assertTrue(succeeded() > reported)
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

        // the fetched config is kept for the interval App's init sets (6 h), then fetched again
        val fetched = succeeded()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(6).minusMinutes(1))
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertEquals(fetched, succeeded())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        idleUntil { succeeded() > fetched }
        assertTrue(succeeded() > fetched)
    }
}
