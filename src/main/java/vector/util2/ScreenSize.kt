package vector.util2

import android.content.res.Resources

/**
 * The screen's current size in pixels.
 */
object ScreenSize {
    val width: Float
        get() = Resources.getSystem().displayMetrics.widthPixels.toFloat()

    val height: Float
        get() = Resources.getSystem().displayMetrics.heightPixels.toFloat()
}
