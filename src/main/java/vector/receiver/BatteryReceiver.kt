/*
 * Turns ACTION_BATTERY_CHANGED broadcasts into BatteryInfo values for one callback. observe
 * registers through BaseReceiver and then stores the callback. onReceive copies voltage and
 * temperature in the broadcast's own units, rescales the level to a percentage, and maps the
 * status and health codes onto BatteryInfo's enums, where any unmatched code becomes UNKNOWN.
 */
package vector.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.LifecycleOwner

class BatteryReceiver : BaseReceiver() {
    private var listener: ((BatteryInfo) -> Unit)? = null
    override fun createFilter(): IntentFilter {
        return IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    }

    fun observe(owner: LifecycleOwner, onBatteryChanged: (BatteryInfo) -> Unit) {
        registerFor(owner)
        listener = onBatteryChanged
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts with no intent, or that arrive after the owner's lifecycle is destroyed, are
        // ignored.
        if (intent == null || isDestroyed()) return
        val batteryInfo = BatteryInfo()
        // A missing voltage or temperature extra is stored as 0.
        batteryInfo.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
        batteryInfo.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
        var level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        // A missing level and scale give 0 and 100, so the level passes through unchanged as 0.
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        // Convert to a percentage when the scale is not 100.
        level = if (scale != 100) (level * 100f / scale).toInt() else level
        // The level has been rescaled by this point. Level 50 on scale 200 gives (50 * 100f /
        // 200).toInt() = 25. The float division keeps the fraction until toInt truncates it, so 1
        // on scale 3 gives 33.
        batteryInfo.level = level
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        batteryInfo.status = when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> BatteryInfo.BatteryStatus.CHARGING
            BatteryManager.BATTERY_STATUS_DISCHARGING -> BatteryInfo.BatteryStatus.DISCHARGING
            BatteryManager.BATTERY_STATUS_FULL -> BatteryInfo.BatteryStatus.FULL
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> BatteryInfo.BatteryStatus.NOT_CHARGING
            else -> BatteryInfo.BatteryStatus.UNKNOWN
        }
        batteryInfo.health = when (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)) {
            BatteryManager.BATTERY_HEALTH_COLD -> BatteryInfo.BatteryHealth.COLD
            BatteryManager.BATTERY_HEALTH_DEAD -> BatteryInfo.BatteryHealth.DEAD
            BatteryManager.BATTERY_HEALTH_GOOD -> BatteryInfo.BatteryHealth.GOOD
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> BatteryInfo.BatteryHealth.OVERHEAT
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> BatteryInfo.BatteryHealth.OVER_VOLTAGE
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> BatteryInfo.BatteryHealth.UNSPECIFIED_FAILURE
            else -> BatteryInfo.BatteryHealth.UNKNOWN
        }
        // A new BatteryInfo is built for each broadcast. Nothing is delivered while no listener
        // has been set.
        listener?.invoke(batteryInfo)
    }
}
