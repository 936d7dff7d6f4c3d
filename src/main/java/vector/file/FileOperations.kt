/*
 * Declares the file I/O surface that the rest of the code calls, with a Context passed on every
 * call. Implementations supply the primitives, and the default methods build on them: writeText
 * goes through writeBytes, readText goes through readBytes, and copyPath goes through copyFile.
 */
package vector.file

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.charset.Charset
import vector.ext.toFile
import vector.ext.trimText

interface FileOperations {
    @Throws(FileNotFoundException::class)
    fun writeBytes(file: File, bytes: ByteArray, context: Context): Boolean

    @Throws(FileNotFoundException::class)
    fun readBitmap(file: File, options: BitmapFactory.Options?, context: Context): Bitmap?

    @Throws(FileNotFoundException::class)
    fun writeText(file: File, text: String, context: Context, charset: Charset): Boolean {
        // The text is encoded with the caller's charset before the byte write, so writeText fails
        // or succeeds exactly as writeBytes does.
        return writeBytes(file, text.toByteArray(charset), context)
    }

    fun copyPath(srcPath: String, destPath: String, context: Context): Boolean {
        return copyFile(srcPath.toFile(), destPath.toFile(), context)
    }

    @Throws(IOException::class)
    fun writeObject(file: File, any: Any, context: Context): Boolean

    fun pathExists(path: String, context: Context): Boolean

    @Throws(FileNotFoundException::class)
    fun readBytes(file: File, context: Context): ByteArray?

    fun exists2(file: File, context: Context): Boolean

    fun copyFile(src: File, dest: File, context: Context): Boolean

    @Throws(FileNotFoundException::class)
    fun readText(file: File, context: Context): String {
        // The bytes are decoded with Kotlin's UTF-8 String constructor and then passed through
        // trimText; a null from readBytes yields an empty string.
        return readBytes(file, context)?.let { trimText(String(it)) } ?: ""
    }
}
