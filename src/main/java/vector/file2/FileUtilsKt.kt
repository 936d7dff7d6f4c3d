package vector.file2

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.ArrayDeque
import vector.AppGlobals
import vector.ext.Closeables
import vector.file.FileStore

inline fun File.copyTo(dest: File, context: Context = AppGlobals.appContext) =
    FileStore.copyFile(this, dest, context)

inline fun File.copyTo(destPath: String, context: Context = AppGlobals.appContext) =
    FileStore.copyPath(this.absolutePath, destPath, context)

inline fun File.readString(context: Context = AppGlobals.appContext) =
    FileStore.readText(this, context)

inline fun File.write(text: String, charset: Charset = Charsets.UTF_8,context: Context = AppGlobals.appContext) =
    FileStore.writeText(this, text, context, charset)

inline fun File.readBytes(context: Context = AppGlobals.appContext) =
    FileStore.readBytes(this, context)

inline fun File.write(bytes: ByteArray, context: Context = AppGlobals.appContext) =
    FileStore.writeBytes(this, bytes, context)

inline fun File.write(obj: Any, context: Context = AppGlobals.appContext) =
    FileStore.writeObject(this, obj, context)

inline fun String.fileExist(context: Context = AppGlobals.appContext) =
    FileStore.pathExists(this, context)

inline fun File.exist(context: Context = AppGlobals.appContext) = FileStore.exists2(this, context)

inline fun String.ensureFileExist(context: Context = AppGlobals.appContext) = File(this).ensureExist(context)

/**
 * Creates this directory (and missing parents) when it does not exist yet.
 *
 * @param context the context
 * @return `true` if it exists or was created
 */
inline fun File.ensureExist(context: Context = AppGlobals.appContext): Boolean {
    // When FileStore reports the path exists, true is returned without checking that it is a
    // directory.
    return if (FileStore.exists2(this, context)) true else this.mkdirs()
}

/**
 * Delete the file or directory and all sub file or directory.
 *
 * @return `true`: success<br></br>`false`: fail
 */
fun File?.deleteRecursively(): Boolean {
    if (this == null || !this.exists())
        return false
    // Used as a stack: the last entry is handled first, so children are always deleted before
    // their parent directory.
    val dirQueue = ArrayDeque<File>()
    dirQueue.addLast(this)
    val expanded = HashSet<File>()
    var result = true
    while (dirQueue.isNotEmpty()) {
        // Peek rather than pop: a directory leaves the stack once listFiles comes back empty or on
        // its second visit, after its children were handled on earlier passes.
        val currentFile = dirQueue.last
        if (currentFile.isFile) {
            dirQueue.pollLast()
            result = currentFile.delete()
            continue
        }

        val files = currentFile.listFiles()
        // A null listing, as for an unreadable directory, is treated like an empty one, and the
        // directory itself is deleted directly. A directory already expanded once is also deleted
        // directly, even if some children could not be removed.
        if (files.isNullOrEmpty() || !expanded.add(currentFile)) {
            dirQueue.pollLast()
            result = currentFile.delete()
        } else {
            for (file in files) {
                dirQueue.addLast(file)
            }
        }
    }
    // This is the outcome of the last delete, which is the starting file or directory itself.
    return result
}

inline fun File.copyTo(uri: Uri, context: Context = AppGlobals.appContext) : Boolean {
    return try {
        val inputStream = this.inputStream()
        val outputStream = context.contentResolver.openOutputStream(uri)
        // A provider can return null instead of throwing; the already opened file stream is closed
        // before reporting false.
        if (outputStream == null) {
            Closeables.close(inputStream)
            return false
        }
        try {
            inputStream.copyTo(outputStream)
        } finally {
            Closeables.close(inputStream)
            Closeables.close(outputStream)
        }
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Get the total size of a dir path or file.
 *
 * @return the total size
 */
fun File.getSize(): Long {
    if (!this.exists()) return 0L
    if (this.isFile) return this.length()
    var totalSize = 0L
    // Processed as a queue, breadth-first. Directories add no length of their own, only the files
    // beneath them.
    val dirQueue = ArrayDeque<File>()
    dirQueue.addLast(this)
    while (dirQueue.isNotEmpty()) {
        val currentFile = dirQueue.first
        if (currentFile.isFile)
            totalSize += currentFile.length()
        else {
            val files = currentFile.listFiles()
            // A directory that cannot be listed adds zero to the total.
            if (files != null) {
                for (file in files) {
                    dirQueue.addLast(file)
                }
            }
        }
        // Removed only after processing; children were appended at the tail, so the head is still
        // currentFile.
        dirQueue.pollFirst()
    }
    return totalSize
}

inline fun FileDescriptor.inputStream() = FileInputStream(this)

inline fun FileDescriptor.outputStream() = FileOutputStream(this)
