/*
 * Produces a JPEG copy of an image file. compress reads the EXIF rotation from the source, writes
 * a downsampled JPEG into the app image folder, and then, if needed, rotates that output and saves
 * it again. Failures do not throw. Instead the helpers return the original path or an empty
 * string, and compress passes that value on.
 */
package com.pellerix.voice.floatroom

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import app.emoji.StoragePaths
import vector.AppGlobals
import vector.TextSuffix
import vector.ext.decodeBitmap
import vector.ext.recycleSafely
import vector.ext.saveToFile
import vector.file.FileStore
import vector.source.openSource
import vector.util.FileNameUtils
import java.io.File
import java.io.IOException

object ImageCompressor {

    // Chooses BitmapFactory's inSampleSize from the image size and aspect ratio
    private fun calculateSampleSize(viewWidth: Int, viewHeight: Int): Int {

        var width = viewWidth
        var height = viewHeight
        // Odd sizes are rounded up to even before comparing. For example, 3000x2000 gives scale
        // 0.667 and max 3000, so the sample size is 2; 4000x1000 gives scale 0.25 and ceil(4000 /
        // 5120), which is 1.
        if (width % 2 == 1) width++
        if (height % 2 == 1) height++
        val max = Math.max(width, height)
        val min = Math.min(width, height)
        val scale = min.toFloat() / max
        return if (scale <= 1 && scale > 0.5625) {
            if (max in 0..1663) {
                1
            } else if (max in 1664..4989) {
                2
            } else if (max in 4991..10239) {
                4
            } else {
                val i = max / 1280
                if (i == 0) 1 else i
            }
        } else if (scale.toDouble() <= 0.5625 && scale.toDouble() > 0.5) {
            val i = max / 1280
            if (i == 0) 1 else i
        } else {
            // For very elongated images, max is divided by 1280 / scale, which can round to 1 and
            // keep full resolution.
            Math.ceil(max / (1280.0 / scale)).toInt()
        }
    }

    // Reuses an existing compressed file unless full quality is requested
    private fun compressToFile(
        path: String,
        quality: Int,
        compressImagePath: String,
    ): String {

        if (FileStore.pathExists(
                compressImagePath,
                AppGlobals.getAppContext()
            ) && quality != 100
        ) return compressImagePath
        val op = BitmapFactory.Options()

        // The first pass reads only the bounds into outWidth and outHeight, which the sample size
        // needs before the real decode.
        op.inJustDecodeBounds = true
        path.decodeBitmap(op)
        op.inSampleSize =
            calculateSampleSize(op.outWidth, op.outHeight)

        op.inJustDecodeBounds = false
        val bitmap: Bitmap? = path.decodeBitmap(op)

        return try {
            val result =
                bitmap?.saveToFile(File(compressImagePath), Bitmap.CompressFormat.JPEG, quality)
            if (result != true) {
                ""
            } else compressImagePath
        } catch (e: Exception) {
            // An Exception returns the source path, while any other Throwable or a failed save
            // returns an empty string; the bitmap is recycled in every case.
            path
        } catch (t: Throwable) {
            ""
        } finally {
            bitmap.recycleSafely()
        }
    }


    private fun getExifRotation(path: String): Int {
        var degree = 0
        try {
            val iExif = openSource(path)
            val iOrientation = iExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
            // Only the three plain rotations map to degrees; every other orientation, and an
            // IOException, gives 0.
            if (iOrientation == ExifInterface.ORIENTATION_ROTATE_90) degree = 90
            if (iOrientation == ExifInterface.ORIENTATION_ROTATE_180) degree = 180
            if (iOrientation == ExifInterface.ORIENTATION_ROTATE_270) degree = 270

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    private fun rotateImage(degree: Int, path: String): String {
        if (degree == 0) return path
        // A path that fails to decode yields an empty string, and a failed save falls back to the
        // input path.
        val bitmap: Bitmap? = path.decodeBitmap() ?: return ""
        val w = bitmap!!.width
        val h = bitmap.height
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        val savePath = StoragePaths.getImagePath() + FileNameUtils.nameFor(path) + TextSuffix.JPEG.text
        val resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
        bitmap.recycle()
        val saveResult =
            resizedBitmap.saveToFile(File(savePath), Bitmap.CompressFormat.JPEG, 100)
        resizedBitmap.recycle()
        return if (saveResult != true) {
            path
        } else {
            savePath
        }
    }

    fun compress(path: String, quality: Int = 60): String {
        val savePath = StoragePaths.getImagePath() + FileNameUtils.nameFor(path) + TextSuffix.JPEG.text
        var outPath = path
        // Orientation is read from the source file before compressing, and the rotation is applied
        // to the compressed output.
        val degree = getExifRotation(path)
        outPath = compressToFile(
            path = path,
            quality = quality,
            compressImagePath = savePath
        )
        if (degree != 0)
            outPath = rotateImage(degree, outPath)
        return outPath
    }

}
