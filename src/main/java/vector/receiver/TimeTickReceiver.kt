/*
 * Calls a callback with the current time once from observe, then every count minutes or count
 * hours. It does this by counting the per-minute ACTION_TIME_TICK broadcasts in tickCount. A clock
 * change (ACTION_TIME_CHANGED) triggers an immediate callback and restarts the count.
 */
package vector.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LifecycleOwner

class TimeTickReceiver(private val unit: TickUnit, private val count: Long): BaseReceiver() {
    private var listener: ((Long) -> Unit)? = null
    private var tickCount = 0

    override fun createFilter(): IntentFilter {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIME_CHANGED)
        }
        return filter
    }

    fun observe(owner: LifecycleOwner, block: (timeInMillis: Long) -> Unit) {
        registerFor(owner)
        // This first callback runs right away, before any tick. It also runs when registerFor
        // returned early for a destroyed owner.
        block.invoke(System.currentTimeMillis())
        listener = block
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent is not dropped here. Its action is not ACTION_TIME_CHANGED, so it counts
        // as a tick.
        if (isDestroyed()) return
        val currentTimeMillis = System.currentTimeMillis()
        if (intent?.action == Intent.ACTION_TIME_CHANGED) {
            listener?.invoke(currentTimeMillis)
            tickCount = 0
            return
        }
        // TIME_TICK arrives once per minute.
        tickCount++
        when(unit) {
            TickUnit.MINUTE -> {
                // tickCount is at least 1 here, so a count of 1 fires on every tick.
                if (tickCount >= count) {
                    listener?.invoke(currentTimeMillis)
                    tickCount = 0
                }
            }
            TickUnit.HOURS -> {
                // With HOURS and a count of 2, the callback fires on the 120th tick after the last
                // reset.
                if (tickCount >= count * 60) {
                    listener?.invoke(currentTimeMillis)
                    tickCount = 0
                }
            }
            else -> {
            }
        }
    }
}
