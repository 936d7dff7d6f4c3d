package app.activation.impl

import android.os.Looper
import app.activation.storage.ActivationStore
import backend.BackendServer
import com.pellerix.voice.design.ui.activity.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** App's start sets activation up and the splash starts it; the device id comes from the stand-in. */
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
    }
}
