package com.pellerix.voice.net.config

/**
 * Bare host:port values with no scheme or trailing slash; ServiceHost repeats these hosts as full
 * URLs.
 */
object HostConstants {

    const val APP_NAME = "voiceapp"
    private const val API_PATH = "api/voiceapp-api"
    private const val DOMAIN = "voiceapp.example"

    /** Test host of the legacy service */
    private const val LEGACY_HOST = "203.0.113.20:8008"

    /** Test host of the business APIs */
    private const val API_HOST = "203.0.113.10:8001"

    /** Test host of activation, statistics and remote config */
    private const val DEBUG_HOST = "203.0.113.10:8009"

}
