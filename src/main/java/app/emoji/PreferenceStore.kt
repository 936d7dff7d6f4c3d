package app.emoji

import app.preferences.init.PreferenceInitializer
import preferences.core.Preferences

/**
 * A named preferences file; while isEnabled() is false, reads give the defaults and writes are
 * skipped.
 */
abstract class PreferenceStore {

    private val preferences: Preferences by lazy {
        PreferenceInitializer.PreferencesBuilder().withName(preferenceName()).build()
    }

    abstract fun preferenceName(): String

    open fun isEnabled(): Boolean = true

    fun getInt(key: String, defValue: Int): Int = if (isEnabled()) preferences.getInt(key, defValue) else defValue

    fun getLong(key: String, defValue: Long): Long = if (isEnabled()) preferences.getLong(key, defValue) else defValue

    fun putInt(key: String, value: Int) {
        if (isEnabled()) preferences.putInt(key, value)
    }

    fun putLong(key: String, value: Long) {
        if (isEnabled()) preferences.putLong(key, value)
    }
}
