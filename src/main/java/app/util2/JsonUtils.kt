package app.util2

/**
 * JSON through the Gson instance of pay.util.JsonUtils; this adds the reading side.
 */
object JsonUtils {
    @JvmStatic
    fun toJson(value: Any?): String = pay.util.JsonUtils.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String, cls: Class<T>): T = pay.util.JsonUtils.gson.fromJson(json, cls)
}
