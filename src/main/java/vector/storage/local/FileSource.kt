/*
 * Implements DataSource over a plain java.io.File: name, path and parent come straight from the
 * File, while reads, copies and object writes go through streams. Failures inside the stream block
 * are logged under "safeUse" and swallowed.
 */
package vector.storage.local

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.ObjectOutputStream
import vector.ext.isAvailable
import vector.ext.readString
import vector.source.DataSource

class FileSource(val file: File) : DataSource {

    override fun isAvailable(context: Context) = file.isAvailable(context)

    override fun getName(context: Context): String? = file.name

    override fun getParent(rootDir: String?): DataSource? = file.parentFile?.let { FileSource(it) }

    override fun copyTo(file: File, context: Context) {
        // Kotlin's File.copyTo does not overwrite by default, so an existing target throws
        // FileAlreadyExistsException to the caller.
        this.file.copyTo(file)
    }

    override fun getPath(rootDir: String?): String? = file.absolutePath

    override fun openStream(context: Context): InputStream? = file.inputStream()

    override fun exists() = file.exists()

    override fun readText(): String? {
        // Opened before the try, so a missing file throws to the caller instead of returning null.
        val stream = FileInputStream(file)
        try {
            stream.use {
                return it.readString()
            }
        } catch (e: Throwable) {
            Log.e("safeUse", e.message.toString())
        }
        return null
    }

    override fun writeObject(any: Any, context: Context) {
        // Building these streams truncates the file and writes the serialization header before the
        // try, so errors there reach the caller.
        val stream = ObjectOutputStream(FileOutputStream(file))
        try {
            stream.use {
                it.writeObject(any)
            }
        } catch (e: Throwable) {
            Log.e("safeUse", e.message.toString())
        }
    }
}
