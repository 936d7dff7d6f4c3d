/*
 * Implements the operations directly on java.io files and ignores the context argument in every
 * method. Streams are opened before each try block, so an opening failure reaches the caller as
 * the declared exception. Failures during the read or write are logged under the tag "safeUse" and
 * turned into false or null.
 */
package vector.file

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import vector.ext.toFile

class LegacyFileStore : FileOperations {
    @Throws(FileNotFoundException::class)
    override fun writeBytes(file: File, bytes: ByteArray, context: Context): Boolean {
        // Opening the stream truncates an existing file, and a missing parent directory throws
        // here, outside the catch.
        val stream = FileOutputStream(file)
        val written: Boolean? = try {
            stream.use {
                it.write(bytes)
                true
            }
        } catch (e: Throwable) {
            Log.e("safeUse", e.message.toString())
            null
        }
        // A caught failure leaves null, which becomes false here.
        return written ?: false
    }

    override fun readBitmap(file: File, options: BitmapFactory.Options?, context: Context): Bitmap? {
        // decodeFile returns null when the file is missing or cannot be decoded; options may be
        // null.
        return BitmapFactory.decodeFile(file.absolutePath, options)
    }

    @Throws(IOException::class)
    override fun writeObject(file: File, any: Any, context: Context): Boolean {
        // The ObjectOutputStream constructor writes its stream header right away, so an
        // IOException here propagates instead of being logged.
        val stream = ObjectOutputStream(file.outputStream())
        val written: Boolean? = try {
            stream.use {
                it.writeObject(any)
                true
            }
        } catch (e: Throwable) {
            Log.e("safeUse", e.message.toString())
            null
        }
        return written ?: false
    }

    override fun pathExists(path: String, context: Context): Boolean = path.toFile().exists()

    @Throws(FileNotFoundException::class)
    override fun readBytes(file: File, context: Context): ByteArray? {
        val stream = FileInputStream(file)
        return try {
            // The whole file is read into one array in memory.
            stream.use { it.readBytes() }
        } catch (e: Throwable) {
            Log.e("safeUse", e.message.toString())
            null
        }
    }

    override fun exists2(file: File, context: Context): Boolean {
        return file.exists()
    }

    override fun copyFile(src: File, dest: File, context: Context): Boolean {
        return try {
            // Passing overwrite=true replaces an existing dest; a missing source or any other
            // Exception produces false.
            src.copyTo(dest, true)
            true
        } catch (e: Exception) {
            false
        }
    }
}
