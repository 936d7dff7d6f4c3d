package framework.module.feature.service.api

/**
 * The device id that activation obtained, or null before it has one.
 */
interface DeviceDataReader {
    val deviceId: String
}
