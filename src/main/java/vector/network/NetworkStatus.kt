package vector.network

import android.content.Context

/**
 * The device's network connection.
 */
interface NetworkStatus {
    fun getNetworkType(context: Context): NetworkType

    fun isConnected(context: Context): Boolean

    fun isAvailable(context: Context): Boolean
}

enum class NetworkType {
    WIFI, CELLULAR, ETHERNET, NONE
}
