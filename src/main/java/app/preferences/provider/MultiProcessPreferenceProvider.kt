/*
 * Factory that also accepts multi-process settings. Settings without the flag, or calls made with
 * multiProcess = true, get the base ContextPreferences. Otherwise the visit mode picks
 * NamedPreferences or SharedPreferencesAdapter.
 */
package app.preferences.provider

import preferences.core.Preferences
import preferences.core.PreferencesSettings
import preferences.core.VisitMode
import com.pellerix.library.preferences.impl.NamedPreferences
import com.pellerix.library.preferences.impl.SharedPreferencesAdapter

open class MultiProcessPreferenceProvider : PreferenceProvider() {
    override fun createPreferences(
        settings: PreferencesSettings,
        multiProcess: Boolean
    ): Preferences {
        // Throws IllegalStateException until initialize has stored a context.
        val context = checkNotNull(appContext) {
            "should call init first"
        }
        return if (!settings.multiProcess || multiProcess) {
            create(context, settings)
        } else {
            // Used as an expression, so it must cover every VisitMode value.
            when (settings.visitMode) {
                VisitMode.DEFAULT -> NamedPreferences(context, settings.name)
                VisitMode.RAW -> SharedPreferencesAdapter(context, settings.name)
            }
        }
    }
}
