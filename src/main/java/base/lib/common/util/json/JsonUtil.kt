package base.lib.common.util.json

import vector.json.GsonWrapper

/**
 * JSON helpers over the app's [GsonWrapper].
 */
object JsonUtil {

    private val gson by lazy { GsonWrapper.create() }

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, classOfT: Class<T>): T? = gson.fromJson(json, classOfT)
}
