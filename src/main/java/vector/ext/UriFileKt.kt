/*
 * Extension functions that move data between content or file Uris and local files. getFilePath
 * ties most of them together: getFileName derives a name, a path is built under the chosen or
 * cache directory, isInsideDir checks that the path stays inside it, and copy streams the content
 * there. Failures come back as false or null instead of exceptions. The descriptor helpers open an
 * AssetFileDescriptor through openAssetDescriptor and close it after use.
 */
package vector.ext

import kotlin.let
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import vector.AppGlobals
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

/**
 * uri/file
 */

fun Uri.copy(file: File, context: Context = AppGlobals.appContext) = copy(file.absolutePath, context)

/**
 * Opens the Uri through the content resolver and streams it into destPath, replacing any file
 * already there; returns false when the resolver gives no stream or any exception is thrown.
 */
fun Uri.copy(destPath: String, context: Context = AppGlobals.appContext): Boolean {
    return try {
        context.contentResolver.openInputStream(this)?.use { input ->
            FileOutputStream(destPath).use { output ->
                input.copyTo(output)
                input.closeSafe()
                output.closeSafe()
                true
            }
        } ?: false
    } catch (e: Exception) {
        false
    }
}

/**
 * Only probes read access: the descriptor is closed as soon as it opens, and a null Uri gives
 * false.
 */
fun Uri?.canOpen(context: Context = AppGlobals.appContext): Boolean {
    this ?: return false
    return try {
        this.openAssetDescriptor().also {
            it?.close()
        } != null
    } catch (e: Exception) {
        false
    }
}

/**
 * For content Uris, reads the display name column from the first row the provider returns; if that
 * yields nothing, falls back to the last segment of the Uri path, so "/docs/a/report.pdf" gives
 * "report.pdf".
 */
fun Uri.getFileName(context: Context): String? {
    var result: String? = null
    if ("content" == scheme) {
        try {
            val cursor = context.applicationContext.contentResolver.query(this, arrayOf(MediaStore.Images.ImageColumns.DISPLAY_NAME), null, null, null)
            result = cursor?.use {
                if (it.moveToFirst()) {
                    it.getString(it.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME))
                } else null
            }
        } catch (e: Exception) {
        }
    }
    if (result == null) {
        result = path
        val cut = result?.lastIndexOf('/')
        if (cut != -1) {
            if (cut != null) {
                result = result?.substring(cut + 1)
            }
        }
    }
    return result
}

/**
 * Copies the Uri into dir, or into the cache dir when dir is null, under its own file name and
 * returns the new path; returns null when there is no name, the path leaves the dir, or the copy
 * fails.
 */
fun Uri.getFilePath(dir: String? = null, context: Context = AppGlobals.appContext): String? {

    val parent = dir?.let { File(it) } ?: context.cacheDir
    val name = getFileName(context)
    if (name.isNullOrEmpty())
        return null
    val path = "$parent${File.separator}$name"
    // A name such as "../x" resolves to a canonical path outside parent, so it is rejected before
    // anything is written.
    if (!isInsideDir(parent, File(path)))
        return null
    if (!this.copy(path, context))
        return null
    return path
}

private fun isInsideDir(dir: File, file: File): Boolean {
    return try {
        val base = dir.canonicalPath
        // The trailing separator keeps a sibling such as "/cache2/f" from matching the base
        // "/cache".
        val prefix = if (base.endsWith(File.separator)) base else base + File.separator
        file.canonicalPath.startsWith(prefix)
    } catch (e: Exception) {
        false
    }
}

val String.isUri: Boolean
    get() = startsWith("content://") || startsWith("file://")

/**
 * Requests only a persistable read grant, not write access.
 */
fun Uri?.persistUriPermission() {
    this ?: return
    AppGlobals.appContext.contentResolver.takePersistableUriPermission(
            this, Intent.FLAG_GRANT_READ_URI_PERMISSION
    )
}

fun Uri?.closeDescriptor(context: Context = AppGlobals.appContext, mode: String = "r") {
    this.openAssetDescriptor(context, mode).closeSafe()
}

fun Uri?.openAssetDescriptor(context: Context = AppGlobals.appContext, mode: String = "r"): AssetFileDescriptor? {
    return this?.let {
        context.contentResolver.openAssetFileDescriptor(it, mode)
    }
}

/**
 * Runs block on the open descriptor and closes it in finally even if block throws; nothing runs
 * when no descriptor opens.
 */
fun Uri.safeDescriptor(context: Context = AppGlobals.appContext, mode: String = "r", block: AssetFileDescriptor.() -> Unit) {
    openAssetDescriptor(context, mode)?.let { descriptor ->
        try {
            descriptor.block()
        } finally {
            descriptor.closeSafe()
        }
    }
}

/**
 * A Uri with no scheme is treated as a plain file path; any scheme other than file or content
 * gives null.
 */
fun Uri.toInputStream(context: Context = AppGlobals.appContext): InputStream? = when {
    "file" == scheme || scheme == null -> path?.let { FileInputStream(it) }
    "content" == scheme -> context.contentResolver.openInputStream(this)
    else -> null
}

/**
 * The output stream is flushed before use closes it; a null output stream from the resolver gives
 * false.
 */
fun Uri.writeFile(context: Context, file: File): Boolean {
    val input = FileInputStream(file)
    // any failure while copying is logged and reported as false
    return try {
        input.use {
            context.contentResolver.openOutputStream(this)?.use { os ->
                it.copyTo(os)
                os.flush()
                true
            } ?: false
        }
    } catch (e: Throwable) {
        Log.e("safeUse", e.message.toString())
        false
    }
}
