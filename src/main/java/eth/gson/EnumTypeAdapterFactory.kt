package eth.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Enums in JSON: written by name (or its @SerializedName), read from a name or an ordinal; a value
 * that names no constant reads as null instead of failing the whole response.
 */
class EnumTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        var raw: Class<*> = type.rawType
        if (!Enum::class.java.isAssignableFrom(raw) || raw == Enum::class.java) return null
        if (!raw.isEnum) raw = raw.superclass
        val constants = raw.enumConstants ?: return null
        val byName = HashMap<String, Any>()
        val toName = HashMap<Any, String>()
        for (constant in constants) {
            val name = (constant as Enum<*>).name
            val serialized = raw.getField(name).getAnnotation(SerializedName::class.java)
            val jsonName = serialized?.value ?: name
            byName[jsonName] = constant
            serialized?.alternate?.forEach { byName[it] = constant }
            toName[constant] = jsonName
        }
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<Any?>() {
            override fun write(out: JsonWriter, value: Any?) {
                if (value == null) out.nullValue() else out.value(toName[value])
            }

            override fun read(reader: JsonReader): Any? = when (reader.peek()) {
                JsonToken.NULL -> { reader.nextNull(); null }
                JsonToken.NUMBER -> constants.getOrNull(reader.nextInt())
                else -> byName[reader.nextString()]
            }
        } as TypeAdapter<T>
    }
}
