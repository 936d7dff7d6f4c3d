package com.pellerix.voice.floatroom

import android.content.Intent
import android.net.Uri
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity
import com.pellerix.voice.design.ui.activity.me.HomepageActivity
import com.pellerix.voice.design.ui.activity.me.WalletActivity
import com.pellerix.voice.model.RouterInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UriRouterTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(info: RouterInfo): Intent? {
        UriRouter.navigate(app, info)
        return shadowOf(app).nextStartedActivity
    }

    private fun open(uri: String): Intent? = open(UriRouter.parseDirectUri(Uri.parse(uri)))

    @Test
    fun eachRouteOpensItsScreenAndAJumpOpensTheNestedOne() {
        val home = open("voice://home/main?index=1")!!
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals(1, home.getIntExtra("tabIndex", -1))

        val room = open("voice://room/main?room_id=r9&page_from=push")!!
        assertEquals(LiveRoomActivity::class.java.name, room.component!!.className)
        assertEquals("r9", room.getStringExtra("roomId"))
        assertEquals("push", room.getStringExtra("pageFrom"))

        assertEquals(WalletActivity::class.java.name, open("voice://auth/me/wallet")!!.component!!.className)
        assertEquals(HomepageActivity::class.java.name, open("voice://user/info?uid=u7")!!.component!!.className)

        val chat = open("voice://auth/message/chat?uid=u7")!!
        assertTrue(chat.toUri(0), chat.toUri(0).contains("u7"))

        assertNull(open("voice://user/info"))
        assertNull(open("voice://nowhere/else"))

        val outer = "https://web.example/share?jump=" + Uri.encode("voice://room/main?room_id=r5")
        val nested = open(UriRouter.parseJumpUri(Uri.parse(outer)))!!
        assertEquals(LiveRoomActivity::class.java.name, nested.component!!.className)
        assertEquals("r5", nested.getStringExtra("roomId"))
    }
}
