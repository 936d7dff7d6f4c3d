/*
 * Implements FileOperations by opening each File's absolute path as a Uri through the content
 * resolver and reading or writing through streams from the returned asset descriptor. Writes open
 * in "wt" mode, which truncates existing content, and reads open in "r". Exceptions thrown while
 * using a stream are logged and turned into false or null. Existence checks use plain file calls
 * when the file is readable and otherwise try opening it through the resolver.
 */
package vector.file2

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.ObjectOutputStream
import vector.ext.canOpen
import vector.ext.copy
import vector.ext.isUri
import vector.ext.toFile
import vector.file.FileOperations

class ContentFileAccessor : FileOperations {
    /**
     * The path string is parsed as a Uri and opened in [mode], read-only by default. The resolver
     * returns null or throws when nothing can be opened.
     */
    private fun openUriDescriptor(path: String, context: Context, mode: String = "r")
            = context.contentResolver.openAssetFileDescriptor(
        Uri.parse(path),
        mode
    )

    private fun openDescriptor(file: File, context: Context, mode: String = "r"): AssetFileDescriptor? {
        return openUriDescriptor(file.absolutePath, context, mode)
    }

    override fun exists2(file: File, context: Context): Boolean {
        val filePath = file.absolutePath
        return if (filePath.isUri) {
            Uri.parse(filePath).canOpen(context)
        } else {
            // A readable file is judged by exists(); an unreadable one may still open through the
            // resolver, so its file Uri is tried instead.
            if (file.canRead()) file.exists()
            else Uri.fromFile(file).canOpen(context)
        }
    }

    override fun writeObject(file: File, obj: Any, context: Context): Boolean {
        return openDescriptor(file, context, "wt")?.createOutputStream()
            ?.let { ObjectOutputStream(it) }
            ?.let { stream ->
                // Errors while writing or closing are logged, not thrown
                try {
                    stream.use { os ->
                        os.writeObject(obj)
                        // The true from use becomes the result, while the catch's null falls
                        // through to the trailing ?: false.
                        true
                    }
                } catch (e: Throwable) {
                    Log.e("safeUse", e.message.toString())
                    null
                }
            } ?: false
    }

    override fun writeBytes(file: File, bytes: ByteArray, context: Context): Boolean {
        return openDescriptor(file, context, "wt")?.createOutputStream()?.let { stream ->
            try {
                stream.use {
                    it.write(bytes)
                    // A descriptor that cannot produce a stream also ends at the trailing ?:
                    // false.
                    true
                }
            } catch (e: Throwable) {
                Log.e("safeUse", e.message.toString())
                null
            }
        } ?: false
    }

    override fun readBytes(file: File, context: Context): ByteArray? {
        return openDescriptor(file, context)?.createInputStream()?.let { stream ->
            try {
                stream.use { it.readBytes() }
            } catch (e: Throwable) {
                Log.e("safeUse", e.message.toString())
                null
            }
        }
    }

    override fun readBitmap(file: File, options: BitmapFactory.Options?, context: Context): Bitmap? {
        // use closes the descriptor after decoding; the result is null if the data cannot be
        // decoded.
        return openDescriptor(file, context)?.use { BitmapFactory.decodeFileDescriptor(it.fileDescriptor, null, options) }
    }


    // 容错性比较强，同时可以检查文件权限
    override fun pathExists(path: String, context: Context): Boolean {
        return if (!path.isUri) path.toFile().run {
            // This inner return leaves pathExists directly from inside run.
            return if (canRead()) exists()
            else Uri.fromFile(path.toFile()).canOpen(context)
        } else Uri.parse(path).canOpen(context)
    }

    override fun copyFile(src: File, dest: File, context: Context): Boolean {
        // The copy goes through the Uri extension, and the context is not passed to it.
        return Uri.parse(src.absolutePath).copy(dest)
    }
}
