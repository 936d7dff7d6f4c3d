package app.util2

import com.google.gson.Gson

object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String, classOfT: Class<T>): T? = gson.fromJson(json, classOfT)

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)
}
