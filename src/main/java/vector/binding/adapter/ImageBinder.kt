package vector.binding.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import vector.network.image.ImageScaleType
import vector.network.image.NImageView
import vector.network.image.Shaper
import vector.network.image.transform.BitmapTransformation
import vector.util2.IntSize

/**
 * Loads a bound image source into an NImageView: the first non-empty of url, uri, resource, bytes,
 * path, bitmap; else the placeholder is shown. ImageBindings, ImageBindingAdapter(s) and
 * ImageAdapter are the same loader under the bindings' other names.
 */
open class ImageBinder {
companion object {

    @JvmStatic
    fun loadImage(
        view: NImageView,
        url: String?,
        uri: Uri?,
        resource: Int?,
        bytes: ByteArray?,
        path: String?,
        placeholder: Drawable?,
        error: Drawable?,
        bitmap: Bitmap?,
        scaleType: ImageScaleType?,
        interceptors: List<BitmapTransformation>?,
        shaper: Shaper?,
        size: IntSize?,
        fallbackUrl: String?
    ) {
        val request = view.request()
        when {
            !url.isNullOrEmpty() -> request.loadUrl(url)
            uri != null -> request.loadUri(uri)
            resource != null && resource != 0 -> request.loadResource(resource)
            bytes != null && bytes.isNotEmpty() -> request.loadBytes(bytes)
            !path.isNullOrEmpty() -> request.loadPath(path)
            bitmap != null -> request.loadBitmap(bitmap)
            else -> {
                view.setImageDrawable(placeholder)
                return
            }
        }
        error?.let { request.error(it) }
        scaleType?.let { request.scaleType(it) }
        interceptors?.forEach { request.addInterceptor(it) }
        shaper?.let { request.shaper(it) }
        size?.let { request.resize(it.width, it.height) }
        fallbackUrl?.let { request.fallbackUrl(it) }
        request.load()
    }

    @JvmStatic
    fun bindImage(view: NImageView, url: String?, uri: Uri?, resource: Int?, bytes: ByteArray?, path: String?,
                  placeholder: Drawable?, error: Drawable?, bitmap: Bitmap?, scaleType: ImageScaleType?,
                  interceptors: List<BitmapTransformation>?, shaper: Shaper?, size: IntSize?, fallbackUrl: String?) =
        loadImage(view, url, uri, resource, bytes, path, placeholder, error, bitmap, scaleType, interceptors, shaper, size, fallbackUrl)

    @JvmStatic
    fun load(view: NImageView, url: String?, uri: Uri?, resource: Int?, bytes: ByteArray?, path: String?,
             placeholder: Drawable?, error: Drawable?, bitmap: Bitmap?, scaleType: ImageScaleType?,
             interceptors: List<BitmapTransformation>?, shaper: Shaper?, size: IntSize?, fallbackUrl: String?) =
        loadImage(view, url, uri, resource, bytes, path, placeholder, error, bitmap, scaleType, interceptors, shaper, size, fallbackUrl)

    @JvmStatic
    fun setImage(view: NImageView, url: String?, uri: Uri?, resource: Int?, bytes: ByteArray?, path: String?,
                 placeholder: Drawable?, error: Drawable?, bitmap: Bitmap?, scaleType: ImageScaleType?,
                 interceptors: List<BitmapTransformation>?, shaper: Shaper?, size: IntSize?, fallbackUrl: String?) =
        loadImage(view, url, uri, resource, bytes, path, placeholder, error, bitmap, scaleType, interceptors, shaper, size, fallbackUrl)

    @JvmStatic
    fun setImageUrl(view: NImageView, url: String?, uri: Uri?, resource: Int?, bytes: ByteArray?, path: String?,
                    placeholder: Drawable?, error: Drawable?, bitmap: Bitmap?, scaleType: ImageScaleType?,
                    interceptors: List<BitmapTransformation>?, shaper: Shaper?, size: IntSize?, fallbackUrl: String?) =
        loadImage(view, url, uri, resource, bytes, path, placeholder, error, bitmap, scaleType, interceptors, shaper, size, fallbackUrl)
}
}
