package com.pellerix.voice.design.ui.activity

import android.content.Intent
import android.view.View
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.design.ui.activity.login.LoginHomeActivity
import com.pellerix.voice.design.ui.activity.me.AboutActivity
import com.pellerix.voice.design.ui.activity.me.SettingActivity
import com.pellerix.voice.design.ui.activity.live.RoomScreen
import com.pellerix.voice.R
import android.widget.TextView
import com.pellerix.voice.design.ui.frag.MeFragment
import com.pellerix.voice.design.viewModel.me.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Logout from the settings leaves main on Home as a guest; an expired session token sends main to the login home. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun next(): Intent = SignedIn.await { shadowOf(app).nextStartedActivity }

    @Test
    fun settingsLogoutThenAnExpiredTokenReturnToTheLoginHome() {
        SignedIn.user("495550171")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, next()).setup().get()
        shadowOf(app).clearNextStartedActivities()

        main.thirdTab.block(View(main))
        val me = SignedIn.await { main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull() }
        me.settingItem.block(View(main))
        val settings = Robolectric.buildActivity(SettingActivity::class.java, next()).setup().get()
        // Settings' About page has its titled bar.
        settings.aboutItem.block(View(settings))
        val about = Robolectric.buildActivity(AboutActivity::class.java, next()).setup().get()
        assertTrue(RoomScreen.views(about.navBar).any { it is TextView && it.text == about.getString(R.string.about) })
        settings.logoutItem.block(View(settings))
        assertNull(UserPreferences.getUser())
        assertTrue(settings.isFinishing)
        assertEquals(MainActivity.TAB_HOME, SignedIn.await { main.viewModel.notificationIcon.value })
        // Signed out, the message tab asks for a login.
        main.secondTab.block(View(main))
        assertEquals(LoginHomeActivity::class.java.name, next().component!!.className)

        // Signed in again with a token the backend no longer knows: its 401 ends the session.
        UserPreferences.saveUser(SignedIn.user("495550172").apply { token = "expired" })
        val again = Robolectric.buildActivity(MainActivity::class.java, MainActivityCreator.newIntent(app, null, null, null, null, null, null)).setup().get()
        val home = next()
        assertEquals(LoginHomeActivity::class.java.name, home.component!!.className)
        assertEquals(LoginHomeActivity.TYPE_REDIRECT, home.getIntExtra("type", 0))
        assertNull(UserPreferences.getUser())
        assertTrue(again.isFinishing)
    }
}
