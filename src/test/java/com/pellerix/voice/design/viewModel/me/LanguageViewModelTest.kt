package com.pellerix.voice.design.viewModel.me

import android.app.Application
import android.view.View
import com.pellerix.voice.account.AppPreferences
import com.pellerix.voice.floatroom.LocaleHelper
import com.pellerix.voice.profile.FriendRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageViewModelTest {

    /** What the language screen does on a tap, then what the restarted screens apply. */
    private fun switchTo(lan: String): String {
        AppPreferences.setLanguage(lan)
        val vm = LanguageViewModel()
        vm.switchLanguage(lan)
        SignedIn.await { vm.switchResult.value }
        LocaleHelper.applyLocale(RuntimeEnvironment.getApplication())
        return runBlocking { FriendRepository().getUserInfo(me).first() }.language.orEmpty()
    }

    private lateinit var me: String

    @Test
    fun arabicIsStoredAndTurnsTheAppRightToLeftEnglishBack() {
        me = SignedIn.user("5550301").userId
        val config = RuntimeEnvironment.getApplication().resources.configuration

        assertEquals("ar", switchTo("ar"))
        assertTrue(LocaleHelper.isRtl())
        assertEquals(View.LAYOUT_DIRECTION_RTL, config.layoutDirection)

        assertEquals("en", switchTo("en"))
        assertFalse(LocaleHelper.isRtl())
        assertEquals(View.LAYOUT_DIRECTION_LTR, RuntimeEnvironment.getApplication().resources.configuration.layoutDirection)
    }
}
