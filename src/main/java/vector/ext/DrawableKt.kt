/*
 * Extension helpers that give a Drawable bounds from its intrinsic size when it has none, and
 * render it into a new bitmap of that size.
 */
package vector.ext

import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

fun Drawable.setIntrinsicBounds() {
    // fallback to intrinsic bounds
    if (bounds.isEmpty) {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
}

fun Drawable.toBitmap(): Bitmap {
    val image = this
    val width = image.intrinsicWidth
    val height = image.intrinsicHeight
    image.setBounds(0, 0, width, height)

    // Drawables that are not fully opaque get ARGB_8888 to keep alpha; opaque ones use the smaller
    // RGB_565.
    return Bitmap.createBitmap(
        width, height,
        if (image.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
    ).drawWith(image::draw)
}
