package eth.gson

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * LiveData fields in JSON hold their value: a LiveData is written as its value and read back as a
 * new holder of the field's class carrying the read value.
 */
class LiveTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val raw = type.rawType
        if (!LiveData::class.java.isAssignableFrom(raw)) return null
        val valueType = valueType(type.type, raw)
        val delegate = gson.getAdapter(TypeToken.get(valueType))
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<LiveData<Any?>?>() {
            override fun write(out: JsonWriter, value: LiveData<Any?>?) {
                @Suppress("UNCHECKED_CAST")
                (delegate as TypeAdapter<Any?>).write(out, value?.value)
            }

            override fun read(reader: JsonReader): LiveData<Any?>? = holder(raw, delegate.read(reader))
        } as TypeAdapter<T>
    }

    private fun valueType(type: Type, raw: Class<*>): Type {
        // LiveData's own T, resolved against the field's type (e.g. ListState<String> gives String).
        val resolved = `$Gson$Types`.resolve(type, raw, LiveData::class.java.typeParameters[0])
        return if (resolved is Class<*> || resolved is ParameterizedType) resolved else Any::class.java
    }

    @Suppress("UNCHECKED_CAST")
    private fun holder(raw: Class<*>, value: Any?): LiveData<Any?> {
        val cls = if (raw == LiveData::class.java) MutableLiveData::class.java else raw
        if (value != null) {
            for (c in cls.declaredConstructors) {
                val params = c.parameterTypes
                if (params.size == 1 && box(params[0]).isInstance(value)) {
                    c.isAccessible = true
                    return c.newInstance(value) as LiveData<Any?>
                }
            }
        }
        val holder = cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance() as MutableLiveData<Any?>
        if (value != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) holder.value = value else holder.postValue(value)
        }
        return holder
    }

    private fun box(c: Class<*>): Class<*> = when (c) {
        java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
        java.lang.Integer.TYPE -> java.lang.Integer::class.java
        java.lang.Long.TYPE -> java.lang.Long::class.java
        java.lang.Float.TYPE -> java.lang.Float::class.java
        java.lang.Double.TYPE -> java.lang.Double::class.java
        else -> c
    }
}
