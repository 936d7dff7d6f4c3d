package lib.basic.bus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A message bus: each [subscribe] gets its own channel; [post] sets the message on every channel
 * whose owner is not destroyed, on the main thread. While a channel has no active observer it keeps
 * the latest message of each key and sets them in posting order once it is active again. Messages
 * posted before a subscription are not replayed to it. All buses (ServiceBus, ActivityBus, ImBus,
 * the EventBus objects) share one process-wide list of channels, so a key posted on any of them
 * reaches its observers on the others.
 */
open class BusProvider {
    private inner class Channel(val owner: LifecycleOwner) {
        private val kept = LinkedHashMap<String, BusMessage>()
        val liveData = object : MutableLiveData<BusMessage>() {
            override fun setValue(value: BusMessage?) {
                if (hasActiveObservers() || value == null) return super.setValue(value)
                kept.remove(value.key)
                kept[value.key] = value
            }

            // Posted: the owner's observers become active one after another during the same ON_START.
            override fun onActive() {
                mainHandler.post { kept.values.toList().also { kept.clear() }.forEach { value = it } }
            }
        }
    }

    private val channels get() = sharedChannels
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    val bus: BusProvider get() = this
    val AppBus: BusProvider get() = this
    val instance: BusProvider get() = this
    val EventTracker: BusProvider get() = this

    fun subscribe(owner: LifecycleOwner): BusSubscription {
        val channel = Channel(owner)
        if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            channels.add(channel)
            val remove = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) channels.remove(channel)
            }
            runOnMain { owner.lifecycle.addObserver(remove) }
        }
        return BusSubscription(owner, channel.liveData)
    }

    fun of(owner: LifecycleOwner): BusSubscription = subscribe(owner)

    fun with(owner: LifecycleOwner): BusSubscription = subscribe(owner)

    fun post(key: String, value: Any? = null) = dispatch(BusMessage(key, value))

    fun postError(key: String, error: Any?) = dispatch(BusMessage(key, null, error))

    fun postValue(key: String, value: Any? = null) = post(key, value)

    fun send(key: String, value: Any? = null) = post(key, value)

    fun track(key: String, value: Any? = null) = post(key, value)

    fun broadcast(key: String, value: Any? = null) = post(key, value)

    private fun dispatch(message: BusMessage) = runOnMain {
        for (channel in channels) channel.liveData.value = message
    }

    private fun runOnMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    companion object {
        private val sharedChannels = CopyOnWriteArrayList<Channel>()

        @JvmStatic
        fun post(bus: BusProvider, key: String, value: Any? = null) = bus.post(key, value)
    }
}
