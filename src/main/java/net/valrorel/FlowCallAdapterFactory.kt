/*
 * Retrofit asks this factory for an adapter for each service method. It handles only methods
 * returning Flow and builds a FlowCallAdapter for the element type.
 */
package net.valrorel

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Retrofit

class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory.
        if (getRawType(returnType) != Flow::class.java) {
            return null
        }

        check(returnType is ParameterizedType) {
            "Flow return type must be parameterized as Flow<T> or Flow<out T>"
        }

        // For Flow<out User>, the upper bound User becomes the body type.
        val responseType = getParameterUpperBound(0, returnType)
        return FlowCallAdapter<Any>(responseType)
    }
}
