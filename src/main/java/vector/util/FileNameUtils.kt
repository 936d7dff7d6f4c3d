package vector.util

import app.util2.EncryptUtils

/**
 * File names derived from a source path, the same path giving the same name.
 */
object FileNameUtils {

    /** The MD5 of [path] in hex, so any path gives a safe, fixed-length name. */
    fun nameFor(path: String): String = EncryptUtils.encodeByMD5(path.toByteArray())
}
