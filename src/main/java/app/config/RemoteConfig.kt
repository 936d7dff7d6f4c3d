/*
 * Exposes one section/function block of remote config JSON as typed key lookups with caller
 * defaults. Each key's element is wrapped once in a JsonConfigValue and kept in a map that also
 * serves as the lock, so repeated reads reuse the same wrapper and its parsed-object cache.
 */
package app.config

import remoteconfig.settings.ConfigStore
import remoteconfig.settings.ConfigValue
import f.m.feature.loader.log.PLog
import com.google.gson.JsonElement
import java.lang.reflect.Type

class RemoteConfig(sectionKey: String, functionKey: String, private val remoteJsonElement: JsonElement?) : ConfigStore {

    init {
        val logName = "config"
        when (remoteJsonElement) {
            null -> PLog.debug(logName, "sectionKey=$sectionKey, functionKey=$functionKey, remoteJsonElement is empty!")
        }
    }

    private val valueCache by lazy { HashMap<String, ConfigValue>() }

    /**
     * Only hits are cached; a missing key, or a null or non-object element, is checked and logged
     * again on every call.
     */
    private fun findValue(key: String): ConfigValue? {
        val logName = "config"
        // Hits and misses are both looked up under the lock.
        synchronized(valueCache) {
            if (valueCache.containsKey(key)) {
                return valueCache[key]
            }
            val jsonElement = remoteJsonElement
            if (jsonElement != null && jsonElement.isJsonObject && jsonElement.asJsonObject.has(key)) {
                return JsonConfigValue(jsonElement.asJsonObject[key]).also { valueCache[key] = it }
            } else {
                PLog.debug(logName, "can not find the value by " + key + "!")
            }
        }
        return null
    }

    override fun getAll(): Map<String, ConfigValue>? {
        val remoteJsonElement = this.remoteJsonElement
        if (remoteJsonElement == null || !remoteJsonElement.isJsonObject) {
            return null
        }
        synchronized(valueCache) {
            val jsonObject = remoteJsonElement.asJsonObject
            val entries = jsonObject.entrySet()
            // Existing wrappers are kept rather than replaced, so objects they already parsed stay
            // cached.
            val existsKeys = valueCache.keys.toList()
            for (entry in entries) {
                if (!existsKeys.contains(entry.key)) {
                    valueCache[entry.key] = JsonConfigValue(entry.value)
                }
            }
        }

        // Returns a copy, so later cache fills do not change the caller's map.
        return synchronized(valueCache) { valueCache.toMap() }
    }

    override fun getString(key: String, defaultValue: String): String {
        // The default applies only when the key is absent: with {"n":"abc"}, getInt("n", 5)
        // returns 0 from the wrapper, not 5.
        return findValue(key)?.asString() ?: defaultValue
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return findValue(key)?.asInt() ?: defaultValue
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return findValue(key)?.asLong() ?: defaultValue
    }

    override fun <T> getObject(key: String, classOfT: Class<T>, defValue: T?): T? {
        // Here the default also covers a present key whose value fails to parse or parses to null.
        return findValue(key)?.asObject(classOfT) ?: defValue

    }

    override fun <T> getObject(key: String, typeOfT: Type, defValue: T?): T? {
        return findValue(key)?.asObject(typeOfT) ?: defValue
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return findValue(key)?.asDouble() ?: defaultValue
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return findValue(key)?.asBoolean() ?: defaultValue
    }

    override fun getConfigValue(key: String): ConfigValue? {
        return findValue(key)
    }
}
