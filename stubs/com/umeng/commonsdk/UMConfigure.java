// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common is served, but its classes fail the
// verifier under Robolectric). Analytics reporting is not rebuilt: init only records its settings.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }
}
