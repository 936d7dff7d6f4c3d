package vector.json

import com.google.gson.Gson

object JsonHelper {

    /** A Gson for reading and writing the JSON of web requests. */
    @JvmStatic
    fun create(): Gson = Gson()
}
