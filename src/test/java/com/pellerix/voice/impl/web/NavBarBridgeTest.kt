package com.pellerix.voice.impl.web

import android.app.Application
import android.os.Looper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.model.WebRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vector.design.ui.activity.SimpleActivityEx
import vector.json.JsonHelper
import vector.view.WebViewEx

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavBarBridgeTest {

    class Host : SimpleActivityEx() {
        override fun createBinding(): ViewDataBinding = throw UnsupportedOperationException()
    }

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun setNavBarCallReachesTheWebScreenAsBusMessages() {
        vector.appContext = RuntimeEnvironment.getApplication()
        val received = mutableListOf<Pair<String, Any?>>()
        ActivityBus.subscribe(owner).liveData.observeForever { received += it.key to it.value }
        val activity = Robolectric.buildActivity(Host::class.java).get()
        val bridge = NavBarBridge()

        val json = """{"name":"setNavBar","eventId":3,"data":{"textColor":"#abc","backgroundColor":"#123456"}}"""
        val request = JsonHelper.create().fromJson(json, WebRequest::class.java)
        assertTrue(bridge.handle(activity, WebViewEx(activity), request))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf("change_web_navbar_text_color" to "#FFFabc", "change_web_navbar_bg_color" to "#123456"),
            received
        )
        // A call without data is not handled.
        assertFalse(bridge.handle(activity, WebViewEx(activity), WebRequest().apply { name = "setNavBar" }))
    }
}
