/*
 * Derives a BitmapFactory inSampleSize from an image's decoded bounds (outWidth/outHeight) and
 * either a pixel budget or a target size, and writes bitmaps to files.
 */
package vector.ext

import android.graphics.BitmapFactory
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.sqrt

private const val UNSET = -0x1

/**
 * see [BitmapFactory.Options.inSampleSize]
 */
fun BitmapFactory.Options.calcSampleSize(maxPixels: Int): Int {
    return computeSampleSize(this, UNSET, maxPixels)
}

/**
 * see [BitmapFactory.Options.inSampleSize]
 */
fun BitmapFactory.Options.calcSampleSize(width: Int, height: Int): Int {
    // Uses the shorter target side and the target area; e.g. a 4000x3000 image for 1000x800 gives
    // lowerBound ceil(sqrt(15)) = 4 and upperBound min(5, 3) = 3, so 4 is kept.
    return computeSampleSize(this, width.takeIf { it <= height }?:height, width * height)
}

private fun computeSampleSize(opts: BitmapFactory.Options, minSideLength: Int, maxPixels: Int): Int {
    val w = opts.outWidth.toDouble()
    val h = opts.outHeight.toDouble()
    val lowerBound = if (maxPixels == UNSET) 1 else ceil(sqrt(w * h / maxPixels)).toInt()
    val upperBound = if (minSideLength == UNSET) {
        128
    } else {
        min(floor(w / minSideLength), floor(h / minSideLength)).toInt()
    }
    var initialSize = lowerBound
    if (upperBound >= lowerBound) {
        if (maxPixels == UNSET && minSideLength == UNSET) {
            initialSize = 1
        } else if (minSideLength != UNSET) {
            initialSize = upperBound
        }
    }
    // Sizes up to 8 round up to a power of two (3 to 4, 5 to 8); larger ones round up to a
    // multiple of 8 (10 to 16).
    return if (initialSize <= 8) {
        var roundedSize = 1
        while (roundedSize < initialSize) {
            roundedSize = roundedSize shl 1
        }
        roundedSize
    } else {
        (initialSize + 7) / 8 * 8
    }
}

/**
 * Writes [bitmap] to [file] in [format] at [quality] (0-100); false when it cannot be written.
 */
fun saveBitmap(bitmap: android.graphics.Bitmap, file: java.io.File, quality: Int, format: android.graphics.Bitmap.CompressFormat): Boolean =
    runCatching {
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(format, quality, it) }
    }.getOrDefault(false)
