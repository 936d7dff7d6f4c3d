package app.state.listener

/**
 * Told of every raw value a flow binder receives, before the binder stores it.
 */
interface Listener {
    fun onResult(value: Any?)
}
