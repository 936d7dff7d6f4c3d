package vector.util

import java.security.MessageDigest

/** File names derived from a source path, the same path always giving the same name. */
object FileNameUtils {
    fun nameFor(path: String): String =
        MessageDigest.getInstance("MD5").digest(path.toByteArray()).joinToString("") { "%02x".format(it) }
}
