/*
 * Typed key-value store contract: getters take a default, setters and removals report success as a
 * Boolean, and edit opens a chainable Editor.
 */
package preferences.core

interface Preferences {
    fun getDouble(key: String, defValue: Double): Double
    fun putLong(key: String, value: Long): Boolean
    fun putBoolean(key: String, value: Boolean): Boolean
    fun clear(): Boolean
    fun contains(key: String): Boolean
    fun putDouble(key: String, value: Double): Boolean
    fun putInt(key: String, value: Int): Boolean
    fun putFloat(key: String, value: Float): Boolean
    fun putString(key: String, value: String): Boolean
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun getFloat(key: String, defValue: Float): Float
    fun getInt(key: String, defValue: Int): Int
    fun getLong(key: String, defValue: Long): Long
    fun getString(key: String, defValue: String): String
    /**
     * Overrides inherit the default of true for flag, since Kotlin does not allow an overriding
     * parameter to redeclare it.
     */
    fun edit(flag: Boolean = true): Editor
    fun getAllKeys(): Array<String>
    fun remove(key: String): Boolean
}
