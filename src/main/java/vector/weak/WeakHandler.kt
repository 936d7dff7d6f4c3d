/*
 * A Handler on the creating thread's looper that runs the callback only while the referenced value
 * has not been collected.
 */
package vector.weak

import android.os.Handler
import android.os.Message

import java.lang.ref.WeakReference

class WeakHandler<T>(value: T, private val callback: (Message) -> Unit) : Handler() {
    private val reference: WeakReference<T> = WeakReference(value)

    override fun handleMessage(msg: Message) {
        reference.get()?.let {
            callback(msg)
        }
    }
}
