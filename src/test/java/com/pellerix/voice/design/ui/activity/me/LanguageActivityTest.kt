package com.pellerix.voice.design.ui.activity.me

import android.view.View
import android.widget.LinearLayout
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.profile.FriendRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    @Test
    fun choosingArabicStoresItAndRestartsMainRightToLeft() {
        val me = SignedIn.user("5550701").userId
        val page = SignedIn.open { LanguageActivityCreator.create().start(it) }
        val (_, arabic) = views(page.findViewById(android.R.id.content))
            .filter { it is LinearLayout && it.hasOnClickListeners() }

        arabic.performClick()
        val restart = SignedIn.await { shadowOf(page).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertEquals("ar", runBlocking { FriendRepository().getUserInfo(me).first() }.language)

        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.window.decorView.layoutDirection)
    }
}
