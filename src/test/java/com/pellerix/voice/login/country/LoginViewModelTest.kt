package com.pellerix.voice.login.country

import android.app.Application
import android.os.Looper
import app.preferences.init.PreferenceInitializer
import app.preferences.provider.MultiProcessPreferenceProvider
import backend.BackendServer
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.startup.initSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {

    @Before
    fun setUp() {
        val ctx = RuntimeEnvironment.getApplication()
        vector.appContext = ctx
        vector.display.ScaleManager.init(ctx)
        PreferenceInitializer.install(ctx, MultiProcessPreferenceProvider())
        app.util.AppEnv.init(ctx, false)
        BackendServer.start()
        // The SDK setup runs once per process, as at the app's start.
        if (!sdkReady) initSdk().also { sdkReady = true }
    }

    private companion object {
        var sdkReady = false
    }

    private fun <T> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("no answer from the stand-in")
        throw IllegalStateException()
    }

    private fun loginWith(password: String): LoginViewModel = LoginViewModel().apply {
        countryPrefix.value = "+49"
        phone = "5550177"
        passwordTextWatcher.block(password, 0, 0, password.length)
        login()
    }

    @Test
    fun registeredPhoneLogsInWithItsPasswordOnly() {
        val form = LoginFormViewModel()
        form.loginWithCountry("495550177", "secret1", "DE")
        val registered = await { form.userData.value }

        val wrong = loginWith("secret2")
        assertEquals("1004", await { wrong.userData.error.value }.code)
        assertNull(wrong.userData.value)

        val right = loginWith("secret1")
        val user = await { right.userData.value }
        assertEquals(registered.userId, user.userId)

        // The session is stored as JSON and read back whole.
        right.saveUserSession(user)
        assertEquals(user.userId, UserPreferences.getUser()?.userId)
        assertEquals(user.token, UserPreferences.getUserToken())
    }

    @Test
    fun thirdPartyIdSignsInToOneAccount() {
        val first = ThirdPartyLoginViewModel()
        first.loginThirdParty("fb-4711", "fb", "", "")
        val user = await { first.userState.value }
        first.onLoginSuccess(user)
        assertEquals(user.userId, UserPreferences.getUser()?.userId)

        val again = ThirdPartyLoginViewModel()
        again.loginThirdParty("fb-4711", "fb", "", "")
        assertEquals(user.userId, await { again.userState.value }.userId)
    }
}
