package vector.network.image.transform

import android.graphics.Bitmap

/**
 * A step applied to the decoded bitmap before it is shown.
 */
interface BitmapTransformation {
    fun transform(source: Bitmap, outWidth: Int, outHeight: Int): Bitmap
}
