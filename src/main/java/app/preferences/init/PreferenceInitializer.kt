/*
 * Sets up lazily created preferences. install first initializes the factory with the context, then
 * stores the application context and the factory on LazyPreferences. The builder collects a name,
 * a visit mode, a multi-process flag and optional SharedPreferences. build checks them and wraps
 * them in PreferencesSettings inside a LazyPreferences. The default factory, PreferenceProvider,
 * rejects settings that ask for multi-process.
 */
package app.preferences.init

import android.content.Context
import android.content.SharedPreferences
import preferences.core.LazyPreferences
import preferences.core.Preferences
import preferences.core.PreferencesSettings
import preferences.core.VisitMode
import app.preferences.provider.PreferenceFactory
import app.preferences.provider.PreferenceProvider
import kotlin.jvm.JvmStatic

object PreferenceInitializer {

    @JvmStatic
    fun install(context: Context, factory: PreferenceFactory = PreferenceProvider()) {
        factory.initialize(context)
        // The application context is stored rather than the passed context, so an Activity is not
        // kept alive.
        LazyPreferences.appContext = context.applicationContext
        LazyPreferences.factory = factory
    }

    @JvmStatic
    fun isEnabled() = LazyPreferences.isEnabled()

    open class PreferencesBuilder {

        // Required; validate rejects null or empty before build reads it.
        protected var name: String? = null

        protected var storageType: VisitMode = VisitMode.DEFAULT

        protected var multiProcess: Boolean = false

        protected var sharedPreferences: SharedPreferences? = null

        fun withName(name: String): PreferencesBuilder {
            this.name = name

            return this
        }

        fun withStorageType(visitMode: VisitMode): PreferencesBuilder {
            storageType = visitMode

            return this
        }

        fun withMultiProcess(multiProcess: Boolean): PreferencesBuilder {
            this.multiProcess = multiProcess

            return this
        }

        fun withSharedPreferences(sharedPreferences: SharedPreferences): PreferencesBuilder {
            this.sharedPreferences = sharedPreferences
            return this
        }

        // Subclasses may override validate; the name!! below throws if an override lets a null
        // name through.
        open fun build(): Preferences {
            validate()

            return LazyPreferences(
                PreferencesSettings(
                    name = name!!,
                    visitMode = storageType,
                    multiProcess = multiProcess,
                    sharedPref = sharedPreferences
                )
            )
        }

        protected open fun validate() {
            if (name.isNullOrEmpty()) {
                throw IllegalArgumentException("preferences name must not be null or empty")
            }
        }
    }
}
