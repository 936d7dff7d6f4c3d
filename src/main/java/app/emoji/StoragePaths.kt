package app.emoji

import java.io.File
import vector.AppGlobals

/**
 * Folders under the app's files directory, each returned with a trailing separator.
 */
object StoragePaths {

    /** The folder for files of one extension, e.g. "svga". */
    fun getTypeDir(type: String): String = dir(type)

    fun getImagePath(): String = dir("image")

    fun imageDir(): String = getImagePath()

    fun getGifPath(): String = dir("gif")

    fun getVideoPath(): String = dir("video")

    fun cameraDir(): String = dir("camera")

    fun clipDir(): String = dir("clip")

    private fun dir(name: String): String {
        val base = AppGlobals.appContext.getExternalFilesDir(null) ?: AppGlobals.appContext.filesDir
        return File(base, name).apply { mkdirs() }.path + File.separator
    }
}
