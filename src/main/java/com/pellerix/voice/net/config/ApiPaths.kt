/*
 * Relative endpoint paths for device registration, sign-in, install reporting, app configuration
 * and log upload.
 */
package com.pellerix.voice.net.config

/**
 * API 路径集中定义。
 */
object ApiPaths {

    val logsPath = "api/log/addlogs"

    const val DEVICE_GET_DID = "device/get_did2"
    const val DEVICE_SIGNIN = "device/signin2"
    const val DEVICE_INSTALL = "device/install2"
    const val APP_CONFIG = "api/appconfig/config/get"
}
