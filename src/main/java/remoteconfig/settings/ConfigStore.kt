package remoteconfig.settings

import java.lang.reflect.Type

/**
 * Typed getters fall back to an empty string, zero or false when no default is given. Only
 * getConfigValue, getAll and getObject can return null, and getObject returns null by default.
 */
interface ConfigStore {

    /** Returns a {@link ConfigValue} for the given key.  */
    fun getConfigValue(key: String): ConfigValue?

    /** Returns a {@code Map} of keys to Value instances.  */
    fun getAll(): Map<String, ConfigValue>?

    /** Returns the {@code String} value for the given key.  */
    fun getString(key: String, defaultValue: String = ""): String

    /** Returns the {@code long} value for the given key.  */
    fun getLong(key: String, defaultValue: Long = 0L): Long

    /** Returns the {@code double} value for the given key.  */
    fun getDouble(key: String, defaultValue: Double = 0.0): Double

    /** Returns the {@code int} value for the given key.  */
    fun getInt(key: String, defaultValue: Int = 0): Int

    /** Returns the {@code boolean} value for the given key.  */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean

    /** Returns the {@code Object} value for the given key.  */
    fun <T> getObject(key: String, classOfT: Class<T>, defaultValue: T? = null): T?

    /** Returns the {@code Object} value for the given key.  */
    fun <T> getObject(key: String, typeOfT: Type, defaultValue: T? = null): T?
}
