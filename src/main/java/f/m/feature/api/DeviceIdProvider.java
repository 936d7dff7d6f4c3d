package f.m.feature.api;

/**
 * Gives the device id that activation obtained, or null before it has one.
 */
public interface DeviceIdProvider {
    String getDeviceId();
}
