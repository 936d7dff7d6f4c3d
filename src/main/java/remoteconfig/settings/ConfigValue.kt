/*
 * Reads one configuration value as a boolean, string, number, or object by class or Type.
 */
package remoteconfig.settings

import java.lang.reflect.Type

interface ConfigValue {

    fun asBoolean(): Boolean

    fun asString(): String

    fun asLong(): Long

    fun asDouble(): Double

    fun asInt(): Int

    fun <T> asObject(classOfT: Class<T>): T?

    fun <T> asObject(typeOfT: Type): T?
}
