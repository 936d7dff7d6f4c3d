/*
 * Static wrapper around a single SharedPreferences file named "activation.pre", opened through
 * PrefsFactory with the AppContextHolder context on first use by any method. Reads return the
 * caller's default when the key is missing. Writes use one editor per value and commit
 * synchronously, returning the commit result, while a lock on the preferences object keeps writes
 * from interleaving. Listener registration ignores null listeners.
 */
package app.activation.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.activation.context.AppContextHolder;
import app.util.prefs.PrefsFactory;

class SharedPrefs {
    private static SharedPreferences prefs;
    private static String prefName = "activation.pre";

    /**
     * Opens the file lazily, so AppContextHolder must already hold a context when the first read
     * or write happens.
     */
    private static void ensureInit() {
        if (prefs == null) {
            init(AppContextHolder.getContext());
        }
    }

    public static boolean contains(String key) {
        ensureInit();
        return prefs.contains(key);
    }

    public static int readInt(String key, int def) {
        ensureInit();
        return prefs.getInt(key, def);
    }

    public static long readLong(String key, long def) {
        ensureInit();
        return prefs.getLong(key, def);
    }

    public static String readString(String key, String def) {
        ensureInit();
        return prefs.getString(key, def);
    }

    public static boolean readBoolean(String key, boolean def) {
        ensureInit();
        return prefs.getBoolean(key, def);
    }

    private static void init(Context context) {
        String name = prefName;
        prefs = PrefsFactory.getPreferences(context, name);
    }

    public static boolean writeInt(String key, int value) {
        ensureInit();
        synchronized (prefs) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            // Commit writes before returning and reports false if the write fails, so callers can
            // check the result and block the calling thread meanwhile.
            return editor.commit();
        }
    }

    public static boolean writeLong(String key, long value) {
        ensureInit();
        synchronized (prefs) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            return editor.commit();
        }
    }

    public static boolean writeString(String key, String value) {
        ensureInit();
        synchronized (prefs) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            return editor.commit();
        }
    }

    public static boolean writeBoolean(String key, boolean value) {
        ensureInit();
        synchronized (prefs) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            return editor.commit();
        }
    }

    /**
     * Registration goes to the shared preferences object, so a listener is told of changes made
     * through any write method here.
     */
    public static void registerListener(SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener) {
        if (preferenceChangeListener == null) {
            return;
        }
        ensureInit();
        prefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    public static void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener) {
        if (preferenceChangeListener == null) {
            return;
        }
        ensureInit();
        prefs.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
    }
}
