package app.util2

import java.security.MessageDigest

object EncryptUtils {

    /** The MD5 digest of the bytes as 32 lower-case hex digits. */
    fun encodeByMD5(data: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(data).joinToString("") { "%02x".format(it) }
}
