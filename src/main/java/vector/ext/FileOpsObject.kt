package vector.ext

import java.io.File

/**
 * The file extensions of FileOps.kt for callers that reach them through one object.
 */
object FileOps {
    @JvmStatic
    fun delete(file: File?): Boolean = file.deleteRecursively()

    @JvmStatic
    fun sizeOf(file: File): Long = file.getSize()
}
