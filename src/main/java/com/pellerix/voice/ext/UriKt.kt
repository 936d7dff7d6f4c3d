package com.pellerix.voice.ext

import android.net.Uri
import app.emoji.AppLogger
import vector.AppGlobals
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * Read or write errors end the copy and are passed to the caller. Output is flushed either way.
 */
private fun copyStream(inStream: InputStream, outStream: OutputStream) {
    try {
        val buffer = ByteArray(4096)
        var k = 0
        while (inStream.read(buffer).also { k = it } != -1) {
            outStream.write(buffer, 0, k)
        }
    } catch (e: Exception) {
        throw e
    } finally {
        outStream.flush()
    }
}

private fun getFileExtension(uri: Uri): String {
    var extension: String? = null
    try {
        val path = uri.path
        val name = path?.substringAfterLast('/')
        // Takes everything after the first dot of the file name, so "/x/photo.png" gives "png".
        if (name != null && name.indexOf(".") != -1) {
            extension = name.substring(name.indexOf(".") + 1)
        }
    } catch (e: Exception) {
    }
    // Falls back to jpg when there is no dot or nothing follows it.
    if (extension == null || extension.isEmpty()) extension = "jpg"
    return ".$extension"
}

fun Uri.parsePath(): String? {
    val extension = getFileExtension(this)
    var copy: File? = null
    try {
        val inputStream: InputStream? = AppGlobals.appContext.contentResolver.openInputStream(this)
        // The copy goes to a cache temp file, which is deleted when the JVM exits.
        inputStream.use { inStream ->
            copy = File.createTempFile("image_picker", extension, AppGlobals.appContext.cacheDir)
            copy?.deleteOnExit()
            val file = copy
            if (file != null) {
                file.outputStream().buffered().use { outStream ->
                    if (inStream != null) {
                        copyStream(inStream, outStream)
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Errors are logged. A file created before the failure is deleted and no path is returned.
        AppLogger.logInfoTagged("UriExt", "Uri.parsePath() is error. ${e.message}")
        copy?.delete()
        copy = null
    }
    return copy?.path
}
