/*
 * Fetches the advertising ID on its own thread, trying AdvertisingUtil.getGaidBlocking first and
 * then getGaidFallback. It publishes the result, possibly null, to AdvertisingInfo.gaid.
 * startIfAbsent starts a fetch only while that field is empty.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

public class GaidFetchThread extends Thread {
    public Context appContext; // 应用上下文，避免内存泄漏
    public String gaid = null;

    public GaidFetchThread(Context context) {
        // With a null context, appContext stays null and run does nothing.
        if (context == null) {
            return;
        }
        this.appContext = context.getApplicationContext(); // 使用Application Context
    }

    @Override
    public void run() {
        super.run();
        try {
            if (appContext == null) {
                return;
            }

            // The blocking lookup is allowed here because run executes off the main thread.
            if (TextUtils.isEmpty(gaid)) {
                gaid = AdvertisingUtil.getGaidBlocking(appContext);
            }

            if (TextUtils.isEmpty(gaid)) {
                gaid = AdvertisingUtil.getGaidFallback(appContext);
            }

            AdvertisingInfo.gaid = gaid;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startIfAbsent(Context context) {
        if (TextUtils.isEmpty(AdvertisingInfo.gaid)) {
            new GaidFetchThread(context).start();
        }
    }
}
