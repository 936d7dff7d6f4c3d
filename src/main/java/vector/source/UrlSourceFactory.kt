/*
 * Opens EXIF metadata from a string that is either a URI or a file path, and from Q on reads URIs
 * through a descriptor.
 */
package vector.source

import android.net.Uri
import android.os.Build
import androidx.exifinterface.media.ExifInterface
import java.io.IOException
import vector.ext.isUri
import vector.ext.openAssetFileDescriptor

/** Open source from url */
@Throws(IOException::class)
fun openSource(url: String): ExifInterface {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        return if (url.isUri) {
            val uri = Uri.parse(url)
            val afd = uri.openAssetFileDescriptor()
            val fd = afd?.fileDescriptor

            // use closes the descriptor after parsing, and without a descriptor the string is
            // tried as a path.
            if (fd != null) afd.use { ExifInterface(fd) } else ExifInterface(url)
        } else {
            ExifInterface(url)
        }
    }
    return ExifInterface(url)
}
