package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

/**
 * Device facts the pay requests send: the advertising id fetched by GaidFetchThread, the package
 * and the network type.
 */
public class AdvertisingInfo {

    public static String gaid;

    public static String getPackageName(Context context) {
        return context == null ? null : context.getPackageName();
    }

    /**
     * "wifi", "mobile", another type name in lower case, or "none" with no active network.
     */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            return info.getTypeName().toLowerCase(Locale.ROOT);
        } catch (Exception e) {
            return "none";
        }
    }
}
