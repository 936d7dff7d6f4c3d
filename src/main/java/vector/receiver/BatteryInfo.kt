package vector.receiver

/**
 * One battery reading: level in percent, voltage in millivolts, temperature in tenths of a degree.
 */
class BatteryInfo {
    var level = 0
    var voltage = 0
    var temperature = 0
    var status = BatteryStatus.UNKNOWN
    var health = BatteryHealth.UNKNOWN

    enum class BatteryStatus {
        CHARGING, DISCHARGING, FULL, NOT_CHARGING, UNKNOWN
    }

    enum class BatteryHealth {
        COLD, DEAD, GOOD, OVERHEAT, OVER_VOLTAGE, UNSPECIFIED_FAILURE, UNKNOWN
    }
}
