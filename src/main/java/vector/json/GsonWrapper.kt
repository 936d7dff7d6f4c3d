/*
 * Wraps one Gson instance, which is built when the companion create runs. create records any extra
 * type adapter factories and the HTML-escaping choice, then calls buildGson. buildGson combines
 * those factories with two default ones and an exclusion strategy for fields annotated with
 * Exclude. The resulting gson serves every fromJson and toJson call. Because the constructor is
 * private, instances come only from create, so gson is always set before use.
 */
package vector.json

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapterFactory

import eth.gson.EnumTypeAdapterFactory
import eth.gson.LiveTypeAdapterFactory
import eth.gson.Exclude

import java.lang.reflect.Type

class GsonWrapper private constructor(){
    private var escapeHtml = false
    private lateinit var gson: Gson
    private val factories: MutableList<TypeAdapterFactory> = mutableListOf()

    private fun addDefaultFactories() {
        factories.apply {
            add(EnumTypeAdapterFactory())
            add(LiveTypeAdapterFactory())
        }
    }

    /**
     * Reads escapeHtml and factories, so both must be set before this runs; the defaults are
     * appended after the caller's factories.
     */
    private fun buildGson(){
        val builder = GsonBuilder()
            .setExclusionStrategies(AnnotationExclusionStrategy())
        if(!escapeHtml) builder.disableHtmlEscaping()
        addDefaultFactories()
        for (factory in factories) {
            builder.registerTypeAdapterFactory(factory)
        }
        gson = builder.create()
    }

    @Throws(JsonSyntaxException::class)
    fun <T> fromJson(json: String?, classOfT: Class<T>): T? = gson.fromJson(json, classOfT)

    @Throws(JsonSyntaxException::class)
    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson(json, type)

    fun toJson(any: Any?): String = gson.toJson(any)

    /** Skips every field that carries the [Exclude] annotation. */
    class AnnotationExclusionStrategy : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes?): Boolean = f?.getAnnotation(Exclude::class.java) != null
        override fun shouldSkipClass(clazz: Class<*>?): Boolean = false
    }

    companion object Factory {

        @JvmStatic
        fun create(factories: List<TypeAdapterFactory>? = null, escapeHtmlChars: Boolean = true): GsonWrapper {
            // Factories of the two default classes are dropped here so that buildGson does not
            // register them twice. For example, passing [EnumTypeAdapterFactory(), myFactory]
            // leaves only myFactory before the defaults are added.
            return GsonWrapper().also { gsonEngine ->
                factories?.let {
                    // the default factories are added by buildGson itself
                    gsonEngine.factories.addAll(
                        factories.filter { it !is EnumTypeAdapterFactory &&  it !is LiveTypeAdapterFactory }
                    )
                }
                gsonEngine.escapeHtml = escapeHtmlChars
                gsonEngine.buildGson()
            }
        }
    }
}
