package vector.util

import android.os.Build

/**
 * The Android version the app runs on, read once by [init].
 */
class AndroidVersion private constructor() {

    /**
     * The release name, such as "10".
     */
    var version: String = Build.VERSION.RELEASE ?: ""
        private set

    var sdkInt: Int = Build.VERSION.SDK_INT
        private set

    companion object {
        @JvmStatic
        val instance = AndroidVersion()

        @JvmStatic
        fun init() {
            instance.version = Build.VERSION.RELEASE ?: ""
            instance.sdkInt = Build.VERSION.SDK_INT
        }

        /**
         * Android 10 (Q), with scoped storage, or later.
         */
        @JvmStatic
        fun isAndroidQOrLater(): Boolean = instance.sdkInt >= Build.VERSION_CODES.Q
    }
}
