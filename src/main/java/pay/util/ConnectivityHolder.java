/*
 * Lazily stores one process-wide ConnectivityManager in a static field the first time an instance
 * is built; later instances leave it unchanged.
 */
package pay.util;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Holds a shared ConnectivityManager.
 */
public class ConnectivityHolder {

    public static ConnectivityManager connectivityManager;

    public ConnectivityHolder(Context context) {
        if (connectivityManager == null) {
            // Any exception is swallowed and leaves the field null, so the next construction tries
            // again.
            try {
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            } catch (Exception ex) {

            }
        }
    }
}
