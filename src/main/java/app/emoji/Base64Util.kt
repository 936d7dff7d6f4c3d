/*
 * Wraps Android's Base64 codec with DEFAULT flags, logging any failure under TAG and returning
 * null instead of throwing, so callers must handle null.
 */
package app.emoji

import android.util.Base64

object Base64Util {
    private const val TAG = "Base64Util"

    fun decode(base64Str: String): ByteArray? {
        return try {
            Base64.decode(base64Str, Base64.DEFAULT)
        } catch (e: Exception) {
            val errorInfo = e.message
            AppLogger.logInfoTagged(TAG, "base64str decode failure: $errorInfo")
            null
        }
    }

    fun encode(bytes: ByteArray): String? {
        return try {
            // DEFAULT wraps encoded output into lines of 76 characters.
            Base64.encodeToString(bytes, Base64.DEFAULT)
        } catch (e: Exception) {
            val errorInfo = e.message
            AppLogger.logInfoTagged(TAG, "bytes encode failure: $errorInfo")
            null
        }
    }
}
