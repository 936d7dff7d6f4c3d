/*
 * Read-only delegate that caches the initializer's result; the private sentinel lets even a null
 * result be stored.
 */
package vector.ext.lazy

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class LazyValue<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    // Marks that the initializer has not run yet
    private object Uninitialized
    private var value: Any? = Uninitialized

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // The cache belongs to the delegate, not to thisRef, so later reads return the first
        // result whatever receiver they pass.
        if (value == Uninitialized) {
            value = initializer(thisRef, property)
        }
        return value as V
    }
}
