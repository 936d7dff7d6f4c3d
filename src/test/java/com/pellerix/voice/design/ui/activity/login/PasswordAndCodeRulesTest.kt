package com.pellerix.voice.design.ui.activity.login

import android.os.Looper
import android.view.View
import com.pellerix.voice.R
import com.pellerix.voice.design.ui.activity.MainActivity
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasswordAndCodeRulesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun awaitScreen(): String {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it.component!!.className }
            Thread.sleep(20)
        }
        throw AssertionError("no screen was started")
    }

    /** The texts the app's toasts showed (a bound custom view each). */
    private fun toasts(): List<String> = shadowOf(app).shownToasts.map { t ->
        DataBindingUtil.getBinding<ViewDataBinding>(t.view!!)?.executePendingBindings()
        ((t.view as ViewGroup).getChildAt(0) as TextView).text.toString()
    }

    @Test
    fun passwordNeedsSixCharactersWithoutSpacesAndTheCodeFourDigits() {
        backend.BackendServer.start()
        val intent = SetPwdActivityCreator.newIntent(app, 1, "49", "DE", "5550188")
        val screen = Robolectric.buildActivity(SetPwdActivity::class.java, intent).setup().get()
        for (bad in listOf("abc12", "abc 123")) {
            screen.passwordWatcher.block(bad, 0, 0, bad.length)
            screen.submitClickListener.block(View(screen))
            assertEquals(app.getString(R.string.invalid_pwd), toasts().last())
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)

        screen.passwordWatcher.block("abc123", 0, 0, 6)
        screen.submitClickListener.block(View(screen))
        // Registered with the stand-in, then on to the main screen.
        assertEquals(MainActivity::class.java.name, awaitScreen())

        // The code is checked once four digits are typed.
        val codeIntent = InputVerificationCodeActivityCreator.newIntent(app, 1, "49", "DE", "5550189")
        val code = Robolectric.buildActivity(InputVerificationCodeActivity::class.java, codeIntent).setup().get()
        code.codeInputWatcher.block("12", 0, 0, 2)
        code.codeInputWatcher.block("0000", 0, 0, 4)
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The stand-in sent another code, so this one is refused and the user stays here.
        assertTrue(toasts().contains(app.getString(R.string.wrong_verification_code)))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
