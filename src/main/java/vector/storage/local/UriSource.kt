/*
 * Implements DataSource over an Android Uri. Availability, parent and path queries first resolve a
 * filesystem path through getFilePath, while reads, copies and writes go through the uri's content
 * or its file descriptor. The parent is returned as a FileSource for the resolved folder. Failures
 * inside readText and writeObject streams are logged under "safeUse" and swallowed.
 */
package vector.storage.local

import android.content.Context
import android.net.Uri
import android.util.Log
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.File
import java.io.InputStream
import java.io.ObjectOutputStream
import vector.ext.copyToFile
import vector.ext.exists
import vector.ext.getFileName
import vector.ext.getFilePath
import vector.ext.isAvailable
import vector.ext.readString
import vector.ext.toInputStream
import vector.ext.useDescriptor
import vector.source.DataSource

class UriSource(val uri: Uri) : DataSource {

    /**
     * Yields false when no path resolves or no file exists there; otherwise the File's own
     * availability check decides.
     */
    override fun isAvailable(context: Context) = getFilePath(uri)?.let { path ->
        File(path).takeIf { it.exists() }?.isAvailable(context)
    } ?: false

    override fun getName(context: Context): String? = uri.getFileName(context)

    /**
     * Null unless the resolved path names an existing file with a parent directory; that parent
     * comes back as a plain FileSource.
     */
    override fun getParent(rootDir: String?): DataSource? =
        getPath(rootDir)?.let { path ->
            File(path).takeIf { it.exists() && it.parentFile != null }?.parentFile?.let { folder ->
                FileSource(folder)
            }
        }

    override fun copyTo(file: File, context: Context) {
        uri.copyToFile(file, context)
    }

    override fun getPath(rootDir: String?) = getFilePath(uri, rootDir)

    override fun openStream(context: Context): InputStream? = uri.toInputStream(context)

    override fun exists() = uri.exists()

    override fun readText(): String? {
        // Stays null unless the descriptor block reads successfully, so a failed read returns
        // null.
        var str: String? = null
        uri.useDescriptor { descriptor ->
            val stream = FileInputStream(descriptor.fileDescriptor)
            try {
                stream.use {
                    str = it.readString()
                }
            } catch (e: Throwable) {
                Log.e("safeUse", e.message.toString())
            }
        }
        return str
    }

    override fun writeObject(any: Any, context: Context) {
        uri.useDescriptor { descriptor ->
            val stream = ObjectOutputStream(FileOutputStream(descriptor.fileDescriptor))
            try {
                stream.use {
                    it.writeObject(any)
                }
            } catch (e: Throwable) {
                Log.e("safeUse", e.message.toString())
            }
        }
    }
}
