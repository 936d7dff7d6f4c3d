/*
 * Drives a LifecycleRegistry for the given owner by posting each lifecycle event to the front of
 * the calling thread's handler queue. Posting a new event first runs any still-pending one, so
 * observers get events in call order. Observers are added and removed directly on the registry.
 */
package vector.design.ui.dialog

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * 生命周期 分发者
 */
internal class LifecycleDispatcher(provider: LifecycleOwner) {
    private val registry = LifecycleRegistry(provider)
    private val handler = Handler()

    private var pendingTask: DispatchTask? = null

    val lifecycle: Lifecycle
        get() = registry

    /**
     * Runs the previous task inline before queuing the next one. For example, dispatchDestroy
     * delivers ON_STOP at once and queues ON_DESTROY, and the handler's later run of the old task
     * then does nothing.
     */
    private fun postEvent(event: Lifecycle.Event) {
        pendingTask?.run()
        pendingTask = DispatchTask(registry, event)
        handler.postAtFrontOfQueue(pendingTask!!)
    }

    fun addObserver(observer: LifecycleObserver) {
        registry.addObserver(observer)
    }

    fun dispatchCreate() {
        postEvent(Lifecycle.Event.ON_CREATE)
    }

    fun dispatchDestroy() {
        postEvent(Lifecycle.Event.ON_STOP)
        postEvent(Lifecycle.Event.ON_DESTROY)
    }

    fun dispatchStart() {
        postEvent(Lifecycle.Event.ON_START)
    }

    fun dispatchStop() {
        postEvent(Lifecycle.Event.ON_STOP)
    }

    fun removeObserver(observer: LifecycleObserver) {
        registry.removeObserver(observer)
    }

    class DispatchTask(private val owner: LifecycleRegistry, val event: Lifecycle.Event) : Runnable {
        /**
         * Set after the first run, so a task run both inline and by the handler delivers its event
         * only once.
         */
        private var dispatched = false
        override fun run() {
            if (!dispatched) {
                owner.handleLifecycleEvent(event)
                dispatched = true
            }
        }
    }
}
