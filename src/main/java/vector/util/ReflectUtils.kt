package vector.util

import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

object ReflectUtils {

    val classResolver = ClassResolver()

    /**
     * Finds the type argument of an object's generic superclasses that extends a given class.
     */
    class ClassResolver {
        /**
         * The first type argument, from the object's class up, that is a subclass of [bound];
         * null when there is none.
         */
        fun resolve(any: Any, bound: KClass<*>): KClass<*>? {
            var type: Class<*>? = any.javaClass
            while (type != null && type != Any::class.java) {
                val generic = type.genericSuperclass
                if (generic is ParameterizedType) {
                    generic.actualTypeArguments.forEach { arg ->
                        val raw = (arg as? ParameterizedType)?.rawType ?: arg
                        if (raw is Class<*> && bound.java.isAssignableFrom(raw)) return raw.kotlin
                    }
                }
                type = type.superclass
            }
            return null
        }
    }
}
