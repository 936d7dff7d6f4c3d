package app.emoji

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import vector.AppGlobals

/**
 * One SharedPreferences file per subclass, named by [getSpName]. Objects other than the plain
 * types are stored as their JSON.
 */
abstract class BaseSp {

    abstract fun getSpName(): String

    open fun isMultiProcess(): Boolean = false

    private val sp: SharedPreferences
        get() = AppGlobals.appContext.getSharedPreferences(getSpName(), Context.MODE_PRIVATE)

    fun put(key: String, value: Any?): Boolean {
        val editor = sp.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> editor.putString(key, Gson().toJson(value))
        }
        return editor.commit()
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean? = sp.getBoolean(key, default)

    fun getInt(key: String, default: Int = 0): Int? = sp.getInt(key, default)

    fun getLong(key: String, default: Long = 0L): Long? = sp.getLong(key, default)

    fun getString(key: String, default: String? = null): String? = sp.getString(key, default)

    fun getJsonString(key: String): String? = sp.getString(key, null)
}
