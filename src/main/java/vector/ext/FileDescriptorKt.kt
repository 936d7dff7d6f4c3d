package vector.ext

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import java.io.Closeable
import java.io.File
import java.io.IOException
import vector.appContext

/**
 * Closes and ignores a failing close.
 */
fun Closeable?.closeQuietly() {
    try {
        this?.close()
    } catch (e: IOException) {
    }
}

/**
 * Opens the file through the content resolver: read-write when it exists, else read (which
 * throws FileNotFoundException for a missing file).
 */
fun File.openFileDescriptor(context: Context = appContext): AssetFileDescriptor? =
    context.contentResolver.openAssetFileDescriptor(Uri.fromFile(this), if (exists()) "rw" else "r")

/**
 * Copies [file] into this uri.
 */
fun Uri.copyUriToFile(file: File, context: Context = appContext) = writeFile(context, file)

fun File.isAvailable(context: Context = appContext) = vector.source.FileOps.isFileAccessible(this, context)

fun Uri.copyToFile(file: File, context: Context = appContext) = copy(file, context)

fun Uri.exists() = canOpen()

fun Uri.openAssetFileDescriptor(context: Context = appContext) = openAssetDescriptor(context)

fun getFilePath(uri: Uri, dir: String? = null) = uri.getFilePath(dir)

/**
 * Runs [block] with the uri opened for reading and writing; the descriptor is closed afterwards.
 */
fun Uri.useDescriptor(context: Context = appContext, block: (AssetFileDescriptor) -> Unit) =
    safeDescriptor(context, "rw") { block(this) }
