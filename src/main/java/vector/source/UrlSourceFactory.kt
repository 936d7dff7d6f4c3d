package vector.source

import android.media.ExifInterface

/** Opens the EXIF data of a local picture. */
object UrlSourceFactory {
    fun openSource(path: String): ExifInterface = ExifInterface(path)
}
