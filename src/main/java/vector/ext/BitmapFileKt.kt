package vector.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/** Decodes the image file at this path; null when it cannot be decoded or only bounds are read. */
fun String.decodeBitmap(options: BitmapFactory.Options? = null): Bitmap? =
    BitmapFactory.decodeFile(this, options)

/** Writes this bitmap to [file] (parent folders made); false when compressing fails. */
fun Bitmap.saveToFile(file: File, format: Bitmap.CompressFormat, quality: Int): Boolean {
    file.parentFile?.mkdirs()
    return FileOutputStream(file).use { compress(format, quality, it) }
}

fun Bitmap?.recycleSafely() {
    if (this != null && !isRecycled) recycle()
}

/** A copy of [bitmap] with both sides multiplied by [scale]. */
fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap =
    Bitmap.createScaledBitmap(
        bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true
    )
