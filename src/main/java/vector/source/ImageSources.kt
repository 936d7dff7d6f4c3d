/*
 * Builds DataSource wrappers from a Uri, File or path string, choosing UriSource or FileSource by
 * Android version, and decodes a Bitmap from either kind.
 */
package vector.source

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import vector.ext.isUri
import vector.ext.openAssetFileDescriptor
import vector.storage.local.FileSource
import vector.storage.local.UriSource
import vector.util.AndroidVersion

fun DataSource.toBitMap(options: BitmapFactory.Options?): Bitmap? {
    return when (this) {
        is FileSource -> BitmapFactory.decodeFile(getPath(""), options)
        is UriSource -> {
            // use closes the asset descriptor once decoding finishes.
            uri.openAssetFileDescriptor().use { afd ->
                BitmapFactory.decodeFileDescriptor(afd?.fileDescriptor, null, options)
            }
        }
        else -> {
            // Any other DataSource type yields no bitmap.
            null
        }
    }
}

fun fromUri(uri: Uri): DataSource {
    return UriSource(uri)
}

fun fromFile(file: File): DataSource? = when {
    AndroidVersion.isAndroidQOrLater() -> UriSource(Uri.fromFile(file))
    else -> FileSource(file)
}

fun fromPath(path: String): DataSource = when {
    AndroidVersion.isAndroidQOrLater() -> when {
        path.isUri -> {
            UriSource(Uri.parse(path))
        }
        File(path).canRead() -> {
            val file = File(path)
            FileSource(file)
        }
        else -> UriSource(Uri.fromFile(File(path)))
    }
    else -> FileSource(File(path))
}
