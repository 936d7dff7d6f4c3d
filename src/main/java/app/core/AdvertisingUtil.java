/*
 * Reads the device advertising ID in two ways. getGaidBlocking queries the Google Play services
 * client directly and must run off the main thread. getGaidFallback takes the gaid field from
 * PayUiUtils.getAdvertisingId. Both return null instead of throwing when the lookup fails.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.pay.callback.ui.PayUiUtils;

public class AdvertisingUtil {

    public static final Logger.LogTag logTag = new Logger.LogTag(("AdvertisingUtil"));

    public static String getGaidBlocking(Context ctx) {
        // The client call blocks, so a caller on the main thread gets IllegalThreadStateException
        // rather than a stalled UI.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalThreadStateException("Can not be called in main thread!");
        }

        String gaid = null;
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(logTag, "AdvertisingUtil get gaid exception");
        }

        // A failed lookup leaves adInfo null, and null is returned.
        if (null == adInfo) {
            return gaid;
        }

        gaid = adInfo.getId();
        Logger.info(logTag, "AdvertisingUtil: gaid - " + gaid);

        return gaid;
    }

    public static String getGaidFallback(Context context) {
        String gaid = null;
        // Any exception is swallowed and null is returned, including the one raised when
        // PayUiUtils returns null.
        try {
            gaid = PayUiUtils.getAdvertisingId(context).gaid;
            Logger.info(logTag, "getGaid -- 2 -- " + gaid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gaid;
    }
}
