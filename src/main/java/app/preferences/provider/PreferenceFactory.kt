/*
 * Contract for a factory: initialize with a context first, then create Preferences from settings.
 */
package app.preferences.provider

import android.content.Context
import preferences.core.Preferences
import preferences.core.PreferencesSettings

interface PreferenceFactory {
    fun initialize(context: Context)
    fun createPreferences(settings: PreferencesSettings, multiProcess: Boolean): Preferences
}
