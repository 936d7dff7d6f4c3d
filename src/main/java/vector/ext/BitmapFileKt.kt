package vector.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** Decodes the picture at this path; null when it can't be read. */
fun String.decodeBitmap(options: BitmapFactory.Options? = null): Bitmap? = BitmapFactory.decodeFile(this, options)

fun Bitmap?.recycleSafely() {
    if (this != null && !isRecycled) recycle()
}

/** Writes this bitmap to [file] in [format]; false when nothing could be written. */
fun Bitmap.saveToFile(file: File, format: Bitmap.CompressFormat, quality: Int): Boolean {
    file.parentFile?.mkdirs()
    return file.outputStream().use { compress(format, quality, it) }
}
