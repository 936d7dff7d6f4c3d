/*
 * Reports the device's active network type and connection state, each time resolving
 * ConnectivityManager through the private reified getSystemService extension on the application
 * context. No state is kept between calls.
 */
package vector.network

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.hardware.camera2.CameraManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

class DefaultNetworkStatus : NetworkStatus {

    override fun getNetworkType(context: Context): NetworkType {
        val manager: ConnectivityManager = context.getSystemService()
        // A null activeNetworkInfo skips the run block, so the elvis returns NONE. Types other
        // than Wi-Fi, mobile and Ethernet also map to NONE.
        manager.activeNetworkInfo?.run {
            return when (type) {
                ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
                ConnectivityManager.TYPE_MOBILE -> NetworkType.CELLULAR
                ConnectivityManager.TYPE_ETHERNET -> NetworkType.ETHERNET
                else -> NetworkType.NONE
            }
        }?: return NetworkType.NONE
    }

    override fun isConnected(context: Context): Boolean {
        val manager: ConnectivityManager = context.getSystemService()
        // With no active network the result is false instead of an exception.
        return manager.activeNetworkInfo?.isConnected ?: false
    }

    override fun isAvailable(context: Context): Boolean {
        val manager: ConnectivityManager = context.getSystemService()
        // Follows the same rule: a missing active network reads as unavailable.
        return manager.activeNetworkInfo?.isAvailable ?: false
    }

    // Looks up a system service on the application context by its manager class.
    private inline fun <reified T : Any> Context.getSystemService(): T {
        // Because the function is inline with a reified T, the class is known at each call site
        // and matched here. Only the ten listed manager types resolve. Any other type throws
        // IllegalArgumentException.
        return when (T::class) {
            ConnectivityManager::class -> applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as T
            ActivityManager::class -> applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as T
            WifiManager::class -> applicationContext.getSystemService(Context.WIFI_SERVICE) as T
            PowerManager::class -> applicationContext.getSystemService(Context.POWER_SERVICE) as T
            NotificationManager::class -> applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as T
            ClipboardManager::class -> applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as T
            WindowManager::class -> applicationContext.getSystemService(Context.WINDOW_SERVICE) as T
            InputMethodManager::class -> applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as T
            LocationManager::class -> applicationContext.getSystemService(Context.LOCATION_SERVICE) as T
            CameraManager::class -> applicationContext.getSystemService(Context.CAMERA_SERVICE) as T
            else -> throw IllegalArgumentException("can not find class")
        }
    }
}
