package com.pellerix.voice.design.ui.dialog

import android.view.View
import android.widget.TextView
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.ui.activity.SplashActivity
import com.pellerix.voice.design.ui.activity.live.RoomScreen.all
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.model.task.CheckInInfo
import com.pellerix.voice.data.remote.TaskRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vector.network.image.NImageView

/** The daily check-in: the home shows the dialog to a signed-in user, who checks in against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CheckInDialogTest {

    private fun View.texts() = all(TextView::class.java)

    @Test
    fun homeShowsTheDialogAndACheckInIsClaimed() {
        SignedIn.user("495550141")
        // A returning user: the splash routes to main, whose home asks for the day's tasks.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, SignedIn.await { shadowOf(app).nextStartedActivity }).setup().get()

        val root = SignedIn.await { main.window.decorView.all(CheckInDialog::class.java).firstOrNull()?.takeIf { it.isShowing } }
        SignedIn.await { root.texts().firstOrNull { it.text.toString() == "Checked in for 0 days" } }
        // Each of the seven day slots shows its gift bag's picture.
        SignedIn.await { root.all(NImageView::class.java).filter { it.drawable != null }.takeIf { it.size >= 7 } }
        root.texts().single { it.text.toString() == "Check in" }.performClick()

        // The success state names the stand-in's reward, and the stand-in counts the day.
        SignedIn.await { root.texts().firstOrNull { it.text.toString() == "Obtained Rose" } }
        val info: CheckInInfo? = runBlocking { TaskRepository().getGlobalTaskInfo().first() }.checkInInfo
        assertEquals(1, info?.checkedInDays)
        assertEquals(1, info?.isCheckedInToday)
    }
}
