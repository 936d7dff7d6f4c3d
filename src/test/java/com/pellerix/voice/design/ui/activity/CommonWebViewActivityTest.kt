package com.pellerix.voice.design.ui.activity

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.pellerix.voice.R
import com.pellerix.voice.constants.ApiUrlResolver
import com.pellerix.voice.constants.PageType
import com.pellerix.voice.design.ui.activity.me.HomepageActivity
import com.pellerix.voice.design.viewModel.me.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vector.view.WebViewEx

@RunWith(RobolectricTestRunner::class)
class CommonWebViewActivityTest {

    @Test
    fun pageCallsReachTheNavBarAndOpenANativeScreen() {
        SignedIn.user("5550601")
        val page = SignedIn.open {
            CommonWebViewActivityCreator.create(ApiUrlResolver.getUrl(PageType.MySalary)).start(it)
        } as CommonWebViewActivity
        // what the page's script calls on window.pellerix
        val bridge = shadowOf(page.findViewById<WebViewEx>(R.id.web_view))
            .getJavascriptInterface("pellerix") as CommonWebViewActivity.JsBridge

        bridge.callAppFunction("""{"name":"setNavBar","eventId":1,"data":{"textColor":"#ffffff","backgroundColor":"#123456"}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0xff123456.toInt(), (page.findViewById<View>(R.id.nav_bar_layout).background as ColorDrawable).color)
        assertEquals(0xffffffff.toInt(), page.viewModel.titleIcon.value)

        // The page shows, then hides, the bar's right button.
        bridge.callAppFunction("""{"name":"setNavBar","eventId":3,"data":{"right":{"visible":1}}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, page.viewModel.headerVisible.value)
        bridge.callAppFunction("""{"name":"setNavBar","eventId":4,"data":{"right":{"visible":0}}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, page.viewModel.headerVisible.value)

        bridge.callAppFunction("""{"name":"jumpAction","eventId":2,"data":{"url":"partyapp://user/info?uid=100042"}}""")
        val next = shadowOf(page).nextStartedActivity
        assertEquals(HomepageActivity::class.java.name, next.component!!.className)
        assertEquals("100042", next.getStringExtra("uid"))

        // A link to an app that is not installed leaves the page open.
        shadowOf(page.application).checkActivities(true)
        val web = page.findViewById<WebViewEx>(R.id.web_view)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "whatsapp://send?text=hi"))
        assertFalse(page.isFinishing)
    }
}
