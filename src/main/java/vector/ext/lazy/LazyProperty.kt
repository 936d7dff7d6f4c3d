/*
 * Read-only property delegate that runs the initializer on the first getValue and returns the
 * stored result on every later read.
 */
package vector.ext.lazy

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class LazyProperty<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    // Marks that the initializer has not run yet
    private object Uninitialized
    private var value: Any? = Uninitialized

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // If the initializer throws, the sentinel stays in place, so the next read tries the
        // initializer again.
        if (this.value == Uninitialized) {
            this.value = initializer(thisRef, property)
        }
        return this.value as V
    }
}
