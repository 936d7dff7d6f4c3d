package com.lib.im.chat

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.lib.im.RongCloudManager
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.ui.activity.login.LoginHomeActivity
import com.pellerix.voice.login.RegisterRepository
import com.pellerix.voice.login.country.LoginViewModel
import com.pellerix.voice.model.User
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectionStatusHandlerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start()
        }
    }

    /** Logs in as the app does, opens the main screen, runs [cause] and returns where the app went. */
    private fun loggedOutBy(phone: String, cause: (User) -> Unit): Intent? {
        val user = runBlocking { RegisterRepository().registerAccount(phone, "secret", "DE").first() }
        LoginViewModel().saveUserSession(user)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        cause(user)
        shadowOf(Looper.getMainLooper()).idle()
        val login = generateSequence { shadowOf(main.get()).nextStartedActivity }
            .lastOrNull { it.component?.className == LoginHomeActivity::class.java.name }
        main.pause().stop().destroy()
        return login?.takeIf { UserPreferences.getUser() == null }
    }

    @Test
    fun kickBlockAndABadTokenLogOutToTheLoginHome() {
        val types = listOf(
            // The same user signs in on another device.
            loggedOutBy("5550493") { RongIMClient().connectClient(it.ryToken, null) },
            loggedOutBy("5550494") { RongServer.blockUser(it.userId) },
            loggedOutBy("5550495") { RongCloudManager.connect("expired") },
        ).map { it?.getIntExtra("type", 0) }
        assertEquals(listOf(2, 3, 4), types)
    }
}
