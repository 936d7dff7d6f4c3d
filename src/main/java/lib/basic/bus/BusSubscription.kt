package lib.basic.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * One subscriber's channel on a bus: every message posted after [BusProvider.subscribe] is set on
 * [liveData] while [owner] is not destroyed; while no observer is active, the latest of each key is
 * set once one is.
 */
class BusSubscription(val owner: LifecycleOwner, val liveData: LiveData<BusMessage>) {
    val observerOwner: LifecycleOwner get() = owner
    val lifecycleOwner: LifecycleOwner get() = owner
    val channel: LiveData<BusMessage> get() = liveData
    val source: LiveData<BusMessage> get() = liveData
    val events: LiveData<BusMessage> get() = liveData

    fun requireHost(): LifecycleOwner = owner

    fun owner(): LifecycleOwner = owner

    fun getIntentFilter(): LiveData<BusMessage> = liveData

    /** Calls [action] with the value of each message posted under [key] while [owner] lives. */
    fun observe(key: String, action: (Any?) -> Unit) {
        LiveBusObserver.observe(owner, liveData) { if (it.key == key) action(it.value) }
    }
}
