package app.image.display;

import android.os.Build;
import android.text.TextUtils;

import app.util2.AppInfo;

public class UriUtils {

    public static final String DRAWABLE_SCHEME = "drawable://";
    /**
     * Equals 786432; isAnimatedGif requires AppInfo.getMemorySize() to be at least this.
     */
    private static final int GIF_MEMORY_LIMIT = 3 * 256 * 1024;

    public static int getDrawableResId(String uri) {
        if (isDrawableUri(uri)) {
            try {
                return Integer.valueOf(uri.substring(DRAWABLE_SCHEME.length()));
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * jpg --> webp
     */
    public static String toWebpUri(String src) {
        // Replaces the last three characters, e.g. "a/b.jpg" becomes "a/b.webp". Only
        // all-lowercase or all-uppercase endings match, so "b.Jpg", null and empty input are
        // returned unchanged.
        try {
            if (src != null && !src.equals("")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    if (src.endsWith("jpg") || src.endsWith("JPG")) {
                        src = src.substring(0, src.length() - 3);
                        src += "webp";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return src;
    }

    /**
     * A ".gif" uri counts only when the memory size reaches the limit and the device is not low on memory.
     */
    public static boolean isAnimatedGif(String uri) {
        // The suffix check is case-sensitive, so "a.GIF" returns false before memory is consulted.
        return !TextUtils.isEmpty(uri) &&
                uri.endsWith(".gif") &&
                AppInfo.getMemorySize() >= GIF_MEMORY_LIMIT &&
                !AppInfo.isLowMemory();
    }

    public static boolean isValidUri(String uri) {
        // Rejects null, empty and whitespace-only strings, e.g. "  " trims to "" and fails.
        return !TextUtils.isEmpty(uri) && !TextUtils.isEmpty(uri.trim());
    }

    public static boolean isDrawableUri(String uri) {
        return !TextUtils.isEmpty(uri) && uri.startsWith(DRAWABLE_SCHEME);
    }
}
