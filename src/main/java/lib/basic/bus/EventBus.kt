package lib.basic.bus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A keyed event bus: post(key, value) hands the value, on the main thread, to every observer of
 * that key; observers are bound to a lifecycle owner and removed when it is destroyed.
 */
open class EventBus {
    private class Entry(val key: String, val owner: LifecycleOwner, val callback: (Any?) -> Unit)

    private val entries = CopyOnWriteArrayList<Entry>()
    private val main = Handler(Looper.getMainLooper())

    fun post(key: String, value: Any? = null) {
        if (Looper.myLooper() == Looper.getMainLooper()) deliver(key, value) else main.post { deliver(key, value) }
    }

    fun emit(key: String) = post(key)

    fun trigger(key: String) = post(key)

    fun send(key: String, value: Any?) = post(key, value)

    private fun deliver(key: String, value: Any?) {
        for (e in entries) {
            if (e.key == key && e.owner.lifecycle.currentState != Lifecycle.State.DESTROYED) e.callback(value)
        }
    }

    fun bind(owner: LifecycleOwner) = Observers(owner)

    fun bindLifecycle(owner: LifecycleOwner) = bind(owner)

    fun with(owner: LifecycleOwner) = bind(owner)

    fun attach(owner: LifecycleOwner) = bind(owner)

    inner class Observers(private val owner: LifecycleOwner) {
        private fun add(key: String, callback: (Any?) -> Unit): Observers {
            val entry = Entry(key, owner, callback)
            entries.add(entry)
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) entries.remove(entry)
            })
            return this
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> observe(key: String, block: (T) -> Unit) = add(key) { block(it as T) }

        fun <T> onEvent(key: String, block: (T) -> Unit) = observe(key, block)

        fun observeSignal(key: String, block: () -> Unit) = add(key) { block() }

        fun observeEvent(key: String, block: () -> Unit) = observeSignal(key, block)

        fun onChange(key: String, block: (Any?) -> Unit) = add(key, block)
    }
}
