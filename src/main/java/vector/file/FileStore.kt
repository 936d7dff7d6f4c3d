/*
 * Single shared entry point that picks one implementation by Android SDK level and forwards every
 * primitive to it unchanged. The inherited defaults (writeText, readText and copyPath) call these
 * forwarding overrides, so they also reach the chosen implementation.
 */
package vector.file

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import vector.file2.ContentFileAccessor

object FileStore : FileOperations {
    /**
     * The choice is made once, when FileStore is first initialized, and holds for the life of the
     * process: SDK 28 gets LegacyFileStore, while SDK 29 (Q) and above get ContentFileAccessor.
     */
    private val delegate: FileOperations = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        LegacyFileStore()
    } else {
        ContentFileAccessor()
    }

    @Throws(FileNotFoundException::class)
    override fun writeBytes(file: File, bytes: ByteArray, context: Context): Boolean {
        return delegate.writeBytes(file, bytes, context)
    }

    @Throws(FileNotFoundException::class)
    override fun readBitmap(file: File, options: BitmapFactory.Options?, context: Context): Bitmap? {
        return delegate.readBitmap(file, options, context)
    }

    @Throws(IOException::class)
    override fun writeObject(file: File, any: Any, context: Context): Boolean {
        return delegate.writeObject(file, any, context)
    }

    override fun pathExists(path: String, context: Context): Boolean {
        return delegate.pathExists(path, context)
    }

    @Throws(FileNotFoundException::class)
    override fun readBytes(file: File, context: Context): ByteArray? {
        return delegate.readBytes(file, context)
    }

    override fun exists2(file: File, context: Context): Boolean {
        return delegate.exists2(file, context)
    }

    override fun copyFile(src: File, dest: File, context: Context): Boolean {
        return delegate.copyFile(src, dest, context)
    }
}
