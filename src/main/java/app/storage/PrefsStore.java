package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.activation.context.AppContextHolder;

/**
 * The preferences file where channel and referrer values are kept between runs.
 */
public class PrefsStore {
    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("install.pre", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String get(String key, String def) {
        return getString(key, def);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
