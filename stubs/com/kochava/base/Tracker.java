// Stand-in for the Kochava tracker SDK (not served). Attribution comes from Kochava's servers,
// which this host cannot reach, so no attribution is known: getAttribution returns "" and the
// update listener is kept but not called.
package com.kochava.base;

import android.content.Context;

public class Tracker {
    private static Configuration configuration;

    public static void configure(Configuration config) {
        configuration = config;
    }

    public static String getAttribution() {
        return "";
    }

    public interface AttributionUpdateListener {
        void onAttributionUpdated(String attribution);
    }

    public static class Configuration {
        private final Context context;
        private String appGuid;
        private AttributionUpdateListener listener;

        public Configuration(Context context) {
            this.context = context;
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setAttributionUpdateListener(AttributionUpdateListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
