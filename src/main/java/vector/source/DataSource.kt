package vector.source

import android.content.Context
import java.io.File
import java.io.InputStream

/**
 * A readable place of data: a plain file or a uri (see fromFile, fromPath, fromUri).
 */
interface DataSource {
    fun isAvailable(context: Context): Boolean
    fun getName(context: Context): String?
    fun getParent(rootDir: String?): DataSource?
    fun copyTo(file: File, context: Context)
    fun getPath(rootDir: String?): String?
    fun openStream(context: Context): InputStream?
    fun exists(): Boolean
    fun readText(): String?
    fun writeObject(any: Any, context: Context)
}
