/*
 * Wraps Kotlin's lazy with a chosen thread-safety mode, exposing both its value and whether it has
 * been computed.
 */
package vector.ext

class LazyValue<out T>(lazyMode: LazyThreadSafetyMode, initializer: () -> T)

{
    private val lazy = kotlin.lazy(lazyMode, initializer)
    fun getValue() = lazy.value

    val isInitialized get() = lazy.isInitialized()
}
