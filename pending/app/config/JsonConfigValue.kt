package app.config

import remoteconfig.settings.ConfigValue
import f.m.feature.loader.log.PLog
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Lenient view of one JSON value. Each conversion falls back to 0, 0.0 or false instead of
 * throwing when the type doesn't match.
 */
class JsonConfigValue(private val jsonElement: JsonElement) : ConfigValue {
    override fun asString(): String {
        // String primitives come back unquoted. Numbers, booleans, objects, arrays and JSON null
        // come back as JSON text, e.g. 5 gives "5".
        return if (jsonElement.isJsonPrimitive) {
            val jsonPrimitive = jsonElement.asJsonPrimitive
            if (jsonPrimitive.isString) {
                jsonPrimitive.asString
            } else {
                jsonElement.toString()
            }
        } else jsonElement.toString()
    }

    override fun asInt(): Int {
        if (jsonElement.isJsonPrimitive) {
            val jsonPrimitive = jsonElement.asJsonPrimitive
            if (jsonPrimitive.isNumber) {
                // Number primitives are narrowed, e.g. 3.7 gives 3. A string such as "12" is
                // parsed, but "12.0" fails parsing and falls through to 0.
                return jsonPrimitive.asInt
            } else if (jsonPrimitive.isString) {
                try {
                    return Integer.parseInt(jsonPrimitive.asString)
                } catch (error: NumberFormatException) {
                    PLog.errorWithThrowable(TAG, "configValue is $jsonElement and asInt error", error)
                }
            }
        }
        // Reached for objects, arrays, JSON null, booleans and unparsable strings.
        return 0
    }

    override fun asLong(): Long {
        if (jsonElement.isJsonPrimitive) {
            val jsonPrimitive = jsonElement.asJsonPrimitive
            if (jsonPrimitive.isNumber) {
                return jsonPrimitive.asLong
            } else if (jsonPrimitive.isString) {
                try {
                    return java.lang.Long.parseLong(jsonPrimitive.asString)
                } catch (error: NumberFormatException) {
                    PLog.errorWithThrowable(TAG, "configValue is $jsonElement and asLong error", error)
                }
            }
        }
        return 0
    }

    /**
     * Holds the first object decoded, whatever classOfT was. Later calls return it as is. A null
     * result is never cached, so it is decoded again.
     */
    private var classValue: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun <T> asObject(classOfT: Class<T>): T? {
        // T is erased, so this cast checks nothing here.
        return classValue?.let { it as T }
                ?: try {
                    RemoteConfigManager.gson.fromJson(jsonElement, classOfT).also { classValue = it }
                } catch (error: Exception) {
                    PLog.errorWithThrowable(TAG, "configValue is $jsonElement and asObject($classOfT) error", error)
                    null
                }
    }

    /**
     * Kept apart from classValue, so decoding by Class and by Type never share a result.
     */
    private var typeValue: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun <T> asObject(typeOfT: Type): T? {
        return typeValue?.let { it as T }
                ?: try {
                    RemoteConfigManager.gson.fromJson<T>(jsonElement, typeOfT).also { typeValue = it }
                } catch (error: Exception) {
                    PLog.errorWithThrowable(TAG, "configValue is $jsonElement and asObject($typeOfT) error", error)
                    null
                }
    }

    override fun asDouble(): Double {
        if (jsonElement.isJsonPrimitive) {
            val jsonPrimitive = jsonElement.asJsonPrimitive
            if (jsonPrimitive.isNumber) {
                return jsonPrimitive.asDouble
            } else if (jsonPrimitive.isString) {
                try {
                    return java.lang.Double.parseDouble(jsonPrimitive.asString)
                } catch (error: NumberFormatException) {
                    PLog.errorWithThrowable(TAG, "configValue is $jsonElement and asDouble error", error)
                }
            }
        }
        return 0.0
    }

    override fun asBoolean(): Boolean {
        if (jsonElement.isJsonPrimitive) {
            val jsonPrimitive = jsonElement.asJsonPrimitive
            if (jsonPrimitive.isBoolean) {
                return jsonPrimitive.asBoolean
            } else if (jsonPrimitive.isString) {
                try {
                    // parseBoolean never throws. Anything but "true", in any letter case, gives
                    // false.
                    return java.lang.Boolean.parseBoolean(jsonPrimitive.asString)
                } catch (error: Exception) {
                    PLog.errorWithThrowable(TAG, "configValue is $jsonElement and asBoolean error", error)
                }
            }
        }
        return false
    }
}
