/*
 * A Thread whose action runs only if the referenced value is still reachable when run starts.
 */
package vector.weak

import java.lang.ref.WeakReference

class WeakThread<T>(value: T, private val action: () -> Unit) : Thread() {
    private val reference: WeakReference<T> = WeakReference(value)
    override fun run() {
        reference.get()?.let {
            action()
        }
    }
}
