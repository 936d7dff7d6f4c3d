/*
 * Loads an image synchronously through Glide and returns either the downloaded File or a decoded
 * Bitmap at the requested size. Each call blocks on the FutureTarget's get until the load ends, so
 * it must run off the main thread, and load failures surface as ExecutionException.
 */
package vector.network.image.glide

import android.content.Context
import android.graphics.Bitmap
import vector.network.image.ImageLoader
import java.io.File
import java.util.concurrent.ExecutionException

class GlideBlockingLoader : ImageLoader {

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun loadFile(context: Context, url: String, width: Int, height: Int): File {
        return GlideApp.with(context)
            .asFile()
            .load(url)
            .submit(width, height)
            .get()
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun loadBitmap(context: Context, url: String, width: Int, height: Int): Bitmap {
        return GlideApp.with(context)
            .asBitmap()
            .load(url)
            .submit(width, height)
            .get()
    }
}
