package com.pellerix.voice.agora

import androidx.viewpager.widget.ViewPager
import com.lib.im.api.ExtraInfoHandler
import com.lib.im.model.ShareInfo
import com.pellerix.voice.R
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.login.country.LoginViewModel
import f.m.feature.loader.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushIntentNavigatorTest {

    /** The main screen that the push for [info] opens. */
    private fun openPush(info: ShareInfo): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        ServiceLocator.load(ExtraInfoHandler::class.java).handle(app, info)
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun chatPushOpensTheMessageTabAndLiveNoticeOpensItsRoom() {
        LoginViewModel().saveUserSession(SignedIn.user("5550502"))

        val chat = openPush(ShareInfo().apply { name = "RC:TxtMsg" })
        assertEquals(MainActivity.TAB_SECOND, chat.findViewById<ViewPager>(R.id.view_pager).currentItem)

        val live = openPush(ShareInfo().apply { name = "AL:LiveNotifyMsg"; url = "100777"; description = "7" })
        val room = SignedIn.await { shadowOf(live).nextStartedActivity }
        assertEquals(listOf(LiveRoomActivity::class.java.name, "100777"), listOf(room.component?.className, room.getStringExtra("roomId")))
    }
}
