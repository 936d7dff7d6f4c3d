package vector.network.image

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/**
 * Loads an image off the main thread and waits for it.
 */
interface ImageLoader {
    fun loadFile(context: Context, url: String, width: Int, height: Int): File

    fun loadBitmap(context: Context, url: String, width: Int, height: Int): Bitmap
}
