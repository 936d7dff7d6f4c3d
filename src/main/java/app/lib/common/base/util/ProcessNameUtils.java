package app.lib.common.base.util;

import android.text.TextUtils;

/**
 * Tells the app's main process (named as the package) from its other processes.
 */
public class ProcessNameUtils {
    public static boolean isPackageProcess(String packageName, String processName) {
        return !TextUtils.isEmpty(packageName) && packageName.equals(processName);
    }
}
