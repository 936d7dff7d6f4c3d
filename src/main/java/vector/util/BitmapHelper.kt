/*
 * Loads bitmaps from drawable or mipmap resources, files and byte arrays, optionally reduced in
 * size while decoding. Name-based loaders resolve an id through BitmapLoader and then reuse the
 * id-based ones. Sized loads take options holding the image bounds, set inSampleSize from the
 * requested size and clear inJustDecodeBounds before decoding pixels.
 */
package vector.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build

import androidx.exifinterface.media.ExifInterface

import vector.TextSuffix
import vector.ext.calcSampleSize
import vector.ext.scaleBitmap

object BitmapHelper {
    fun getDrawableId(name: String): Int = BitmapLoader.getResourceId(name, BitmapLoader.ResourceType.DRAWABLE)

    fun getExifRotation(path: String): Int {
        return try {
            // EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees; a missing tag defaults
            // to 1, and mirrored values give 0.
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                3 -> 180
                6 -> 90
                8 -> 270
                else -> 0
            }
        } catch (e: Throwable) {
            // Any failure to read the file, such as a missing file or a non-image, yields no
            // rotation.
            0
        }
    }

    fun getMipmapId(name: String): Int = BitmapLoader.getResourceId(name, BitmapLoader.ResourceType.MIPMAP)

    fun loadDrawableBitmap(context: Context, id: Int): Bitmap? {
        return BitmapLoader.loadBitmap(context, id)
    }

    fun loadSampledBitmap(context: Context, id: Int, sampleSize: Int): Bitmap? {
        val options = BitmapLoader.getResourceOptions(context, id)
        // BitmapFactory rounds inSampleSize down to a power of two, so 4 on a 2000x1000 image
        // decodes about 500x250.
        options.inSampleSize = sampleSize
        // If this flag were left set, the decode would return no pixels.
        options.inJustDecodeBounds = false
        return BitmapLoader.loadBitmap(context, id, options = options)
    }

    fun loadScaledBitmap(context: Context, id: Int, scale: Float): Bitmap? {
        val orig = loadDrawableBitmap(context, id)
        return orig?.let {
            val result = scaleBitmap(orig, scale)
            // The full-size source is recycled once the scaled copy exists, so callers own only
            // the result.
            orig.recycle()
            result
        }
    }

    fun loadSizedBitmap(context: Context, id: Int, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapLoader.getResourceOptions(context, id)
        // The sample size comes from calcSampleSize, using the bounds already held in options.
        options.inSampleSize = options.calcSampleSize(reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return BitmapLoader.loadBitmap(context, id,  options = options )
    }

    fun decodeBytes(data: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(data, 0, data.size)
    }

    fun decodeBytesScaled(data: ByteArray, maxPixels: Int): Bitmap {
        val options = BitmapFactory.Options()
        // The first pass reads only the dimensions and allocates no pixel memory.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, 0, data.size, options)
        options.inSampleSize = options.calcSampleSize(maxPixels)
        options.inJustDecodeBounds = false
        // The second pass decodes at the sample size derived from maxPixels.
        return BitmapFactory.decodeByteArray(data, 0, data.size, options)
    }

    fun loadDrawableByName(context: Context, name: String): Bitmap? = loadDrawableBitmap(context, getDrawableId(name))
    fun loadSampledBitmapByName(context: Context, name: String, sampleSize: Int): Bitmap? = loadSampledBitmap(context, getDrawableId(name), sampleSize)
    fun loadSizedBitmapByName(context: Context, name: String, reqWidth: Int, reqHeight: Int): Bitmap? = loadSizedBitmap(context, getDrawableId(name), reqWidth, reqHeight)
    fun loadMipmapByName(context: Context, name: String): Bitmap? = loadDrawableBitmap(context, getMipmapId(name))

    fun loadSampledFile(path: String, sampleSize: Int): Bitmap? {
        val options = BitmapLoader.getFileOptions(path)
        options.inSampleSize = sampleSize
        options.inJustDecodeBounds = false
        return BitmapLoader.loadFile(path, options = options)
    }

    fun loadSizedFile(path: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapLoader.getFileOptions(path)
        options.inSampleSize = options.calcSampleSize(reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return BitmapLoader.loadFile(path, options = options)
    }

    fun loadFileWithSuffix(path: String, suffix: TextSuffix? = null): Bitmap? {
        // A null suffix appends nothing, so the plain path is loaded.
        return BitmapLoader.loadFile(path + (suffix?.text ?: ""))
    }

    fun loadScaledFile(path: String, maxPixels: Int): Bitmap? {
        val options = BitmapLoader.getFileOptions(path)
        // These options only feed the dimensions to calcSampleSize; loadSampledFile reads the
        // file's options again itself.
        return loadSampledFile(path, options.calcSampleSize(maxPixels))
    }

    fun loadBitmapCompat(context: Context, id: Int): Bitmap? {
        // On API 21 and below, the bitmap is decoded directly; newer versions draw the Drawable
        // instead, which also covers vector drawables that BitmapFactory cannot decode.
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            BitmapLoader.loadBitmap(context, id)
        } else {
            val drawable: Drawable = context.getDrawable(id) ?: return null
            val bitmap: Bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Bounds span the whole canvas, so the drawable fills the bitmap at its intrinsic
            // size.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        }
    }
}
