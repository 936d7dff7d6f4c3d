package lib.basic.bus

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Keyed event bus: observers bind to an owner and register a handler per key. All instances share
 * one process-wide channel, so an event posted through any of them (or [Context.postEvent]) reaches
 * every bound handler of that key.
 */
open class EventBus {
    fun post(key: String, value: Any? = null) = shared.post(key, value)

    fun send(key: String, value: Any? = null) = post(key, value)

    fun emit(key: String, value: Any? = null) = post(key, value)

    fun bind(owner: LifecycleOwner): Binding = Binding(owner)

    fun bindLifecycle(owner: LifecycleOwner): Binding = bind(owner)

    fun with(owner: LifecycleOwner): Binding = bind(owner)

    class Binding(val owner: LifecycleOwner) {
        fun <T> observe(key: String, action: (T) -> Unit): Binding {
            val subscription = shared.subscribe(owner)
            LiveBusObserver.observe(owner, subscription.liveData) { message ->
                if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED && message.key == key) {
                    @Suppress("UNCHECKED_CAST")
                    action(message.value as T)
                }
            }
            return this
        }

        fun <T> onEvent(key: String, action: (T) -> Unit): Binding = observe(key, action)

        fun observeEvent(key: String, action: () -> Unit): Binding = observe<Any?>(key) { action() }

        fun observeSignal(key: String, action: () -> Unit): Binding = observeEvent(key, action)
    }

    companion object {
        internal val shared = BusProvider()
    }
}

fun EventBus.trigger(key: String, value: Any? = null) = post(key, value)

fun Context.postEvent(key: String, value: Any? = null) = EventBus.shared.post(key, value)
