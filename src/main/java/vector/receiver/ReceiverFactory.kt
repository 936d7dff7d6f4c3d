/*
 * Creates each receiver kind. The time-tick receiver defaults to one callback per minute, and
 * count sets how many units pass between callbacks.
 */
package vector.receiver

object ReceiverFactory {
    fun newBatteryReceiver(): BatteryReceiver {
        return BatteryReceiver()
    }

    fun newScreenOnOffReceiver(): ScreenOnOffReceiver {
        return ScreenOnOffReceiver()
    }

    fun newTimeTickReceiver(
        unit: TickUnit = TickUnit.MINUTE,
        count: Long = 1
    ): TimeTickReceiver {
        return TimeTickReceiver(unit, count)
    }
}
