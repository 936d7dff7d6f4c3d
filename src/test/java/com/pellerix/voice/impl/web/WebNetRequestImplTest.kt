package com.pellerix.voice.impl.web

import android.app.Application
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.model.WebRequest
import com.pellerix.voice.net.config.ServiceHost
import java.net.URLDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vector.design.ui.activity.SimpleActivityEx
import vector.json.JsonHelper
import vector.view.WebViewEx

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebNetRequestImplTest {

    class Host : SimpleActivityEx() {
        override fun createBinding(): ViewDataBinding = throw UnsupportedOperationException()
    }

    @Test
    fun networkRequestCallIsAnsweredIntoThePage() {
        SignedIn.user("5550401")
        val activity = Robolectric.buildActivity(Host::class.java).get()
        val webView = WebViewEx(activity)
        val json = """{"name":"networkRequest","eventId":7,"data":{"url":"${ServiceHost.Legacy.host}carousel","param":{"page":"1"}}}"""

        assertTrue(WebNetRequestImpl().handle(activity, webView, JsonHelper.create().fromJson(json, WebRequest::class.java)))
        val script = URLDecoder.decode(SignedIn.await { shadowOf(webView).lastLoadedUrl }, "UTF-8")

        val prefix = "javascript:onAppFunctionCallback("
        assertTrue(script, script.startsWith(prefix))
        val reply = JsonHelper.create().fromJson(script.removePrefix(prefix).removeSuffix(")"), Map::class.java)!!
        assertEquals("networkRequest", reply["name"])
        assertEquals(7.0, reply["eventId"])
        val data = reply["data"] as Map<*, *>
        assertEquals(200.0, data["status"])
        assertTrue(data["data"].toString(), data["data"].toString().contains("\"img\""))
    }

    @Test
    fun aRequestThatCannotBeSentIsAnsweredWithAnError() {
        SignedIn.user("5550402")
        val activity = Robolectric.buildActivity(Host::class.java).get()
        val webView = WebViewEx(activity)
        // a relative url: OkHttp refuses to build the request
        val json = """{"name":"networkRequest","eventId":8,"data":{"url":"carousel","param":{"page":"1"}}}"""

        assertTrue(WebNetRequestImpl().handle(activity, webView, JsonHelper.create().fromJson(json, WebRequest::class.java)))
        val script = URLDecoder.decode(SignedIn.await { shadowOf(webView).lastLoadedUrl }, "UTF-8")
        val reply = JsonHelper.create().fromJson(script.removePrefix("javascript:onAppFunctionCallback(").removeSuffix(")"), Map::class.java)!!
        assertEquals(8.0, reply["eventId"])
        assertEquals(803.0, (reply["data"] as Map<*, *>)["status"])
    }
}
