package com.pellerix.voice.design.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.widget.TextView
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.ui.activity.SplashActivity
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import com.pellerix.voice.design.viewModel.me.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Google, Facebook, Snapchat and Twitter have no sign-in service here: each ends in the login home's failure toast. */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyLoginTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun failed() {
        SignedIn.await {
            ShadowToast.getLatestToast()?.view?.also { DataBindingUtil.getBinding<ViewDataBinding>(it)?.executePendingBindings() }
                ?.let { texts(it) }?.takeIf { "Login failed, please try again" in it }
        }
        ShadowToast.reset()
    }

    private fun texts(v: View): List<String> = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    private fun button(home: Activity, text: String): View =
        ArrayList<View>().also { home.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
            .firstNotNullOf { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }

    @Test
    fun eachThirdPartySignInEndsInTheFailureToast() {
        // As at a process start on a device (the Facebook SDK initializes in its provider).
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS)
            .providers.forEach { app.contentResolver.acquireContentProviderClient(it.authority.split(";")[0]) }
        backend.BackendServer.start()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val controller = Robolectric.buildActivity(LoginHomeActivity::class.java, SignedIn.await { shadowOf(app).nextStartedActivity }).setup()
        val home = controller.get()

        button(home, "Twitter").performClick()
        failed()
        button(home, "Snapchat").performClick()
        failed()

        // Google and Facebook start their SDK's sign-in screen, which comes back without an account.
        button(home, "Continue with Google").performClick()
        val google = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(google.intent, Activity.RESULT_CANCELED, Intent())
        failed()
        button(home, "Continue with Facebook").performClick()
        val facebook = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null)
        failed()

        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(home.isFinishing)
        assertNull(UserPreferences.getUser())
        assertFalse(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == MainActivity::class.java.name })

        // With an id handed in as a provider would, the thirdLogin path signs in and opens main.
        home.viewModel.loginThirdParty("7001", "tw", "Tess", "")
        assertEquals(MainActivity::class.java.name, SignedIn.await { shadowOf(home).nextStartedActivity }.component!!.className)
        assertEquals("Tess", UserPreferences.getUser()?.nickname)
    }
}
