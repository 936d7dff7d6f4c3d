/*
 * Reads the current Wi-Fi signal strength through WifiManager using the app context.
 */
package com.pellerix.voice.floatroom

import android.content.Context
import android.net.wifi.WifiManager
import app.lib.common.base.util.NetworkUtil
import vector.AppGlobals

//获取网络rssi
object WifiSignalUtil {
    private const val wifiType = "wifi"
    private const val unknownNetworkType = "unknown"

    val wifiRssi: Int
        get() {
            // Stays 0 when the network type is not "wifi" or the Wi-Fi manager or its connection
            // info is unavailable, so 0 means no reading was taken.
            var rssi = 0
            val networkType = NetworkUtil.getNetworkType(AppGlobals.getAppContext())
            if (networkType == wifiType) {
                val wifiManager =
                    AppGlobals.getAppContext().getSystemService(Context.WIFI_SERVICE) as WifiManager?
                val wifiInfo = wifiManager?.connectionInfo
                if (wifiInfo != null) {
                    rssi = wifiInfo.rssi
                }
            }
            return rssi
        }

}
