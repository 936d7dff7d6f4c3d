package app.emoji

import android.content.Context
import android.content.SharedPreferences
import app.util2.JsonUtils
import vector.AppGlobals

/**
 * A named SharedPreferences file: primitives and strings are stored as they are, other values
 * as JSON.
 */
abstract class BaseSp {

    abstract fun getSpName(): String

    abstract fun isMultiProcess(): Boolean

    private val sp: SharedPreferences
        get() = AppGlobals.getAppContext().getSharedPreferences(
            getSpName(),
            if (isMultiProcess()) Context.MODE_MULTI_PROCESS else Context.MODE_PRIVATE
        )

    fun put(key: String, value: Any?): Boolean {
        val editor = sp.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> editor.putString(key, JsonUtils.toJson(value))
        }
        return editor.commit()
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean? = sp.getBoolean(key, default)

    fun getInt(key: String, default: Int = 0): Int? = sp.getInt(key, default)

    fun getLong(key: String, default: Long = 0L): Long? = sp.getLong(key, default)

    fun getString(key: String, default: String? = null): String? = sp.getString(key, default)

    fun getJsonString(key: String): String? = sp.getString(key, null)
}
