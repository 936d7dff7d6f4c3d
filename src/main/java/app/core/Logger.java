/*
 * Wraps android.util.Log with tags prefixed "NPay_" and one switch, read once at class load from
 * Log.isLoggable("NPay_", VERBOSE). When the switch is off, debug, info and error return 0 without
 * logging. errorAlways logs regardless.
 */
package app.core;

import android.util.Log;

import pay.manager.PayManager;

public final class Logger {

    public static final class LogTag {
        public final String name;

        public LogTag(String tag) {
            // Trims the tag so prefix plus tag fit in 23 characters: a 20-character tag gives
            // overflow 2 and is cut to 18, for 23 in total.
            int overflow = tag.length() + "NPay_".length() - 23;
            StringBuilder builder = new StringBuilder("NPay_");
            if (overflow > 0) {
                tag = tag.substring(0, tag.length() - overflow);
            }
            builder.append(tag);
            this.name = builder.toString();
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    public static boolean enabled = Log.isLoggable("NPay_", Log.VERBOSE);

    public static int debug(LogTag tag, String message) {
        return enabled ? Log.d(tag.name, String.valueOf(message)) : 0;
    }

    public static int info(LogTag tag, String message) {
        return enabled ? Log.i(tag.name, String.valueOf(message)) : 0;
    }

    public static int error(LogTag tag, String message) {
        return enabled ? Log.e(tag.name, String.valueOf(message)) : 0;
    }

    public static int errorAlways(LogTag tag, String message) {
        return Log.e(tag.name, String.valueOf(message));
    }

    public static boolean isDebugMode() {
        return PayManager.getInstance().isDebugMode();
    }
}
