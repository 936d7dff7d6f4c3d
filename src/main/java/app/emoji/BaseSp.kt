package app.emoji

import app.preferences.init.PreferenceInitializer
import app.util2.JsonUtils
import preferences.core.Preferences

/**
 * A named key-value store: each subclass names its file (getSpName) and whether other processes
 * share it. Objects other than primitives and strings are kept as JSON.
 */
abstract class BaseSp {

    private val preferences: Preferences by lazy {
        PreferenceInitializer.PreferencesBuilder()
            .withName(getSpName())
            .withMultiProcess(isMultiProcess())
            .build()
    }

    abstract fun getSpName(): String

    open fun isMultiProcess(): Boolean = false

    fun put(key: String, value: Any?): Boolean =
        when (value) {
            null -> preferences.remove(key)
            is Boolean -> preferences.putBoolean(key, value)
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Double -> preferences.putDouble(key, value)
            is String -> preferences.putString(key, value)
            else -> preferences.putString(key, JsonUtils.toJson(value))
        }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean? = preferences.getBoolean(key, defValue)

    fun getInt(key: String, defValue: Int = 0): Int? = preferences.getInt(key, defValue)

    fun getLong(key: String, defValue: Long = 0L): Long? = preferences.getLong(key, defValue)

    fun getString(key: String, defValue: String = ""): String? = preferences.getString(key, defValue)

    /** The stored JSON text, or null when the key holds none. */
    fun getJsonString(key: String): String? = preferences.getString(key, "").takeIf { it.isNotEmpty() }

    fun remove(key: String) = preferences.remove(key)

    fun clear() = preferences.clear()
}
