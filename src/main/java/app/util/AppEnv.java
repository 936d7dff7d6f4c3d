/*
 * Static holder for an app Context and an enabled flag, both set by init; the getters return null
 * and false until init runs.
 */
package app.util;

import android.content.Context;
import android.os.Looper;

public class AppEnv {
    private static Context context;
    private static boolean enabled;

    public static Context getContext() {
        return context;
    }

    public static void init(Context ctx, boolean e) {
        context = ctx;
        enabled = e;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

}
