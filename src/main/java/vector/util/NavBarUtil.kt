package vector.util

import android.os.Build

object NavBarUtil {

    /**
     * The navigation bar takes a colour from Android 8.0 on.
     */
    @JvmStatic
    fun isNavigationBarColorSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
