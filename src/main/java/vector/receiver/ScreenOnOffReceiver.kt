/*
 * Reports screen state to one callback. It registers for screen-on and screen-off broadcasts
 * through BaseReceiver, and onReceive passes true for ACTION_SCREEN_ON.
 */
package vector.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LifecycleOwner

class ScreenOnOffReceiver : BaseReceiver() {
    private var listener: ((Boolean) -> Unit)? = null
    override fun createFilter(): IntentFilter {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        return filter
    }

    fun observe(owner: LifecycleOwner, onScreenOnOff: (Boolean) -> Unit) {
        registerFor(owner)
        listener = onScreenOnOff
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || isDestroyed()) return
        if (intent.action == Intent.ACTION_SCREEN_ON) {
            listener?.invoke(true)
        } else {
            // Any other action reports false. With this filter, the only other action is
            // ACTION_SCREEN_OFF.
            listener?.invoke(false)
        }
    }
}
