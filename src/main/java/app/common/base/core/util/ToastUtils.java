package app.common.base.core.util;

import android.widget.Toast;

import vector.AppGlobals;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    public static void show(int resId) {
        Toast.makeText(AppGlobals.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showText(String text) {
        Toast.makeText(AppGlobals.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
