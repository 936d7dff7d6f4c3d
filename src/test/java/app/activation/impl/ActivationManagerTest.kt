package app.activation.impl

import android.app.Application
import app.activation.listener.ActivationListener
import app.activation.listener.config.DidCallback
import app.activation.listener.config.ActivationConfig
import com.pellerix.feature.activation.publish.entity.DidEntity
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.net.config.ServiceHost
import f.m.feature.loader.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The splash starts activation; the device id comes back from the stand-in's activation host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivationManagerTest {

    @Test
    fun startedActivationGetsTheDeviceIdFromTheStandIn() {
        SignedIn.user("5550303")
        var did: String? = null
        val activation = ServiceLocator.load(ActivationListener::class.java)
        // as SdkInitializer's initDeviceActivation sets it up for a non-Play build
        activation.init(ActivationConfig.Builder()
            .context(RuntimeEnvironment.getApplication())
            .host(ServiceHost.Activation.host)
            .didPath("device/get_did2").installPath("device/install2").signInPath("device/signin2")
            .callback(object : DidCallback<DidEntity> {
                override fun onSuccess(res: DidEntity?) {
                    did = res?.did
                }
                override fun onFailure(ex: Exception?) {}
            })
            .enableAttribution(false).enableReferrer(false).enableFallback(true).enableLogging(false).channel("")
            .build())
        activation.reset()
        activation.startActivation()

        val id = SignedIn.await { did }
        assertEquals(id, app.activation.storage.ActivationStore.getInstance().did)
    }
}
