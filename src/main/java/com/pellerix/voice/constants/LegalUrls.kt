/*
 * Groups the terms of service and privacy policy page addresses with three numeric settings: a
 * timeout, a retry count and a default limit.
 */
package com.pellerix.voice.constants

object LegalUrls {
    const val TERMS_OF_SERVICE_URL = "https://www.voiceapp.example/terms-of-service"
    const val PRIVACY_POLICY_URL = "https://www.voiceapp.example/privacy-policy"

    const val DEFAULT_TIMEOUT = 60
    const val MAX_RETRIES = 10
    const val DEFAULT_LIMIT = 1
}
