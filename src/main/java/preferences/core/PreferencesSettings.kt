/*
 * Per-store options; sharedPref is mutable so that migration can release it.
 */
package preferences.core

import android.content.SharedPreferences

data class PreferencesSettings(
    val name: String,
    val visitMode: VisitMode,
    val multiProcess: Boolean,
    var sharedPref: SharedPreferences? = null
)
