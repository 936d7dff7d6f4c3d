package com.pellerix.voice.design.ui.activity.live

import android.text.SpannableStringBuilder
import android.view.View
import com.pellerix.voice.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateRoomActivityTest {

    @Test
    fun nameAndAnnouncementCountsAndTheOrderOfMissingFields() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(CreateRoomActivity::class.java).setup().get()
        val vm = screen.viewModel
        screen.titleWatcher.block(SpannableStringBuilder("  ab "))
        assertEquals("2/24", vm.memberCount.value)
        screen.descriptionWatcher.block(SpannableStringBuilder("hello all"))
        assertEquals("9/200", vm.descCount.value)

        screen.submitClick.block(View(screen))
        assertEquals(app.getString(R.string.live_room_please_select_cover), ShadowToast.getTextOfLatestToast())
        vm.imgPath.value = "/tmp/cover.jpg"
        screen.submitClick.block(View(screen))
        assertEquals(app.getString(R.string.live_room_please_enter_name), ShadowToast.getTextOfLatestToast())
        vm.descText.value = "My room"
        vm.countText.value = "Chat"
        screen.submitClick.block(View(screen))
        assertEquals(app.getString(R.string.live_room_please_enter_announcement), ShadowToast.getTextOfLatestToast())
    }
}
