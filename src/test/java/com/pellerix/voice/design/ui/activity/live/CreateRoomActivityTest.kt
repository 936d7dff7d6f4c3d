package com.pellerix.voice.design.ui.activity.live

import android.text.SpannableStringBuilder
import android.view.View
import com.pellerix.voice.R
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateRoomActivityTest {

    /** The text the app's toast shows (a bound custom view). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { v ->
        DataBindingUtil.getBinding<ViewDataBinding>(v)?.executePendingBindings()
        ((v as ViewGroup).getChildAt(0) as TextView).text.toString()
    }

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
        assertEquals(app.getString(R.string.live_room_please_select_cover), toast())
        vm.imgPath.value = "/tmp/cover.jpg"
        screen.submitClick.block(View(screen))
        assertEquals(app.getString(R.string.live_room_please_enter_name), toast())
        vm.descText.value = "My room"
        vm.countText.value = "Chat"
        screen.submitClick.block(View(screen))
        assertEquals(app.getString(R.string.live_room_please_enter_announcement), toast())
    }
}
