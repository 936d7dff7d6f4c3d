/*
 * Checks, reads and writes app files and publishes images to the media store, picking the access
 * route by Android version. From Q on, the accessibility check, text reads and object writes go
 * through the private openFileDescriptor helper, which turns the File into a provider Uri and
 * opens it with the content resolver. Before Q, plain File streams and existence checks are used.
 * Read and write failures are caught and logged under the tag "safeUse" rather than rethrown, so
 * callers see null or a silent return.
 */
package vector.source

import android.content.ContentValues
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import vector.ext.closeQuietly
import vector.ext.copyUriToFile
import vector.ext.readString
import vector.ext.writeFile
import vector.util.AndroidVersion
import vector.util.PackageUtils

object FileOps {
    @Throws(FileNotFoundException::class)
    private fun File.openFileDescriptor(context: Context, mode: String = "r"): AssetFileDescriptor? {
        val uri: Uri = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                val authority = PackageUtils.getMetaData("file_provider").orEmpty()
                FileProvider.getUriForFile(context, authority, this)
            }
            else -> Uri.fromFile(this)
        }
        return context.contentResolver.openAssetFileDescriptor(uri, mode)
    }

    /**
     * Only the header is decoded (inJustDecodeBounds), so no pixel memory is allocated. The MIME
     * type comes from the decoder's format detection, for example image/jpeg for a JPEG file.
     */
    private fun getImageMimeType(filePath: String): String {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true

        BitmapFactory.decodeFile(filePath, options)

        return options.outMimeType
    }

    fun isFileAccessible(file: File, context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return file.exists()

        return try {
            // The descriptor is only probed, so it is closed at once. A null descriptor,
            // FileNotFoundException or a file outside the provider's paths all mean false.
            file.openFileDescriptor(context)?.let { it.closeQuietly(); true } ?: false
        } catch (e: FileNotFoundException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    fun isPathAccessible(path: String, context: Context) =
        isFileAccessible(File(path), context)

    /** Read errors are logged and give null. */
    @Throws(FileNotFoundException::class)
    fun readString(file: File, context: Context): String? {
        // From Q the file is read through the provider descriptor, and a null descriptor returns
        // null at once.
        if (AndroidVersion.isAndroidQOrLater()) {
            val assetFileDescriptor = file.openFileDescriptor(context) ?: return null
            val stream = FileInputStream(assetFileDescriptor.fileDescriptor)
            try {
                // Returning inside the inline use block leaves readString directly. use closes the
                // stream, and the finally block also closes the descriptor.
                stream.use { return it.readString() }
            } catch (e: Throwable) {
                Log.e("safeUse", e.message.toString())
            } finally {
                assetFileDescriptor.closeQuietly()
            }
        } else {
            val stream = FileInputStream(file)
            try {
                stream.use { return it.readString() }
            } catch (e: Throwable) {
                Log.e("safeUse", e.message.toString())
            }
        }
        return null
    }

    fun copyFileToUri(file: File, uri: Uri) {
        uri.copyUriToFile(file)
    }

    @Throws(FileNotFoundException::class)
    fun insertIntoMediaStore(file: File, context: Context): Boolean {
        val values = ContentValues()
        val imageContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val contentResolver = context.contentResolver

        if (AndroidVersion.isAndroidQOrLater()) {
            // From Q, the entry is placed relative to DCIM, so a parent of "/Pictures" under
            // external storage becomes "DCIM/Pictures". Before Q, DATA points at the file itself.
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                "DCIM${file.parent?.removePrefix(Environment.getExternalStorageDirectory().absolutePath)}"
            )
        } else {
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
        }
        // The MIME type is taken from the file's content, not from its extension.
        val mimeType = getImageMimeType(file.absolutePath)

        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)

        // A null insert result means the resolver refused the entry, which is reported as false.
        val uri = contentResolver.insert(imageContentUri, values) ?: return false

        // From Q the inserted row has no content yet, so the file's bytes are written into it and
        // that result is returned. Before Q the DATA column already points at the file.
        return if (AndroidVersion.isAndroidQOrLater()) uri.writeFile(context, file) else true
    }

    @Throws(IOException::class)
    fun writeObject(file: File, any: Any, context: Context) {
        if (AndroidVersion.isAndroidQOrLater()) {
            // The descriptor is opened in "w" mode, and a null descriptor skips the write
            // silently.
            val assetFileDescriptor = file.openFileDescriptor(context, "w") ?: return
            val stream = ObjectOutputStream(
                FileOutputStream(assetFileDescriptor.fileDescriptor)
            )
            try {
                stream.use { it.writeObject(any) }
            } catch (e: Throwable) {
                Log.e("safeUse", e.message.toString())
            }
            // The descriptor is closed after use has closed the object stream, whether or not
            // writeObject threw.
            assetFileDescriptor.closeQuietly()
        } else {
            val stream = ObjectOutputStream(FileOutputStream(file))
            try {
                stream.use { it.writeObject(any) }
            } catch (e: Throwable) {
                Log.e("safeUse", e.message.toString())
            }
        }
    }
}
