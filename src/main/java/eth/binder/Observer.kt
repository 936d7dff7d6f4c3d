/*
 * Keeps callbacks and calls them on dispatch, each optionally tied to a weakly held
 * LifecycleOwner. Registering with an owner hooks its lifecycle so the entry removes itself on
 * destroy.
 */
package eth.binder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class Observer<R> {
    /**
     * Lazy, so a dispatch before any observe returns without creating the list.
     */
    private val observers = lazy {
        mutableListOf<Pair<WeakReference<LifecycleOwner>?, (R) -> Unit>>()
    }

    fun observe(lifecycleOwner: LifecycleOwner? = null, action: (R) -> Unit) {
        val ob = if (lifecycleOwner == null) null to action else WeakReference(lifecycleOwner) to action
        lifecycleOwner?.lifecycle?.apply {
            addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when(event) {
                        Lifecycle.Event.ON_DESTROY -> {
                            // Clears the reference, removes this exact pair and unregisters the
                            // hook.
                            ob.first?.clear()
                            observers.value.remove(ob)
                            lifecycleOwner.lifecycle.removeObserver(this)
                        }
                        else -> Unit
                    }
                }
            })
        }
        observers.value.add(ob)
    }

    fun dispatch(r: R) {
        if (!observers.isInitialized()) return
        observers.value.forEach {
            val ref = it.first
            if (ref == null) {
                it.second(r)
                return@forEach
            }
            // Entries whose owner was collected or destroyed are skipped but stay listed, while
            // entries with no owner always run.
            val owner = ref.get() ?: return@forEach
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                it.second(r)
            }
        }
    }
}
