package com.pellerix.voice.design.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity
import android.os.Looper
import android.view.View
import com.pellerix.voice.design.ui.activity.login.LoginHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.pellerix.voice.BuildConfig
import com.pellerix.voice.R
import com.tencent.bugly.CrashModule
import com.tencent.bugly.crashreport.CrashReport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun nextScreen(): Intent {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no screen was started")
    }

    @Test
    fun firstOpenGoesToLoginHomeLaterToMainWhoseMessageAndMeTabsAskForLoginAndALinkOpensItsScreen() {
        // As at a process start on a device (the Facebook SDK initializes in its provider).
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS)
            .providers.forEach { app.contentResolver.acquireContentProviderClient(it.authority.split(";")[0]) }
        backend.BackendServer.start()
        // The app's start has started crash reporting with the app id the build sets.
        assertEquals(app.getString(R.string.bugly_appid), CrashReport.getAppID())
        assertTrue(CrashModule.getInstance().hasInitialized())
        // It reports the package's version, the one BuildConfig has.
        assertEquals(BuildConfig.VERSION_NAME, CrashReport.getAppVer())

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val first = nextScreen()
        assertEquals(LoginHomeActivity::class.java.name, first.component!!.className)
        assertEquals(LoginHomeActivity.TYPE_LOGGED_OUT, first.getIntExtra("type", 0))
        Robolectric.buildActivity(LoginHomeActivity::class.java, first).setup()

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val second = nextScreen()
        assertEquals(MainActivity::class.java.name, second.component!!.className)

        // Not signed in: Message and Me open the login home instead.
        val main = Robolectric.buildActivity(MainActivity::class.java, second).setup().get()
        shadowOf(app).clearNextStartedActivities()
        main.secondTab.block(View(main))
        assertEquals(LoginHomeActivity::class.java.name, nextScreen().component!!.className)
        assertEquals(MainActivity.TAB_HOME, main.viewModel.notificationIcon.value)

        main.thirdTab.block(View(main))
        assertEquals(LoginHomeActivity::class.java.name, nextScreen().component!!.className)
        // Asked once only: a second tap on Me does not open the login again.
        main.homeTab.block(View(main))
        main.thirdTab.block(View(main))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)

        // A tapped share link reaches the launcher, which opens its room through the main screen.
        val room = Uri.encode("voice://room/main?room_id=42")
        for (link in listOf("https://www.voiceapp.example/share?jump=$room", "voice://share?jump=$room")) {
            val tap = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(tap, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name)
            Robolectric.buildActivity(SplashActivity::class.java, tap).setup()
            val linked = nextScreen()
            assertEquals(MainActivity::class.java.name, linked.component!!.className)
            val shown = Robolectric.buildActivity(MainActivity::class.java, linked).setup()
            val opened = nextScreen()
            assertEquals(LiveRoomActivity::class.java.name, opened.component!!.className)
            assertEquals("42", opened.getStringExtra("roomId"))
            // Brought back to its home tab, the main screen does not open the link's room again.
            shown.newIntent(MainActivityCreator.newIntent(app, MainActivity.TAB_HOME, null, null, null, null, null))
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); assertNull(shadowOf(app).nextStartedActivity) }
        }
    }
}
