package app.lib.common.base.util;

import android.content.Context;

import app.core.AdvertisingInfo;
import app.util2.NetworkUtils;

/**
 * Network state for the statistics upload.
 */
public class NetworkUtil {
    public static String getNetworkType(Context context) {
        return AdvertisingInfo.getNetworkType(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
