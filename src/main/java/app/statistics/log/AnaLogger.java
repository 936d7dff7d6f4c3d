/*
 * Owns one background thread and a main-thread handler for posting work. It also gates debug
 * logging on the config's debug flag and caches the app's version name and code from the package
 * manager. The static initializer creates both handlers, so the background thread starts the first
 * time the class is used.
 */
package app.statistics.log;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.statistics.StatisticsManager;

public class AnaLogger {
    public static final String ADD_TAG = "Ana-add";
    public static final String TAG_PREFIX = "Ana-";
    private static Handler backgroundHandler;
    private static Handler mainHandler;
    private static String versionName = "";
    private static String versionCode = "";

    static {
        // All background posts run in order on this single thread.
        HandlerThread handlerThread = new HandlerThread("statistics_back_run");
        handlerThread.start();
        backgroundHandler = new Handler(handlerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Schedule immediate execution in background
     */
    public static void postBackground(Runnable runnable) {
        backgroundHandler.post(runnable);
    }

    /**
     * Schedule execution in background
     */
    public static void postBackgroundDelayed(Runnable runnable, long delay) {
        backgroundHandler.postDelayed(runnable, delay);
    }

    public static void debugAdd(String message) {
        // getConfig throws before StatisticsManager.init, so these log calls must come after init.
        if (StatisticsManager.getConfig() != null && StatisticsManager.getConfig().isDebug()) {
            Log.d(ADD_TAG, message);
        }
    }

    public static void debug(String message) {
        if (StatisticsManager.getConfig() != null && StatisticsManager.getConfig().isDebug()) {
            Log.d(TAG_PREFIX, message);
        }
    }

    public static String getVersionName(Context context) {
        if (TextUtils.isEmpty(versionName)) {
            loadVersionInfo(context);
        }
        return versionName;
    }

    public static String getVersionCode(Context context) {
        // Both getters key the cache on versionName, so the first call to either one also loads
        // versionCode.
        if (TextUtils.isEmpty(versionName)) {
            loadVersionInfo(context);
        }
        return versionCode;
    }

    private static void loadVersionInfo(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            // From API 28 the long version code is read; older releases use the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = String.valueOf(info.getLongVersionCode());
            } else {
                versionCode = String.valueOf(info.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the fields keep their earlier values, which start empty, so the
            // next getter call tries again.
            e.printStackTrace();
        }
    }

    public static void postMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void removeBackground(Runnable runnable) {
        // Removes only pending posts of this exact Runnable from the background queue, not one
        // that is already running.
        backgroundHandler.removeCallbacks(runnable);
    }
}
