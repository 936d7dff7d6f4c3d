package vector.network.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import vector.appContext
import vector.network.image.transform.BitmapTransformation

/**
 * One image request: a source, options, the target view, then [load].
 */
interface ImageRequestBuilder {
    fun loadUrl(url: String?): ImageRequestBuilder
    fun loadPath(path: String?): ImageRequestBuilder
    fun loadUri(uri: Uri?): ImageRequestBuilder
    fun loadBitmap(bitmap: Bitmap?): ImageRequestBuilder
    fun loadBytes(bytes: ByteArray?): ImageRequestBuilder
    fun loadResource(@DrawableRes id: Int): ImageRequestBuilder
    fun placeholder(drawable: Drawable?): ImageRequestBuilder
    fun placeholder(@DrawableRes id: Int): ImageRequestBuilder =
        placeholder(ContextCompat.getDrawable(appContext, id))
    fun error(drawable: Drawable?): ImageRequestBuilder
    fun errorResource(@DrawableRes id: Int): ImageRequestBuilder
    fun addInterceptor(interceptor: BitmapTransformation): ImageRequestBuilder
    fun resize(width: Int, height: Int): ImageRequestBuilder
    fun shaper(shaper: Shaper): ImageRequestBuilder
    fun shape(shaper: Shaper): ImageRequestBuilder = shaper(shaper)
    fun scaleType(type: ImageScaleType): ImageRequestBuilder
    fun fallback(reserveUrl: String?): ImageRequestBuilder
    fun fallbackUrl(url: String?): ImageRequestBuilder
    fun onError(action: (Exception?) -> Unit): ImageRequestBuilder
    fun onSizeReady(action: (width: Int, height: Int) -> Unit): ImageRequestBuilder
    fun onSuccess(action: (width: Int, height: Int) -> Unit): ImageRequestBuilder = onSizeReady(action)
    fun cacheEnabled(enabled: Boolean): ImageRequestBuilder
    fun asBitmap(): ImageRequestBuilder
    fun into(v: ImageView)
    fun load()
    fun clear()
}
