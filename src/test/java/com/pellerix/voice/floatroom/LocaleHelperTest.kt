package com.pellerix.voice.floatroom

import android.app.Application
import android.view.View
import app.preferences.init.PreferenceInitializer
import app.preferences.provider.MultiProcessPreferenceProvider
import com.pellerix.voice.account.AppPreferences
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
class LocaleHelperTest {

    @Test
    fun arabicTurnsTheAppRightToLeftAndEnglishBack() {
        val app = RuntimeEnvironment.getApplication()
        vector.appContext = app
        PreferenceInitializer.install(app, MultiProcessPreferenceProvider())

        AppPreferences.setLanguage("ar")
        LocaleHelper.applyLocale(app)
        assertTrue(LocaleHelper.isRtl())
        assertEquals("ar", app.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, app.resources.configuration.layoutDirection)

        AppPreferences.setLanguage("en")
        LocaleHelper.applyLocale(app)
        assertFalse(LocaleHelper.isRtl())
        assertEquals(View.LAYOUT_DIRECTION_LTR, app.resources.configuration.layoutDirection)
    }
}
