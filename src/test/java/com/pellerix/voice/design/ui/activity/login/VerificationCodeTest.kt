package com.pellerix.voice.design.ui.activity.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.ui.activity.SplashActivity
import com.pellerix.voice.design.ui.activity.live.RoomScreen.all
import com.pellerix.voice.design.viewModel.me.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** From the phone login, India picked: register by SMS code, then reset the forgotten password the same way and log in with it. */
@RunWith(RobolectricTestRunner::class)
class VerificationCodeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun next(): Intent = SignedIn.await { shadowOf(app).nextStartedActivity }

    /** The phone login with India picked from its country list and [phone] typed in. */
    private fun login(phone: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivityCreator.newIntent(app)).setup().get()
        SignedIn.await { login.viewModel.countryPrefix.value?.takeIf { it == "+49" } }
        login.countryClickListener.block(View(login))
        val pick = next()
        val list = Robolectric.buildActivity(SelectCountryActivity::class.java, pick).setup().get()
        val india = SignedIn.await { list.viewModel.displayItems.value?.indexOfFirst { it.flag == "IN" }?.takeIf { it >= 0 } }
        list.itemClickListener.block(View(list), india)
        shadowOf(login).receiveResult(pick, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        assertEquals("+91", login.viewModel.countryPrefix.value)
        login.window.decorView.all(EditText::class.java).first().setText(phone)
        return login
    }

    /** Sends a code to [phone], types it in and sets [password]; ends on the main screen. */
    private fun codeThenPassword(start: (LoginActivity) -> Unit, phone: String, password: String) {
        start(login(phone))
        val get = Robolectric.buildActivity(GetVerificationCodeActivity::class.java, next()).setup().get()
        // Register and Forgot take the country picked on the login screen.
        SignedIn.await { get.viewModel.countryCodeText.value?.takeIf { it == "+91" } }
        get.phoneTextWatcher.block(phone, 0, 0, phone.length)
        get.sendCodeClick.block(View(get))
        val input = Robolectric.buildActivity(InputVerificationCodeActivity::class.java, next()).setup().get()
        val code = BackendServer.start().codeFor("91$phone")
        // A half-typed code deleted at once leaves every box empty.
        val boxes = input.findViewById<ViewGroup>(R.id.input_verification_code_tv_layout).all(TextView::class.java)
        input.codeInputWatcher.block("12", 0, 0, 2)
        input.codeInputWatcher.block("", 0, 2, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("", "", "", ""), boxes.map { it.text.toString() })
        input.codeInputWatcher.block(code, 0, 0, 4)
        val set = Robolectric.buildActivity(SetPwdActivity::class.java, next()).setup().get()
        set.passwordWatcher.block(password, 0, 0, password.length)
        set.submitClickListener.block(View(set))
        assertEquals(MainActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun registerByCodeThenResetTheForgottenPassword() {
        BackendServer.start()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(LoginHomeActivity::class.java.name, next().component!!.className)

        codeThenPassword({ it.registerClickListener.block(View(it)) }, "5550161", "first1")
        val uid = UserPreferences.getUser()!!.uid
        assertEquals("IN", UserPreferences.getUser()!!.country)
        UserPreferences.clear()

        codeThenPassword({ it.forgotPasswordClickListener.block(View(it)) }, "5550161", "second2")
        assertEquals(uid, UserPreferences.getUser()!!.uid)
        UserPreferences.clear()

        // The phone login takes the new password.
        val login = login("5550161")
        login.window.decorView.all(EditText::class.java)[1].setText("second2")
        login.loginClickListener.block(View(login))
        assertEquals(MainActivity::class.java.name, next().component!!.className)
        assertEquals(uid, UserPreferences.getUser()!!.uid)
    }
}
