package lib.basic.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Attaches a bus observer to a subscription's channel for the owner's lifecycle.
 */
object LiveBusObserver {
    @JvmStatic
    fun observe(owner: LifecycleOwner, liveData: LiveData<BusMessage>, observer: Observer<BusMessage>) {
        liveData.observe(owner, observer)
    }

    @JvmStatic
    fun observer(owner: LifecycleOwner, liveData: LiveData<BusMessage>, observer: Observer<BusMessage>) =
        observe(owner, liveData, observer)

    @JvmStatic
    fun bind(owner: LifecycleOwner, liveData: LiveData<BusMessage>, observer: Observer<BusMessage>) =
        observe(owner, liveData, observer)

    @JvmStatic
    fun register(owner: LifecycleOwner, liveData: LiveData<BusMessage>, observer: Observer<BusMessage>) =
        observe(owner, liveData, observer)
}
