/*
 * Default factory that builds ContextPreferences from the settings name only, ignoring visit mode
 * and SharedPreferences. It refuses multi-process settings, and the multiProcess argument plays no
 * part.
 */
package app.preferences.provider

import android.content.Context
import preferences.core.Preferences
import preferences.core.PreferencesSettings
import com.pellerix.library.preferences.impl.ContextPreferences
import kotlin.jvm.JvmStatic

open class PreferenceProvider : PreferenceFactory {
    protected var appContext: Context? = null

    override fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    override fun createPreferences(settings: PreferencesSettings, multiProcess: Boolean): Preferences {
        // Throws IllegalStateException if initialize was not called first.
        val context = checkNotNull(appContext) {
            "should call init first"
        }

        // Throws IllegalArgumentException for settings marked multi-process, whatever the
        // multiProcess argument says.
        require(!settings.multiProcess) {
            "multi process not supported"
        }
        return create(context, settings)
    }

    companion object {
        @JvmStatic
        fun create(context: Context, settings: PreferencesSettings): Preferences {
            return ContextPreferences(context, settings.name)
        }
    }
}
