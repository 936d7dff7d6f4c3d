package app.util;

import android.util.Log;

public class LogUtils {
    public static void print(String tag, String msg) {
        Log.d(tag, msg);
    }
}
