package app.binding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Lazily initialized value.
 *
 * @param initializer Lambda function to be called on first access to get the initialized value
 */
 class LazyValue<in T, out V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    /**
     * This private sentinel cannot equal any V. A null returned by the initializer is therefore
     * cached and not computed again.
     */
    private object Uninitialized

    private var value: Any? = Uninitialized

    override operator fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == Uninitialized) {
            value = initializer(thisRef, property)
        }
        // Past the check, value only holds what initializer returned, so the cast yields a V.
        @Suppress("UNCHECKED_CAST")
        return value as V
    }
}
