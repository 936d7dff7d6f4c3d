/*
 * String keys for the web config entry, a web URL and the shark help URL.
 */
package com.pellerix.voice.constants

object WebConfigKeys {
    const val WEB_CONFIG = "web_config"
    const val WEB_URL = "web_url"
    const val SHARK_HELP_URL = "shark_help_url"
}
