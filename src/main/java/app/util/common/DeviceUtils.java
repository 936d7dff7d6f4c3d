package app.util.common;

import android.content.Context;

import f.m.feature.api.DeviceIdProvider;
import f.m.feature.loader.ServiceLocator;

/**
 * The device id that activation obtained, or null before it has one.
 */
public class DeviceUtils {
    public static String getDeviceId(Context context) {
        DeviceIdProvider provider = ServiceLocator.load(DeviceIdProvider.class);
        return provider == null ? null : provider.getDeviceId();
    }
}
