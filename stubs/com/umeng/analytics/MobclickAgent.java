// Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:common is served, but its classes fail the
// verifier under Robolectric). Analytics reporting is not rebuilt: events are dropped.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
    }
}
