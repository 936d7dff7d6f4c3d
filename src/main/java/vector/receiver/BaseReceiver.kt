/*
 * Ties a broadcast receiver's registration to a LifecycleOwner. registerFor stores the owner's
 * lifecycle, registers with the filter from createFilter through the Activity or the Fragment's
 * context, and adds an observer that unregisters on ON_DESTROY. Subclasses check isDestroyed in
 * onReceive to drop broadcasts once that stored lifecycle reaches DESTROYED.
 */
package vector.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class BaseReceiver : BroadcastReceiver() {
    private var lifecycle: Lifecycle? = null

    private fun unregisterFrom(owner: LifecycleOwner) {
        when (owner) {
            is Activity -> {
                owner.unregisterReceiver(this)
            }

            is Fragment -> {
                owner.context?.unregisterReceiver(this)
            }
        }
    }

    /**
     * Returns false until registerFor has stored a lifecycle, because a null lifecycle never
     * equals DESTROYED.
     */
    protected fun isDestroyed(): Boolean {
        return lifecycle?.currentState == Lifecycle.State.DESTROYED
    }

    abstract fun createFilter(): IntentFilter

    fun registerFor(owner: LifecycleOwner) {
        lifecycle = owner.lifecycle
        val isDestroyedWhenStart =
            lifecycle?.currentState == Lifecycle.State.DESTROYED
        // A destroyed owner emits no further ON_DESTROY, so returning here keeps the receiver from
        // being registered with nothing to unregister it, and it also skips adding the observer.
        if (isDestroyedWhenStart) return
        when (owner) {
            is Activity -> {
                owner.registerReceiver(this, createFilter())
            }

            is Fragment -> {
                owner.context?.registerReceiver(this, createFilter())
            }
        }
        // Unregister automatically once the owner is destroyed.
        lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // An owner that is neither an Activity nor a Fragment registered nothing, so
                    // for it this also does nothing.
                    unregisterFrom(owner)
                }
            }
        })
    }
}
