package vector.network.image.glide.transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Runs the request's interceptors on the bitmap, in the order they were added.
 */
class InterceptorTransform(private val interceptors: List<vector.network.image.transform.BitmapTransformation>) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        interceptors.fold(toTransform) { bitmap, interceptor -> interceptor.transform(bitmap, outWidth, outHeight) }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + interceptors.joinToString { it.javaClass.name }).toByteArray(CHARSET))
    }

    override fun equals(other: Any?) = other is InterceptorTransform && other.interceptors == interceptors

    override fun hashCode() = ID.hashCode() * 31 + interceptors.hashCode()

    private companion object {
        const val ID = "vector.network.image.glide.transform.InterceptorTransform"
    }
}
