/*
 * Makes a Service act as a LifecycleOwner by reporting each start, bind, create and destroy
 * callback to a ServiceLifecycleDispatcher, which drives the exposed lifecycle. Each non-null
 * intent from onStartCommand goes first to IntentDispatcher and then to the subclass's
 * handleIntent. Overrides must call super, or lifecycle events are lost.
 */
package vector.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher

import vector.util.IntentDispatcher

abstract class ServiceEx : Service(), LifecycleOwner {
    /**
     * The dispatcher is built on first access, normally from onCreate or a lifecycle read.
     */
    private val lazyDispatcher = lazy { ServiceLifecycleDispatcher(this) }
    private val dispatcher by lazyDispatcher

    override val lifecycle: Lifecycle get() = dispatcher.lifecycle

    @CallSuper
    override fun onCreate() {
        dispatcher.onServicePreSuperOnCreate()
    }

    @CallSuper
    override fun onStart(intent: Intent?, startId: Int) {
        dispatcher.onServicePreSuperOnStart()
    }

    @CallSuper
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A restarted sticky service can receive a null intent; it skips both handlers.
        intent?.let {
            IntentDispatcher.dispatch(this, it)
            handleIntent(it)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    @CallSuper
    override fun onBind(intent: Intent?): IBinder? {
        dispatcher.onServicePreSuperOnBind()
        // Returning null means clients cannot bind unless a subclass supplies its own binder.
        return null
    }

    @CallSuper
    override fun onDestroy() {
        dispatcher.onServicePreSuperOnDestroy()
    }

    protected abstract fun handleIntent(intent: Intent)
}
