/*
 * Handles file work on java.io Files: copying, deleting, creating folders, reading and writing
 * text, bytes and serialized objects, and packing files and folders into a zip archive. Path-based
 * methods mostly build a File and pass it to their File-based counterpart, and text and byte
 * writes both go through writeBytes, which creates missing parent folders first. Zipping runs in
 * zipFiles, which opens one ZipOutputStream and hands each source to the recursive zipFolder.
 * Errors in copyFile and zipFiles become a false result, while the read and write methods let
 * exceptions reach the caller.
 */
package vector.util

import android.annotation.SuppressLint
import kotlinx.coroutines.suspendCancellableCoroutine
import vector.ext.FileOps
import vector.ext.PathUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.resume

object FileUtils {
    /**
     * copies file from pathFrom to pathTo
     */
    fun copyFile(pathFrom: String, pathTo: String): Boolean {
        // Any exception, such as a missing source or an unwritable target, gives false instead of
        // propagating, and use closes both streams.
        return try {
            FileInputStream(PathUtils.resolveFile(pathFrom).absoluteFile).use { inChannel ->
                FileOutputStream(PathUtils.resolveFile(pathTo).absoluteFile).use { outChannel ->
                    inChannel.copyTo(outChannel)
                }
            }
            true
        } catch (ignored: Exception) {
            false
        }
    }

    fun deleteFile(file: File?): Boolean {
        return FileOps.delete(file)
    }

    fun deletePath(path: String): Boolean {
        return deleteFile(File(path))
    }

    fun createDirectory(file: File): Boolean {
        // An existing path counts as success even if it is a plain file; otherwise the result is
        // what mkdirs reports, and mkdirs also creates missing parents.
        return if (!file.exists()) {
            file.mkdirs()
        } else true
    }

    fun createDirectoryAt(path: String): Boolean {
        return createDirectory(File(path))
    }

    /**
     * Only the empty string gives null; any other string, even one of spaces, gives a File.
     */
    fun toFile(filePath: String) = if (filePath.isEmpty()) null else File(filePath)

    fun getFileSize(file: File): Long {
        return FileOps.sizeOf(file)
    }

    @SuppressLint("DefaultLocale")
    fun getFileExtension(filePath: String, ignoreDot: Boolean = false, needToLowerCase:Boolean = true): String {
        // Uses the first dot of the file name, so "a.tar.gz" gives ".tar.gz", or "tar.gz" when ignoreDot is set.
        val dotIndex = filePath.indexOf(".", filePath.lastIndexOf(File.separatorChar) + 1)
        // The search starts after the last separator, so dots in folder names are ignored:
        // "/a.b/c" has no extension and gives "".
        if (filePath.isEmpty() || dotIndex < 0) {
            return ""
        }
        // For "photo.JPG" with default arguments, ignoreDot gives "jpg" and the default gives
        // ".jpg".
        return if (ignoreDot) {
            if (needToLowerCase)
                filePath.substring(dotIndex + 1).lowercase(Locale.getDefault())
            else
                filePath.substring(dotIndex + 1)
        } else {
            filePath.substring(dotIndex).lowercase(Locale.getDefault())
        }
    }

    /**
     * Read through reflection on each access; simpleName is nullable, hence String?.
     */
    val className: String?
        get() = FileUtils::class.simpleName

    @Throws(Exception::class)
    fun readFileText(file: File): String {
        val fs = FileInputStream(file)
        // The stream is closed only after readText returns its text.
        val str = StreamTextReader.readText(fs)
        fs.close()
        return str
    }

    @Throws(Exception::class)
    fun readPathText(path: String): String {
        return readFileText(File(path))
    }

    @Throws(IOException::class)
    fun writeText(file: File, text: String): Boolean {
        // toByteArray encodes with Kotlin's default UTF-8 charset.
        return writeBytes(file, text.toByteArray())
    }

    @Throws(IOException::class)
    fun writeBytes(file: File, bytes: ByteArray): Boolean {
        // absoluteFile gives even a bare relative name a parent folder, which must exist before
        // FileOutputStream can open the file.
        file.absoluteFile.parentFile?.let { createDirectory(it) }
        // FileOutputStream truncates an existing file, so the bytes replace its contents.
        FileOutputStream(file).use { fileOutputStream ->
            fileOutputStream.write(bytes)
        }
        // Any failure surfaces as an IOException, so a return always yields true.
        return true
    }

    @Throws(IOException::class)
    fun writeBytesToFile(filePath: String, fileName: String, bytes: ByteArray): Boolean {
        // fileName is resolved inside filePath as its parent folder.
        return writeBytes(File(filePath, fileName), bytes)
    }

    @Throws(IOException::class)
    fun writeObject(any: Any, f: File) {
        // Uses Java serialization, so a non-Serializable value makes writeObject throw, and use
        // closes the object stream together with the file stream under it.
        ObjectOutputStream(FileOutputStream(f)).use { oos -> oos.writeObject(any) }
    }

    //zip functions
    @Throws(IOException::class)
    private fun zipFolder(
        folderString: String, fileString: String, zipOutputStream: ZipOutputStream,
    ) {
        // folderString ends with a separator and fileString is the relative path that becomes the
        // entry name, so folder "/data/" with "logs/a.txt" reads /data/logs/a.txt into entry
        // "logs/a.txt".
        val file = File(folderString + fileString)
        createDirectory(file)
        if (file.isFile) {
            val zipEntry = ZipEntry(fileString)
            FileInputStream(file).use { inputStream ->
                zipOutputStream.putNextEntry(zipEntry)
                // Copies in 4096-byte chunks; read returns -1 at end of stream, and only the
                // length bytes actually read from each chunk are written.
                val bytes = ByteArray(4096)
                var length: Int
                while (inputStream.read(bytes).also { length = it } != -1) {
                    zipOutputStream.write(bytes, 0, length)
                }
                zipOutputStream.closeEntry()
            }
        } else {
            val fileList = file.list()
            //if folder is empty
            if (fileList.isEmpty()) {
                // A name ending in a separator marks a folder entry, so the empty folder is kept
                // in the archive.
                zipOutputStream.putNextEntry(ZipEntry(fileString + File.separator))
                zipOutputStream.closeEntry()
            }
            // Each child is zipped recursively, with this folder's relative path prepended to its name.
            for (filePath in fileList) {
                // For example, folder "logs" holding a.txt recurses with "logs/a.txt".
                zipFolder(
                    folderString,
                    "$fileString/$filePath",
                    zipOutputStream
                )
            }
        }
    }

    /**
     * The whole archive is written inside the suspendCancellableCoroutine block, and the
     * continuation is resumed once, with true after finishing or false on any exception.
     */
    suspend fun zipFiles(srcFileSString: List<String>, zipFileString: String): Boolean =
        suspendCancellableCoroutine { continuation ->
            try {
                // FileOutputStream replaces any existing archive at zipFileString.
                ZipOutputStream(FileOutputStream(zipFileString)).use { zipOutputStream ->
                    for (filePath in srcFileSString) {
                        val file = File(filePath)
                        // A missing source, such as a log folder not written yet, is left out.
                        if (!file.exists()) continue
                        // Splitting each source into parent folder and name puts it at the archive
                        // root under its own name, so /data/logs gives entries starting with
                        // "logs".
                        val folderString = file.parent + File.separator
                        val fileString = file.name
                        zipFolder(folderString, fileString, zipOutputStream)
                    }
                    // finish writes the zip's central directory before use closes the stream.
                    zipOutputStream.finish()
                }
                continuation.resume(true)
            } catch (ignored: Exception) {
                continuation.resume(false)
            }
        }
}
