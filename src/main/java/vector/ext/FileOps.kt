/*
 * File and path extensions that delete or measure directory trees without recursion, using an
 * ArrayDeque. Other helpers save bytes or text after creating parent directories. The rest
 * delegate access checks, reading, media-store insertion and object writing to FileOps, with
 * appContext as the default context.
 */
package vector.ext

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayDeque
import vector.appContext
import vector.source.FileOps

/**
 * 递归删除文件夹所有内容，删除操作替换为迭代操作。
 * return true if and only if the file or directory is successfully deleted; false otherwise.
 */
fun File?.deleteRecursively(): Boolean {
    if (this == null || !exists()) {
        return false
    }

    // The deque is used as a stack with the root at the bottom, so the root is popped last and the
    // returned flag is the result of deleting the root itself.
    val deque: ArrayDeque<File> = ArrayDeque()
    val expanded = HashSet<File>()
    var successful = true
    deque.addLast(this)
    while (deque.isNotEmpty()) {
        val file: File = deque.last
        if (file.isFile) {
            deque.pollLast()
            successful = file.delete()
        } else {
            val listFiles: Array<out File>? = file.listFiles()
            // A directory is expanded at most once; if a child could not be removed, the revisit
            // finds a non-empty list but expanded.add fails, so the directory is deleted once and
            // the loop moves on. Example: dir a with file b leads to a being expanded, b being
            // deleted, and a being deleted on its second visit.
            if (listFiles.isNullOrEmpty() || !expanded.add(file)) {
                deque.pollLast()
                successful = file.delete()
            } else {
                // The directory stays below its children and is deleted on the next visit, after
                // its children have been handled.
                for (listFile in listFiles) {
                    deque.addLast(listFile)
                }
            }
        }
    }
    return successful
}

fun File.ensureExist(context: Context = appContext): Boolean {
    // An accessible path counts as existing; otherwise mkdirs creates it and any missing parents
    // as directories.
    return FileOps.isFileAccessible(this, context) || mkdirs()
}

fun String.ensureFileExist(context: Context = appContext) = File(this).ensureExist(context)

fun String.fileExist(context: Context = appContext) = FileOps.isPathAccessible(this, context)

fun File.getSize(): Long {
    if (!exists()) {
        return 0
    }

    if (isFile) {
        return length()
    }

    // Breadth-first: entries are read from the front, children are appended at the back, and only
    // regular files add to the total.
    val deque: ArrayDeque<File> = ArrayDeque()
    deque.addLast(this)
    var length = 0L
    while (deque.isNotEmpty()) {
        val file: File = deque.first
        if (file.isFile) {
            length += file.length()
        } else {
            val listFiles: Array<out File>? = file.listFiles()
            // Unlisted directories (null result) contribute nothing.
            if (listFiles != null) {
                for (listFile in listFiles) {
                    deque.addLast(listFile)
                }
            }
        }
        deque.pollFirst()
    }
    return length
}

fun File.readString(context: Context = appContext): String? {
    return FileOps.readString(this, context)
}

fun File.saveText(text: String): Boolean {
    return saveBytes(text.toByteArray())
}

fun File.saveToPath(filePath: String, fileName: String, bytes: ByteArray): Boolean {
    return File(filePath, fileName).saveBytes(bytes)
}

fun File.saveBytes(bytes: ByteArray): Boolean {
    // Parent directories are created first so the output stream can open the file.
    absoluteFile.parentFile?.ensureExist()
    // The stream is opened outside the try, so an open failure propagates instead of returning
    // false.
    val stream = FileOutputStream(this)
    // failures while writing or closing are logged and reported as false
    return try {
        stream.use {
            it.write(bytes)
            true
        }
    } catch (e: Throwable) {
        Log.e("safeUse", e.message.toString())
        null
    } ?: false
}

fun File.saveToAlbum(context: Context = appContext): Boolean {
    return FileOps.insertIntoMediaStore(this, context)
}

fun File.writeObject(any: Any, context: Context = appContext) {
    return FileOps.writeObject(this, any, context)
}
