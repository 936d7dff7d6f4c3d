package vector.ext

import java.io.Closeable
import java.io.IOException

object Closeables {

    /**
     * Closes [closeable] if there is one, ignoring a failure to close.
     */
    @JvmStatic
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (_: IOException) {
        }
    }
}

fun Closeable?.closeSafe() = Closeables.close(this)
