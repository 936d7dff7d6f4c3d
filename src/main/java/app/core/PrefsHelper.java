/*
 * Reads and writes values in the private SharedPreferences file "pay_config". putValue picks the
 * editor method that matches the value's runtime type and commits with apply, which writes to disk
 * in the background.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public final static Logger.LogTag logTag = new Logger.LogTag(("pay_config"));

    public static String getString2(Context context, String name, String defaultMsg) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_config", Context.MODE_PRIVATE);
        return sharedPreferences.getString(name, defaultMsg);
    }

    /**
     * 不用关心类型直接存储
     * @param context Context参数
     * @param key 键值
     * @param object 存储对象值
     */
    public static void putValue(Context context, String key, Object object) {

        // Null values are ignored, so a key can't be cleared through this method.
        if (null == object) {
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences("pay_config", Context.MODE_PRIVATE).edit();
        // Key and value appear in the log whenever Logger is enabled.
        Logger.info(logTag, "put key:" + key + ", object:" + object);
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        editor.apply();
    }
}
